/*
 * Wraps a compiler MibTreeManager and turns its MibObject records into MibNode instances on
 * demand. Nothing is cached: each getNode call returns a new node bound to this tree. Lookups by
 * name or OID are delegated to the manager, with extra handling for instance suffixes and trap
 * OIDs. getAllNodes rebuilds the map field that getRootNode later scans, so the two share that
 * state.
 */
package jp.co.cydelix.nms.snmpapi;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Stack;

import jp.co.cydelix.nms.compiler.MibModule;
import jp.co.cydelix.nms.compiler.MibObject;
import jp.co.cydelix.nms.compiler.MibTrap;
import jp.co.cydelix.nms.compiler.MibTreeManager;
import jp.co.cydelix.nms.compiler.SnmpMibException;

/**
 * <p>タイトル: MIBツリークラス </p>
 * <p>説明: このクラスはmibTreeオブジェクトの所持・提供を行います</p>
 */
public class MibTree implements Serializable {
	
	/** MIB-Tree のルートノードです */
	private MibNode root;
	
	/** MIB-NodeのHashMapです(private) */
	private HashMap map;
	
	/** MibTree-Managerクラス */
	private MibTreeManager mtree = null;
	
	/** コンストラクタ。引数のマネージャはnullではダメ */
	public MibTree(MibTreeManager mtree) {
		this.setTreeManager(mtree);
		this.root = null;
	}
	
	/**
	 * MIB-Tree からすべてのノードの接続を維持した(クローンではない)Hashmapを返します
	 * @return HashMap  MIB-Tree からすべてのノードの接続を維持したHashmap
	 */
	public HashMap getAllNodes() {	
		map = new HashMap();
		MibNode node;
		MibObject nodeObj;
		if(mtree == null) {
			return map;
		}
		Hashtable moduleHash = mtree._MibModuleList;
		Enumeration em = moduleHash.elements();
		while (em.hasMoreElements()) {
			MibModule module = (MibModule)em.nextElement();
			if (module != null) {
				Hashtable nodeHash = module._nodeNameList;
				Enumeration en = nodeHash.elements();
				while (en.hasMoreElements()) {
					nodeObj = (MibObject)en.nextElement();
					if (nodeObj != null) {
						node = getNode(nodeObj._label);
						if (node != null) {
							map.put(node.getName(), node);
						}
					}
				}
			}
		}
		return map;
	}
	
	/**
	 * MIB-Tree のルートノードを返します
	 * @return MibNode  MIB-Tree のルートノード
	 */
	public MibNode getRootNode() {
		if (mtree != null) {
			MibNode root = (MibNode)getAllNodes().get("iso");
			if (root != null) {
				root.addChild((MibNode)getAllNodes().get("org"));
				if (getAllNodes().get("std") != null) {
					root.addChild((MibNode)getAllNodes().get("std"));
				}
			}
			if (root == null) {
				Set key = map.keySet();
				Iterator it = key.iterator();
				while (it.hasNext()) {
					Object obj = it.next();
					String str = obj.toString();
					MibNode temp = (MibNode)map.get(str);
					if (temp.getParent() == null) {
						return temp;
					}
				}
			} else {
				return root;
			}
		}
		return null;
	}
	
	/**
	 * インスタンスを所持するための設定をします
	 * @param mtree MibTree-Managerクラスのインスタンス
	 */
	public void setTreeManager(MibTreeManager mtree) {
		this.mtree = mtree;
	}
	
	/**
	 * 所持しているインスタンスを返します
	 * @return MibTree-Managerクラスのインスタンス
	 */
	public MibTreeManager getTreeManager(){
		return mtree;
	}
	
	/**
	 * オブジェクトIDの検索をかけます
	 * @param location in オブジェクトID
	 * @return boolean 対応する名前が存在すればtrue
	 */
	public boolean isLocation(long[] location) {
		String tempOid = "";
		for (int i = 0; i < location.length; i++) {
			tempOid += location[i];
			if (i != (location.length-1)) {
				tempOid += ".";
			}
		}
		String temp = mtree.translateToName(tempOid);
		if (temp.equals("")) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * 名前の検索をかけます
	 * @param name  in 名前
	 * @return boolean 対応するOIDが存在すればtrue
	 */
	public boolean isName(String name) {
		String temp = mtree.translateToOid(name);
		if (temp.equals("")) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * 文字列の検索をかけます
	 * @param name in 名前
	 * @return MibNode 名前に対応したノード(存在しない場合はnull)
	 */
	public MibNode getNode(String name) {
		MibObject nodeObj = mtree.getMibObjectByName(name);
		MibNode node = null;
		if (nodeObj == null) return null;
		node = new MibNode(nodeObj, this);
		return node;
	}
	
	/**
	 * 文字列形式のOIDに対応したMibNodeオブジェクトを返します
	 * 失敗したらnullを返します
	 *
	 * @param oid 文字列形式のOID
	 * @return MibNode 対応したMibNodeオブジェクト
	 */
	public MibNode getMibNodeFromOidArrayString(String oid) {
		// 先頭の"."を取り除く
		int index = oid.indexOf(".");
		if(index == 0) oid = oid.substring(1);
		
		MibObject nodeObj = mtree.getMibObjectByOid(oid);
		MibNode node = null;
		if (nodeObj != null) {
			node = new MibNode(nodeObj, this);
		} else {
			return null;
		}
		return node;
	}
	
	/**
	 * OID文字列からマイブ名文字列を取得する
	 * (約束：オブジェクトIDもしくはそれに近いオブジェクトIDを入力要素として与える)
	 * @param sOid String OID文字列
	 * @return String 結果のMIB名文字列
	 */
	public String getMibNameStringFromOidArrayString(String sOid) {
		// 先頭のドットを取り除く
		if(sOid.indexOf(".") == 0) sOid = sOid.substring(1);
		
		// インデックスの部分を保持します。
		// MIBDBを検査し、完全一致するベースとなるOIDからMIB名を本関数の
		// 結果とし、stackに一時保持していたインデックス部分を後続に付加
		// して完成させます。
		Stack instanceStack = new Stack();
		
		String shortMibName = "";
		do {
			//(first) check proper oid includes index
			shortMibName = mtree.translateToName(sOid);
			if(!shortMibName.equals("")){
				break;
			}
			//(sec)
			int index = sOid.lastIndexOf(".");
			if(index == -1){
				// この場合shortMibNameには当初値が設定されたまま。
				// 例：noSuchObject
				shortMibName = sOid;
				
				break;
			} else {
				// The stripped part keeps its leading dot, so popping the stack rebuilds the
				// suffix directly.
				String parentOid = sOid.substring(0, index);
				String instStr = sOid.substring(index);
				instanceStack.push(instStr);
				
				sOid = new String(parentOid);
			}
		} while(shortMibName.equals(""));
			
		// インデックス部分を付加して完成です。
		String sRet = new String(shortMibName);
		while(!instanceStack.empty()) {
			sRet += instanceStack.pop();
		}
		
		return sRet;
	}
	
	public String getOIDStringFromMibNameString(String mibName){
		return mtree.translateToOid(mibName);
	}

	
	/**
	 * 対応したノードのロングMIB名を返します
	 * @param node 対応したノード
	 * @return String 対応したノードのMIB名
	 */ 
	public String getLongMibNameFromNode(MibNode node) 
		throws SnmpException
	{
		try {
			String longName = mtree.getOIDString(node.getMibObject());
			return longName;
		} catch (SnmpMibException se) {
			// 例外の変換
			throw new SnmpException(103);
		}
	}
	
	/**
	 * For trap-type OIDs (second-to-last arc 0), it drops the last two arcs to get the enterprise
	 * OID and uses the last arc as the specific trap number, so an OID ending in ".0.5" is looked
	 * up under its prefix with type 5. Other OIDs go through the prefix translation above.
	 */
	public String getNotificationTrapName(SnmpObjId objId) {
		String ret = null;
		if (isTrapType(objId)) {
			long[] oidArray = objId.getValues();
			if (oidArray != null) {
				StringBuffer sOid = new StringBuffer();
				for (int i = 0; i < oidArray.length - 2; i++) {
					sOid.append(String.valueOf(oidArray[i]));
					if (i != (oidArray.length - 3)) {
						sOid.append(".");
					}
				}
				ret = getEnterpriseSpecificTrapName(sOid.toString(),
						(int)oidArray[oidArray.length - 1]);
				return ret; 
			}
		} else {
			ret = getMibNameStringFromOidArrayString(objId.getStringOid());
		}
		return ret;
	}
	
	public String getEnterpriseSpecificTrapName(SnmpObjId objId, int specificTrapType) {
		String ret = null;
		if (objId != null) {
			ret = getEnterpriseSpecificTrapName(objId.getStringOid(), specificTrapType);
		}
		return ret;
	}
	 
	/**
	 * OID文字列とトラップタイプを合わせ、
	 * MIBモジュールのトラップ一覧から対応したトラップ名を取得して返します
	 * 該当OIDがない場合はnullを返します
	 * @param sOid OID文字列
	 * @param specificTrapType トラップのタイプ
	 * @return String トラップ名
	 */
	public String getEnterpriseSpecificTrapName(String sOid, int specificTrapType) {
		if( sOid != null && sOid.startsWith(".")) sOid = sOid.substring(1);  // 先頭が.だったら削除
		String ret = null;
		
		sOid = sOid + "." + String.valueOf(specificTrapType);
		Hashtable moduleHash = mtree._MibModuleList;
		Enumeration em = moduleHash.elements();
		while (em.hasMoreElements()) {
			MibModule module = (MibModule)em.nextElement();
			if (module != null) {
				Enumeration list = module._trapNameList.elements();
				if (list != null) {
					while (list.hasMoreElements()) {
						MibTrap mt = (MibTrap)list.nextElement();
						if (mt != null) {
							if (mt._value != null) {
								if (mt._value.equals(sOid)) {
									ret = mt._name;
								}
							}
						}
					}
				}
			}
		}
		return ret;
	}
	
	/**
	 * スペシフィックタイプ(9番目に割り当てられる値) 0 = TrapOid
	 * となっているので判定用
	 * @param objId
	 * @return true=TrapType
	 */
	private boolean isTrapType(SnmpObjId objId) {
		boolean ret = false; 
		if (objId != null) {
			long[] oidArray = objId.getValues();
			if (oidArray != null) {
				if (oidArray[oidArray.length - 2 ] == 0) {
					ret = true;
				}
			}
		}
		return ret;
	}
}
