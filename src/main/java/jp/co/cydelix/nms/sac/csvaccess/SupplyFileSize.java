/*
 * Fills in missing firmware, patch, help and config file sizes in file definitions kept through
 * DBAccessManager. supplyFileSizeForDB takes the definition-to-protocol map from the
 * SupplyFileSizeData given by the constructor or the setter. It loads each definition and lets
 * supplyFileDefine look up every missing size with GetFileData and write it into the definition.
 * It then stores the definition back. The data object must be set first, or the call does nothing.
 */
package jp.co.cydelix.nms.sac.csvaccess;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.definedata.SACFileDefine;
import jp.co.cydelix.nms.sac.msgres.SACException;

public class SupplyFileSize implements GetFileDataInterface {

	/**
	 * 補完対象リスト
	 */
	private SupplyFileSizeData sfsData = null;
	
	/**
	 * コンストラクタ
	 */
	public SupplyFileSize() {
	}

	/**
	 * コンストラクタ
	 * @param data SupplyFileSize格納クラス
	 */
	public SupplyFileSize(SupplyFileSizeData data) {
		sfsData = data;
	}
	
	/**
	 * SupplyFileSize格納クラスセッター
	 * @param data SupplyFileSize格納クラス
	 */
	public void setSupplyFileSizeData(SupplyFileSizeData data) {
		sfsData = data;
	}
	
	/**
	 * ファイルサイズの補完を行う
	 */
	public void supplyFileSizeForDB() {
		// With no data object there is nothing to fill; getMapFileProtocol also gives null when
		// any of its three inputs is unset.
		if (sfsData == null) return;
		
		HashMap<String, String> mapFileProtocol = sfsData.getMapFileProtocol();
		if (mapFileProtocol == null) return;
		
		Set<String> setFileProtocol = mapFileProtocol.keySet();
		Iterator<String> itFileProtocol = setFileProtocol.iterator();
		SACFileDefine fileDefine = null;
		SACFileDefine supplyFileDefine = null;
		Object fileDefineName = null;
		Object objProtocol = null;
		int protocol = -1;
		while (itFileProtocol.hasNext()) {
			fileDefineName = itFileProtocol.next();	// file define name
			objProtocol = mapFileProtocol.get(fileDefineName);	// protocol
			
			// A SACException while reading or updating one definition is swallowed, so the loop
			// goes on with the next name; a definition that is not found (null) is skipped.
			try {
				// get file define from db
				fileDefine = DBAccessManager.getInstance()
					.getFileDefine(fileDefineName.toString());
				if (fileDefine != null) {
					try {
						// The protocol is kept as text; a value such as "abc" becomes -1, which
						// makes supplyFileDefine skip every size lookup, and the unchanged
						// definition is still written back.
						protocol = Integer.parseInt(String.valueOf(objProtocol));	
					} catch (NumberFormatException nfe) {
						protocol = -1;
					}
					supplyFileDefine = supplyFileDefine(fileDefine, protocol);
					if (supplyFileDefine != null) {
						DBAccessManager.getInstance().updateFileDefine(supplyFileDefine);
					}
				}
			} catch (SACException e) {	// 何もしない
			}
		}
	}

	/**
	 * 未設定のファイルサイズをファイル定義に補完する
	 * @return 補完したファイル定義
	 */
	private SACFileDefine supplyFileDefine(SACFileDefine fileDefine, int protocol) {
		// supplyDefine is the same object as fileDefine, so the setters below change the loaded
		// definition in place, and that object is what gets returned.
		SACFileDefine supplyDefine = fileDefine;
		String fileName = "";
		long fileSize = 0;
		
		// タイプが全て機器配信指定でない&&機器配信ファームファイルサイズが未設定の場合
		if (fileDefine.getTransferFirm() != 0
				&& fileDefine.getFirmSize().equals("")) {
				
			fileName = fileDefine.getFirmFileName();
			if (protocol >= 0 && !fileName.equals("")) {
				// ファイルサイズを取得する
				fileSize = getFileSize(new GetFileData(protocol, fileName));
				// ファイルサイズが取得できた場合はファイル定義にセットする
				if (fileSize > 0) {
					// A size is looked up only with a protocol of 0 or more and a non-empty file
					// name, and only a positive result is stored; for example 2048 becomes "2048".
					// A result of 0 leaves the field empty, so it is tried again on a later run.
					supplyDefine.setFirmSize(Long.toString(fileSize));
				}
			}
		}
		// タイプが全て機器配信指定でない&&機器配信パッチファイルサイズが未設定の場合
		if (fileDefine.getTransferPatch() != 0
				&& fileDefine.getPatchSize().equals("")) {
				
			fileName = fileDefine.getPatchFileName();
			if (protocol >= 0 && !fileName.equals("")) {
				// ファイルサイズを取得する
				fileSize = getFileSize(new GetFileData(protocol, fileName));
				// ファイルサイズが取得できた場合はファイル定義にセットする
				if (fileSize > 0) {
					supplyDefine.setPatchSize(Long.toString(fileSize));
				}
			}
		}
		// 機器配信ヘルプファイルを使用する&&機器配信ヘルプファイルサイズが未設定の場合
		if (fileDefine.getTransferHelp()
				&& fileDefine.getHelpSize().equals("")) {
				
			fileName = fileDefine.getHelpFileName();
			if (protocol >= 0 && !fileName.equals("")) {
				// ファイルサイズを取得する
				fileSize = getFileSize(new GetFileData(protocol, fileName));
				// ファイルサイズが取得できた場合はファイル定義にセットする
				if (fileSize > 0) {
					supplyDefine.setHelpSize(Long.toString(fileSize));
				}
			}
		}
		// タイプが全て機器配信指定でない&&機器配信コンフィグファイルサイズが未設定の場合
		if (fileDefine.getTransferConfig() != 0
				&& fileDefine.getConfigSize().equals("")) {
				
			fileName = fileDefine.getConfigFileName();
			if (protocol >= 0 && !fileName.equals("")) {
				// ファイルサイズを取得する
				fileSize = getFileSize(new GetFileData(protocol, fileName));
				// ファイルサイズが取得できた場合はファイル定義にセットする
				if (fileSize > 0) {
					supplyDefine.setConfigSize(Long.toString(fileSize));
				}
			}
		}
		
		return supplyDefine;
	}
	
	/**
	 * １ファイルのファイルサイズを取得する
	 * @param data GetFileData格納クラス
	 * @return ファイルサイズ（dataがnullの場合は0を返す）
	 */
	private long getFileSize(GetFileData data) {
		// GetFileData.getFileSize does the lookup for the protocol and name it was built with; a
		// null argument gives 0, which the callers treat as no size found.
		long ret = 0;
		if (data == null) {
			return ret;
		}
		return data.getFileSize();
	}
}
