/*
 * Reads a whole file into one string for use as CSV source text. getContents decodes the file with
 * the platform default charset in 256-character chunks and maps failures to CreateCSVException. A
 * null, missing or inaccessible path becomes ERROR_NOT_FOUND_FILE, and other I/O errors become
 * ERROR_READ_FILE. The reader is closed in finally, and an empty file gives an empty string.
 */
package jp.co.cydelix.nms.sac.createcsv;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 作成するCSVファイルのテンプレートとなる内容を読み込むクラス。<br>
 *
 */
public class CreateCSVFileReader implements CreateCSVResultTypeInterface{
	/** 解析対象となるファイルの保存先 */
	String filePath = "";

	/**
	 * CreateCSVFileReaderのコンストラクタ
	 *
	 * @param filePath 保存先のパス
	 */
	public CreateCSVFileReader(String filePath) {
		this.filePath = filePath;
	}

	/**
	 * ファイルから設定内容を読み込む。<br>
	 *
	 * @return 設定内容
	 *
	 * @throws CreateCSVException 例外発生時
	 */
	public String getContents() throws CreateCSVException{
		BufferedReader br = null;
		try{
			File sourceFile= new File(filePath);
			FileInputStream sourceInputStream = new FileInputStream(sourceFile);
			InputStreamReader isr = new InputStreamReader(sourceInputStream);
			br = new BufferedReader(isr);
			
			String fileContents = "";
			int retCode = -1;
			char[] bReadData = new char[256];
			while((retCode = br.read(bReadData, 0, bReadData.length))!=-1){
				// A partly filled buffer is converted only up to retCode, so characters left over
				// from the previous chunk are not appended.
				if(retCode == bReadData.length){
					fileContents += new String(bReadData);
				}
				else{
					fileContents += new String(bReadData, 0, retCode);
				}
			}
			
			return fileContents;
		}
		catch(NullPointerException npe){
			throw new CreateCSVException(CREATE_CSV_RESULT_TYPE.ERROR_NOT_FOUND_FILE);
		}
		catch(FileNotFoundException fnfe){
			throw new CreateCSVException(CREATE_CSV_RESULT_TYPE.ERROR_NOT_FOUND_FILE);
		}
		catch(SecurityException se){
			throw new CreateCSVException(CREATE_CSV_RESULT_TYPE.ERROR_NOT_FOUND_FILE);
		}
		catch(IOException ioe){
			throw new CreateCSVException(CREATE_CSV_RESULT_TYPE.ERROR_READ_FILE);
		}
		finally{
			// 読み込みに使用したストリームを閉じる
			if(br != null){
				// Close failures are ignored so they cannot replace the returned contents or the
				// error being thrown.
				try{
					br.close();
				}
				catch(IOException ioe){
					// nop
				}
			}
		}
	}
}
