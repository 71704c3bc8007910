/*
 * In-memory user store that maps each username to its password, in insertion order. The
 * constructor seeds it with the ADMINISTRATOR entry, so a fresh instance never starts empty. put
 * adds a user or overwrites the password, and removeUser deletes one; isCorrectPassword and get
 * read from the same map.
 */
package jp.co.cydelix.nms.sac.viewer.login;

import java.util.LinkedHashMap;
import java.util.Set;

class UserData {
	
	static final String ADMINISTRATOR = "Administrator";
	static final String ADMINISTRATOR_PASSWORD = "";
	/**
	 * Because this is a LinkedHashMap, getUsernameList yields ADMINISTRATOR first and other users
	 * in the order they were first added; overwriting a password keeps its position.
	 */
	private LinkedHashMap<String, String> map = null;
	
	
	UserData(){
		map = new LinkedHashMap<String, String>();
		// 初期データにはAdministratorのみを設定しておく
		put(ADMINISTRATOR, ADMINISTRATOR_PASSWORD);
	}
	
	/**
	 * ユーザデータの登録を行う
	 * 既に存在するユーザ名を指定してパスワードを追加した場合、既にあるパスワードを上書きする
	 * @param username
	 * @param password
	 */
	void put(String username, String password){
		map.put(username, password);
	}

	/**
	 * 指定したユーザ名に対応するパスワードを取得する
	 * @param username
	 * @return
	 */
	String get(String username){
		// A null result means the user is not registered.
		String ret = null;
		Object obj = map.get(username);
		if( obj != null ){
			ret = obj.toString();
		}
		return ret;
	}
	
	/**
	 * 登録されているユーザ名のリストを返す
	 * @return
	 */
	Set<String> getUsernameList(){
		// This is the map's live key view, so later put or removeUser calls show up in it, and
		// removing through the set removes the user.
		return map.keySet();
	}
	
	/**
	 * 登録データ上に指定したユーザ名が存在するかどうかを返す
	 * @param username
	 * @return
	 */
	boolean isUserInclude(String username){
		return map.containsKey(username);
	}
	
	/**
	 * 登録データ上のユーザ名/パスワードの組み合わせが正しいかどうかを確認する<br>
	 * <br>
	 * @param username
	 * @param password
	 * @return true:組み合わせ正しい / false:組み合わせ不正
	 */
	boolean isCorrectPassword(String username, String password){
		// A null password or an unknown user returns false; otherwise the result is an exact,
		// case-sensitive string match.
		boolean ret = false;
		Object obj = map.get(username);
		if( obj != null ){
			if( password != null ){
				if( password.equals(obj.toString()) ){
					ret = true;
				}
			}
		}
		return ret;
	}

	/**
	 * 指定したユーザを削除する
	 * @param username
	 */
	void removeUser(String username){
		map.remove(username);
	}
	
}
