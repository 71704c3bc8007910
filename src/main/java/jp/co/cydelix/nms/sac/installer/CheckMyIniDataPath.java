/*
 * Finds the first line starting with "datadir=" in my.ini under the $D(os_main) directory and
 * saves the rest of that line in the MySQLDataDir system property. fileOpen opens the reader
 * fields, getReadLine reads them line by line, and fileClose closes them after the scan.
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
 * my.ini から MySQL のデータパスを取得する
 */
public class CheckMyIniDataPath extends ProductAction {

	private final String My_INI = "my.ini";
	private FileReader fr;
	private BufferedReader br;


	public void install(ProductActionSupport sup) throws ProductException {

		String separator = System.getProperty("file.separator");
		String targetFile = resolveString("$D(os_main)") + separator + My_INI;

		String lineData = ""; // readLineデータ格納

		fileOpen(targetFile);
		if (br == null) {
			return;
		}

		// fileの終わりまで繰り返す
		while((lineData = getReadLine()) != null){

			//datadir があれば格納してループを抜ける
			if(lineData.startsWith("datadir=")){
				// "datadir=" has 8 characters, so "datadir=C:\data" becomes "C:\data".
				lineData = lineData.substring(8);
				break;
			}
		}
		// システムプロパティに一時退避
		if (lineData != null) {
			// lineData is null here when the file had no datadir line, and then no property is
			// set.
			System.setProperty("MySQLDataDir",lineData);
		}

		fileClose();
   	}

	private void fileOpen(String targetFile){
		try {
			fr = new FileReader(targetFile);
			br = new BufferedReader(fr);

		} catch (FileNotFoundException e) {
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
