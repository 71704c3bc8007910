/*
 * Loads and saves named telnet connection settings in sac_connect_def.xml through the
 * SACXMLAccessBase helpers. readSACConnectionDefine calls readData, walks the nodes from getNList,
 * and looks up six child elements by name for each connect_define element. Each lookup's result is
 * read from the one list obtained from getArray(), which is cleared before the next lookup.
 * writeSACConnectionDefine starts with createRoot, adds one connect_define per entry in vector
 * order, then calls writeData. Integers and booleans are written with String.valueOf, so the
 * reader's parseInt and Boolean.valueOf can read them back.
 */
package jp.co.cydelix.nms.sac.xmlaccess;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

import jp.co.cydelix.nms.sac.definedata.SACConnectionDefine;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SACConnectionDefineXMLAccess extends SACXMLAccessBase {
	// ROOT Element
	static final String ROOT = "connect_defines";
	// Child Element
	static final String CONNECT_DEFINE = "connect_define";
	// children
	static final String DEFINE_NAME = "define_name";
	/**
	 * Each name is passed to getNodeName when reading and to textAddition when writing, so the
	 * file format stays in step only while both sides use these constants.
	 */
	static final String TELNET_TIMEOUT = "telnet_timeout";
	static final String TELNET_PORT_NUM = "telnet_port_num";
	static final String SECURE_DELAY = "secure_delay";
	static final String SECURE_DELAY_INTERVAL = "secure_delay_interval";
	static final String SECURE_DELAY_VALUE = "secure_delay_value";

	// Constructor
	public SACConnectionDefineXMLAccess() {
		// Set in the constructor so that every readData and writeData through this instance works
		// on the same file.
		super.setXMLFileName("sac_connect_def.xml");
	}
	
	/**
	 * Returns only entries with a non-empty define_name. If readData returns false, the result is
	 * an empty vector. An IOException is swallowed, and the entries gathered so far are returned.
	 */
	public Vector<SACConnectionDefine> readSACConnectionDefine() {
		Vector<SACConnectionDefine> connectionDefines = new Vector<SACConnectionDefine>();
		
		// Fetched once and reused for every lookup, so each field takes index 0 and then clears
		// the list.
		ArrayList<String> array = super.getArray();
		try {
			if(readData()) {
				NodeList nodeList = super.getNList();
				for (int i = 0; i < nodeList.getLength(); i++) {
					SACConnectionDefine connectionDefine = new SACConnectionDefine();
					Node node = nodeList.item(i);
					int nType = node.getNodeType();
					if (nType == Node.ELEMENT_NODE) {
						if (node.getNodeName().equals(CONNECT_DEFINE)) {
							NodeList ipNodeList = node.getChildNodes();
							// Element Name: DefineName
							this.getNodeName(ipNodeList, DEFINE_NAME);
							if (array != null && array.size() > 0) {
								connectionDefine.setDefineName(String.valueOf(array.get(0)));
							} else {
								connectionDefine.setDefineName("");
							}
							// Clearing stops this name from sitting at index 0 for the
							// telnet_timeout lookup, which would otherwise read it instead of
							// falling back to the default.
							array.clear();
							// Element Name: telnet_timeout
							this.getNodeName(ipNodeList, TELNET_TIMEOUT);
							if (array != null && array.size() > 0) {
								// Text that is not a whole number makes parseInt throw
								// NumberFormatException. Only IOException is caught, so that
								// exception leaves the method.
								connectionDefine.setTelnetTimeout(Integer.parseInt(String.valueOf(array.get(0))));
							} else {
								// Defaults for missing elements: for example, a record holding
								// only define_name "sw01" reads back with timeout 500, port 23,
								// secure delay false and interval 400.
								connectionDefine.setTelnetTimeout(500);
							}
							array.clear();
							// Element Name: telnet_port_num
							this.getNodeName(ipNodeList, TELNET_PORT_NUM);
							if (array != null && array.size() > 0) {
								connectionDefine.setTelnetPort(Integer.parseInt(String.valueOf(array.get(0))));
							} else {
								connectionDefine.setTelnetPort(23);
							}
							array.clear();
							// Element Name: secure_delay
							this.getNodeName(ipNodeList, SECURE_DELAY);
							if (array != null && array.size() > 0) {
								// Boolean.valueOf gives true only for "true" in any letter case,
								// so "yes" or "1" read as false.
								connectionDefine.setSecuredelay(Boolean.valueOf(String.valueOf(array.get(0))));
							} else {
								connectionDefine.setSecuredelay(false);
							}
							array.clear();
							// Element Name: secure_delay_interval
							this.getNodeName(ipNodeList, SECURE_DELAY_INTERVAL);
							if (array != null && array.size() > 0) {
								connectionDefine.setSecuredelayInterval(Integer.parseInt(String.valueOf(array.get(0))));
							} else {
								connectionDefine.setSecuredelayInterval(400);
							}
							array.clear();
							// Element Name: secure_delay_value
							this.getNodeName(ipNodeList, SECURE_DELAY_VALUE);
							if (array != null && array.size() > 0) {
								// A present value goes through the Save setter, which pairs with
								// getSecuredelayValueSave on write. An absent one is set through
								// setSecuredelayValue instead.
								connectionDefine.setSecuredelayValueSave(String.valueOf(array.get(0)));
							} else {
								connectionDefine.setSecuredelayValue("");
							}
							array.clear();
							// Only keep definitions that have a name
							if (!connectionDefine.getDefineName().equals("")) {
								connectionDefines.addElement(connectionDefine);
							}
						}
					}
				}
				return connectionDefines;
			}
		} catch (IOException e) {
			
		}
		return connectionDefines;
	}
	
	/**
	 * createRoot runs before the loop, so every elementAddition and textAddition goes under a
	 * fresh root, and writeData saves once at the end. An empty vector writes only the root.
	 */
	public void writeSACConnectionDefine(Vector<SACConnectionDefine> connectionDefines) {
		// Node Create for Config File
		super.createRoot(ROOT);
		// Element Add
		for (int n = 0; n < connectionDefines.size(); n++) {
			SACConnectionDefine connectionDefine = connectionDefines.elementAt(n);
			// The six text children follow their own elementAddition call, in the same order as
			// the constants.
			super.elementAddition(CONNECT_DEFINE);
			super.textAddition(DEFINE_NAME, connectionDefine.getDefineName());
			super.textAddition(TELNET_TIMEOUT, String.valueOf(connectionDefine.getTelnetTimeout()));
			super.textAddition(TELNET_PORT_NUM, String.valueOf(connectionDefine.getTelnetPort()));
			super.textAddition(SECURE_DELAY, String.valueOf(connectionDefine.getSecuredelay()));
			super.textAddition(SECURE_DELAY_INTERVAL, String.valueOf(connectionDefine.getSecuredelayInterval()));
			super.textAddition(SECURE_DELAY_VALUE, String.valueOf(connectionDefine.getSecuredelayValueSave()));
		}
		// XML File Write
		super.writeData();
	}
}
