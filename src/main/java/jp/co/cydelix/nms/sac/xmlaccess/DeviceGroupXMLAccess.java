/*
 * Loads the machine-group settings from device_info_define.xml into a MachineGroupBase when the
 * object is built, and writes that object back to the same file. Reading takes the prompt strings
 * and system commands in document order. It then files each group under its reply key string, with
 * one DeviceInfoObject per device_define entry, and builds sorted lists of all device names and of
 * the encryption-capable ones. Every lookup goes through getNodeName and reads the shared list
 * from getArray(), so each lookup is followed by clear(). Writing rebuilds a DOM with the same
 * element names, numbers the entries with id attributes and hands it to the base class's
 * writeData.
 */
package jp.co.cydelix.nms.sac.xmlaccess;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.DeviceInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.DeviceInfoObject;
import jp.co.cydelix.nms.sac.common.cgdefine.MachineGroupBase;
import jp.co.cydelix.nms.sac.common.cgdefine.SACEncryptInterface;
import jp.co.cydelix.nms.sac.common.sort.ListSort;
import jp.co.cydelix.nms.sac.common.sort.SortInterface;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/*
 * マシングループ設定情報をXMLデータに読み書きするクラス
 * SACXMLAccessBaseクラスを継承
 */
public class DeviceGroupXMLAccess extends SACXMLAccessBase implements SortInterface, SACEncryptInterface {

	/**
	 * コンストラクタ。
	 */
	public DeviceGroupXMLAccess() throws IOException{
		// 親クラスに情報を渡す
		super.setXMLFilePath(SACCommonInfo.getConfigDirPath() + SACCommonInfo.FILE_SEPARATOR 
				+ "device_info_define.xml");
		
		// マシングループの設定のロード
		readDeviceGroupFromXML();
	}
	
	/**
	 * Element names shared by the reader and the writer, so the two stay in step only while both
	 * use these constants.
	 */
	private static final String MACHINE_NAME_DEFINE		= "machine_name_define";
	private static final String PROMPT_STRING			= "prompt_string";
	private static final String PROMPT					= "prompt";
	private static final String GET_SYSTEM_COMMANDS		= "get_system_commands";
	private static final String COMMAND					= "command";
	private static final String MACHINE_GROUP			= "machine_group";
	private static final String GROUP					= "group";
	private static final String REPLY_KEY_STRING		= "reply_key_string";
	private static final String DEVICE_DEFINE			= "device_define";
	private static final String NAME					= "name";
	private static final String COMMAND_GROUP_NAME		= "command_group_name";
	private static final String CRYPT_PASSWORD			= "crypt_password";
	private static final String CRYPT_SUPPORT			= "crypt_support";
	private static final String CRYPT_TYPE_MANAGER		= "crypt_type_manager";
	private static final String CRYPT_TYPE_USER			= "crypt_type_user";
	
	private static final String ID						= "id";
	
	/**
	 * Replaced by MachineGroupBase.getInstance() on every read; writeDeviceGroup serializes
	 * whatever object is held here at the time of the call.
	 */
	MachineGroupBase machineGroupBase = null;

	/**
	 * マシングループ情報の設定クリア。
	 */
	public void clear(){
		// The constructor's read assigns this field, so it is non-null after construction unless
		// setMachineGroupBase(null) is called.
		machineGroupBase.clear();
	}
	
	/**
	 * マシングループの設定情報を取得する（MachineGroupBaseを返す）<BR>
	 * 
	 * @return MachineGroupBase  設定情報
	 */
	public MachineGroupBase getMachineGroupBase() {
		return machineGroupBase;
	}

	/**
	 * マシングループのデータを設定する(引数のMachineGroupBaseのデータをセットする)<BR>
	 * 
	 * @param machineGroupBase  設定情報
	 */
	public void setMachineGroupBase(MachineGroupBase machineGroupBase) {
		// After this, writeDeviceGroup writes the supplied object instead of the one loaded from
		// the file.
		this.machineGroupBase = machineGroupBase;
	}

	/**
	 * マシングループの設定情報を読み込むメソッド
	 */
	public void readDeviceGroupFromXML() throws IOException {
				
		// 一時待避領域
		ArrayList<String>array = super.getArray();
		
		// マシングループ情報のインスタンス生成
		machineGroupBase = MachineGroupBase.getInstance();
		
		// 対応機器適合判断用
		Vector<String>machineList = new Vector<String>();
		// 暗号通信対応機器用適合判断用
		Vector<String>allCryptSupportDevice = new Vector<String>();
		
		// データを読み込む
		if (readData()){
			
			// プロンプトを読み込む
			getNodeName(super.getNList(), PROMPT_STRING);
			
			// Each prompt found is added in document order; with none, nothing is added.
			if (!array.isEmpty()){
				for( int i = 0; i < array.size(); i++){
					machineGroupBase.addPromptString(array.get(i));
				}
			}
			// The list is shared with every later getNodeName call, so leftover prompts would
			// otherwise be read as system commands.
			array.clear();
			
			// システムコマンドを読み込む(行数分)
			getNodeName(super.getNList(), GET_SYSTEM_COMMANDS);		
			
			if (!array.isEmpty()){
				for( int i = 0; i < array.size(); i++){
					// 機器のシステムコマンドを設定
					machineGroupBase.addGetSystemCommands(array.get(i));
				}
			}
			array.clear();
			
			// 機器判別文字列、コマンド系統名の読み込み
			NodeList curList = null;
			NodeList tmpList = null;
			NodeList deviceList = null;

			// Top-level nodes of the loaded document; several machine_group elements are accepted,
			// and each one's groups are read in turn.
			curList = super.getNList();
			
			Node node;
			node = null;
			int nType = 0;
			String machineName;
			// マシングループ読み込み
			for(int i = 0; i < curList.getLength(); i++){
				node = curList.item(i);
				nType = node.getNodeType();
				if (nType == Element.ELEMENT_NODE &&
						node.getNodeName().equals(MACHINE_GROUP)){
					tmpList = node.getChildNodes();
					// グループ読み込み
					for(int j = 0; j < tmpList.getLength(); j++){
						node = tmpList.item(j);
						nType = node.getNodeType();
						if (nType == Element.ELEMENT_NODE &&
								node.getNodeName().equals(GROUP)){
							deviceList = node.getChildNodes();
							DeviceInfo dinfo = new DeviceInfo();
							
							// Stays empty when a group has no reply_key_string, so that group is
							// stored under the empty key.
							String getKeyString = ""; 
							
							// キーストリング取得
							getNodeName(deviceList, REPLY_KEY_STRING);
							
							if (!array.isEmpty()){
								// Only the first value is used if the group holds more than one
								// key string.
								getKeyString = array.get(0);
							}
							array.clear();
							
							for (int k = 0; k < deviceList.getLength(); k++){
								node = deviceList.item(k);
								nType = node.getNodeType();
								
								if (nType == Element.ELEMENT_NODE &&
										node.getNodeName().equals(DEVICE_DEFINE)){
									NodeList tList = node.getChildNodes();
									// Reset for each device, so a device_define without a name is
									// recorded under the empty name in both machineList and the
									// device map.
									machineName = "";
									
									DeviceInfoObject dobj = new DeviceInfoObject();
									
									// マシン名読み込み
									getNodeName(tList,NAME);
									if (!array.isEmpty()){
										machineName = array.get(0);
									}
									// 対応機器の適合確認用
									machineList.addElement(machineName);
									dobj.setDeviceName(machineName);
									array.clear();
									
									// コマンド系統名読み込み
									getNodeName(tList,COMMAND_GROUP_NAME);
									if (!array.isEmpty()){
										dobj.setCommandGroup(array.get(0));
									}
									array.clear();
									
									// 暗号通信対応
									getNodeName(tList,CRYPT_SUPPORT);
									if (!array.isEmpty()){
										// Boolean.valueOf is true only for "true" in any letter
										// case; "TRUE" gives true, while "yes" or "1" give false
										// and the device is not added to the encryption list.
										boolean crypt = Boolean.valueOf(String.valueOf(array.get(0)));
										dobj.setCryptSupport(crypt);
										if (crypt){
											// 暗号通信対応機器の適合確認用
											allCryptSupportDevice.addElement(machineName);
										}
									}
									array.clear();
									
									// 暗号通信設定MANAGER
									getNodeName(tList, CRYPT_TYPE_MANAGER);
									if (!array.isEmpty()){
										dobj.setCryptTypeManager(array.get(0));
									}
									array.clear();
									// 暗号通信設定USER
									getNodeName(tList, CRYPT_TYPE_USER);
									if (!array.isEmpty()){
										dobj.setCryptTypeUser(array.get(0));
									}
									array.clear();
									
									// The device is keyed by its name inside this group's
									// DeviceInfo.
									dinfo.putDeviceMap(machineName,dobj);
								}
							}
							// The group is stored only after all of its devices have been added.
							machineGroupBase.putKeyStringMap(getKeyString, dinfo);
						}
					}
				}
			}
			
			// 読み込み後、ソート
			if (machineList != null){
				machineList = ListSort.sort(machineList,1);
				// Unknownを最後にする為、一度削除して追加
				machineList.removeElement("Unknown");
				machineList.addElement("Unknown");
				// 対応機器の設定
				machineGroupBase.setAllSupportDevice(machineList);
				// machineListの解放
				machineList = null;
			}
			// Unlike the full device list, this sorted list gets no "Unknown" entry.
			if (allCryptSupportDevice != null){
				allCryptSupportDevice = ListSort.sort(allCryptSupportDevice,1);
				// 暗号通信対応機器の設定
				machineGroupBase.setAllCryptSupportDevice(allCryptSupportDevice);
				// AllCryptSupportDeviceの解放
				allCryptSupportDevice = null;
			}
		}
	}
	
	/**
	 * マシングループをXMLファイルへ書き込むためのメソッド
	 */
	public boolean writeDeviceGroup(){
		
		// Becomes the result of writeData, or false if any step throws.
		boolean ret = true;
		try{
		// ドキュメントビルダを作成
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		
		// DOMの構築
		Document doc = builder.newDocument();
		Element e = null;	// ルート要素
		Element n = null;	// ルートの第一階層
		Element c = null;	// ルートの第二以降の階層
		Element cInfo = null;
		Element cCrypt = null;	// 暗号通信用パラメータ
		
		// ルート要素
		e = doc.createElement(MACHINE_NAME_DEFINE);

		// With no settings object, only an empty root element is written.
		if (machineGroupBase != null){
			// プロンプト設定の登録
			n = doc.createElement(PROMPT_STRING);
			Vector<String>v = machineGroupBase.getPromptStrings();
			if (v != null){
				// The prompt counter rises only for non-null prompts, so the written ids run 1..n
				// without gaps.
				int id = 0;
				Enumeration<String>enm = v.elements();
				while(enm.hasMoreElements()){
					c = doc.createElement(PROMPT);
					String pmpt = enm.nextElement();
					if ((pmpt != null)){
						c.appendChild(doc.createTextNode(pmpt));
						// id追記
						id++;
						c.setAttribute(ID, String.valueOf(id));
						n.appendChild(c);
					}
				}
			}
			e.appendChild(n);
				
			// システムコマンド設定の登録
			n = doc.createElement(GET_SYSTEM_COMMANDS);
			v = machineGroupBase.getGetSystemCommands();
			if (v != null){
				int id = 0;
				Enumeration<String>enm = v.elements();
				while(enm.hasMoreElements()){
					c = doc.createElement(COMMAND);
					// id追記
					id++;
					c.setAttribute(ID, String.valueOf(id));
					String cmd = enm.nextElement();
					if ((cmd != null)){
						c.appendChild(doc.createTextNode(cmd));
						n.appendChild(c);
					}
				}
			}
			e.appendChild(n);
			// 機器設定用1階層ノード追加
			// ループ用変数を設定
			String tmpKey;
			String tmpMachineName;
			// Neither counter is reset per group, so device ids run across the whole file. Two
			// groups with 2 and 3 devices get group ids 1–2 and device ids 1–5.
			int id = 0;
			int id2 = 0;
			
			// Keyの取り出し
			LinkedHashMap<String,DeviceInfo>map = machineGroupBase.getKeyStringMap();
			
			if (map != null){
				Set<String> set = map.keySet();
				Iterator<String>it = set.iterator();
				
				// キー値がある限りループ
				while(it.hasNext()){
					// 複数グループの設定
					n = doc.createElement(MACHINE_GROUP);
					c = doc.createElement(GROUP);
					// id追記
					id2++;
					c.setAttribute(ID, String.valueOf(id2));
					cInfo = doc.createElement(REPLY_KEY_STRING);
					tmpKey = it.next();
					// コマンド応答待ちキーを設定
					if (tmpKey != null){
						cInfo.appendChild(doc.createTextNode(tmpKey));
					}
					c.appendChild(cInfo);
					
					// グループの中の機器用
					DeviceInfo dinfo = machineGroupBase.getDeviceInfo(tmpKey);
					// Every key in the map needs a DeviceInfo from getDeviceInfo here, because its
					// device map is read without a null check.
					LinkedHashMap<String,DeviceInfoObject> mapInfo = dinfo.getDeviceMap();
					
					if (mapInfo != null){
						Set<String> set2 = mapInfo.keySet();
						Iterator<String>it2 = set2.iterator();
						// キー値がある限りループ
						while(it2.hasNext()){
							// id追記
							cInfo = doc.createElement(DEVICE_DEFINE);
							id++;
							cInfo.setAttribute(ID, String.valueOf(id));
							
							tmpMachineName = it2.next();
							cCrypt = doc.createElement(NAME);
							// 名前追記
							if (tmpMachineName != null){
								cCrypt.appendChild(doc.createTextNode(tmpMachineName));
							}
							cInfo.appendChild(cCrypt);
							
							// DeviceInfoObjectの値取り出し
							DeviceInfoObject dobj = mapInfo.get(tmpMachineName);
							// If a device has no object, only its name element is written, and it
							// reads back with no command group or encryption settings.
							if (dobj != null){
								// コマンド系統
								String tmpCommandName = dobj.getCommandGroup();
								cCrypt = doc.createElement(COMMAND_GROUP_NAME);
								// 名前追記
								if (tmpCommandName != null){
									cCrypt.appendChild(doc.createTextNode(tmpCommandName));
								}
								cInfo.appendChild(cCrypt);
								
								// 暗号通信パラメータ 
								cCrypt = doc.createElement(CRYPT_PASSWORD);
									// String.valueOf of a boolean yields "true" or "false", which
									// the reader turns back into the same flag.
									String tmpCryptSupport = String.valueOf(dobj.isCryptSupport());
									Element cDetail = doc.createElement(CRYPT_SUPPORT);
										if (tmpCryptSupport != null){
											cDetail.appendChild(doc.createTextNode(tmpCryptSupport));
										}
									cCrypt.appendChild(cDetail);
									
									String tmpCryptTypeManager = dobj.getCryptTypeManager();
									cDetail = doc.createElement(CRYPT_TYPE_MANAGER);
										if (tmpCryptTypeManager != null){
											cDetail.appendChild(doc.createTextNode(tmpCryptTypeManager));
										}
									cCrypt.appendChild(cDetail);
								
									String tmpCryptTypeUser = dobj.getCryptTypeUser();
									cDetail = doc.createElement(CRYPT_TYPE_USER);
										if (tmpCryptTypeUser != null){
											cDetail.appendChild(doc.createTextNode(tmpCryptTypeUser));
										}
									cCrypt.appendChild(cDetail);
								cInfo.appendChild(cCrypt);
							}
							// 機器用設定を親ノードにアタッチ
							c.appendChild(cInfo);
						}
					}
					// 機器設定をグループにアタッチ
					n.appendChild(c);
					// 機器をアタッチ
					e.appendChild(n);
				}
			}
		}

		// ドキュメント構築 
		doc.appendChild(e);
		
		// XMLをファイルに書き込む
		ret = writeData(doc);		// 親クラスの機能を使用する
		
		}
		catch(Exception e){
			// Covers parser setup failures and runtime errors alike; in those cases writeData has
			// not been reached or has thrown, and the caller only sees false.
			ret =  false;
		}

		return ret;

	}
}
