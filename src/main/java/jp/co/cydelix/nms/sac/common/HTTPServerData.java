package jp.co.cydelix.nms.sac.common;

import java.util.Vector;

/**
 *
 * HTTPServerタグにより管理する情報
 *
 */
public class HTTPServerData {

		// 管理ポート
		String serverPort = "";
		// シャットダウンコマンド
		String serverShutdown = "";
		// デバッグレベル
		String serverDebug = "";
		// Listener
		Vector<HTTPServerListenerData> listenerData = new Vector<HTTPServerListenerData>();
		// 構成属性パラメータ
		String environmentName = "";
		// 構成属性パラメータタイプ
		String environmentType = "";
		// 構成属性パラメータ値
		String environmentValue = "";
		// JNDI DataSource Definition
		String resourceName = "";
		// 認証プロジェクト
		String resourceAuth = "";
		// JNDI DataSource Dafinition
		String resourceType = "";
		// JNDI DataSource
		String resourceDescription = "";
		// JNDI接続度
		String resourceFactory = "";
		// JNDI DataSource定義名
		String resourcePathName = "";
		// JNDIクライアント情報
		String resourceParamsName = "";
		/**
		 * Like the other lists here, this starts empty rather than null.
		 */
		Vector<HTTPServerResourceParamsData> resourceParamsData = new Vector<HTTPServerResourceParamsData>();
		// Serverサービス
		String serviceName = "";
		// Connector
		Vector<HTTPServerConnectorData> connectorData = new Vector<HTTPServerConnectorData>();
		// エンジン
		String engineName = "";
		// ホスト
		String engineDefaultHost = "";
		// ログ出力レベル
		String engineDebug = "";
		Vector<HTTPServerLoggerData> engineLogger = new Vector<HTTPServerLoggerData>();
		
		/**
		 * The realm fields start as empty strings and are set without any check.
		 */
		String realmClassName = "";
		String realmDebug = "";
		String realmResourceName = "";
		
		// ホスト名
		String hostName = "";
		// ログ出力レベル
		String hostDebug = "";
		// ベースディレクトリ
		String hostAppbase = "";
		// 展開
		String hostUnpackwars = "";
		// 自動デプロイ
		String hostAutoDeploy = "";
		// Engine定義
		String hostXMLValidation = "";
		// Engine定義
		String hostXMLNameSpaceWare = "";
		Vector<HTTPServerLoggerData> hostLogger = new Vector<HTTPServerLoggerData>();
		
		/**
		 * @return Returns the serverPort.
		 */
		public String getServerPort() {
			// All String fields start as an empty string. Setters store the argument as given, so
			// after a null set the getter returns null.
			return serverPort;
		}
		/**
		 * @param serverPort The serverPort to set.
		 */
		public void setServerPort(String aString) {
			serverPort = aString;
		}
		/**
		 * @return Returns the serverShutdown.
		 */
		public String getServerShutdown() {
			return serverShutdown;
		}
		/**
		 * @param serverShutdown The serverShutdown to set.
		 */
		public void setServerShutdown(String aString) {
			serverShutdown = aString;
		}
		/**
		 * @return Returns the serverDebug.
		 */
		public String getServerDebug() {
			return serverDebug;
		}
		/**
		 * @param serverDebug The serverDebug to set.
		 */
		public void setServerDebug(String aString) {
			serverDebug = aString;
		}
		/**
		 * @return Returns the listenerData.
		 */
		public Vector<HTTPServerListenerData> getListenerData() {
			// Returns the live Vector, not a copy; adding or removing through it changes this
			// object.
			return listenerData;
		}
		/**
		 * @param listenerData The listenerData to set.
		 */
		public void setListenerData(Vector<HTTPServerListenerData> aData) {
			// Stores the caller's Vector itself, so the caller's later changes show here. Passing
			// null makes addListenerData throw NullPointerException.
			listenerData = aData;
		}
		/**
		 * @param aData The listenerData to add.
		 */
		public void addListenerData(HTTPServerListenerData aData) {
			// Appends at the end; insertion order is kept and duplicates are allowed.
			listenerData.addElement(aData);
		}
		/**
		 * @return Returns the environmentName.
		 */
		public String getEnvironmentName() {
			return environmentName;
		}
		/**
		 * @param environmentName The environmentName to set.
		 */
		public void setEnvironmentName(String aString) {
			environmentName = aString;
		}
		/**
		 * @return Returns the environmentType.
		 */
		public String getEnvironmentType() {
			return environmentType;
		}
		/**
		 * @param environmentType The environmentType to set.
		 */
		public void setEnvironmentType(String aString) {
			environmentType = aString;
		}
		/**
		 * @return Returns the environmentValue.
		 */
		public String getEnvironmentValue() {
			return environmentValue;
		}
		/**
		 * @param environmentValue The environmentValue to set.
		 */
		public void setEnvironmentValue(String aString) {
			environmentValue = aString;
		}
		/**
		 * @return Returns the resourceName.
		 */
		public String getResourceName() {
			return resourceName;
		}
		/**
		 * @param resourceName The resourceName to set.
		 */
		public void setResourceName(String aString) {
			resourceName = aString;
		}
		/**
		 * @return Returns the resourceAuth.
		 */
		public String getResourceAuth() {
			return resourceAuth;
		}
		/**
		 * @param resourceAuth The resourceAuth to set.
		 */
		public void setResourceAuth(String aString) {
			resourceAuth = aString;
		}
		/**
		 * @return Returns the resourceType.
		 */
		public String getResourceType() {
			return resourceType;
		}
		/**
		 * @param resourceType The resourceType to set.
		 */
		public void setResourceType(String aString) {
			resourceType = aString;
		}
		/**
		 * @return Returns the resourceDescription.
		 */
		public String getResourceDescription() {
			return resourceDescription;
		}
		/**
		 * @param resourceDescription The resourceDescription to set.
		 */
		public void setResourceDescription(String aString) {
			resourceDescription = aString;
		}
		/**
		 * @return Returns the resourceFactory.
		 */
		public String getResourceFactory() {
			return resourceFactory;
		}
		/**
		 * @param resourceFactory The resourceFactory to set.
		 */
		public void setResourceFactory(String aString) {
			resourceFactory = aString;
		}
		/**
		 * @return Returns the resourcePathName.
		 */
		public String getResourcePathName() {
			return resourcePathName;
		}
		/**
		 * @param resourcePathName The resourcePathName to set.
		 */
		public void setResourcePathName(String aString) {
			resourcePathName = aString;
		}
		/**
		 * @return Returns the resourceParamsName.
		 */
		public String getResourceParamsName() {
			// This single name is separate from the names held in the resourceParamsData entries.
			return resourceParamsName;
		}
		/**
		 * @param resourceParamsName The resourceParamsName to set.
		 */
		public void setResourceParamsName(String aString) {
			resourceParamsName = aString;
		}
		/**
		 * @return Returns the resourceParamsData.
		 */
		public Vector<HTTPServerResourceParamsData> getResourceParamsData() {
			// The live Vector is returned; changes through it alter this object.
			return resourceParamsData;
		}
		/**
		 * @param resourceParamsData The resourceParamsData to set.
		 */
		public void setResourceParamsData(Vector<HTTPServerResourceParamsData> aData) {
			// The given Vector is kept, not copied; null here makes addResourceParamsData throw.
			resourceParamsData = aData;
		}
		/**
		 * @param aData The resourceParamsData to add.
		 */
		public void addResourceParamsData(HTTPServerResourceParamsData aData) {
			// Appended in call order, with no duplicate check.
			resourceParamsData.addElement(aData);
		}
		/**
		 * @return Returns the serviceName.
		 */
		public String getServiceName() {
			return serviceName;
		}
		/**
		 * @param serviceName The serviceName to set.
		 */
		public void setServiceName(String aString) {
			serviceName = aString;
		}
		/**
		 * @return Returns the connectorData.
		 */
		public Vector<HTTPServerConnectorData> getConnectorData() {
			// The live Vector is returned; changes through it alter this object.
			return connectorData;
		}
		/**
		 * @param connectorData The connectorData to set.
		 */
		public void setConnectorData(Vector<HTTPServerConnectorData> aData) {
			// The given Vector is kept, not copied; null here makes addConnectorData throw.
			connectorData = aData;
		}
		/**
		 * @param aData The connectorData to add.
		 */
		public void addConnectorData(HTTPServerConnectorData aData) {
			// Appended in call order, with no duplicate check.
			connectorData.addElement(aData);
		}
		/**
		 * @return Returns the engineName.
		 */
		public String getEngineName() {
			return engineName;
		}
		/**
		 * @param engineName The engineName to set.
		 */
		public void setEngineName(String aString) {
			engineName = aString;
		}
		/**
		 * @return Returns the engineDefaultHost.
		 */
		public String getEngineDefaultHost() {
			return engineDefaultHost;
		}
		/**
		 * @param engineDefaultHost The engineDefaultHost to set.
		 */
		public void setEngineDefaultHost(String aString) {
			engineDefaultHost = aString;
		}
		/**
		 * @return Returns the engineDebug.
		 */
		public String getEngineDebug() {
			return engineDebug;
		}
		/**
		 * @param engineDebug The engineDebug to set.
		 */
		public void setEngineDebug(String aString) {
			engineDebug = aString;
		}
		/**
		 * @return Returns the engineLogger.
		 */
		public Vector<HTTPServerLoggerData> getEngineLogger() {
			// The live Vector is returned; changes through it alter this object.
			return engineLogger;
		}
		/**
		 * @param engineLogger The engineLogger to set.
		 */
		public void setEngineLogger(Vector<HTTPServerLoggerData> aData) {
			// The given Vector is kept, not copied; null here makes addEngineLogger throw.
			engineLogger = aData;
		}
		/**
		 * @param aData The engineLogger to add.
		 */
		public void addEngineLogger(HTTPServerLoggerData aData) {
			// Appended in call order, with no duplicate check.
			engineLogger.addElement(aData);
		}
		/**
		 * @return Returns the realmClassName.
		 */
		public String getRealmClassName() {
			return realmClassName;
		}
		/**
		 * @param realmClassName The realmClassName to set.
		 */
		public void setRealmClassName(String aString) {
			realmClassName = aString;
		}
		/**
		 * @return Returns the realmDebug.
		 */
		public String getRealmDebug() {
			return realmDebug;
		}
		/**
		 * @param realmDebug The realmDebug to set.
		 */
		public void setRealmDebug(String aString) {
			realmDebug = aString;
		}
		/**
		 * @return Returns the realmResourceName.
		 */
		public String getRealmResourceName() {
			return realmResourceName;
		}
		/**
		 * @param realmResourceName The realmResourceName to set.
		 */
		public void setRealmResourceName(String aString) {
			realmResourceName = aString;
		}
		/**
		 * @return Returns the hostName.
		 */
		public String getHostName() {
			return hostName;
		}
		/**
		 * @param hostName The hostName to set.
		 */
		public void setHostName(String aString) {
			hostName = aString;
		}
		/**
		 * @return Returns the hostDebug.
		 */
		public String getHostDebug() {
			return hostDebug;
		}
		/**
		 * @param hostDebug The hostDebug to set.
		 */
		public void setHostDebug(String aString) {
			hostDebug = aString;
		}
		/**
		 * @return Returns the hostAppbase.
		 */
		public String getHostAppbase() {
			return hostAppbase;
		}
		/**
		 * @param hostAppbase The hostAppbase to set.
		 */
		public void setAppbase(String aString) {
			// Sets hostAppbase, which is read back by getHostAppbase.
			hostAppbase = aString;
		}
		/**
		 * @return Returns the hostUnpackwars.
		 */
		public String getHostUnpackwars() {
			return hostUnpackwars;
		}
		/**
		 * @param hostUnpackwars The hostUnpackwars to set.
		 */
		public void setHostUnpackwars(String aString) {
			hostUnpackwars = aString;
		}
		/**
		 * @return Returns the hostAutoDeploy.
		 */
		public String getHostAutodeploy() {
			// Returns hostAutoDeploy, which is set by setHostAutoDeploy.
			return hostAutoDeploy;
		}
		/**
		 * @param hostAutoDeploy The hostAutoDeploy to set.
		 */
		public void setHostAutoDeploy(String aString) {
			hostAutoDeploy = aString;
		}
		/**
		 * @return Returns the hostXMLValidation.
		 */
		public String getHostXMLValidation() {
			return hostXMLValidation;
		}
		/**
		 * @param hostXMLValidation The hostXMLValidation to set.
		 */
		public void setHostXMLValidation(String aString) {
			hostXMLValidation = aString;
		}
		/**
		 * @return Returns the hostXMLNameSpaceWare.
		 */
		public String getHostXMLNameSpaceWare() {
			return hostXMLNameSpaceWare;
		}
		/**
		 * @param hostXMLNameSpaceWare The hostXMLNameSpaceWare to set.
		 */
		public void setHostXMLNameSpaceWare(String aString) {
			hostXMLNameSpaceWare = aString;
		}
		/**
		 * @return Returns the hostLogger.
		 */
		public Vector<HTTPServerLoggerData> getHostLogger() {
			// The live Vector is returned; changes through it alter this object.
			return hostLogger;
		}
		/**
		 * @param hostLogger The hostLogger to set.
		 */
		public void setHostLogger(Vector<HTTPServerLoggerData> aData) {
			// The given Vector is kept, not copied; null here makes addHostLogger throw.
			hostLogger = aData;
		}
		/**
		 * @param aData The hostLogger to add.
		 */
		public void addHostLogger(HTTPServerLoggerData aData) {
			// Appended in call order, with no duplicate check.
			hostLogger.addElement(aData);
		}

}
