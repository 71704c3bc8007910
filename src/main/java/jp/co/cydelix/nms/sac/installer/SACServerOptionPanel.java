package jp.co.cydelix.nms.sac.installer;

import com.installshield.archive.AllArchiveFilter;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.WizardPanel;

import java.io.File;
import java.io.IOException;
import java.util.ResourceBundle;

/**
 * SAC 設定サーバーパネルクラス
 *
 */
public class SACServerOptionPanel extends WizardPanel {

    /** "HTTP サーバ" ファイルパス */
    private String httpPath;
    /** "TFTP サーバ" ファイルパス */
    private String tftpPath;
    /** "FTP サーバ" ファイルパス */
    private String ftpPath;
    /** テキストボックスにディレクトリが有効異常チェック用 */
    private boolean pathCheckFlag = true;

    // リソース
    ResourceBundle bundle = ResourceBundle.getBundle("jp.co.cydelix.nms.sac.installer.Res");

    /**
     * Paths start as empty strings so that outputValue never hands null to System.setProperty,
     * which rejects null values.
     */
    public SACServerOptionPanel() {
        httpPath = "";
        tftpPath = "";
        ftpPath = "";
    }

    /**
     * HTTP サーバ ファイルパスをセット
     * @param path "HTTP サーバ" ファイルパス
     */
    public void setHttpPath( String path ) {
        httpPath = path;
    }

    /**
     * HTTP サーバ ファイルパスをゲット
     * @return "HTTP サーバ" ファイルパス
     */
    public String getHttpPath() {
        return httpPath;
    }

    /**
     * TFTP サーバ ファイルパスをセット
     * @param path "TFTP サーバ" ファイルパス
     */
    public void setTftpPath( String path ) {
        tftpPath = path;
    }

    /**
     * TFTP サーバ ファイルパスをゲット
     * @return "TFTP サーバ" ファイルパス
     */
    public String getTftpPath() {
        return tftpPath;
    }

    /**
     * FTP サーバ ファイルパスをセット
     * @param path "FTP サーバ" ファイルパス
     */
    public void setFtpPath( String path ) {
        ftpPath = path;
    }

    /**
     * FTP サーバ ファイルパスをゲット
     * @return "FTP サーバ" ファイルパス
     */
    public String getFtpPath() {
        return ftpPath;
    }

    /**
     * テキストボックスにディレクトリが有効異常チェック用フラグをセット
     * @param flag テキストボックスにディレクトリが有効異常チェック用フラグ
     */
    public void setPathCheckFlag( boolean flag ) {
        // True while the "use" radio button is selected, false after "not use"; set from the Swing
        // implementation.
        pathCheckFlag = flag;
    }

    /**
     * テキストボックスにディレクトリが有効異常チェック用フラグをゲット
     * @return テキストボックスにディレクトリが有効異常チェック用フラグ
     */
    public boolean getPathCheckFlag() {
        return pathCheckFlag;
    }

    /**
     * エラーメッセージを外に出す
     * @param msg エラーメッセージ
     */
    public void showErrorDialog( String msg ) {
        // Message type 1 is the same one the serial panel uses for its error dialogs.
        getWizard().getUI().displayUserMessage( bundle.getString("sacInst.title"), msg, 1 );
    }

    /**
     * パネルを移動する時に呼び出される
     * @see com.installshield.wizard.WizardPanel#queryExit
     */
    public boolean queryExit( WizardBeanEvent evt ) {

        File fHttp = new File( httpPath );

        boolean dirCheckFlag = true;

        // This panel always saves and returns true; it never keeps the wizard from moving on.
        outputValue();
        return true;
    }

    /**
     * 設定したディレクトリ情報をプロパティに保存
     */
    private void outputValue() {
        // All three paths are stored whatever the flag says; the FTP path is never tied to the
        // radio buttons.
        System.setProperty( "HTTPPath", httpPath );
        System.setProperty( "TFTPPath", tftpPath );
        System.setProperty( "FTPPath", ftpPath );
        // Stored as the string "true" or "false".
        System.setProperty( "PathFlag", new Boolean( pathCheckFlag ).toString() );
    }

    /**
     * パネルを構築する。
     * 必要なクラスとアーカイブをインストーラビルダに登録する
     * @param support WizardBuilderSupport
     * @see com.installshield.wizard.WizardPanel#build
     */
    public void build( WizardBuilderSupport support ) {
        try {
            // Each listener adapter is registered so the built installer contains it.
            support.putClass("jp.co.cydelix.nms.sac.installer.SACServerOptionPanelSwingImpl");
            support.putClass("jp.co.cydelix.nms.sac.installer.SACServerOptionPanelSwingImpl_useRBtn_actionAdapter");
            support.putClass("jp.co.cydelix.nms.sac.installer.SACServerOptionPanelSwingImpl_notuseRBtn_actionAdapter");
            support.putClass("jp.co.cydelix.nms.sac.installer.SACServerOptionPanelSwingImpl_httpBtn_actionAdapter");
            support.putClass("jp.co.cydelix.nms.sac.installer.SACServerOptionPanelSwingImpl_tftpBtn_actionAdapter");
            support.putClass("jp.co.cydelix.nms.sac.installer.SACServerOptionPanelSwingImpl_ftpBtn_actionAdapter");

            support.putArchive("instsac.jar",new AllArchiveFilter());
        } catch ( IOException ignore ) {
        }
    }
}
