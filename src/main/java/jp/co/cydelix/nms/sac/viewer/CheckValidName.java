package jp.co.cydelix.nms.sac.viewer;

import java.util.Vector;

public class CheckValidName {
	/** 空白判定用文字 */
	private static final String SPACE = " ";
	/** 判定開始位置 */
	private static final int BEGIN = 0;

	/**
	 * 入力された名前が空白か否かを判定する
	 * @param name 入力された名前
	 * @return boolean 空白ならtrue, そうでなければfalse
	 */
	public boolean isBlankName(String name) {
		// Only "" counts as blank, so a name of spaces is not blank. A null name throws.
		if (name.equals("")) {
			return true;
		}
		return false;
	}

	/**
	 * 入力された名前が空白で始まるか否かを判定する
	 * @param name 入力された名前
	 * @return boolean 先頭が空白ならtrue, そうでなければfalse
	 */
	public boolean isNameIncludeSpace(String name) {
		// An empty name throws here. Only a leading ASCII space is detected, not tabs.
		String begin = name.substring(BEGIN, BEGIN + 1);
		if (begin.equals(SPACE)) {
			return true;
		}
		return false;
	}

	/**
	 * 入力された名前がリストに存在するか否かを判定する
	 * @param name 入力された名前
	 * @param nameList すでに登録されている名前のリスト
	 * @return boolean 入力された名前が存在すればtrue, 存在しなければfalse
	 */
	public boolean existNameInList(String name, Vector<String> nameList) {
		// A null list means no names are registered yet.
		if (nameList == null) {
			return false;
		}
		for (int i = 0; i < nameList.size(); i++) {
			if (name.equals(nameList.get(i))) {return true;}
		}
		return false;
	}
}
