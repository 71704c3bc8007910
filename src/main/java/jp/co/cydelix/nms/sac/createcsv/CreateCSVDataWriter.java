/*
 * Writes CSV lines to one output file, creating the File lazily and keeping one output stream open
 * across calls until closeWriteFile. Each writeCSVData call names its target: for WRITE_PATTERN an
 * existing file is first handled by the overwrite rule in initPatternFile, while other targets
 * skip that step. writeFile opens the stream in append mode only under rule 2 with an existing
 * file, and it ends every line with the common line separator. Callers must call closeWriteFile to
 * release the stream, and the next write after that reopens the file.
 */
package jp.co.cydelix.nms.sac.createcsv;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.co.cydelix.nms.sac.common.CreateCSVInformationData;
import jp.co.cydelix.nms.sac.common.CreateCSVInterface;
import jp.co.cydelix.nms.sac.common.SACCommonInfo;

/**
 * 生成したCSV行の出力を行うクラス。<br>
 *
 */
public class CreateCSVDataWriter implements CreateCSVInterface, CreateCSVResultTypeInterface{
	/** CSVファイルの保存先 */
	String csvFilePath = "";
	/** CreateCSVInformationDataのインスタンス */
	CreateCSVInformationData csvInformation = null;
	/** 出力ファイルのファイルインスタンス */
	File writeFile = null;
	/** 出力ファイルのストリームインスタンス */
	FileOutputStream writeFileStream = null;
	/** パターンファイルに対しての処理 */
	static final int WRITE_PATTERN = 1;
	/** Configファイルの保存先に対しての処理 */
	static final int WRITE_CONFIG = 2;

	/**
	 * CreateCSVDataWriterのコンストラクタ
	 *
	 * @param csvInformation 生成されるCSVファイルの情報
	 */
	public CreateCSVDataWriter(CreateCSVInformationData csvInformation){

		csvFilePath = csvInformation.getFilePathCSV();
		this.csvInformation = csvInformation;
	}

	/**
	 * CSV行の出力を行う。<br>
	 *
	 * @param csvData CSV行の情報
	 * @param writeSource CSV行の出力先
	 *
	 * @throws CreateCSVException 例外発生時
	 */
	public void writeCSVData(String csvData, int writeSource) throws CreateCSVException{
		if(writeFile == null){
			// 出力ファイルのファイルインスタンス生成
			try{
				// new File throws NullPointerException when the CSV path is null, and that is
				// reported as ERROR_NOT_FOUND_CSV_FILE.
				writeFile = new File(csvFilePath);
			}
			catch(NullPointerException npe){
				throw new CreateCSVException(CREATE_CSV_RESULT_TYPE.ERROR_NOT_FOUND_CSV_FILE);
			}
		}

		switch(writeSource){
		case WRITE_PATTERN:
			// 指定パスにファイルが存在した場合の動作を行う。
			try{
				initPatternFile(writeFile);
			}
			catch(CreateCSVException ccsve){
				throw ccsve;
			}
		default:
			break;
		}

		try{
			// Example with rule 2: if the file is absent, the line is written; if it exists, a
			// WRITE_PATTERN line is skipped while a WRITE_CONFIG line is appended.
			if(!writeFile.exists()){
				writeFile(csvData);
			}
			// 上書きルール2(追記)でパターンファイルへ出力する場合は書き込まない
			else if(writeSource != WRITE_PATTERN || csvInformation.getCreateCSVOverwriteRule() != 2){
				writeFile(csvData);
			}
		}
		catch(CreateCSVException ccsve){
			throw ccsve;
		}
	}

	/**
	 * パターンファイルを作成する。<br>
	 *
	 * @param patternFile パターンファイル
	 *
	 * @throws CreateCSVException 例外発生時
	 */
	private void initPatternFile(File patternFile) throws CreateCSVException{
		try{
			// 出力先にファイルが存在する場合、上書きルールに従い処理する
			if(writeFile.exists()){
				// Only an existing file is touched: rule 1 deletes it and recreates it empty, rule
				// 2 only requires it to be writable, rule 3 stops with NO_SAVE_FILE, and any other
				// rule value is treated as an access error.
				switch(csvInformation.getCreateCSVOverwriteRule()){
				// 削除して新規作成
				case 1:
					if(!writeFile.delete()){
						throw new CreateCSVException(CREATE_CSV_RESULT_TYPE.ERROR_DELETE_FILE);
					}

					if(!writeFile.createNewFile()){
						throw new CreateCSVException(CREATE_CSV_RESULT_TYPE.ERROR_CREATE_NEW_FILE);
					}
					break;
				// 追記
				case 2:
					if(!writeFile.canWrite()){
						throw new CreateCSVException(CREATE_CSV_RESULT_TYPE.ERROR_FILE_ACCESS);
					}
					break;
				// 上書きしない
				case 3:
					throw new CreateCSVException(CREATE_CSV_RESULT_TYPE.NO_SAVE_FILE);
				default:
					throw new CreateCSVException(CREATE_CSV_RESULT_TYPE.ERROR_FILE_ACCESS);
				}
			}
		}
		catch(SecurityException se){
			throw new CreateCSVException(CREATE_CSV_RESULT_TYPE.ERROR_FILE_ACCESS);
		}
		catch(IOException ioe){
			throw new CreateCSVException(CREATE_CSV_RESULT_TYPE.ERROR_FILE_ACCESS);
		}
	}

	/**
	 * CSVファイルに対しての書き込みを行う。<br>
	 *
	 * @param csvData 結果ファイルに書き込むデータ
	 *
	 * @throws CreateCSVException 例外発生時
	 */
	private void writeFile(String csvData) throws CreateCSVException{
		try{
			// The stream is opened once and reused, so the append-or-truncate choice below is made
			// only on the first write after opening.
			if(writeFileStream == null){
				// 設定に基づき追記ON/OFF設定を行う
				if(writeFile.exists() && csvInformation.getCreateCSVOverwriteRule() == 2){
					// Rule 2 with an existing file appends; otherwise FileOutputStream truncates
					// or creates the file.
					writeFileStream = new FileOutputStream(writeFile, true);
				}
				else{
					writeFileStream = new FileOutputStream(writeFile);
				}
			}

			// Each line gets the common line separator and is then encoded with the platform
			// default charset by getBytes.
			csvData += SACCommonInfo.LINE_SEPARATOR;
			// 出力ファイルに生成したCSV行を出力する
			writeFileStream.write(csvData.getBytes());
		}
		catch(FileNotFoundException fnfe){
			// A file that cannot be opened maps to ERROR_FILE_ACCESS, while a failed write maps to
			// ERROR_WRITE_DATA.
			throw new CreateCSVException(CREATE_CSV_RESULT_TYPE.ERROR_FILE_ACCESS);
		}
		catch(SecurityException se){
			throw new CreateCSVException(CREATE_CSV_RESULT_TYPE.ERROR_FILE_ACCESS);
		}
		catch(IOException ioe){
			throw new CreateCSVException(CREATE_CSV_RESULT_TYPE.ERROR_WRITE_DATA);
		}
	}

	/**
	 * 出力ファイルに対しての操作をクローズする。<br>
	 *
	 * @throws CreateCSVException 例外発生時
	 */
	public void closeWriteFile() throws CreateCSVException{
		try{
			if(writeFileStream != null){
				writeFileStream.close();
				// Cleared so that a later writeCSVData opens a new stream; the File reference is
				// dropped too, so the path is resolved again.
				writeFileStream = null;
			}

			if(writeFile != null){
				writeFile = null;
			}
		}
		catch(IOException ioe){
			throw new CreateCSVException(CREATE_CSV_RESULT_TYPE.ERROR_FILE_CLOSE);
		}
	}
}
