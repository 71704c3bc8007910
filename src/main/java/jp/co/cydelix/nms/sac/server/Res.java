/*
 * English message bundle for the server start, shutdown and settings screens: a fixed key-to-text
 * table that ResourceBundle lookups fall back to when no locale-specific bundle matches. Entries
 * containing {0} are templates, filled in by MessageFormat with the application name at the call
 * site.
 */
package jp.co.cydelix.nms.sac.server;

import java.util.ListResourceBundle;

/******************************************************************************
 * SWIM Remote Focus / SwimAdminCentral Res
 ******************************************************************************/
public class Res extends ListResourceBundle
{
  /**
   * Platform line separator, used only to join the two sentences of the end-failure message, so
   * the dialog shows them on separate lines.
   */
  private static final String LS = System.getProperty("line.separator");

  /**
   * Each row is a key and its text. Keys must match the Japanese bundle's keys exactly, or lookups
   * under that locale silently fall back here.
   */
  static final Object[][] contents = new String[][] { 
      // title
      { "SACServer.Title", "{0} Server" },
      // buttonName
      { "SACServer.Button.OK", "OK" },
      { "SACServer.Button.Cancel", "Cancel" },
      // label
      { "SACServer.Label1", "In use of a {0} server, it is under the specified directory." }, 
      { "SACServer.Label2", "ROOT is set as a root directory." },
      { "SACServer.Label3", "Please set the root directory of you FTP server at th FTP root directory text filed." },
      // messageDialog
      // インフォメーション
      { "SACServer.Information.StartServer", "Starting of a {0} Server." },
      { "SACServer.Information.ShutdownServer", "Shutdown of a {0} Server." },
      // エラー
      { "SACServer.Error.StartHTTPServer", "Starting of a HTTP server went wrong." },
      { "SACServer.Error.StartTFTPServer", "Starting of a TFTP server went wrong." },
      { "SACServer.Error.EndSACServer", new StringBuilder("A server's end went wrong.").append(LS)
          .append("Since it may already be ended, please check a server's starting condition.").toString() },
      // 設定値エラー
      { "SACServer.Error.InvalidPort", "A setup of a port number is mistaken." },  
      { "SACServer.Error.InvalidTimeout", "A setup of a timeout value is mistaken." },
      { "SACServer.Error.InvalidRootDir",  "A setup of a root directory is mistaken." },
      };

  /**
   * Public no-argument constructor, which ResourceBundle.getBundle needs to instantiate the class.
   */
  public Res()
  {
    super();
  }

  /**
   * Returns the shared static table itself; ListResourceBundle reads it once to build its lookup
   * map.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
