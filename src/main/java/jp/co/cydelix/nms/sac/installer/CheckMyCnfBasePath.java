/*
 * Reads my.cnf in the etc directory, takes the value of the first line beginning "basedir=", and
 * stores it in the MySQLBaseDir system property for later steps. fileOpen fills the shared reader
 * fields, getReadLine pulls lines from them, and fileClose closes them in a finally block.
 */
package jp.co.cydelix.nms.sac.installer;

import com.installshield.product.ProductAction;
import com.installshield.product.ProductActionSupport;
import com.installshield.product.ProductException;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

/**
 * Linux上のMySQLのインストールパスを取得する
 */
public class CheckMyCnfBasePath extends ProductAction {

	private final String My_CNF = "my.cnf";
	private FileReader fr;
	private BufferedReader br;


	public void install(ProductActionSupport sup) throws ProductException {

		String separator = System.getProperty("file.separator");
		String targetFile = separator + resolveString("etc") + separator + My_CNF;

		String lineData = ""; // readLineデータ格納

		fileOpen(targetFile);
		// fileOpen sets the reader to null when the file is missing, so the property is left
		// unset.
		if (br == null) {
			return;
		}

		try {
			// fileの終わりまで繰り返す
			while((lineData = getReadLine()) != null){

				// basedir があれば格納してループを抜ける
				if(lineData.startsWith("basedir=")){
					// The prefix is 8 characters, so "basedir=/usr/local/mysql" yields
					// "/usr/local/mysql"; lines with leading spaces or spaces around the equals
					// sign do not match.
					lineData = lineData.substring(8);
					break;
				}
			}
			// システムプロパティに一時退避
			if (lineData != null) {
				// When no line matched, the loop ends with lineData null and nothing is stored.
				System.setProperty("MySQLBaseDir",lineData);
			}

		} finally {
			fileClose();
		}
   	}


	private void fileOpen(String targetFile){
		try {
			fr = new FileReader(targetFile);
			br = new BufferedReader(fr);

		} catch (FileNotFoundException e) {
			fr = null;
			br = null;
			e.printStackTrace();
		}
	}

	private void fileClose(){
		try {
			fr.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	private String getReadLine(){
		String readLine = null;
		try {
			readLine = br.readLine();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return readLine;
	}
}
