package jp.co.cydelix.nms.sac.csvaccess;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

import jp.co.cydelix.nms.parser.ATKKParser;
import jp.co.cydelix.nms.parser.CSVParser;
import jp.co.cydelix.nms.sac.common.SACCommonInfo;

/**
 * ＣＳＶファイルアクセスベースクラス 
 * ＣＳＶファイルのデータの読み込みまたは書き込みを担う 
 */
public class SACCSVAccessBase {
	/**
	 * The parser is created on the first read or write and reused after that.
	 */
	private ATKKParser parser = null;
	private FileReader fileReader = null;
	private BufferedReader reader = null;
	private List<List<String>> list = null;

	/**
	 * ディレクトリのセパレータを取得します。
	 */
	static final String DIR_SEPARATOR = SACCommonInfo.FILE_SEPARATOR;

	/**
	 * 改行文字を取得します。	
	 */
	static final String LINE_SEPARATOR = SACCommonInfo.LINE_SEPARATOR;
	/**
	 * csvFilePath is the only path readData and writeData use; the name and directory setters
	 * rebuild it.
	 */
	String csvFilePath	= "";
	String csvFileName	= "";
	String csvSaveDir	= "";


	/**
	 * コンストラクタ 
	 */
	SACCSVAccessBase()
	{

	}

//////////////////////////////////////////////////////////////////////////////
//	形式　 : SACCSVAccessBase(String)
//	機能　 : コンストラクタ
//	引数　 : encode（未使用）
//	戻り値 : なし
//////////////////////////////////////////////////////////////////////////////
	SACCSVAccessBase(String encode)
	{
	}
//////////////////////////////////////////////////////////////////////////////
//	形式　 : public void setCSVFilePath(String)
//	機能　 : CSVファイルのファイルパスを設定します。
//	引数　 : CSVファイルのパス
//	戻り値 : なし
//////////////////////////////////////////////////////////////////////////////
	/**
	 * CSVファイルのファイルパスを設定します。	
	 * 	 
	 * @param csvFilePath:CSVファイルのパス	
	 */	
	public void setCSVFilePath(String csvFilePath)
	{
		this.csvFilePath = csvFilePath;
	}

//////////////////////////////////////////////////////////////////////////////
//形式　 : public String getCSVFilePath()
//機能　 : CSVファイルのファイルパスを取得します。
//引数　 : なし
//戻り値 : CSVファイルのパス
//////////////////////////////////////////////////////////////////////////////
	/**
	 * CSVファイルのファイルパスを取得します。	
	 * 	 
	 * @return CSVファイルのパス	
	 */	
	public String getCSVFilePath()
	{
		return csvFilePath;
	}

//////////////////////////////////////////////////////////////////////////////
//形式　 : public void setCSVFileName(String)
//機能　 : CSVファイルのファイル名を設定します。
//引数　 : CSVファイルのファイル名
//戻り値 : なし
//////////////////////////////////////////////////////////////////////////////
	/**
	 * CSVファイルのファイル名を設定します。	
	 * 	 
	 * @param csvFileName:CSVファイルのファイル名
	 */
	public void setCSVFileName(String csvFileName)
	{
		// Setting the name resets the full path to the bare name, so call setCSVDirPath after this
		// to put the file in a directory.
		this.csvFileName 	= csvFileName;
		this.csvFilePath 	= this.csvFileName;

	}

//////////////////////////////////////////////////////////////////////////////
//形式　 : public String getCSVFileName()
//機能　 : CSVファイルのファイル名を取得します。
//引数　 : なし
//戻り値 : CSVファイルのファイル名
//////////////////////////////////////////////////////////////////////////////
	/**
	 * CSVファイルのファイル名を取得します。	
	 * 	 
	 * @return CSVファイルのファイル名	
	 */	
	public String getCSVFileName()
	{
		return csvFileName;
	}

//////////////////////////////////////////////////////////////////////////////
//形式　 : public void setCSVDirPath(String)
//機能　 : CSVファイルのパスを設定します。
//引数　 : CSVファイルのパス
//戻り値 : なし
//////////////////////////////////////////////////////////////////////////////
	/**
	 * CSVファイルのパスを設定します。	
	 * 	 
	 * @param csvSaveDir:CSVファイルのパス	
	 */	
	public void setCSVDirPath(String csvSaveDir)
	{
		this.csvSaveDir = csvSaveDir;
		// The path is directory + separator + current name, so the name must already be set. An
		// empty directory gives a path starting with the separator.
		setCSVFilePath(this.csvSaveDir + DIR_SEPARATOR + this.csvFileName);
	}
//////////////////////////////////////////////////////////////////////////////
//形式　 : public String getCSVDirPath()
//機能　 : CSVファイルのパスを取得します。
//引数　 : なし
//戻り値 : CSVファイルのパス
//////////////////////////////////////////////////////////////////////////////
	/**
	 * CSVファイルのパスパスを取得します。	
	 * 	 
	 * @return CSVファイルのパス	
	 */	
	public String getCSVDirPath()
	{
		return csvSaveDir;
	}
//////////////////////////////////////////////////////////////////////////////
//形式　 : public void setList(List)
//機能　 : CSVファイルに書き出すデータを設定します。
//引数　 : CSVファイルのデータ	
//戻り値 : なし
//////////////////////////////////////////////////////////////////////////////
	/**
	 * CSVファイルに書き出すデータを設定します。	
	 * 	 
	 * @param list：CSVファイルのデータ	
	 */	
	public void setList(List<List<String>> list)
	{
		this.list = list;
	}
//////////////////////////////////////////////////////////////////////////////
//形式　 : public List getList()
//機能　 : CSVファイルから読み込んだデータを取得します。
//引数　 : なし
//戻り値 : CSVファイルのデータ	
//////////////////////////////////////////////////////////////////////////////
	/**
	 * CSVファイルから読み込んだデータを取得します。	
	 * 	 
	 * @return CSVファイルのデータ　
	 */
	public List<List<String>> getList()
	{
		return list;
	}

//////////////////////////////////////////////////////////////////////////////
//形式　 : public boolean readData()
//機能　 : ＣＳＶファイルからデータを読み込みます。
//引数　 : なし
//戻り値 : true 読み込み成功
//戻り値 ：false 読み込み失敗
//////////////////////////////////////////////////////////////////////////////
	/**
	 * ＣＳＶファイルからデータを読み込みます。	
	 * 	 
	 * @return true 読み込み成功 false 読み込み失敗
	 */
	public boolean readData()
	{
		try
		{
			// If the file is missing or unreadable, this returns false and the previous list stays
			// as it was.
			fileReader = new FileReader(this.csvFilePath);
		}
		catch(IOException ioe)
		{
			reader = null;
			fileReader = null;
			return false;
		}
		reader = new BufferedReader(fileReader);
		StringBuffer sb = new StringBuffer();
		String s = null;
		// Lines are joined again with LINE_SEPARATOR so the parser gets the whole file as one
		// string.
		do {
			try
			{
				s = reader.readLine();
			}
			catch(IOException ioe)
			{
				closeReaders();
				return false;
			}
			if(s != null)
			{
				sb.append(s);
				sb.append(LINE_SEPARATOR);
			}
		} while(s != null);
		if(parser == null) {
			parser = new CSVParser();
		}
		// The list is replaced here, before the readers are closed. A close failure afterwards
		// returns false even though the list is already updated.
		try
		{
			list = castList(parser.parse(sb.toString()));
		}
		catch(RuntimeException re)
		{
			closeReaders();
			throw re;
		}
		try
		{
			reader.close();
		}
		catch(IOException ioe)
		{
			reader = null;
			fileReader = null;
			return false;
		}
		try
		{
			fileReader.close();
		}
		catch(IOException ioe)
		{
			reader = null;
			fileReader = null;
			return false;
		}
		// Both readers are cleared on every exit path, so the next call always opens the file
		// again.
		reader = null;
		fileReader = null;
		return true;
	}
//////////////////////////////////////////////////////////////////////////////
//形式　 : public boolean writeData()
//機能　 : ＣＳＶファイルにデータを書き込みます。
//引数　 : なし
//戻り値 : true 書き込み成功
//戻り値 ：false 書き込み失敗
//////////////////////////////////////////////////////////////////////////////
	/**
	 * ＣＳＶファイルにデータを書き込みます。	
	 * 	 
	 * @return true 書き込み成功 false 書き込み失敗
	 */
	public boolean writeData()
	{
		// Nothing is written and the file is left unchanged until setList has been called.
		if(list == null)
		{
			return false;
		}

		if(parser == null)
		{
			parser = new CSVParser();
		}
		try
		{
			parser.create(list, csvFilePath);
		}
		catch(FileNotFoundException fnfe)
		{
			return false;
		}
		catch (IOException ioe)
		{
			return false;
		}
		catch (Exception e)
		{
			return false;
		}
		return true;
	}

//////////////////////////////////////////////////////////////////////////////
//形式　 : public static boolean toBoolean(String)
//機能　 : 文字列を、booleanに変換します。
//引数　 : 変換する文字列
//戻り値 : 変換後のboolean
//////////////////////////////////////////////////////////////////////////////
	/**
	 * 文字列を、booleanに変換します。	
	 * 	 
	 * @return boolean 変換後のboolean
	 */
	public static boolean toBoolean(String name) {
		// Only "true", in any letter case, gives true; null and any other text give false.
		return new Boolean(name).booleanValue();
	}

	/**
	 * 
	 * 有効な文字列判定
	 * 
	 * @param[in] writeString 書き込む文字列
	 * @return true：書き込む文字列あり
	 * @return false：書き込む文字列なし
	 * 
	 */
	protected boolean enableWriteString( String writeString ){
		//値があったら成功
		if( writeString != null && writeString.length() > 0 ){
			// Null and the empty string both count as nothing to write.
			return true;
		}
		return false;
	}

	/**
	 * 読み込み用のリーダーを閉じて破棄します。
	 */
	private void closeReaders()
	{
		try
		{
			if(reader != null)
			{
				reader.close();
			}
		}
		catch(IOException ioe)
		{
		}
		reader = null;
		fileReader = null;
	}

	/**
	 * uncheckedな警告を回避するキャストメソッドです。
	 */
	@Deprecated
	@SuppressWarnings("unchecked")
	private static <E> List<E> castList(List<?> list) {
		// The element type is not checked here, so a mismatch only shows up when an element is
		// used.
		return (List<E>)list;
	}
}
