/*
 * Gathers everything configured for one command group: its name, the normal and administrator
 * prompt strings, and seven sections covering HTTP, operations, files, servers, login, reboot and
 * connection details. The no-argument constructor leaves all seven sections null, so they must be
 * filled through the setters before a getter's result is used. The copy constructor builds a new
 * object for each section from obj's section, and CommandGroupManager stores instances of this
 * type by name.
 */
package jp.co.cydelix.nms.sac.common.cgdefine;

/**
 * コマンドグループ基本情報
 */
public class CommandGroupBase {
	/** コマンドグループ名 */
	String commandName = "";	
	/** 本体のコマンドプロンプト文字列 */
	String promptString = "";	
	/** 本体の管理者権限のコマンドプロンプト文字列 */
	String adminPromptString = "";	
	/** HTTP通信情報 */
	HttpInfo httpInfo;	
	/** 各種操作に関する情報 */
	CGOperationInfo cgOperationInfo;	
	/** 各種ファイルに関する情報 */
	CGFileInfo cgFileInfo;	
	/** サーバ情報 */
	CGServerInfo cgServerInfo;	
	/** 本体ログインに関する情報 */
	CGLoginInfo cgLoginInfo;	
	/** 再起動・ファイル置換に関する情報 */
	CGRebootInfo cgRebootInfo;	
	/** 保持コネクション数  */
	CgConnectionInfo cgConnectionInfo;	
	
	/**
	 * コンストラクタ
	 */
	public CommandGroupBase() {
		// Strings start empty and every section reference starts null.
		this.commandName = "";
		this.promptString = "";
		this.adminPromptString = "";
		this.httpInfo = null;
		this.cgOperationInfo = null;
		this.cgFileInfo = null;
		this.cgServerInfo = null;
		this.cgLoginInfo = null;
		this.cgRebootInfo = null;
		this.cgConnectionInfo = null;
	}
	
	/** コンストラクタ */
	public CommandGroupBase(CommandGroupBase obj) {
		// A null obj leaves the strings empty and every section null, matching the no-argument
		// constructor.
		if (obj != null) {
			// Strings are copied only when non-null, so a null name or prompt in obj becomes an
			// empty string here.
			if (obj.getCommandName() != null) this.commandName = new String(obj.getCommandName());
			if (obj.getPromptString() != null) this.promptString = new String(obj.getPromptString());
			if (obj.getAdminPromptString() != null) this.adminPromptString = new String(obj.getAdminPromptString());
			// Each section, even a null one, is passed to its own type's copy constructor, so the
			// copy holds new section objects rather than obj's; each section type's constructor
			// decides how a null source is handled.
			this.httpInfo = new HttpInfo(obj.getHttpInfo());
			this.cgOperationInfo = new CGOperationInfo(obj.getCGOperationInfo());
			this.cgFileInfo = new CGFileInfo(obj.getCGFileInfo());
			this.cgServerInfo = new CGServerInfo(obj.getCGServerInfo());
			this.cgLoginInfo = new CGLoginInfo(obj.getCGLoginInfo());
			this.cgRebootInfo = new CGRebootInfo(obj.getCGRebootInfo());
			this.cgConnectionInfo = new CgConnectionInfo(obj.getCgConnectionInfo());
		}
	}
	
	/** コマンドグループ名 */
	public String getCommandName() {
		return commandName;
	}
	/** コマンドグループ名 */
	public void setCommandName(String commandName) {
		this.commandName = commandName;
	}
	/** 本体のコマンドプロンプト文字列 */
	public String getPromptString() {
		return promptString;
	}
	/** 本体のコマンドプロンプト文字列 */
	public void setPromptString(String promptString) {
		this.promptString = promptString;
	}
	/** 本体の管理者権限のコマンドプロンプト文字列 */
	public String getAdminPromptString() {
		return adminPromptString;
	}
	/** 本体の管理者権限のコマンドプロンプト文字列 */
	public void setAdminPromptString(String _adminPromptString) {
		this.adminPromptString = _adminPromptString;
	}
	/** HTTP通信情報 */
	public HttpInfo getHttpInfo() {
		return httpInfo;
	}
	/** HTTP通信情報 */
	public void setHttpInfo(HttpInfo httpInfo) {
		// Stores the reference given, so the group and the caller share the same section object;
		// the same holds for every section setter below.
		this.httpInfo = httpInfo;
	}
	/** 各種操作に関する情報 */
	public CGOperationInfo getCGOperationInfo() {
		return cgOperationInfo;
	}
	/** 各種操作に関する情報 */
	public void setCGOperationInfo(CGOperationInfo cgOperationInfo) {
		this.cgOperationInfo = cgOperationInfo;
	}
	/** 各種ファイルに関する情報 */
	public CGFileInfo getCGFileInfo() {
		return cgFileInfo;
	}
	/** 各種ファイルに関する情報 */
	public void setCGFileInfo(CGFileInfo cgFileInfo) {
		this.cgFileInfo = cgFileInfo;
	}
	/** サーバ情報 */
	public CGServerInfo getCGServerInfo() {
		return cgServerInfo;
	}
	/** サーバ情報 */
	public void setCGServerInfo(CGServerInfo cgServerInfo) {
		this.cgServerInfo = cgServerInfo;
	}
	/** 本体ログインに関する情報 */
	public CGLoginInfo getCGLoginInfo() {
		return cgLoginInfo;
	}
	/** 本体ログインに関する情報 */
	public void setCGLoginInfo(CGLoginInfo cgLoginInfo) {
		this.cgLoginInfo = cgLoginInfo;
	}
	/** 再起動・ファイル置換に関する情報 */
	public CGRebootInfo getCGRebootInfo() {
		return cgRebootInfo;
	}
	/** 再起動・ファイル置換に関する情報 */
	public void setCGRebootInfo(CGRebootInfo cgRebootInfo) {
		this.cgRebootInfo = cgRebootInfo;
	}
	/** 保持コネクション数  */
	public CgConnectionInfo getCgConnectionInfo() {
		return cgConnectionInfo;
	}
	/** 保持コネクション数  */
	public void setCgConnectionInfo(CgConnectionInfo _cgConnectionInfo) {
		this.cgConnectionInfo = _cgConnectionInfo;
	}
}
