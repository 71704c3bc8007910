/*
 * Command-line entry that starts or stops the HTTP and TFTP transfer servers, or opens their
 * settings frame. main first loads application branding from an optional ini file, then applies
 * language and look-and-feel from the environment XML, and only then resolves messages and the
 * dialog title. Start and shutdown results appear in modal dialogs, and a persisted alive flag in
 * the transfer-server XML records whether the servers are running. The start and shutdown paths
 * end with System.exit; the settings path leaves the JVM running for the frame.
 */
package jp.co.cydelix.nms.sac.server;

import java.io.FileInputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import jp.co.cydelix.nms.sac.common.AtkkApplication;
import jp.co.cydelix.nms.sac.common.AtkkMisc;
import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.common.SACEnvironmentData;
import jp.co.cydelix.nms.sac.common.SACTransferServerData;
import jp.co.cydelix.nms.sac.server.http.SACHTTPServerManager;
import jp.co.cydelix.nms.sac.server.tftp.SACTFTPServerMnager;
import jp.co.cydelix.nms.sac.xmlaccess.SACTransferServerXMLAccess;
import jp.co.cydelix.nms.sac.xmlaccess.SACXMLAccess;

/******************************************************************************
 * SACTransferServerManager
 *
 * <pre>
 * HTTP / TFTP 転送サーバーの起動・停止・設定画面表示を行う。
 * </pre>
 ******************************************************************************/
public class SACTransferServerManager
{
  /**
   * Fallback application name, used when there is no ini file or it has no ApplicationName entry.
   */
  public static final String APPLICATION_NAME = "SwimAdminCentral";

  /**************************************************************************
   * ATK共通機能の初期化
   *************************************************************************/
  public static void atkkInit()
  {
    // Obtains the shared application object before the static setters below run; the returned
    // value is not kept.
    AtkkApplication.getInstance();

    // 最初にデフォルトのアプリケーション名を設定
    AtkkApplication.setApplicationName(APPLICATION_NAME);

    // The path must be non-null, because length() is called on it; an empty path skips the ini
    // file entirely, leaving only the default name.
    String swimHome = SACCommonInfo.getHomeDirPath();

    try
    {
      if (swimHome.length() > 0)
      {
        String fileSeparator = AtkkApplication.getFileSeparator();
        // Example: home "/opt/app" with separator "/" gives "/opt/app/sacinfo.ini".
        String fileName = new StringBuilder().append(swimHome).append(fileSeparator).append("sacinfo.ini").toString();

        if (AtkkMisc.isExistFile(fileName))
        {
          // The stream is closed in the finally block even if load throws; an IOException from
          // opening or loading skips all the setters below.
          FileInputStream fis = new FileInputStream(fileName);

          Properties verInfo = new Properties();
          try
          {
            verInfo.load(fis);
          }
          finally
          {
            fis.close();
          }

          // Each key is applied only when present and non-empty, so a missing or blank entry
          // leaves the current value unchanged.
          String temp;

          // WindowTitle
          temp = verInfo.getProperty("WindowTitle");
          if (temp != null && temp.length() > 0)
            AtkkApplication.setTitle(temp);

          // ApplicationName
          temp = verInfo.getProperty("ApplicationName");
          if (temp != null && temp.length() > 0)
            AtkkApplication.setApplicationName(temp);

          // Description
          temp = verInfo.getProperty("Description");
          if (temp != null && temp.length() > 0)
            AtkkApplication.setDescription(temp);

          // CopyrightYear
          temp = verInfo.getProperty("CopyrightYear");
          if (temp != null && temp.length() > 0)
            AtkkApplication.setCopyrightYear(temp);

          // LargeIconName
          temp = verInfo.getProperty("LargeIconName");
          if (temp != null && temp.length() > 0)
            AtkkApplication.setLargeIconImageName(temp);

          // SmallIconName
          temp = verInfo.getProperty("SmallIconName");
          if (temp != null && temp.length() > 0)
            AtkkApplication.setSmallIconImageName(temp);

          // SplashName
          temp = verInfo.getProperty("SplashName");
          if (temp != null && temp.length() > 0)
            AtkkApplication.setSplashImageName(temp);

          // VersionNumber
          temp = verInfo.getProperty("VersionNumber");
          if (temp != null && temp.length() > 0)
          {
            try
            {
              // A non-numeric value such as "1a" throws NumberFormatException, which is swallowed,
              // so the version number stays unchanged.
              AtkkApplication.setVersionNumber(Integer.parseInt(temp));
            }
            catch (NumberFormatException e)
            {}
          }

          // CompanyName1
          temp = verInfo.getProperty("CompanyName1");
          if (temp != null && temp.length() > 0)
            AtkkApplication.setCompanyName1(temp);

          // CompanyName2
          temp = verInfo.getProperty("CompanyName2");
          if (temp != null && temp.length() > 0)
            AtkkApplication.setCompanyName2(temp);

          // DefaultURL
          temp = verInfo.getProperty("DefaultURL");
          if (temp != null && temp.length() > 0)
            AtkkApplication.setDefaultURL(temp);
        }
      }
    }
    catch (IOException ioex)
    {}
  }

  /***************************************************************************
   * 入力された引数により処理を変化させる。
   * 
   * @param args
   *          処理指定 (-start / -shutdown / -setting)
   **************************************************************************/
  public static void main(String[] args)
  {
    // With no arguments the program prints usage and returns before any initialisation or XML
    // reading.
    if (args.length == 0)
    {
      System.out.println("Usage: SACTransferServerManager -start | -shutdown | -setting");
      return;
    }
	  // 共通機能の初期化
	  AtkkApplication.getInstance();
	  // Must run before getApplicationName below, so the title and messages use the name from the
	  // ini file when one is given.
	  atkkInit();
    
	  // 環境データ設定
	  SACXMLAccess xmlAccess = new SACXMLAccess();
	  // readXML has to come before getSACEnvironmentData; language and look-and-feel are set
	  // before any dialog is built.
	  xmlAccess.readXML();
	  SACEnvironmentData environmentData = xmlAccess.getSACEnvironmentData();
	  AtkkMisc.setEnvironmentLanguage(environmentData.getLanguage());
	  AtkkMisc.setEnvironmentLookAndFeel(environmentData.getLookAndFeel());

    // 共通情報設定
    String applicationName = AtkkApplication.getApplicationName();
    // The bundle is resolved against the default locale, giving Res_ja for Japanese and Res
    // otherwise.
    ResourceBundle res = ResourceBundle.getBundle("jp.co.cydelix.nms.sac.server.Res");
    // An unrecognised value matches no branch and main simply returns.
    String title = MessageFormat.format(res.getString("SACServer.Title"), applicationName);

    // 入力された引数の判断
    if (args[0].equals("-start"))
    {
      // HTTP サーバの起動
      if (!startHTTPServer())
      {
        // HTTP サーバの起動に失敗しました。
        showMessage(res.getString("SACServer.Error.StartHTTPServer"), title, JOptionPane.ERROR_MESSAGE);
        // ===== サーバ終了処理 =====
        // サーバの終了
        shutdownHTTPServer();
        // Both shutdown calls run even though only HTTP was attempted, and their results are
        // ignored. The alive flag is then written false.
        shutdownTFTPServer();
        // エイリブフラグを「false」に設定
        setAliveFlag(false);
        // Exits with status 0 even on failure. The explicit exit ends the JVM, which the AWT
        // threads started by the dialog could otherwise keep running.
        System.exit(0);
      }

      // TFTP サーバの起動
      if (!startTFTPServer())
      {
        // TFTP サーバの起動に失敗しました。
        showMessage(res.getString("SACServer.Error.StartTFTPServer"), title, JOptionPane.ERROR_MESSAGE);
        // ===== サーバ終了処理 =====
        // サーバの終了
        shutdownHTTPServer();
        // Reaching here means HTTP started, so this cleanup also stops the running HTTP server
        // before the flag is cleared.
        shutdownTFTPServer();
        // エイリブフラグを「false」に設定
        setAliveFlag(false);
        System.exit(0);
      }

      // サーバの起動完了
      // {0} サーバーを起動しました。
      showMessage(MessageFormat.format(res.getString("SACServer.Information.StartServer"), applicationName), title,
          JOptionPane.INFORMATION_MESSAGE);
      // エイリブフラグを「true」に設定
      setAliveFlag(true);
      // The alive flag becomes true only after both servers started and the user closed the modal
      // success dialog.
      System.exit(0);
    }
    else if (args[0].equals("-shutdown"))
    {
      // サーバの終了
      if (!shutdownHTTPServer() || !shutdownTFTPServer())
      {
        // サーバの終了に失敗しました。
        // エイリブフラグを「false」に設定
        showMessage(res.getString("SACServer.Error.EndSACServer"), title, JOptionPane.ERROR_MESSAGE);
        // Reached when HTTP shutdown fails, in which case the short-circuit || skips TFTP
        // shutdown, or when TFTP shutdown fails. The flag is cleared either way.
        setAliveFlag(false);
        System.exit(0);
      }
      // サーバの終了完了
      // {0} サーバーを停止しました。
      showMessage(MessageFormat.format(res.getString("SACServer.Information.ShutdownServer"), AtkkApplication
          .getApplicationName()), title, JOptionPane.INFORMATION_MESSAGE);
      // エイリブフラグを「false」に設定
      setAliveFlag(false);
      // Both the success and failure shutdown paths leave the alive flag false.
      System.exit(0);
    }
    else if (args[0].equals("-setting"))
    {
      // 設定画面の表示
      SACServerSettingFrame settingDialog = new SACServerSettingFrame();
      // Unlike the other options, there is no System.exit here, so the process lives as long as
      // the frame keeps it running.
      settingDialog.setVisible(true);
    }
  }

  /***************************************************************************
   * HTTPサーバの起動
   * 
   * @return 起動完了ステータス
   **************************************************************************/
  public static boolean startHTTPServer()
  {
    // HTTP サーバの起動
    if (SACHTTPServerManager.startServer())
    {
      // 起動成功
      return true;
    }
    // Returns the manager's result unchanged; the three sibling wrappers below follow the same
    // pattern.
    return false;
  }

  /***************************************************************************
   * HTTPサーバの停止
   * 
   * @return 終了完了ステータス
   **************************************************************************/
  public static boolean shutdownHTTPServer()
  {
    // HTTP サーバの停止
    if (SACHTTPServerManager.shutdownServer())
    {
      // サーバの停止成功
      return true;
    }

    return false;
  }

  /***************************************************************************
   * TFTPサーバの起動
   * 
   * @return 起動完了ステータス
   **************************************************************************/
  public static boolean startTFTPServer()
  {
    // TFTP サーバ起動
    if (SACTFTPServerMnager.startServer())
    {
      // 起動成功
      return true;
    }

    return false;
  }

  /***************************************************************************
   * TFTPサーバの停止
   * 
   * @return 終了完了ステータス
   **************************************************************************/
  public static boolean shutdownTFTPServer()
  {
    // TFTP サーバの停止
    if (SACTFTPServerMnager.shutdownServer())
    {
      // サーバの停止成功
      return true;
    }

    return false;
  }

  /***************************************************************************
   * 「エイリブフラグ」の設定
   * 
   * @param aliveServer
   *          エイリブフラグ
   **************************************************************************/
  public static void setAliveFlag(boolean aliveServer)
  {

    // Read-modify-write: readXML must precede readServerData, and setServerData must precede
    // writeXML. Only the alive flag changes; the other stored fields are written back as they were
    // read.
    SACTransferServerXMLAccess xmlAccess = new SACTransferServerXMLAccess();
    xmlAccess.readXML(); // XMLデータの読み込み
    SACTransferServerData serverData = xmlAccess.readServerData(); // 起動サーバーデータの取得
    serverData.setAliveSACServer(aliveServer); // 「エイリブフラグ」の設定
    xmlAccess.setServerData(serverData); // 起動サーバーデータの設定
    xmlAccess.writeXML(); // XMLデータの書き込み
  }

  /***************************************************************************
   * 「エイリブフラグ」の取得
   * 
   * @return エイリブフラグ
   **************************************************************************/
  public static boolean getAliveFlag()
  {

    // Re-reads the file on every call with no caching, so it reflects a flag written by a separate
    // start or shutdown run.
    SACTransferServerXMLAccess xmlAccess = new SACTransferServerXMLAccess();
    xmlAccess.readXML(); // XMLデータの読み込み
    SACTransferServerData serverData = xmlAccess.readServerData(); // 起動サーバーデータの取得

    return serverData.getAliveSACServer();
  }

  /***************************************************************************
   * 「SACServer起動フラグ」の取得
   * 
   * @return SACServer起動フラグ
   **************************************************************************/
  public static boolean getUseSACServer()
  {

    // Same read pattern as getAliveFlag; it reports the stored setting for whether the servers are
    // used, and main never calls it.
    SACTransferServerXMLAccess xmlAccess = new SACTransferServerXMLAccess();
    xmlAccess.readXML(); // XMLデータの読み込み
    SACTransferServerData serverData = xmlAccess.readServerData(); // 起動サーバーデータの取得

    return serverData.getUseSACServer();
  }

  /***************************************************************************
   * メッセージを表示する
   * 
   * @param message
   *          メッセージ内容
   * @param title
   *          タイトル
   * @param kind
   *          イベント種別
   **************************************************************************/
  private static void showMessage(String message, String title, int kind)
  {
    // A null parent centres the dialog on the screen. The call is modal and blocks until
    // dismissed, so the exits in main wait for the user.
    JOptionPane.showMessageDialog(null, message, title, kind);
  }
}
