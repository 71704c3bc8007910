/*
 * Reads and writes login definitions in sac_login_def.xml. Each login_define element becomes a
 * SACLoginDefine holding a name, a user name and a password. writeSACLoginDefine rebuilds the file
 * from a list through createRoot, one element per definition, and writeData.
 */
package jp.co.cydelix.nms.sac.xmlaccess;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SACLoginDefineXMLAccess extends SACXMLAccessBase{

	static final String ROOT = "login_defines";
	static final String LOGIN_DEFINE = "login_define";
	static final String DEFINE_NAME = "define_name";
	static final String LOGIN_USER_NAME = "login_user_name";
	static final String LOGIN_USER_PASSWORD = "login_user_password";

	public SACLoginDefineXMLAccess() {
		super();
		super.setXMLFileName("sac_login_def.xml");
	}

	public Vector<SACLoginDefine> readSACLoginDefine(){
		Vector<SACLoginDefine> loginDefines = new Vector<SACLoginDefine>();
		ArrayList<String> array = super.getArray();

		try{
			if ( readData() ){
				NodeList nodeList = super.getNList();

				for(int i=0; i<nodeList.getLength(); i++){
					SACLoginDefine loginDefine = new SACLoginDefine();
					Node node = nodeList.item(i);
					int nType = node.getNodeType();

					// Only element children named login_define are parsed; text nodes and other
					// elements are skipped.
					if ( (nType == Node.ELEMENT_NODE) && (node.getNodeName().equals(LOGIN_DEFINE)) ){
						NodeList ipNodeList = node.getChildNodes();
						//DefineNameを取得
						getNodeName(ipNodeList, DEFINE_NAME);
						// Any missing field becomes "", so later getters never see a value that
						// was left unset by this method.
						if ( (array != null) && (array.size() > 0) ){
							loginDefine.setDefineName(String.valueOf(array.get(0)));
						}else{
							loginDefine.setDefineName("");
						}
						array.clear();

						//UserNameを取得
						getNodeName(ipNodeList, LOGIN_USER_NAME);
						if ( (array != null) && (array.size() > 0) ){
							loginDefine.setLoginUserName(String.valueOf(array.get(0)));
						}else{
							loginDefine.setLoginUserName("");
						}
						array.clear();

						//UserPasswordを取得
						getNodeName(ipNodeList, LOGIN_USER_PASSWORD);
						// The password is taken as the exact text stored in the element.
						if ( (array != null) && (array.size() > 0) ){
							loginDefine.setLoginUserPassword(String.valueOf(array.get(0)));
						}else{
							loginDefine.setLoginUserPassword("");
						}
						array.clear();

						// Definitions without a name are left out of the result, even if they have
						// a user name or password.
						if ( !(loginDefine.getDefineName().equals("")) ){
							loginDefines.addElement(loginDefine);
						}
					}
				}

				return loginDefines;
			}
		}catch( IOException e ){}


		return loginDefines;
	}

	public void writeSACLoginDefine(Vector<SACLoginDefine> loginDefines){
		this.createRoot(ROOT);

		for(int n=0; n<loginDefines.size(); n++){
			SACLoginDefine loginDefine = loginDefines.elementAt(n);
			this.elementAddition(LOGIN_DEFINE);
			this.textAddition(DEFINE_NAME, loginDefine.getDefineName());
			this.textAddition(LOGIN_USER_NAME, loginDefine.getLoginUserName());
			// The password is written as given, so reading it back returns the same text.
			this.textAddition(LOGIN_USER_PASSWORD, loginDefine.getLoginUserPassword());
		}

		// writeData is called after all elements are added, so the file is written once per call.
		this.writeData();
	}
}
