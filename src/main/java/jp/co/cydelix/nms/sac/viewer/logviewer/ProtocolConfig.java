/*
 * Holds an editable copy of the Ping and Telnet settings, plus a snapshot used to undo edits. The
 * constructor loads the working fields from the two setting objects and snapshots them, and the
 * setters change only the working copy. ok() re-snapshots the working values and writes them into
 * the setting objects. cancel() copies the snapshot back into both the working fields and the
 * setting objects. The snapshot holds the values from construction or the last ok(), unless a
 * setDefault method is called directly.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer;

import jp.co.cydelix.nms.sac.common.SACPingSettingData;
import jp.co.cydelix.nms.sac.common.SACTelnetSettingData;

/**
 * プロトコル(Ping/Telnet)設定パラメータの管理クラス。 <br />
 * OKでSAC設定へ反映し、CANCELで前回OK時の値へ戻す。
 * 
 */
class ProtocolConfig implements SACLogViewerConstants {

    // 設定中のPingConfiguration

    // PING実行回数
    private int pingSendNum = 4;

    // PING実行間隔
    private int pingInterval = 1000;

    // PINGタイムアウト
    private int pingTimeout = 2000;

    // PINGリトライ回数
    private int pingRetry = 2;

    // PING経由制限(TTL)
    private int pingTTL = 128;

    // 設定中のTelnetConfiguration

    // Telnet接続ポート
    private int telnetPort = 23;

    // Telnetタイムアウト
    private int telnetTimeout = 2000;

    // Telnetリトライ回数
    private int telnetRetry = 2;

    // 外部実行ファイル使用フラグ
    private boolean bRuntimeExe = false;

    // Telnet使用実行ファイルフルパス
    private String exeFile = null;

    // 予備（Cancelベース値）PingConfiguration

    // PING実行回数
    private int defaultPingSendNum = 4;

    // PING実行間隔
    private int defaultPingInterval = 1000;

    // PINGタイムアウト
    private int defaultPingTimeout = 2000;

    // PINGリトライ回数
    private int defaultPingRetry = 2;

    // PING経由制限(TTL)
    private int defaultPingTTL = 128;

    // 予備（Cancelベース値）TelnetConfiguration

    // Telnet接続ポート
    private int defaultTelnetPort = 23;

    // Telnetタイムアウト
    private int defaultTelnetTimeout = 2000;

    // Telnetリトライ回数
    private int defaultTelnetRetry = 2;

    // 外部実行ファイル使用フラグ
    private boolean bDefaultRuntimeExe = false;

    // Telnet使用実行ファイルフルパス
    private String defaultExeFile = null;

    // SAC設定ファイル(Ping設定)のインスタンス
    private SACPingSettingData pingConf = null;

    // SAC設定ファイル(Telnet設定)のインスタンス
    private SACTelnetSettingData telnetConf = null;

    /**
     * コンストラクタ
     * 
     * @param i_pingConf
     *            SAC設定ファイル(Ping設定)
     * @param i_telnetConf
     *            SAC設定ファイル(Telnet設定)
     */
    ProtocolConfig(SACPingSettingData i_pingConf,
            SACTelnetSettingData i_telnetConf) {
        // 設定ファイル読み込み
        setPingSendNum(i_pingConf.getPingSendTime());
        // Every working field is overwritten from the setting objects here, so initializers such
        // as 4 sends or port 23 never reach outside this object; a null argument throws
        // NullPointerException before any field is set.
        setPingInterval(i_pingConf.getPingInterval());
        setPingTimeout(i_pingConf.getPingTimeout());
        setPingRetry(i_pingConf.getPingRetry());
        setPingTTL(i_pingConf.getPingTTL());
        setTelnetPort(i_telnetConf.getTelnetPort());
        setTelnetTimeout(i_telnetConf.getTelnetTimeout());
        setTelnetRetry(i_telnetConf.getTelnetRetry());
        setRuntimeExe(i_telnetConf.getUseTelnetExternalCommand());
        setExeFile(i_telnetConf.getTelnetExternalCommandPath());
        // 予備（CANCELボタン用Default値）のセット
        keepDefaults();
        // 設定ファイル設定
        pingConf = i_pingConf;
        // The references are kept rather than copied, so ok() and cancel() write into the very
        // objects the caller passed in.
        telnetConf = i_telnetConf;
    }

    /**
     * PING実行回数のセット
     * 
     * @param i_pingSendNum
     *            PING実行回数
     */
    void setPingSendNum(int i_pingSendNum) {
        // Like every working-value setter, this stores the value without range checks and leaves
        // pingConf untouched; the value reaches the setting object only through ok().
        pingSendNum = i_pingSendNum;
    }

    /**
     * PING実行回数のゲット
     * 
     * @return int PING実行回数
     */
    int getPingSendNum() {
        // Returns the working value, which can differ from pingConf until ok() or cancel() runs.
        return pingSendNum;
    }

    /**
     * PING実行間隔のセット
     * 
     * @param i_pingInterval
     *            PING実行間隔
     */
    void setPingInterval(int i_pingInterval) {
        pingInterval = i_pingInterval;
    }

    /**
     * PING実行間隔のゲット
     * 
     * @return int PING実行間隔
     */
    int getPingInterval() {
        return pingInterval;
    }

    /**
     * PINGタイムアウトのセット
     * 
     * @param i_pingTimeout
     *            PINGタイムアウト(msec)
     */
    void setPingTimeout(int i_pingTimeout) {
        // Stored in whatever unit pingConf supplies, documented as milliseconds.
        pingTimeout = i_pingTimeout;
    }

    /**
     * PINGタイムアウトのゲット
     * 
     * @return int PINGタイムアウト(msec)
     */
    int getPingTimeout() {
        return pingTimeout;
    }

    /**
     * PINGリトライ回数のセット
     * 
     * @param i_pingRetry
     *            PINGリトライ回数
     */
    void setPingRetry(int i_pingRetry) {
        pingRetry = i_pingRetry;
    }

    /**
     * PINGリトライ回数のゲット
     * 
     * @return int PINGリトライ回数
     */
    int getPingRetry() {
        return pingRetry;
    }

    /**
     * PING中継制限のセット
     * 
     * @param i_pingTTL
     *            PING中継制限(TTL)
     */
    void setPingTTL(int i_pingTTL) {
        pingTTL = i_pingTTL;
    }

    /**
     * Telnet接続ポートのセット
     * 
     * @param i_telnetPort
     *            Telnet接続ポート
     */
    void setTelnetPort(int i_telnetPort) {
        telnetPort = i_telnetPort;
    }

    /**
     * Telnet接続ポートのゲット
     * 
     * @return int Telnet接続ポート
     */
    int getTelnetPort() {
        // Returns the edited working port, which can differ from telnetConf's port until ok() or
        // cancel() runs.
        return telnetPort;
    }

    /**
     * Telnetタイムアウトのセット
     * 
     * @param i_telnetTimeout
     *            Telnetタイムアウト
     */
    void setTelnetTimeout(int i_telnetTimeout) {
        telnetTimeout = i_telnetTimeout;
    }

    /**
     * Telnetタイムアウトのゲット
     * 
     * @return int Telnetタイムアウト
     */
    int getTelnetTimeout() {
        return telnetTimeout;
    }

    /**
     * Telnetリトライ回数のセット
     * 
     * @param i_telnetRetry
     *            Telnetリトライ回数
     */
    void setTelnetRetry(int i_telnetRetry) {
        telnetRetry = i_telnetRetry;
    }

    /**
     * Telnetリトライ回数のゲット
     * 
     * @return int Telnetリトライ回数
     */
    int getTelnetRetry() {
        return telnetRetry;
    }

    /**
     * Telnet外部接続フラグのセット
     * 
     * @param i_bRuntimeExe
     *            Telnet外部接続フラグ
     */
    void setRuntimeExe(boolean i_bRuntimeExe) {
        // The flag and exeFile are kept independently; nothing here requires a path when the flag
        // is true.
        bRuntimeExe = i_bRuntimeExe;
    }

    /**
     * Telnet外部接続フラグのゲット
     * 
     * @return boolean Telnet外部接続フラグ
     */
    boolean isRuntimeExe() {
        return bRuntimeExe;
    }

    /**
     * Telnet外部接続ファイルのセット
     * 
     * @param i_exeFile
     *            Telnet外部接続ファイルフルパス
     */
    void setExeFile(String i_exeFile) {
        // May hold null, as loaded from telnetConf; ok() and cancel() pass it on unchanged.
        exeFile = i_exeFile;
    }

    /**
     * Telnet外部接続ファイルのゲット
     * 
     * @return String Telnet外部接続ファイルフルパス
     */
    String getExeFile() {
        return exeFile;
    }

    /**
     * 予備（CANCELボタンバックアップ用）PING実行回数のセット
     * 
     * @param i_pingSendNum
     *            PING実行回数
     */
    void setDefaultPingSendNum(int i_pingSendNum) {
        // keepDefaults calls this; a direct call changes what the next cancel() restores without
        // touching the current working value.
        defaultPingSendNum = i_pingSendNum;
    }

    /**
     * 予備（CANCELボタンバックアップ用）PING実行間隔のセット
     * 
     * @param i_pingInterval
     *            PING実行間隔
     */
    void setDefaultPingInterval(int i_pingInterval) {
        defaultPingInterval = i_pingInterval;
    }

    /**
     * 予備（CANCELボタンバックアップ用）PINGタイムアウトのセット
     * 
     * @param i_pingTimeout
     *            PINGタイムアウト(msec)
     */
    void setDefaultPingTimeout(int i_pingTimeout) {
        defaultPingTimeout = i_pingTimeout;
    }

    /**
     * 予備（CANCELボタンバックアップ用）PINGリトライ回数のセット
     * 
     * @param i_pingRetry
     *            PINGリトライ回数
     */
    void setDefaultPingRetry(int i_pingRetry) {
        defaultPingRetry = i_pingRetry;
    }

    /**
     * 予備（CANCELボタンバックアップ用）PING中継制限のセット
     * 
     * @param i_pingTTL
     *            PING中継制限(TTL)
     */
    void setDefaultPingTTL(int i_pingTTL) {
        defaultPingTTL = i_pingTTL;
    }

    /**
     * 予備（CANCELボタンバックアップ用）Telnet接続ポートのセット
     * 
     * @param i_telnetPort
     *            Telnet接続ポート
     */
    void setDefaultTelnetPort(int i_telnetPort) {
        defaultTelnetPort = i_telnetPort;
    }

    /**
     * 予備（CANCELボタンバックアップ用）Telnetタイムアウトのセット
     * 
     * @param i_telnetTimeout
     *            Telnetタイムアウト
     */
    void setDefaultTelnetTimeout(int i_telnetTimeout) {
        defaultTelnetTimeout = i_telnetTimeout;
    }

    /**
     * 予備（CANCELボタンバックアップ用）Telnetリトライ回数のセット
     * 
     * @param i_telnetRetry
     *            Telnetリトライ回数
     */
    void setDefaultTelnetRetry(int i_telnetRetry) {
        defaultTelnetRetry = i_telnetRetry;
    }

    /**
     * 予備（CANCELボタンバックアップ用）Telnet外部接続フラグのセット
     * 
     * @param i_bRuntimeExe
     *            Telnet外部接続フラグ
     */
    void setDefaultRuntimeExe(boolean i_bRuntimeExe) {
        bDefaultRuntimeExe = i_bRuntimeExe;
    }

    /**
     * 予備（CANCELボタンバックアップ用）Telnet外部接続ファイルのセット
     * 
     * @param i_exeFile
     *            Telnet外部接続ファイル
     */
    void setDefaultExeFile(String i_exeFile) {
        // The snapshot holds the same String reference as exeFile; Strings are immutable, so later
        // setExeFile calls cannot alter it.
        defaultExeFile = i_exeFile;
    }

    /**
     * OKボタンでのSAC設定ファイル変更
     */
    void ok() {
        // 予備（CANCELボタン用Default値）のセット
        // The snapshot is taken from the working values before they are written out, so a later
        // cancel() returns to exactly what this ok() wrote.
        keepDefaults();

        // SAC設定ファイル値の変更
        pingConf.setPingSendTime(pingSendNum);
        pingConf.setPingInterval(pingInterval);
        pingConf.setPingTimeout(pingTimeout);
        pingConf.setPingRetry(pingRetry);
        pingConf.setPingTTL(pingTTL);
        telnetConf.setTelnetPort(telnetPort);
        telnetConf.setTelnetTimeout(telnetTimeout);
        telnetConf.setTelnetRetry(telnetRetry);
        telnetConf.setUseTelnetExternalCommand(bRuntimeExe);
        // Each working field goes to its matching setter, so after ok() the setting objects, the
        // working copy and the snapshot all agree.
        telnetConf.setTelnetExternalCommandPath(exeFile);
    }

    /**
     * 予備（CANCELボタン用Default値）に現在の値をセットする
     */
    private void keepDefaults() {
        // Copies all ten working fields into the snapshot; the constructor and ok() are its
        // callers here.
        setDefaultPingSendNum(pingSendNum);
        setDefaultPingInterval(pingInterval);
        setDefaultPingTimeout(pingTimeout);
        setDefaultPingRetry(pingRetry);
        setDefaultPingTTL(pingTTL);
        setDefaultTelnetPort(telnetPort);
        setDefaultTelnetTimeout(telnetTimeout);
        setDefaultTelnetRetry(telnetRetry);
        setDefaultRuntimeExe(bRuntimeExe);
        setDefaultExeFile(exeFile);
    }

    /**
     * CANCELボタンでの設定ファイルリセット
     */
    void cancel() {
        // 予備（CANCELボタン用Default値）戻し
        setPingSendNum(defaultPingSendNum);
        // Worked example: port 23 is loaded, the user sets 2323 and cancels, and both the working
        // port and telnetConf go back to 23. The snapshot itself is not changed, so cancelling
        // twice gives the same result.
        setPingInterval(defaultPingInterval);
        setPingTimeout(defaultPingTimeout);
        setPingRetry(defaultPingRetry);
        setPingTTL(defaultPingTTL);
        setTelnetPort(defaultTelnetPort);
        setTelnetTimeout(defaultTelnetTimeout);
        setTelnetRetry(defaultTelnetRetry);
        setRuntimeExe(bDefaultRuntimeExe);
        setExeFile(defaultExeFile);

        // SAC設定ファイル値の戻し
        pingConf.setPingSendTime(defaultPingSendNum);
        // The setting objects are rewritten even if no edit reached them, which also replaces any
        // change made to them elsewhere since the last snapshot.
        pingConf.setPingInterval(defaultPingInterval);
        pingConf.setPingTimeout(defaultPingTimeout);
        pingConf.setPingRetry(defaultPingRetry);
        pingConf.setPingTTL(defaultPingTTL);
        telnetConf.setTelnetPort(defaultTelnetPort);
        telnetConf.setTelnetTimeout(defaultTelnetTimeout);
        telnetConf.setTelnetRetry(defaultTelnetRetry);
        telnetConf.setUseTelnetExternalCommand(bDefaultRuntimeExe);
        telnetConf.setTelnetExternalCommandPath(defaultExeFile);

    }
}
