/*
 * Loads a two-column CSV dictionary from the config directory and maps each sysObjectId to a
 * machine model name. getInstance builds the singleton with double-checked locking, and its
 * constructor fills the shared static map. getMachineName only reads that map, so getInstance must
 * run first; otherwise every lookup returns an empty string.
 */
package jp.co.cydelix.nms.sac.common;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;

/**
 *
 *	機器モデル名変換クラス
 *
 */
public class MachineNameTranslater {

	//************************ メンバ変数 <staticな変数> ************************
	static volatile MachineNameTranslater translater = null;
	/**
	 * Assigned only once the map is fully built, so readers see either null or a complete map.
	 */
	static volatile HashMap<String,String> translateMap = null;

	private MachineNameTranslater() {
		createMachineNameMap();
	}

	public static MachineNameTranslater getInstance() {
		if ( translater == null ) {
			synchronized (MachineNameTranslater.class) {
				if ( translater == null ) {
					translater = new MachineNameTranslater();
				}
			}
		}
		return translater;
	}

	/*
	 * 機器モデル名辞書ファイルを読み込む
	 */
	private static void createMachineNameMap() {
		HashMap<String,String> map = new HashMap<String,String>();

		ArrayList<String> lineDataList = new ArrayList<String>();
		BufferedReader br = null;
		try {
			// A read failure is printed, and any lines read before it are still parsed below.
			FileReader in = new FileReader(SACCommonInfo.getConfigDirPath() + SACCommonInfo.FILE_SEPARATOR + "machinedict.csv");
			br = new BufferedReader(in);

			String line;
			while ((line = br.readLine()) != null) {
				System.out.println(line);
				lineDataList.add(line);
			}

			br.close();
			in.close();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (Exception ignore) {
				}
			}
		}

		//とりあえず"SysobjectID,機器モデル名"で変換
		String oneLineData;
		for (int i=0; i<lineDataList.size(); i++) {
			oneLineData = lineDataList.get(i);

			if (oneLineData == null || oneLineData.length()<=0) {
				continue;
			}

			// Only lines with exactly two comma-separated fields are kept: "a,b" maps a to b,
			// while "a", "a," and "a,b,c" are skipped. A repeated key overwrites the earlier
			// entry.
			String[] splitLine = oneLineData.split(",");
			if (splitLine.length == 2) {
				map.put(splitLine[0], splitLine[1]);
				continue;
			}
		}
		translateMap = map;
	}

	//************************ メソッド ************************
	public static String getMachineName(String sysObjectId) {

		String machineName = "";

		try {
			// A null map or an unknown key throws NullPointerException here, and the catch turns
			// it into an empty string.
			machineName = translateMap.get(sysObjectId).toString();
		} catch(Exception e) {
			machineName = "";
		}

		if (machineName == null || machineName.length() <= 0) {
			machineName="";
		}

		return machineName ;
	}

}
