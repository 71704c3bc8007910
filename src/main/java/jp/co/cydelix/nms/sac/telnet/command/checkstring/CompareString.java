package jp.co.cydelix.nms.sac.telnet.command.checkstring;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import jp.co.cydelix.nms.sac.db.dbconfigaccess.ConfigFileAccessManager;

/**
 * 
 *  文字列比較クラス。
 *
 */
public class CompareString {

	/**
	 * 文字列比較クラス。
	 * ファイル(File)で文字列比較を行う。
	 * スペース、タブ、改行は比較対象外。
	 * @param file1	比較対象ファイル
	 * @param file2	比較対象ファイル
	 * @return boolean	true(一致), false(不一致)
	 * @throws FileNotFoundException 
	 * @throws IOException 
	 * @see  this.compare(String,String)
	 * */
	public boolean compare(File file1, File file2)throws FileNotFoundException, IOException{
		// 必須チェック 
		if(file1 == null || file2 == null){
			// A null argument gives a mismatch instead of an exception.
			return false;
		}
		return compare(readFile(file1),readFile(file2));
	
	}

	/**
	 * 文字列比較クラス。
	 * ファイル(File)とﾊﾞｯﾌｧ(StringBuilder)で文字列比較を行う。
	 * スペース、タブ、改行は比較対象外。
	 * @param file	比較対象ファイル
	 * @param buf	比較対象バッファ
	 * @return boolean	true(一致), false(不一致)
	 * @throws FileNotFoundException
	 * @throws IOException 
	 * @see  this.compare(String,String)
	 */
	public boolean compare(File file, StringBuilder buf)throws FileNotFoundException, IOException{
		// 必須チェック 
		if(file == null || buf == null){
			return false;
		}
		return compare(readFile(file),buf.toString());
	}
	

	/**
	 * 文字列比較クラス。
	 * ﾊﾞｯﾌｧ(StringBuilder)で文字列比較を行う。
	 * スペース、タブ、改行は比較対象外。
	 * @param buf1	比較対象バッファ
	 * @param buf2	比較対象バッファ
	 * @return boolean	true(一致), false(不一致)
	 * @see  this.compare(String,String)
	 */
	public boolean compare(StringBuilder buf1, StringBuilder buf2){
		// 必須チェック 
		if(buf1 == null || buf2 == null){
			return false;
		}
		return compare(buf1.toString(),buf2.toString());
	}
	
	/**
	 * 文字列比較クラス。
	 * ﾊﾞｯﾌｧ(String)で文字列比較を行う。
	 * スペース、タブ、改行は比較対象外。
	 * @param text1	比較対象バッファ
	 * @param text2	比較対象バッファ
	 * @return boolean	true(一致), false(不一致)
	 */
	public boolean compare(String text1, String text2){
		// Regex \s removes spaces, tabs, line breaks, form feeds and vertical tabs, so "a b\nc"
		// equals "abc".
		return removeChar(text1).equals(removeChar(text2));
	}

   /**
	 * 不要文字削除
	 *		空白文字(スペース、タブ、改行)を削除
	 */
	private String removeChar(String text){
		return text.replaceAll("\\s","");
	}
	
	/**
	 * バッファを読み込む。
	 * @param file	ファイルを受け取り、読み込み文字列を返す。
	 * @return String	読み込み文字列
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private String readFile(File file)throws FileNotFoundException, IOException{
		StringBuilder buf = new StringBuilder();
		FileReader fr = null;
		BufferedReader in = null;
		try{
			// FileReader decodes with the platform default charset.
			fr = new FileReader(file);
			
			in = new BufferedReader(fr);
			String line = null;
			// readLine drops line terminators and lines are joined directly. This cannot change
			// the result, since all whitespace is removed before comparing.
			while((line = in.readLine()) != null){
				buf.append(line);
			}
		}finally{
			// 終了
			if(in != null){
				in.close();
			}
			if(fr != null){
				fr.close();
			}
		}
		
		return buf.toString();
	}

	/**
	 * DBのファイルを読み込み、差分確認する。
	 * @param target 比較対象バッファ
	 * @param dbFileName ファイル名
	 * @return 結果
	 */
	public boolean compareFromDb(String target, String dbFileName)
	{
		boolean result = false;

		// A null from the lookup, including one caused by any exception, gives false.
		String dbFileConstants = this.getDBFileContents(dbFileName);
		if(dbFileConstants != null)
			result = this.compare(dbFileConstants, target);

		return result;
	}
	/**
	 * DBよりファイル内容を取得する。
	 * @param filename
	 * @return ファイル内容(例外時 : null)
	 */
	private String getDBFileContents(String filename)
	{
		// Every exception, not only I/O errors, becomes null here.
		try
		{
			ConfigFileAccessManager dbManager = new ConfigFileAccessManager();
			return dbManager.getFileContents(filename);
		}
		catch(Exception e)
		{
			return null;
		}
	}
}
