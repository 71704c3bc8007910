/*
 * Removes every rotated config-log file named by the settings. deleteAllLogFiles builds the
 * numbered names path.0 through path.(count-1) and deletes each file that exists. When deletion
 * fails it empties the file instead, and it raises ConfigLogWriterException with FAIL_DELETE_FILE
 * if emptying fails too.
 */
package jp.co.cydelix.nms.sac.viewer.configfile.configlog;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * ログファイル全削除クラス
 * @see ConfigLogWriterInterface
 *
 *
 */
public class DeleteConfigLogFile implements ConfigLogWriterInterface{

	public DeleteConfigLogFile(){

	}

	public void deleteAllLogFiles()
	throws IOException,
	NullPointerException,
	ConfigLogWriterException {


		String filepath = ConfigLogWriterSettingData.getInstance().getLogFilePath();

		String filename = "";

		// The file count from the settings sets how many suffixes are tried. With path "cfg.log"
		// and count 3, the files checked are cfg.log.0, cfg.log.1 and cfg.log.2; a count of 0
		// deletes nothing.
		int maxFileNumber = ConfigLogWriterSettingData.getInstance().getChangeLogCount();

		//ログファイルがnum個あるとき、
		//.0～.num-1までのファイルを削除する
		for( int i = 0 ; i < maxFileNumber ; i++ ){

			// For an empty configured path addFileNumber returns null, and new File(null) then
			// throws NullPointerException, which this method declares.
			filename = addFileNumber(filepath, i);


			File file = new File(filename);
			if(file.exists()){
				// When File.delete returns false, the content is cleared instead so that old log
				// text does not remain in the rotation slot.
				if (deleteLogFile(filename) == false){
					clearFileData(filename);
				}
			}

		}

	}

	/**
	 * ログファイルを削除する
	 * @param ファイル名
	 * @return 削除の結果
	 * @throws IOException 
	 * @throws NullPointerException
	 */
	public boolean deleteLogFile(final String filepath)
	throws IOException,
	NullPointerException {


		File file = new File(filepath);
		return  file.delete();

	}

	/**
	 * ログファイルをクリアする
	 * @param filepath
	 * @throws ConfigLogWriterException
	 */
	private void clearFileData(final String filepath)
	throws ConfigLogWriterException {

		FileWriter fw = null;
		BufferedWriter bw = null;

		try{

			// Opening a FileWriter without append truncates the file to zero length; writing ""
			// adds nothing, so the opening alone is what empties the file.
			File to_file = new File(filepath);

			//ファイル出力ストリームの作成

			fw = new FileWriter(to_file);

			//bufferedWriterを作成

			bw = new BufferedWriter(
					new FileWriter(to_file, false));


			//bufferedWriterに書き込む

			bw.write("");


			//ファイルに書き出す

			bw.flush();

			//最後は忘れずに閉じる

			bw.close();


			//ファイルに書き出す

			fw.flush();

			//最後は忘れずに閉じる

			fw.close();
		}catch(IOException ee){
			ee.printStackTrace();
			throw new ConfigLogWriterException
			(ConfigLogWriterException.FAIL_DELETE_FILE,filepath);
		}finally{
			// The finally block closes again and ignores close errors. Closing an already-closed
			// writer has no effect, and any IOException from the main block is still what gets
			// reported.
			try{
				if(bw != null) bw.close();
			}catch(IOException ce){
			}
			try{
				if(fw != null) fw.close();
			}catch(IOException ce){
			}
		}
	}

	/**
	 * '.'と数字をファイル名に加える
	 * @param filepath FilePath
	 * @param number
	 * @return ファイル名
	 */
	private static String addFileNumber(String filepath, int number) {

		// Returns null rather than ".N" for an empty path. Otherwise the result is the path plus
		// "." and the number, for example "cfg.log" and 2 give "cfg.log.2".
		if (filepath.equals(""))
			return null;

		synchronized(filepath) {
			StringBuffer path = new StringBuffer(filepath);
			path.append(".");
			path.append(number);
			return path.toString();
		}
	}

}
