/*
 * Reads and writes log definitions in sac_log_def.xml. Each log_define element becomes a
 * SACLogDefine with a name and two flags. writeSACLogDefine rebuilds the whole file from a list
 * through createRoot, elementAddition, textAddition and finally writeData.
 */
package jp.co.cydelix.nms.sac.xmlaccess;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

import jp.co.cydelix.nms.sac.definedata.SACLogDefine;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SACLogDefineXMLAccess extends SACXMLAccessBase{

	static final String ROOT = "log_defines";
	static final String LOG_DEFINE = "log_define";
	static final String DEFINE_NAME = "define_name";
	static final String SAVE_TELNET_LOG = "save_telnet_log";
	static final String SAVE_RESULT_LOG = "save_result_log";

	public SACLogDefineXMLAccess() {
		super();
		super.setXMLFileName("sac_log_def.xml");
	}

	public Vector<SACLogDefine> readSACLogDefine(){
		Vector<SACLogDefine> logDefines = new Vector<SACLogDefine>();
		ArrayList<String> array = super.getArray();

		try{
			if ( readData() ){
				NodeList nodeList = super.getNList();

				for(int i=0; i<nodeList.getLength(); i++){
					SACLogDefine logDefine = new SACLogDefine();
					Node node = nodeList.item(i);
					int nType = node.getNodeType();

					if ( (nType == Node.ELEMENT_NODE) && (node.getNodeName().equals(LOG_DEFINE)) ){
						//DefineNameを取得
						NodeList ipNodeList = node.getChildNodes();
						getNodeName(ipNodeList, DEFINE_NAME);
						// A missing define_name gives "". The shared list is cleared after each
						// field so the next lookup starts empty.
						if ( (array != null) && (array.size() > 0) ){
							logDefine.setDefineName(String.valueOf(array.get(0)));
						}else{
							logDefine.setDefineName("");
						}
						array.clear();

						getNodeName(ipNodeList, SAVE_TELNET_LOG);
						if ( (array != null) && (array.size() > 0) ){
							// Boolean.valueOf is true only for "true" in any letter case: "TRUE"
							// gives true, while "yes" or a missing element gives false.
							logDefine.setSaveTelnetLog(Boolean.valueOf(String.valueOf(array.get(0))));
						}else{
							logDefine.setSaveTelnetLog(false);
						}
						array.clear();

						getNodeName(ipNodeList, SAVE_RESULT_LOG);
						if ( (array != null) && (array.size() > 0) ){
							logDefine.setSaveResultLog(Boolean.valueOf(String.valueOf(array.get(0))));
						}else{
							logDefine.setSaveResultLog(false);
						}
						array.clear();

						// Entries with an empty name are dropped, so the result holds only named
						// definitions, in file order.
						if ( !(logDefine.getDefineName().equals("")) ){
							logDefines.addElement(logDefine);
						}
					}
				}

				// Both returns give the same Vector. It is empty if readData is false or an
				// IOException is caught.
				return logDefines;
			}
		}catch( IOException e ){}


		return logDefines;
	}

	public void writeSACLogDefine(Vector<SACLogDefine> logDefines){
		this.createRoot(ROOT);

		for(int n=0; n<logDefines.size(); n++){
			SACLogDefine logDefine = logDefines.elementAt(n);
			this.elementAddition(LOG_DEFINE);
			this.textAddition(DEFINE_NAME, logDefine.getDefineName());

			// Flags are written as "true" or "false", which Boolean.valueOf reads back unchanged.
			this.textAddition(SAVE_TELNET_LOG, String.valueOf(logDefine.getSaveTelnetLog()));
			this.textAddition(SAVE_RESULT_LOG, String.valueOf(logDefine.getSaveResultLog()));
		}

		this.writeData();
	}
}
