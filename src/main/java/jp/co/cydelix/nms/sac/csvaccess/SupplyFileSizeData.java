/*
 * Holds three inputs, each set by its own setter: the names of file definitions whose sizes are
 * unset, a definition-to-server map and a server-to-protocol map. getMapFileProtocol joins them
 * into a new definition-to-protocol map on every call.
 */
package jp.co.cydelix.nms.sac.csvaccess;

import java.util.HashMap;
import java.util.List;

public class SupplyFileSizeData implements GetFileDataInterface {

	/**
	 * ファイルのサイズが未設定のファイル定義リスト
	 */
	List<String> imperfectFileDefines = null;
	
	/**
	 * <KEY:ファイル定義名, VALUE:サーバ定義名>のマップ
	 */
	HashMap<String, String> mapFileServer = null;
	
	/**
	 * <KEY:サーバ定義名, VALUE:プロトコル>のマップ
	 */
	HashMap<String, String> mapServerProtocol = null;

	/**
	 * ファイルのサイズが未設定のファイル定義リストのセッター
	 * @param imFileDefines ファイルのサイズが未設定のファイル定義リスト
	 */
	public void setImperfectFileDefines(List<String> imFileDefines) {
		this.imperfectFileDefines = imFileDefines;
	}
	
	/**
	 * ファイル定義対サーバ定義のマップのセッター
	 * @param mapFileSvr <KEY:ファイル定義名, VALUE:サーバ定義名>のマップ
	 */
	public void setMapFileServer(HashMap<String, String> mapFileSvr) {
		this.mapFileServer = mapFileSvr;
	}
	
	/**
	 * サーバ定義対プロトコルのマップのセッター
	 * @param mapSvrProto <KEY:サーバ定義名, VALUE:プロトコル>のマップ
	 */
	public void setMapServerProtocol(HashMap<String, String> mapSvrProto) {
		this.mapServerProtocol = mapSvrProto;
	}
	
	/**
	 * ファイル定義対プロトコルのマップのゲッター
	 * 
	 * @return ファイル定義対プロトコルのマップ
	 */
	public HashMap<String, String> getMapFileProtocol() {
		HashMap<String, String> map = new HashMap<String, String>();
		String fileDefineName = "";
		String serverDefineName = "";
		String protocol = "";
		
		// GetFileDataに必要な全てのデータが設定されていない場合
		if (imperfectFileDefines == null
			|| mapFileServer == null
			|| mapServerProtocol == null) {
			
			// If any of the three inputs was never set, null is returned instead of an empty map.
			map = null;
			return map;
		}
		
		// Names that are empty, or that have no server or protocol entry, are left out. For
		// example ["defA"] with defA→srv1 and srv1→"0" gives {defA="0"}, and a name listed twice
		// only overwrites its own entry.
		for (int i = 0; i < imperfectFileDefines.size(); i++) {
			fileDefineName = imperfectFileDefines.get(i).toString();
			if (!fileDefineName.equals("")) {
				serverDefineName = mapFileServer.get(fileDefineName);
				if (serverDefineName != null) {
					protocol = mapServerProtocol.get(serverDefineName);
					if (protocol != null) {
						map.put(fileDefineName, protocol);
					}
				}
			}
		}
		
		return map;
	}
}
