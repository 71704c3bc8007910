/*
 * Holds seven separate lists of definition names (operation, file, log, server, connection, login
 * and reboot) used when commands are issued. Setters store the caller's Vector reference as is.
 * Each getter first passes its stored list to sortDefaultDefineComeFirst and then returns the
 * stored field itself, not the sorting method's return value.
 */
package jp.co.cydelix.nms.sac.viewer.data;

import java.util.Vector;

import jp.co.cydelix.nms.sac.common.sort.ListSort;
import jp.co.cydelix.nms.sac.common.sort.SortInterface;

/**
 * 各コマンド投入時に使用される定義の名前を格納するためのクラス
 *
 *
 */
public class DefineNameList implements SortInterface{


	/**
	 * All seven fields start as empty Vectors, but a setter can replace any of them with null, in
	 * which case the matching getter returns null.
	 */
	private Vector<String> operationDefineNameList;
	private Vector<String> fileDefineNameList;
	private Vector<String> logDefineNameList;
	private Vector<String> serverDefineNameList;
	private Vector<String> connectionDefineNameList;
	private Vector<String> loginDefineNameList;
	private Vector<String> rebootDefineNameList;

	public DefineNameList(){
		operationDefineNameList = new Vector<String>();
		fileDefineNameList = new Vector<String>();
		logDefineNameList = new Vector<String>();
		serverDefineNameList = new Vector<String>();
		connectionDefineNameList = new Vector<String>();
		loginDefineNameList = new Vector<String>();
		rebootDefineNameList = new Vector<String>();
	}

	/**
	 * 操作定義名リストを格納する
	 * @param defineList 操作定義リスト
	 */
	public void setOperationDefineNameList(Vector<String> defineList){
		// The reference is stored without copying, so later changes the caller makes to the Vector
		// show up here, and the reverse is also true.
		this.operationDefineNameList = defineList;
	}

	/**
	 * 操作定義名リストを返す
	 * @return 操作定義名リスト
	 */
	public Vector<String> getOperationDefineNameList(){

		// Sorting runs on every read, so the order the caller sees is reapplied each time the
		// getter is called.
		sortDefaultDefineComeFirst(operationDefineNameList);

		return operationDefineNameList;

	}

	/**
	 * ファイル定義名リストを格納する
	 * @param defineList 操作定義リスト
	 */
	public void setFileDefineNameList(Vector<String> defineList){

		this.fileDefineNameList = defineList;

	}

	/**
	 * ファイル定義名リストを返す
	 * @return 操作定義名リスト
	 */
	public Vector<String> getFileDefineNameList(){

		sortDefaultDefineComeFirst(fileDefineNameList);

		return fileDefineNameList;

	}

	/**
	 * ログ定義名リストを格納する
	 * @param defineList 操作定義リスト
	 */
	public void setLogDefineNameList(Vector<String> defineList){

		this.logDefineNameList = defineList;

	}

	/**
	 * ログ定義名リストを返す
	 * @return 操作定義名リスト
	 */
	public Vector<String> getLogDefineNameList(){

		sortDefaultDefineComeFirst(logDefineNameList);

		return logDefineNameList;

	}

	/**
	 * サーバ定義名リストを格納する
	 * @param defineList 操作定義リスト
	 */
	public void setServerDefineNameList(Vector<String> defineList){

		this.serverDefineNameList = defineList;

	}

	/**
	 * サーバ定義名リストを返す
	 * @return 操作定義名リスト
	 */
	public Vector<String> getServerDefineNameList(){

		sortDefaultDefineComeFirst(serverDefineNameList);

		return serverDefineNameList;

	}

	/**
	 * 接続定義名リストを格納する
	 * @param defineList 操作定義リスト
	 */
	public void setConnectionDefineNameList(Vector<String> defineList){

		this.connectionDefineNameList = defineList;

	}

	/**
	 * 接続定義名リストを返す
	 * @return 操作定義名リスト
	 */
	public Vector<String> getConnectionDefineNameList(){

		sortDefaultDefineComeFirst(connectionDefineNameList);

		return connectionDefineNameList;

	}

	/**
	 * ログイン定義名リストを格納する
	 * @param defineList 操作定義リスト
	 */
	public void setLoginDefineNameList(Vector<String> defineList){

		this.loginDefineNameList = defineList;

	}

	/**
	 * ログイン定義名リストを返す
	 * @return 操作定義名リスト
	 */
	public Vector<String> getLoginDefineNameList(){

		sortDefaultDefineComeFirst(loginDefineNameList);

		return loginDefineNameList;

	}

	/**
	 * マシンリブート定義名リストを格納する
	 * @param defineList 操作定義リスト
	 */
	public void setRebootDefineNameList(Vector<String> defineList){

		this.rebootDefineNameList = defineList;

	}

	/**
	 * マシンリブート定義名リストを返す
	 * @return 操作定義名リスト
	 */
	public Vector<String> getRebootDefineNameList(){

		sortDefaultDefineComeFirst(rebootDefineNameList);

		return rebootDefineNameList;

	}

	/**
	 * デフォルト定義を先頭にリストをソートする
	 * <PRE>
	 * Discription	: デフォルト定義を先頭にリストをソートする
	 * Remarks		: 
	 * Parameter	: Vector<String>
	 * Return		: Vector<String>
	 * Notice		: なし
	 * </PRE>
	 */
	private Vector<String> sortDefaultDefineComeFirst(Vector<String> list){
		// A null or empty list is returned untouched, so an empty list never gains a lone
		// "Default" entry.
		if(list == null || list.size() == 0){
			return list;
		}

		// The steps below work on whatever Vector ListSort.sort returns.
		list = ListSort.sort(list, 1);

		// removeElement drops only the first "Default", and insertElementAt always puts one at the
		// head. For example, sorted [a, b, Default] becomes [Default, a, b], and [a, b] with no
		// Default also becomes [Default, a, b]. A list holding two Default entries keeps the
		// second one further down.
		list.removeElement("Default");
		list.insertElementAt("Default", 0);

		return list;
	}
}
