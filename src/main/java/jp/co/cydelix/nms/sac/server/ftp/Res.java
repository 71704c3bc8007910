/*
 * English resource bundle that maps each "SACFTP." key to the label, dialog text or start/stop
 * status message used by the FTP server settings panel; ResourceBundle.getBundle falls back to it
 * when no locale-specific bundle matches.
 */
package jp.co.cydelix.nms.sac.server.ftp;

import java.util.ListResourceBundle;

public class Res extends ListResourceBundle {
  /**
   * Read once at class load so the two-line messages break with the running platform's line
   * separator.
   */
  private static final String LS = System.getProperty("line.separator");

  /**
   * Each row is a key/value pair; the {0} in the unknown-OS text is a MessageFormat placeholder
   * that the caller must fill in.
   */
  static final Object[][] contents = new String[][] {
    { "SACFTP.Title",                 "FTP Server" },
    { "SACFTP.FTP",                   "FTP" },
    { "SACFTP.Label.Port",            "Port:" },
    { "SACFTP.Label.Timeout",         "Timeout:" },
    { "SACFTP.Label.RootDir",         "Root Directory:" },
    { "SACFTP.ButtonLabel.Reference", "Reference..." },
    { "SACFTP.MakeRootDir",           "Create a new directory." },
    { "SACFTP.CreateNewDir", "The inputted directory does not exist." + LS +
                             "Is a new directory created?" },
    { "SACFTP.CreateDirDialog",            "Creation of a new directory" },
    { "SACFTP.CreateDirErrorDialogTitle",  "FTP Server"},
    { "SACFTP.Error.CreateNewDir",      "Creation of a directory went wrong." }, 
    { "SACFTP.Error.UnknownOS", "OS which is not supported by {0} was detected." + LS +
                                "Operation to a FTP server was not able to be performed." },
    { "SACFTP.Success.Start",    "FTP server: It was started successfully." },
    { "SACFTP.Success.Shutdown", "FTP server: It was ended successfully." },
    { "SACFTP.Error.Start",    "FTP server: The error occurred at the time of starting." },
    { "SACFTP.Error.Shutdown", "FTP server: The error occurred at the time of an end." },
  };

  /**
   * Returns the shared static array, from which ListResourceBundle builds its key lookup.
   */
  public Object[][] getContents() {
    return contents;
  }
}
