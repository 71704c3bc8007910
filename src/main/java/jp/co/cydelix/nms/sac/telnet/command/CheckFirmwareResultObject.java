/*
 * Holds a firmware file check outcome: a flag that stays false until it is set, and the missing
 * file names in the order they were added.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import java.util.ArrayList;

/**
 * ファームファイル存在チェックの結果 (結果と、存在しなかったファイル名のリスト)
 */
class CheckFirmwareResultObject {

	private boolean result = false;
	private ArrayList<String> noExistFiles = new ArrayList<String>();

	public void setResult(boolean result) {
		this.result = result;
	}

	public boolean getResult() {
		return result;
	}

	public void addNoExistFiles(String fileName) {
		noExistFiles.add(fileName);
	}

	public ArrayList<String> getNoExistFiles() {
		return noExistFiles;
	}
}
