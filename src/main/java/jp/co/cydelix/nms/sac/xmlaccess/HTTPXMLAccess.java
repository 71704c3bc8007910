/*
 * Loads a Tomcat server.xml from the configured HTTP server config directory into an
 * HTTPServerData object, and writes that object back to the same path. readXML parses the file
 * with DOM and checks the root element. It then hands each Listener, GlobalNamingResources and
 * Service child to a handler, and the handlers descend further. Every handler copies non-empty
 * attributes into the shared serverData field, either through single-value setters or by adding
 * entries to lists. writeXML builds a complete new document from serverData alone, in a fixed
 * element order, and saves it as Shift_JIS, so serverData must be set by readXML or
 * setHTTPServerData before it runs.
 */
package jp.co.cydelix.nms.sac.xmlaccess;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import jp.co.cydelix.nms.sac.common.HTTPServerConnectorData;
import jp.co.cydelix.nms.sac.common.HTTPServerData;
import jp.co.cydelix.nms.sac.common.HTTPServerListenerData;
import jp.co.cydelix.nms.sac.common.HTTPServerLoggerData;
import jp.co.cydelix.nms.sac.common.HTTPServerResourceParamsData;
import jp.co.cydelix.nms.sac.common.SACCommonInfo;

import org.apache.crimson.tree.XmlDocument;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.SAXException;

/**
 * ApacheTomcat用 ServerConfig XML読み込みクラス
 */
public class HTTPXMLAccess extends SACXMLAccessBase {

	/**
	 * エンコード
	 */
	private String encode = "Shift_JIS";
	
	//Server
	static final String ROOT = "Server";
	/**
	 * Attribute names are shared by the read and write paths, so changing one changes both what is
	 * parsed and what is emitted; DOM name matching is case-sensitive.
	 */
	static final String SERVER_PORT = "port";
	static final String SERVER_SHUTDOWN = "shutdown";
	static final String SERVER_DEBUG = "debug";
	//Listener
	static final String LISTENER = "Listener";
	static final String LISTENER_CLASSNAME = "className";
	static final String LISTENER_DEBUG = "debug";
	//GlobalNamingResourcesElement child
	static final String GLOBALNAMINGRESOURCE = "GlobalNamingResources";
	/**
	 * Element and attribute names under GlobalNamingResources; several constants hold the same
	 * string "name" or "type" because each is looked up only on its own element.
	 */
	static final String ENVIRONMENT = "Environment";
	static final String ENVIRONMENT_NAME = "name";
	static final String ENVIRONMENT_TYPE = "type";
	static final String ENVIRONMENT_VALUE = "value";
	static final String RESOURCE = "Resource";
	static final String RESOURCE_NAME = "name";
	static final String RESOURCE_AUTH = "auth";
	static final String RESOURCE_TYPE = "type";
	static final String RESOURCE_DESCRIPTION = "description";
	static final String RESOURCE_FACTORY = "factory";
	static final String RESOURCE_PATHNAME = "pathname";
	static final String RESOURCEPARAMS = "ResourceParams";
	static final String RESOURCEPARAMS_NAME = "name";
	//Service
	static final String SERVICE = "Service";
	static final String SERVICE_NAME = "name";
	/**
	 * Names for Service content; only Connector, Engine, Logger, Realm and Host are read or
	 * written, so any other element inside Service or Engine is not carried over when the file is
	 * rewritten.
	 */
	static final String CONNECTOR = "Connector";
	static final String CONNECTOR_PORT = "port";
	static final String CONNECTOR_MAXTHREADS = "maxThreads";
	static final String CONNECTOR_MINSPARETHREADS = "minSpareThreads";
	static final String CONNECTOR_MAXSPARETHREADS = "maxSpareThreads";
	static final String CONNECTOR_ENABLELOOKUPS = "enableLookups";
	static final String CONNECTOR_REDIRECTPORT = "redirectPort";
	static final String CONNECTOR_ACCEPTCOUNT = "acceptCount";
	static final String CONNECTOR_DEBUG = "debug";
	static final String CONNECTOR_CONNECTIONTIMEOUT = "connectionTimeout";
	static final String CONNECTOR_DISABLEUPLOADTIMEOUT = "disableUploadTimeout";
	static final String CONNECTOR_PROTOCOL = "protocol";
	static final String CONNECTOR_MAXHTTPHEADERSIZE = "maxHttpHeaderSize";
	static final String ENGINE = "Engine";
	static final String ENGINE_NAME = "name";
	static final String ENGINE_DEFAULTHOST = "defaultHost";
	static final String ENGINE_DEBUG = "debug";
	static final String LOGGER = "Logger";
	static final String LOGGER_CLASSNAME = "className";
	static final String LOGGER_DIRECTORY = "directory";
	static final String LOGGER_PREFIX = "prefix";
	static final String LOGGER_SUFFIX = "suffix";
	static final String LOGGER_TIMESTAMP = "timestamp";
	static final String REALM = "Realm";
	static final String REALM_CLASSNAME = "className";
	static final String REALM_DEBUG = "debug";
	static final String REALM_RESOURCENAME = "resourceName";
	static final String HOST = "Host";
	static final String HOST_NAME = "name";
	static final String HOST_DEBUG = "debug";
	static final String HOST_APPBASE = "appBase";
	static final String HOST_UNPACKWARS = "unpackWARs";
	static final String HOST_AUTODEPLOY = "autoDeploy";
	static final String HOST_XMLVALIDATION = "xmlValidation";
	static final String HOST_XMLNAMESPACEAWARE = "xmlNamespaceAware";
	/**
	 * These three are child element names, not attributes: a ResourceParams holds parameter
	 * elements whose values sit in nested name and value elements.
	 */
	static final String PARAMETER = "parameter";
	static final String NAME = "name";
	static final String VALUE = "value";
	/**
	 * HTTPServerData
	 */
	HTTPServerData serverData = null;
	
	/**
	 * xmlFilePath is inherited, and both readXML and writeXML use it, so a write replaces the very
	 * file that was read.
	 */
	public HTTPXMLAccess() {
		super();

		// XMLのパスを作成する
		this.xmlFilePath = SACCommonInfo.getHTTPServerConfigDirPath() + 
				SACCommonInfo.FILE_SEPARATOR + "server.xml";
	}
	
	/**
	 * Attr値を取得します（属性が無い場合は空文字）
	 */
	String getAttrValue(Element tStart, String key){

		// Both an absent attribute and an attribute written as key="" come back as "", and every
		// caller skips "" values, so the data object keeps its own default in both cases.
		Attr attr = tStart.getAttributeNode(key);
		if (attr == null) {
			return "";
		}
		return attr.getValue();
	}
	
	/**
	 * ApacheTomcatサーバ設定ファイルを読み込みます
	 */
	public void readXML(){

		/**
		 * HTTPServerData
		 */
		serverData = new HTTPServerData();
		
		//ドキュメントビルダーファクトリを生成
		Document document = null;
		// serverData is replaced before anything is parsed, dropping whatever an earlier read or
		// setHTTPServerData call held. A file that cannot be read or parsed, or whose root is not
		// Server, throws IllegalStateException, so its empty data is never written back over it.
		DocumentBuilderFactory docFact = null;
		// Declared before the try so the parsed root can be used after the catch blocks, which all
		// rethrow, leaving element non-null past that point.
		DocumentBuilder docBld = null;
		document = null;
		Element element = null;
		
		// Feature names that setFeature rejects raise ParserConfigurationException, which the
		// outer catch turns into IllegalStateException. The read then fails instead of parsing
		// with defaults.
		try {
			docFact = DocumentBuilderFactory.newInstance();
			//外部エンティティ・外部DTDを読み込まない
			try {
			// These turn off external general and parameter entities and the loading of external
			// DTDs. The three calls share one try, so if the first throws AbstractMethodError the
			// other two are skipped as well.
			docFact.setFeature("http://xml.org/sax/features/external-general-entities", false);
			docFact.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			docFact.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			} catch (AbstractMethodError e) { // crimson's JAXP 1.1 factory has no setFeature
			}
			//ドキュメントビルダーを生成
			docBld = docFact.newDocumentBuilder();
			//パースを実行してDocumentオブジェクトを取得
			document = docBld.parse(new File(this.xmlFilePath));
			//ルート要素を取得
			element = document.getDocumentElement();
		} catch (IOException e) {
			//TODO ログ記入払い出し
			throw new IllegalStateException(e);
		} catch (ParserConfigurationException e) {
			//TODO ログ記入払い出し
			throw new IllegalStateException(e);
		} catch (SAXException e) {
			//TODO ログ記入払い出し
			throw new IllegalStateException(e);
		}
		
		// The root element is always present after a successful parse, so getTagName here cannot
		// see a null element.
		String tagName = element.getTagName();
		// The root tag must be exactly "Server" (case-sensitive). Any other root throws, as above.
		if(!tagName.equals(ROOT)){
			//TODO ログ記入払い出し
			throw new IllegalStateException(this.xmlFilePath);
		} else {

			//Serverタグ直下のデータを取得する
			String aValue = "";
			// The Server attributes port, shutdown and debug are stored directly on serverData;
			// each one that is absent or empty leaves the setter uncalled.
			aValue = getAttrValue(element, SERVER_PORT);
			if(!aValue.equals("")){
				serverData.setServerPort(aValue);
			}
			aValue = getAttrValue(element, SERVER_SHUTDOWN);
			if(!aValue.equals("")){
				serverData.setServerShutdown(aValue);
			}
			aValue = getAttrValue(element, SERVER_DEBUG);
			if(!aValue.equals("")){
				serverData.setServerDebug(aValue);
			}
			
			// Only direct children of Server are scanned. Text, comment and whitespace nodes are
			// skipped by the node-type check, and unknown element names are ignored.
			NodeList serverList = element.getChildNodes();
			Node tn = null;
			for(int i = 0; i < serverList.getLength(); i++){
				//1. エレメントノード
				tn = serverList.item(i);
				if(tn.getNodeType() == Node.ELEMENT_NODE){
					//Listener / GlobalNamingResources / Service ごとにデータを取得する
					if(tn.getNodeName().equals(LISTENER)){
						// A Listener adds a list entry, while GlobalNamingResources and Service
						// fill single-value fields. Two Listeners therefore give two entries, but
						// a second Service calls the same setters again.
						this.getListenerData((Element)tn);
					} else if(tn.getNodeName().equals(GLOBALNAMINGRESOURCE)){
						this.getUnderGlobalData((Element)tn);
					} else if(tn.getNodeName().equals(SERVICE)){
						this.getUnderServiceData((Element)tn);
					}
				}
			}
		}
	}
	
	/**
	 * Listenerタグ直下のデータを取得します
	 */
	public void getListenerData(Element listener){

		// A fresh data object is built for each Listener element and appended to serverData, so
		// list order follows document order.
		HTTPServerListenerData listenerData = new HTTPServerListenerData();
		String aValue = "";

		aValue =  getAttrValue(listener, LISTENER_CLASSNAME);
		if(!aValue.equals("")){
			listenerData.setListenerClassName(aValue);
		}
		aValue =  getAttrValue(listener, LISTENER_DEBUG);
		if(!aValue.equals("")){
			listenerData.setListenerDebug(aValue);
		}
		// The entry is added even when both attributes were missing, giving a Listener with only
		// default values.
		serverData.addListenerData(listenerData);
	}
	
	
	/**
	 * GlobalNamingResourceの直下のデータを取得します
	 * 
	 * @param globalNamingResource
	 */
	public void getUnderGlobalData(Element globalNamingResource){

		// Scans the direct children of GlobalNamingResources. Environment and Resource write
		// single-value fields, so when several of them appear each calls the same setters again,
		// and an attribute missing on a later element leaves the earlier value in place.
		NodeList globalList = globalNamingResource.getChildNodes();
		Node tn3 = null;
		String aValue = "";
		for(int j = 0; j < globalList.getLength(); j++){
			tn3 = globalList.item(j);
			if(tn3.getNodeType() == Node.ELEMENT_NODE){
				if(tn3.getNodeName().equals(ENVIRONMENT)){

					aValue = "";
					// Resetting aValue before each getAttrValue call has no effect on the result,
					// since every call overwrites it.
					aValue =  getAttrValue((Element)tn3, ENVIRONMENT_NAME);
					if(!aValue.equals("")){
						serverData.setEnvironmentName(aValue);
					}
					aValue =  getAttrValue((Element)tn3, ENVIRONMENT_TYPE);
					if(!aValue.equals("")){
						serverData.setEnvironmentType(aValue);
					}
					aValue =  getAttrValue((Element)tn3, ENVIRONMENT_VALUE);
					if(!aValue.equals("")){
						serverData.setEnvironmentValue(aValue);
					}
				} else if(tn3.getNodeName().equals(RESOURCE)){
					
					aValue = "";
					aValue =  getAttrValue((Element)tn3, RESOURCE_NAME);
					if(!aValue.equals("")){
						serverData.setResourceName(aValue);
					}
					aValue =  getAttrValue((Element)tn3, RESOURCE_AUTH);
					if(!aValue.equals("")){
						serverData.setResourceAuth(aValue);
					}
					aValue =  getAttrValue((Element)tn3, RESOURCE_TYPE);
					if(!aValue.equals("")){
						serverData.setResourceType(aValue);
					}
					aValue =  getAttrValue((Element)tn3, RESOURCE_DESCRIPTION);
					if(!aValue.equals("")){
						serverData.setResourceDescription(aValue);
					}
					aValue =  getAttrValue((Element)tn3, RESOURCE_FACTORY);
					if(!aValue.equals("")){
						serverData.setResourceFactory(aValue);
					}
					aValue =  getAttrValue((Element)tn3, RESOURCE_PATHNAME);
					if(!aValue.equals("")){
						serverData.setResourcePathName(aValue);
					}
				} else if(tn3.getNodeName().equals(RESOURCEPARAMS)){
					
					//ResourceParamsタグの直下のデータを取得する
					this.getUnderResourceParamsData((Element)tn3);
				}
			}
		}
	}
	
	/**
	 * Serviceタグの直下のデータを取得します
	 * 
	 * @param service
	 */
	public void getUnderServiceData(Element service){

		// The Service name is stored before the children are scanned. Connector and Engine
		// children are dispatched by their node name.
		String aValue = "";
		aValue = getAttrValue(service, SERVICE_NAME);
		if(!aValue.equals("")){
			serverData.setServiceName(aValue);
		}
		
		NodeList serviceList = service.getChildNodes();
		Node tn5 = null;
		// Element children other than Connector and Engine are ignored, as are text and comment
		// nodes.
		for(int l = 0; l < serviceList.getLength(); l++){
			
			tn5 = serviceList.item(l);
			if(tn5.getNodeType() == Node.ELEMENT_NODE){
				
				// 子ノードリストは要素自身として扱われる
				if(tn5.getNodeName().equals(CONNECTOR)){
					//connectorの直下のデータを取得する
					this.getUnderConnectorData((Element)tn5.getChildNodes());
				} else if(tn5.getNodeName().equals(ENGINE)){
					//engineを使用したら下位のホストもマッピングすること！
					this.getUnderEngineData((Element)tn5.getChildNodes());
				}
			}
		}
	}
	
	/**
	 * ResourceParamsタグの直下のデータを取得します
	 * 
	 * @param resourceParams
	 */
	public void getUnderResourceParamsData(Element resourceParams){

		String aValue = "";
		// The ResourceParams name goes onto serverData itself, not onto the parameter entries. One
		// name field therefore serves every parameter entry added below.
		aValue = getAttrValue(resourceParams, RESOURCEPARAMS_NAME);
		if(!aValue.equals("")){
			serverData.setResourceParamsName(aValue);
		}
		//TODO ログ記入
		
		NodeList resourceParamsList = resourceParams.getChildNodes();
		Node tn2 = null;
		// Only child elements named exactly parameter are read, and each one found adds one entry
		// through getUnderParameterData.
		for(int k = 0; k < resourceParamsList.getLength(); k++){
			
			tn2 = resourceParamsList.item(k);
			if(tn2.getNodeType() == Node.ELEMENT_NODE){
				if(tn2.getNodeName().equals(PARAMETER)){
					//parameterタグの直下のデータを取得する
					this.getUnderParameterData((Element)tn2);
				}
			}
		}
	}
	
	/**
	 * Parameterタグの直下のデータを取得します
	 * 
	 * @param parameter
	 */
	public void getUnderParameterData(Element parameter){
		
		// Reads the text of the nested name and value elements through getNodeData. If a name or
		// value element appears twice, the later one calls the setter again.
		NodeList tdList = parameter.getChildNodes();
		Node td = null;
		//値保持のためvectorに渡す
		HTTPServerResourceParamsData resourceParamsData = new HTTPServerResourceParamsData();
		String aValue = "";
	
		//各データを取得
		for(int m = 0; m < tdList.getLength(); m++){
			td = tdList.item(m);
			// Non-element nodes such as the whitespace between tags are skipped here.
			if(td.getNodeType() == Node.ELEMENT_NODE){
				
				if(td.getNodeName().equals(NAME)){
					
					aValue = getNodeData((Element)td);
					if(!aValue.equals("")){
						resourceParamsData.setResourceParamsName(aValue);
					}
				} else if(td.getNodeName().equals(VALUE)){

					aValue = getNodeData((Element)td);
					if(!aValue.equals("")){
						resourceParamsData.setResourceParamsValue(aValue);
					}
				}
			}
		}
		// One entry is added per parameter element, even when neither name nor value was found.
		serverData.addResourceParamsData(resourceParamsData);
	}
	
	/**
	 * Connectorタグの直下のデータを取得します
	 * @param connector
	 */
	public void getUnderConnectorData(Element connector){
		//下位エレメントの値を保持するデータクラス
		HTTPServerConnectorData connectorData = new HTTPServerConnectorData();
		// Twelve Connector attributes are copied, each only when non-empty. Every Connector
		// element adds its own entry, so connectors keep document order.
		String aValue = "";
		aValue = getAttrValue(connector, CONNECTOR_PORT);
		if(!aValue.equals("")){
			connectorData.setPort(aValue);
		}
		aValue = getAttrValue(connector, CONNECTOR_MAXTHREADS);
		if(!aValue.equals("")){
			connectorData.setMaxThreads(aValue);
		}
		aValue = getAttrValue(connector, CONNECTOR_MINSPARETHREADS);
		if(!aValue.equals("")){
			connectorData.setMinSpareThreads(aValue);
		}
		aValue = getAttrValue(connector, CONNECTOR_MAXSPARETHREADS);
		if(!aValue.equals("")){
			connectorData.setMaxSpareThreads(aValue);
		}
		aValue = getAttrValue(connector, CONNECTOR_ENABLELOOKUPS);
		if(!aValue.equals("")){
			connectorData.setEnableLookups(aValue);
		}
		aValue = getAttrValue(connector, CONNECTOR_REDIRECTPORT);
		if(!aValue.equals("")){
			connectorData.setRedirectPort(aValue);
		}
		aValue = getAttrValue(connector, CONNECTOR_ACCEPTCOUNT);
		if(!aValue.equals("")){
			connectorData.setAcceptCount(aValue);
		}
		aValue = getAttrValue(connector, CONNECTOR_DEBUG);
		if(!aValue.equals("")){
			connectorData.setDebug(aValue);
		}
		aValue = getAttrValue(connector, CONNECTOR_CONNECTIONTIMEOUT);
		if(!aValue.equals("")){
			connectorData.setConnectionTimeout(aValue);
		}
		aValue = getAttrValue(connector, CONNECTOR_DISABLEUPLOADTIMEOUT);
		if(!aValue.equals("")){
			connectorData.setDisableUploadTimeout(aValue);
		}
		aValue = getAttrValue(connector, CONNECTOR_PROTOCOL);
		if(!aValue.equals("")){
			connectorData.setProtocol(aValue);
		}
		aValue = getAttrValue(connector, CONNECTOR_MAXHTTPHEADERSIZE);
		if(!aValue.equals("")){
			connectorData.setMaxHttpHeaderSize(aValue);
		}
		// The connector is appended to serverData's list even when every attribute was absent.
		serverData.addConnectorData(connectorData);
	}
	
	/**
	 * Engineタグ直下のデータを取得します
	 * @param engine
	 */
	public void getUnderEngineData(Element engine){
		
		String aValue = "";
		// Engine attributes go into single-value fields on serverData, and its Logger, Realm and
		// Host children are dispatched below.
		aValue = getAttrValue(engine, ENGINE_NAME);
		if(!aValue.equals("")){
			serverData.setEngineName(aValue);
		}

		aValue = getAttrValue(engine, ENGINE_DEFAULTHOST);
		if(!aValue.equals("")){
			serverData.setEngineDefaultHost(aValue);
		}
		aValue = getAttrValue(engine, ENGINE_DEBUG);
		if(!aValue.equals("")){
			serverData.setEngineDebug(aValue);
		}
		
		NodeList engineList = engine.getChildNodes();
		Node tn6 = null;
		for(int o = 0; o < engineList.getLength(); o++){
			
			tn6 = engineList.item(o);
			if(tn6.getNodeType() == Node.ELEMENT_NODE){
				
				// Loggers directly under Engine are tagged "Engine" and Loggers under Host are
				// tagged "Host". getUnderLoggerData uses that tag to choose the list that receives
				// the entry.
				if(tn6.getNodeName().equals(LOGGER)){
					//for engine 
					this.getUnderLoggerData((Element)tn6, "Engine");					
				} else if(tn6.getNodeName().equals(REALM)){
					//realm
					this.getUnderRealmData((Element)tn6);
				} else if(tn6.getNodeName().equals(HOST)){
					//host
					this.getUnderHostData((Element)tn6);
				}
			}
		}
	}
	
	/**
	 * Loggerタグ直下のデータを取得します
	 * @param logger
	 */
	public void getUnderLoggerData(Element logger, String loggerID){

		// The loggerID is passed to the data object and also drives the routing at the end of this
		// method.
		HTTPServerLoggerData loggerData = new HTTPServerLoggerData(loggerID);
		String aValue = "";
		
		//各データを取得し、保存
		aValue = getAttrValue(logger, LOGGER_CLASSNAME);
		if(!aValue.equals("")){
			loggerData.setClassName(aValue);
		}
		aValue = getAttrValue(logger, LOGGER_DIRECTORY);
		if(!aValue.equals("")){
			loggerData.setDirectory(aValue);
		}
		aValue = getAttrValue(logger, LOGGER_PREFIX);
		if(!aValue.equals("")){
			loggerData.setPrefix(aValue);
		}
		aValue = getAttrValue(logger, LOGGER_SUFFIX);
		if(!aValue.equals("")){
			loggerData.setSuffix(aValue);
		}
		aValue = getAttrValue(logger, LOGGER_TIMESTAMP);
		if(!aValue.equals("")){
			loggerData.setTimestamp(aValue);
		}
		
		// Only the exact IDs "Engine" and "Host" store the logger. Any other ID builds the object
		// and then drops it.
		if(loggerID.equals("Engine")){
			serverData.addEngineLogger(loggerData);
		} else if(loggerID.equals("Host")){
			serverData.addHostLogger(loggerData);
		}
	}
	
	/**
	 * Realmタグ直下のデータを取得します
	 * @param realm
	 */
	public void getUnderRealmData(Element realm){

		String aValue = "";
		// The Realm has no list, so a second Realm under Engine calls the same setters again.
		aValue = getAttrValue(realm, REALM_CLASSNAME);
		if(!aValue.equals("")){
			serverData.setRealmClassName(aValue);
		}
		aValue = getAttrValue(realm, REALM_DEBUG);
		if(!aValue.equals("")){
			serverData.setRealmDebug(aValue);
		}
		aValue = getAttrValue(realm, REALM_RESOURCENAME);
		if(!aValue.equals("")){
			serverData.setRealmResourceName(aValue);
		}
	}
	
	/**
	 * Hostタグ直下のデータを取得します
	 * 
	 * @param host
	 */
	public void getUnderHostData(Element host){
		
		String aValue = "";
		
		// The Host attributes fill single-value fields on serverData. With two Host elements the
		// setters run twice, yet writeXML later emits a single Host.
		aValue = getAttrValue(host, HOST_NAME);
		if(!aValue.equals("")){
			serverData.setHostName(aValue);
		}
		aValue = getAttrValue(host, HOST_DEBUG);
		if(!aValue.equals("")){
			serverData.setHostDebug(aValue);
		}
		aValue = getAttrValue(host, HOST_APPBASE);
		if(!aValue.equals("")){
			serverData.setAppbase(aValue);
		}
		aValue = getAttrValue(host, HOST_UNPACKWARS);
		if(!aValue.equals("")){
			serverData.setHostUnpackwars(aValue);
		}
		aValue = getAttrValue(host, HOST_AUTODEPLOY);
		if(!aValue.equals("")){
			serverData.setHostAutoDeploy(aValue);
		}
		aValue = getAttrValue(host, HOST_XMLVALIDATION);
		if(!aValue.equals("")){
			serverData.setHostXMLValidation(aValue);
		}
		aValue = getAttrValue(host, HOST_XMLNAMESPACEAWARE);
		if(!aValue.equals("")){
			serverData.setHostXMLNameSpaceWare(aValue);
		}
		
		// Only Logger children of Host are read, and they go to the host logger list through the
		// "Host" ID.
		NodeList hostList = host.getChildNodes();
		Node tn7 = null;
		for(int p = 0; p < hostList.getLength(); p++){
			
			tn7 = hostList.item(p);
			if(tn7.getNodeType() == Node.ELEMENT_NODE){
				if(tn7.getNodeName().equals(LOGGER)){
					this.getUnderLoggerData((Element)tn7, "Host");					
				}
			}
		}
	}
	/**
	 * XMLを書き出す
	 * @return 書き込みの成否
	 */
	public boolean writeXML(){
	
		// Builds the whole document from serverData in a fixed order: the Server attributes and
		// Listeners, then GlobalNamingResources with Environment, Resource and an optional
		// ResourceParams, then one Service holding its Connectors and an Engine with Loggers,
		// Realm and Host.
		Element rootEle = null;
		XmlDocument xDoc = new XmlDocument();
		rootEle = xDoc.createElement(ROOT);
		//Server
		if(!serverData.getServerPort().equals("")){
			rootEle.setAttribute(SERVER_PORT, serverData.getServerPort());			
		}
		if(!serverData.getServerShutdown().equals("")){
			rootEle.setAttribute(SERVER_SHUTDOWN, serverData.getServerShutdown());			
		}
		if(!serverData.getServerDebug().equals("")){
			rootEle.setAttribute(SERVER_DEBUG, serverData.getServerDebug());			
		}
		
		xDoc.appendChild(rootEle);
		
		//Listener
		Vector<HTTPServerListenerData> listenerData = serverData.getListenerData();
		// A null entry in the listener vector is skipped, so it produces no empty Listener
		// element.
		for (int j = 0; j < listenerData.size(); j++) {
			HTTPServerListenerData listener = listenerData.elementAt(j);

			if(listener != null){
				Element listenerElement = xDoc.createElement(LISTENER);
				if(!listener.getListenerClassName().equals("")){
					listenerElement.setAttribute(LISTENER_CLASSNAME, listener.getListenerClassName());
				}
				if(!listener.getListenerDebug().equals("")){
					listenerElement.setAttribute(LISTENER_DEBUG, listener.getListenerDebug());
				}
				rootEle.appendChild(listenerElement);
			}
		
		}
		
		//GlobalNamingResources
		Element globalNamingResourcesElement = xDoc.createElement(GLOBALNAMINGRESOURCE);
		// GlobalNamingResources, Environment and Resource are always written, even when none of
		// their values are set. A file that lacked them gains empty elements after a read and
		// write.
		rootEle.appendChild(globalNamingResourcesElement);
		//Environment
		Element envElement = xDoc.createElement(ENVIRONMENT);
		if(!serverData.getEnvironmentName().equals("")){
			envElement.setAttribute(ENVIRONMENT_NAME, serverData.getEnvironmentName());
		}
		if(!serverData.getEnvironmentType().equals("")){
			envElement.setAttribute(ENVIRONMENT_TYPE, serverData.getEnvironmentType());
		}
		if(!serverData.getEnvironmentValue().equals("")){
			envElement.setAttribute(ENVIRONMENT_VALUE, serverData.getEnvironmentValue());
		}	
		globalNamingResourcesElement.appendChild(envElement);
		//Resource
		Element resElement = xDoc.createElement(RESOURCE);
		if(!serverData.getResourceName().equals("")){
			resElement.setAttribute(RESOURCE_NAME, serverData.getResourceName());
		}
		if(!serverData.getResourceAuth().equals("")){
			resElement.setAttribute(RESOURCE_AUTH, serverData.getResourceAuth());
		}
		if(!serverData.getResourceType().equals("")){
			resElement.setAttribute(RESOURCE_TYPE, serverData.getResourceType());
		}
		if(!serverData.getResourceDescription().equals("")){
			resElement.setAttribute(RESOURCE_DESCRIPTION, serverData.getResourceDescription());
		}
		if(!serverData.getResourceFactory().equals("")){
			resElement.setAttribute(RESOURCE_FACTORY, serverData.getResourceFactory());
		}
		if(!serverData.getResourcePathName().equals("")){
			resElement.setAttribute(RESOURCE_PATHNAME, serverData.getResourcePathName());
		}
		globalNamingResourcesElement.appendChild(resElement);
		//ResourceParams
		Element resParamsElement = xDoc.createElement(RESOURCEPARAMS);
		// The name attribute is set without the empty check used elsewhere. Whether it reaches the
		// file depends on the check below.
		resParamsElement.setAttribute(RESOURCEPARAMS_NAME, serverData.getResourceParamsName());
		//Parameter
		Vector<HTTPServerResourceParamsData> resParamsData = serverData.getResourceParamsData();
		// Each parameter entry always appends one parameter element, even when both its name and
		// its value are empty, and only the non-empty ones get a name or value child.
		for(int k = 0; k < resParamsData.size(); k++){
			HTTPServerResourceParamsData resParams =  resParamsData.elementAt(k);
			Element paramElement = xDoc.createElement(PARAMETER);
			resParamsElement.appendChild(paramElement);
			if(!resParams.getResourceParamsName().equals("")){
				Element nameElement = xDoc.createElement(NAME);
				Text nameText = xDoc.createTextNode(resParams.getResourceParamsName());
				nameElement.appendChild(nameText);
				paramElement.appendChild(nameElement);
			}
			if(!resParams.getResourceParamsValue().equals("")){
				Element valueElement = xDoc.createElement(VALUE);
				Text valueText = xDoc.createTextNode(resParams.getResourceParamsValue());
				valueElement.appendChild(valueText);
				paramElement.appendChild(valueElement);
			}				
		}
		NodeList resElementChildNodeList = resParamsElement.getChildNodes();
		// The element has children only when at least one parameter entry exists. For example,
		// zero entries leave ResourceParams out of the file entirely, while one entry with an
		// empty name and value still writes ResourceParams with an empty parameter.
		if(resElementChildNodeList != null && resElementChildNodeList.getLength() > 0){
			//parameterがあれば追加
			//子ノードに接続する
			globalNamingResourcesElement.appendChild(resParamsElement);
		}
		
		//serviceElement
		Element serviceElement = xDoc.createElement(SERVICE);
		// One Service element is written with every connector inside it, in list order.
		if(!serverData.getServiceName().equals("")){
			serviceElement.setAttribute(SERVICE_NAME, serverData.getServiceName());
		}

		Vector<HTTPServerConnectorData> connectorData = serverData.getConnectorData();
		for(int l = 0; l < connectorData.size(); l++){
			HTTPServerConnectorData connector = connectorData.elementAt(l);
			//Connector
			Element conElement = xDoc.createElement(CONNECTOR);
			if(!connector.getPort().equals("")){
				conElement.setAttribute(CONNECTOR_PORT, connector.getPort());
			}
			if(!connector.getMaxThreads().equals("")){
				conElement.setAttribute(CONNECTOR_MAXTHREADS, connector.getMaxThreads());
			}
			if(!connector.getMinSpareThreads().equals("")){
				conElement.setAttribute(CONNECTOR_MINSPARETHREADS, connector.getMinSpareThreads());
			}
			if(!connector.getMaxSpareThreads().equals("")){
				conElement.setAttribute(CONNECTOR_MAXSPARETHREADS, connector.getMaxSpareThreads());
			}
			if(!connector.getEnableLookups().equals("")){
				conElement.setAttribute(CONNECTOR_ENABLELOOKUPS, connector.getEnableLookups());
			}
			if(!connector.getRedirectPort().equals("")){
				conElement.setAttribute(CONNECTOR_REDIRECTPORT, connector.getRedirectPort());
			}
			if(!connector.getAcceptCount().equals("")){
				conElement.setAttribute(CONNECTOR_ACCEPTCOUNT, connector.getAcceptCount());
			}
			if(!connector.getDebug().equals("")){
				conElement.setAttribute(CONNECTOR_DEBUG, connector.getDebug());
			}
			if(!connector.getConnectionTimeout().equals("")){
				conElement.setAttribute(CONNECTOR_CONNECTIONTIMEOUT, connector.getConnectionTimeout());
			}
			if(!connector.getDisableUploadTimeout().equals("")){
				conElement.setAttribute(CONNECTOR_DISABLEUPLOADTIMEOUT, connector.getDisableUploadTimeout());
			}
			if(!connector.getProtocol().equals("")){
				conElement.setAttribute(CONNECTOR_PROTOCOL, connector.getProtocol());
			}
			if(!connector.getMaxHttpHeaderSize().equals("")){
				conElement.setAttribute(CONNECTOR_MAXHTTPHEADERSIZE, connector.getMaxHttpHeaderSize());
			}
			serviceElement.appendChild(conElement);
		}
		
		//Engine
		Element engineElement = xDoc.createElement(ENGINE);
		// Engine, Realm and Host are built from single-value fields, so exactly one of each is
		// written no matter how many were read.
		if(!serverData.getEngineName().equals("")){
			engineElement.setAttribute(ENGINE_NAME, serverData.getEngineName());
		}
		if(!serverData.getEngineDefaultHost().equals("")){
			engineElement.setAttribute(ENGINE_DEFAULTHOST, serverData.getEngineDefaultHost());
		}
		if(!serverData.getEngineDebug().equals("")){
			engineElement.setAttribute(ENGINE_DEBUG, serverData.getEngineDebug());
		}
		//Logger
		Vector<HTTPServerLoggerData> loggerEngine = serverData.getEngineLogger();
		for(int m = 0; m < loggerEngine.size(); m++){
			HTTPServerLoggerData logger = loggerEngine.elementAt(m);
			//Logger
			Element loggerElement = xDoc.createElement(LOGGER);
			// The Logger attributes are set without an empty check, unlike the attributes above,
			// so each one is written with whatever the getter returns.
			loggerElement.setAttribute(LOGGER_CLASSNAME, logger.getClassName());
			loggerElement.setAttribute(LOGGER_PREFIX, logger.getPrefix());
			loggerElement.setAttribute(LOGGER_SUFFIX, logger.getSuffix());
			loggerElement.setAttribute(LOGGER_TIMESTAMP, logger.getTimestamp());
			engineElement.appendChild(loggerElement);
		}
		
		//Realm
		Element realmElement = xDoc.createElement(REALM);
		if(!serverData.getRealmClassName().equals("")){
			realmElement.setAttribute(REALM_CLASSNAME, serverData.getRealmClassName());
		}
		if(!serverData.getRealmDebug().equals("")){
			realmElement.setAttribute(REALM_DEBUG, serverData.getRealmDebug());
		}
		if(!serverData.getRealmResourceName().equals("")){
			realmElement.setAttribute(REALM_RESOURCENAME, serverData.getRealmResourceName());
		}
		// Realm is appended after the engine loggers and before Host, which fixes the element
		// order in the output.
		engineElement.appendChild(realmElement);
		
		//Host
		Element hostElement = xDoc.createElement(HOST);
		if(!serverData.getHostName().equals("")){
			hostElement.setAttribute(HOST_NAME, serverData.getHostName());
		}
		if(!serverData.getHostDebug().equals("")){
			hostElement.setAttribute(HOST_DEBUG, serverData.getHostDebug());
		}
		if(!serverData.getHostAppbase().equals("")){
			hostElement.setAttribute(HOST_APPBASE, serverData.getHostAppbase());
		}
		if(!serverData.getHostUnpackwars().equals("")){
			hostElement.setAttribute(HOST_UNPACKWARS, serverData.getHostUnpackwars());
		}
		if(!serverData.getHostAutodeploy().equals("")){
			hostElement.setAttribute(HOST_AUTODEPLOY, serverData.getHostAutodeploy());
		}
		if(!serverData.getHostXMLValidation().equals("")){
			hostElement.setAttribute(HOST_XMLVALIDATION, serverData.getHostXMLValidation());
		}
		if(!serverData.getHostXMLNameSpaceWare().equals("")){
			hostElement.setAttribute(HOST_XMLNAMESPACEAWARE, serverData.getHostXMLNameSpaceWare());
		}
		//Logger
		Vector<HTTPServerLoggerData> loggerHost = serverData.getHostLogger();
		// Host loggers come from their own list, which getUnderLoggerData filled from the "Host"
		// ID.
		for(int n = 0; n < loggerHost.size(); n++){
			HTTPServerLoggerData logger = loggerHost.elementAt(n);
			//Logger
			Element loggerElement = xDoc.createElement(LOGGER);
			loggerElement.setAttribute(LOGGER_CLASSNAME, logger.getClassName());
			loggerElement.setAttribute(LOGGER_DIRECTORY, logger.getDirectory());
			loggerElement.setAttribute(LOGGER_PREFIX, logger.getPrefix());
			loggerElement.setAttribute(LOGGER_SUFFIX, logger.getSuffix());
			loggerElement.setAttribute(LOGGER_TIMESTAMP, logger.getTimestamp());	
			hostElement.appendChild(loggerElement);
		}
		// Children are attached bottom-up: Host into Engine, Engine into Service, Service into
		// Server. The Service is the last child of the root.
		engineElement.appendChild(hostElement);	

		serviceElement.appendChild(engineElement);
		rootEle.appendChild(serviceElement);
		
		// ファイルに保存する
		FileOutputStream oStrm = null;
		OutputStreamWriter osw = null;
		BufferedWriter bw = null;
		try {
			// Opening the FileOutputStream truncates the existing file. A failure after this point
			// returns false with the file already changed.
			oStrm = new FileOutputStream(this.xmlFilePath);
			osw = new OutputStreamWriter(oStrm, encode);
			bw = new BufferedWriter(osw);
			// The same encode name is given both to the writer and to xDoc.write, so the
			// characters are encoded with the charset the document is written for.
			xDoc.write(bw, encode);
			bw.flush();
			oStrm.flush();
			bw.close();
			oStrm.close();
		} catch (FileNotFoundException e) {
			// A failure returns false, so callers can tell that the file was not written.
			return false;
		} catch (IOException e) {
			return false;
		} finally {
			// Closes the raw stream even when writing threw. On the normal path it was already
			// closed, and a second close on a FileOutputStream has no further effect.
			if (oStrm != null) {
				try {
					oStrm.close();
				} catch (IOException e) {
				}
			}
		}
		// Reached only when every write, flush and close succeeded.
		return true;
	}
	
	/*
	 * getter
	 */
	public HTTPServerData getHTTPServerData(){
		// Returns the live object, so changes made by the caller show up in the next writeXML. It
		// is null until readXML or setHTTPServerData runs.
		return serverData;
	}
	
	/*
	 * setter
	 */	
	public void setHTTPServerData(HTTPServerData serverData){
		// Replaces the data that writeXML will emit, and a later readXML replaces it again with a
		// fresh object.
		this.serverData = serverData;
	}
	
}
