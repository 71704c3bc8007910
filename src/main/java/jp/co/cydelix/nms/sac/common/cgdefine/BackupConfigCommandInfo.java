/*
 * Carries the settings for taking a configuration backup from a device. These cover the protocol
 * and commands used to fetch it, start and end key strings, how many lines to strip from the top
 * and bottom, and a keyword to strip from the left. There are also form, Content-Type, referer and
 * URL values, a device-type key string, a file name and extension, a list of FTP commands and an
 * HttpHeaderData. The class only stores these values through its accessors. Its copy constructor
 * turns null strings into empty ones, copies the FTP list into a new ArrayList and shares the
 * header object.
 */
package jp.co.cydelix.nms.sac.common.cgdefine;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Backup処理情報管理クラス</p>
 * <p>BackupProcessoに関する情報を管理する</p>
 */
public class BackupConfigCommandInfo extends CommandInfoBase{

    //
    // インスタンス変数
    //
    /** 現在Configを取得するプロトコル */
    String getConfigProtocol = "";

    /** 現在Configを取得するコマンド */
    String getCurrentConfigCommandString = "";

    /** バックアップファイル名 */
    String configFileName = "";

    /** 管理モードへの遷移に必要なパスワード*/
    String password = "";

    /** 現在のConfig取得キー文字列 */
    String getCurrentConfigKeyFindString = "";

    /** Config取得終了キー文字列 */
    String getCurrentConfigKeyFindStringEnd = "";

    /** バックアップConfigを取得するコマンド */
    String getBackupConfigCommandString = "";

    /** 取得したConfigファイルから上から削除するライン数 */
    int deleteLineCountFromTop = 0;

    /** 取得したConfigファイルから下から削除するライン数 */
    int deleteLineCountFromBottom = 0;

    /** 左から削除するキーワード */
    String deleteFromLeftKeyString = "";

    /** ナレッジmacコンフィグ */
    String knowledgeConfigString = "";

    /** フォームの変数名 */
    String formVarName = "";

    /** フォームのアクションメソッド */
    String formVarMethod = "";

    /** フォームのアクション変数 */
    String formVarAction = "";

    /** Content-Type*/
    String contentType = "";

    /** リファラ */
    String referer = "";

    /** URL */
    String url = "";

    /**機種判定の為のキーストリング */
    String sysnameKeyString = "";

    /** 拡張子 */
    String extension = "";

    /**
     * Null on a default-constructed instance, so getBackupFtpCommands can return null until
     * setbackupFtpCommands is called or a copy is made from a source that has a list.
     */
    ArrayList<String> backupFtpCommands = null;

    /** HttpHearderデータ */
    HttpHeaderData httpHeaderData = null;

    public BackupConfigCommandInfo() {

    	// Only the header object is created here; the FTP list is left null and every string keeps
    	// its empty default.
    	this.httpHeaderData = new HttpHeaderData();
    }

    /**
     * <p>コピーコンストラクタ</p>
     * <p>引数の情報のコピーを作成する</p>
     */
    public BackupConfigCommandInfo(BackupConfigCommandInfo obj) {

        // This constructor does not run the default one, so with a null source every field keeps
        // its initializer: empty strings, zero counts, a null list and a null header.
        if (obj != null) {

            // Each string is copied only when non-null; a null in the source leaves the
            // empty-string default, so a source password of null becomes an empty string in the
            // copy.
            if (obj.getGetConfigProtocol() != null) {
                this.getConfigProtocol = new String(obj.getGetConfigProtocol());
            }
            if (obj.getGetCurrentConfigCommandString() != null) {
                this.getCurrentConfigCommandString = new String(obj.getGetCurrentConfigCommandString());
            }
            if (obj.getConfigFileName() != null) {
                this.configFileName = new String(obj.getConfigFileName());
            }
            if (obj.getPassword() != null) {
                this.password = new String(obj.getPassword());
            }
            // The start and end key strings are copied independently, so a copy can hold one of
            // them and an empty string for the other when the source held null for just one.
            if (obj.getGetCurrentConfigKeyFindString() != null) {
                this.getCurrentConfigKeyFindString = new String(obj.getGetCurrentConfigKeyFindString());
            }
            if (obj.getGetCurrentConfigKeyFindStringEnd() != null) {
                this.getCurrentConfigKeyFindStringEnd = new String(obj.getGetCurrentConfigKeyFindStringEnd());
            }
            if (obj.getGetBackupConfigCommandString() != null) {
                this.getBackupConfigCommandString = new String(obj.getGetBackupConfigCommandString());
            }

            // The line counts are primitives and are copied as they are; no range is checked here,
            // so zero or negative counts carry over unchanged.
            this.deleteLineCountFromTop = obj.getDeleteLineCountFromTop();
            this.deleteLineCountFromBottom = obj.getDeleteLineCountFromBottom();

            if (obj.getDeleteFromLeftKeyString() != null) {
                this.deleteFromLeftKeyString = new String(obj.getDeleteFromLeftKeyString());
            }
            if (obj.getKnowledgeConfigString() != null) {
                this.knowledgeConfigString = new String(obj.getKnowledgeConfigString());
            }
            if (obj.getFormVarName() != null) {
                this.formVarName = new String(obj.getFormVarName());
            }
            if (obj.getFormVarMethod() != null) {
                this.formVarMethod = new String(obj.getFormVarMethod());
            }
            if (obj.getFormVarAction() != null) {
                this.formVarAction = new String(obj.getFormVarAction());
            }
            if (obj.getContentType() != null) {
                this.contentType = new String(obj.getContentType());
            }
            if (obj.getReferer() != null) {
                this.referer = new String(obj.getReferer());
            }
            if (obj.getURL() != null) {
                this.url = new String(obj.getURL());
            }
            if (obj.getSysnameKeyString() != null) {
                this.sysnameKeyString = new String(obj.getSysnameKeyString());
            }
            if (obj.getExtension() != null) {
                this.extension = new String(obj.getExtension());
            }

            // A null source list leaves this list null; otherwise a new ArrayList is filled in
            // source order so the two objects never share a list, though the String elements are
            // the same references.
            if(obj.getBackupFtpCommands() != null) {
                if (this.backupFtpCommands == null) {
                    this.backupFtpCommands = new ArrayList<String>();
                }
                else {
                    this.backupFtpCommands.clear();
                }
                List<String> oldbackupFtpCommands = obj.getBackupFtpCommands();
                if (oldbackupFtpCommands != null) {
                    // Walks by index and appends each element; an empty source list yields an
                    // empty, non-null list in the copy.
                    for (int i = 0; i < oldbackupFtpCommands.size(); i++) {
                        // Reads through the getter again on each step; it returns the same list
                        // whose size bounds the loop.
                        this.backupFtpCommands.add(obj.getBackupFtpCommands().get(i));
                    }
                }
            }
            
            if(obj.getHttpHeaderData() != null){
            	// The header is shared by reference, so the source and the copy both see later
            	// changes to it; a null source header leaves this field null rather than a fresh
            	// object.
            	this.httpHeaderData = obj.getHttpHeaderData();
            }
        }
    }


    /**
     * <p>getter</p>
     * <p>バックアップファイルCONFIG取得プロトコルを取得する</p>
     *
     * @return バックアップファイルCONFIG取得プロトコル
     */
    public String getGetConfigProtocol() {
        return getConfigProtocol;
    }

    /**
     * <p>setter</p>
     * <p>バックアップファイルCONFIG取得プロトコルを設定する</p>
     *
     * @param getConfigProtocol CONFIG取得プロトコル
     */
    public void setGetConfigProtocol(String getConfigProtocol) {
        // Stored as given, null included; a later copy of this object replaces a null here with an
        // empty string.
        this.getConfigProtocol = getConfigProtocol;
    }

    /**
     * <p>getter</p>
     * <p>バックアップファイル名を取得する</p>
     *
     * @return ファイル名
     */
    public String getConfigFileName() {
        return configFileName;
    }

    /**
     * <p>setter</p>
     * <p>バックアップファイル名を設定する</p>
     *
     * @param configFileName ファイル名
     */
    public void setConfigFileName(String configFileName) {
        this.configFileName = configFileName;
    }

    /**
     * <p>getter</p>
     * <p>パスワードを取得する</p>
     *
     * @return パスワード
     */
    public String getPassword() {
        return password;
    }

    /**
     * <p>setter</p>
     * <p>パスワードを設定する</p>
     *
     * @param password パスワード
     */
    public void setPassword(String password) {
        // Held as given; the copy constructor carries it into copies, turning null into an empty
        // string.
        this.password = password;
    }

    /**
     * <p>getter</p>
     * <p>Config取得コマンド設定文字列を取得する</p>
     *
     * @return Config取得コマンド設定文字列
     */
    public String getGetCurrentConfigCommandString() {
        return getCurrentConfigCommandString;
    }

    /**
     * <p>setter</p>
     * <p>Config取得コマンド設定文字列を設定する</p>
     *
     * @param getCurrentConfigCommandString コマンド設定文字列
     */
    public void setGetCurrentConfigCommandString(String getCurrentConfigCommandString) {
        this.getCurrentConfigCommandString = getCurrentConfigCommandString;
    }

    /**
     * <p>getter</p>
     * <p>Config取得キー文字列を取得する</p>
     *
     * @return Config取得キー文字列
     */
    public String getGetCurrentConfigKeyFindString() {
        return getCurrentConfigKeyFindString;
    }

    /**
     * <p>setter</p>
     * <p>Config取得キー文字列を設定する</p>
     *
     * @param getCurrentConfigKeyFindString キー文字列
     */
    public void setGetCurrentConfigKeyFindString(String getCurrentConfigKeyFindString) {
        this.getCurrentConfigKeyFindString = getCurrentConfigKeyFindString;
    }

    /**
     * <p>getter</p>
     * <p>Config取得終了キー文字列を取得する</p>
     *
     * @return Config取得終了キー文字列
     */
    public String getGetCurrentConfigKeyFindStringEnd() {
        return getCurrentConfigKeyFindStringEnd;
    }

    /**
     * <p>setter</p>
     * <p>Config取得キー終了文字列を設定する</p>
     *
     * @param getCurrentConfigKeyFindStringEnd キー終了文字列
     */
    public void setGetCurrentConfigKeyFindStringEnd(String getCurrentConfigKeyFindStringEnd) {
        this.getCurrentConfigKeyFindStringEnd = getCurrentConfigKeyFindStringEnd;
    }

    /**
     * <p>getter</p>
     * <p>バックアップConfig取得用コマンド文字列を取得する</p>
     *
     * @return バックアップConfig取得用コマンド文字列
     */
    public String getGetBackupConfigCommandString() {
        return getBackupConfigCommandString;
    }

    /**
     * <p>setter</p>
     * <p>バックアップConfig取得用コマンド文字列を設定する</p>
     *
     * @param getBackupConfigCommandString バックアップConfig取得用コマンド文字列
     */
    public void setGetBackupConfigCommandString(String getBackupConfigCommandString) {
        this.getBackupConfigCommandString = getBackupConfigCommandString;
    }

    /**
     * <p>getter</p>
     * <p>取得したConfigファイルから上から削除する行数を取得する</p>
     *
     * @return 取得したConfigファイルから削除する行数
     */
    public int getDeleteLineCountFromTop() {
        return this.deleteLineCountFromTop;
    }

    /**
     * <p>setter</p>
     * <p>取得したConfigファイルから上から削除する行数を設定する</p>
     *
     * @param 取得したConfigファイルから削除する行数
     */
    public void setDeleteLineCountFromTop(int deleteLineCountFromTop) {
        // No bounds check is made: zero or negative counts are stored unchanged and later carried
        // over by the copy constructor.
        this.deleteLineCountFromTop = deleteLineCountFromTop;
    }

    /**
     * <p>getter</p>
     * <p>取得したConfigファイルから下から削除する行数を取得する</p>
     *
     * @return 取得したConfigファイルから削除する行数
     */
    public int getDeleteLineCountFromBottom() {
        return this.deleteLineCountFromBottom;
    }

    /**
     * <p>setter</p>
     * <p>取得したConfigファイルから下から削除する行数を設定する</p>
     *
     * @param 取得したConfigファイルから削除する行数
     */
    public void setDeleteLineCountFromBottom(int deleteLineCountFromBottom) {
        // Stored unchanged like the top count; both counts are zero on a new instance.
        this.deleteLineCountFromBottom = deleteLineCountFromBottom;
    }

    /**
     * <p>getter</p>
     * <p>左から削除するキーワードを取得する</p>
     *
     * @return 左から削除するキーワード
     */
    public String getDeleteFromLeftKeyString() {
        // Defaults to an empty string; a null set here becomes an empty string in copies.
        return this.deleteFromLeftKeyString;
    }

    /**
     * <p>setter</p>
     * <p>左から削除するキーワードを設定する</p>
     *
     * @param 左から削除するキーワード
     */
    public void setDeleteFromLeftKeyString(String deleteFromLeftKeyString) {
        this.deleteFromLeftKeyString = deleteFromLeftKeyString;
    }

    /**
     * <p>getter</p>
     * <p>ナレッジmacconfigを取得する</p>
     *
     * @return ナレッジmacconfig
     */
    public String getKnowledgeConfigString() {
        return this.knowledgeConfigString;
    }

    /**
     * <p>setter</p>
     * <p>ナレッジmacconfigを設定する</p>
     *
     * @param ナレッジmacconfig
     */
    public void setKnowledgeConfigString(String knowledgeConfigString) {
        this.knowledgeConfigString = knowledgeConfigString;
    }

    /**
     * <p>getter</p>
     * <p>フォーム変数名を取得する</p>
     *
     * @return フォーム変数名
     */
    public String getFormVarName() {
        return this.formVarName;
    }

    /**
     * <p>setter</p>
     * <p>フォーム変数名を設定する</p>
     *
     * @param フォーム変数名
     */
    public void setFormVarName(String formVarName) {
        this.formVarName = formVarName;
    }

    /**
     * <p>getter</p>
     * <p>フォームアクションメソッドを取得する</p>
     *
     * @return フォームアクションメソッド
     */
    public String getFormVarMethod() {
        return this.formVarMethod;
    }

    /**
     * <p>setter</p>
     * <p>フォームアクションメソッドを設定する</p>
     *
     * @param フォームアクションメソッド
     */
    public void setFormVarMethod(String formVarMethod) {
        this.formVarMethod = formVarMethod;
    }

    /**
     * <p>getter</p>
     * <p>フォームアクション変数を取得する</p>
     *
     * @return フォームアクション変数
     */
    public String getFormVarAction() {
        return this.formVarAction;
    }

    /**
     * <p>setter</p>
     * <p>フォームアクション変数を設定する</p>
     *
     * @param フォームアクション変数
     */
    public void setFormVarAction(String formVarAction) {
        this.formVarAction = formVarAction;
    }

    /**
     * <p>getter</p>
     * <p>Content-Typeを取得する</p>
     *
     * @return Content-Type
     */
    public String getContentType() {
        return this.contentType;
    }

    /**
     * <p>setter</p>
     * <p>Content-Typeを設定する</p>
     *
     * @param Content-Type
     */
    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * <p>getter</p>
     * <p>リファラを取得する</p>
     *
     * @return リファラ
     */
    public String getReferer() {
        return this.referer;
    }

    /**
     * <p>setter</p>
     * <p>リファラを設定する</p>
     *
     * @param リファラ
     */
    public void setReferer(String referer) {
        this.referer = referer;
    }

    /**
     * <p>getter</p>
     * <p>Urlを取得する</p>
     *
     * @return URL
     */
    public String getURL() {
        // Returns the empty default on a new instance, not null; it is null only if setURL was
        // given null.
        return this.url;
    }

    /**
     * <p>setter</p>
     * <p>Urlを設定する</p>
     *
     * @param Url
     */
    public void setURL(String url) {
        this.url = url;
    }

    /**
     * <p>getter</p>
     * <p>機種判定キーを取得する</p>
     *
     * @return 機種判定キー
     */
    public String getSysnameKeyString() {
    	return sysnameKeyString;
    }

    /**
     * <p>setter</p>
     * <p>機種判定キーを設定する</p>
     *
     * @param 機種判定キー
     */
    public void setSysnameKeyString(String sysnameKeyString) {
    	this.sysnameKeyString = sysnameKeyString;
    }

    /**
     * <p>getter</p>
     *<p>ファイル拡張子を取得する</p>
     *
     *@return ファイル拡張子
     */
    public String getExtension() {
        return extension;
    }

    /**
     * <p>setter</p>
     * <p>ファイル拡張子を設定する</p>
     *
     *@param ファイル拡張子
     */
    public void setExtension(String extension) {
        // The extension is kept apart from the file name stored by setConfigFileName; nothing in
        // this class joins them.
        this.extension = extension;
    }

    /**
     * <p>getter</p>
     * <p>バックアップFTPコマンドリストを取得する</p>
     *@return バックアップFTPコマンドリスト
     */
    public List<String> getBackupFtpCommands() {
        // Returns the live list, not a copy: adding to the result changes this object's commands,
        // and on a new instance the result is null.
        return (backupFtpCommands);

    }

    /**
     * <p>setter</p>
     * <p>バックアップFTPコマンドリストを設定する</p>
     * @param バックアップFTPコマンドリスト
     */
    public void setbackupFtpCommands(List<String> _backupFtpCommands) {
        // The argument must be an ArrayList or null; any other List implementation fails the cast
        // with a ClassCastException. The list is stored by reference, so the caller and this
        // object share it.
        backupFtpCommands = (ArrayList<String>)_backupFtpCommands;
    }
    
    /**
     * <p>getter</p>
     * <p>HttpHeaderData情報を取得する</p>
     *
     * @return HttpHeaderData情報
     */
    public HttpHeaderData getHttpHeaderData() {

        // Returns the header object itself; after a copy it is the same instance as the source's,
        // so changes made through it affect both.
        return this.httpHeaderData;
    }


    /**
     * <p>setter</p>
     * <p>HttpHeaderData情報を設定する</p>
     *
     * @param httpHeaderData HttpHeaderData情報
     */
    public void setHttpHeaderData(HttpHeaderData httpHeaderData) {

        // Replacing the header here ends the sharing with any object copied from or into this one,
        // since only this reference is swapped.
        this.httpHeaderData = httpHeaderData;
    }
}
