/*
 * Supplies the English text and file names that the installer actions read by passing this class's
 * fully qualified name to ResourceBundle.getBundle: dialog titles, button labels, messages and the
 * document uninstaller name. The entries are a fixed array of key and value pairs.
 * ListResourceBundle calls getContents to build its key lookup, and getString then returns the
 * matching value. For example, ExecUninstalledDocumentAction looks up srInstDoc.uninstaller and
 * gets "uninstall.bat", which it joins to the registry Target path under a docs folder.
 */
package jp.co.cydelix.nms.sradius.installer;

import java.util.ListResourceBundle;

/**
 * SwimRadiusインストーラのリソースを纏めたクラス
 */
public class Res extends ListResourceBundle {
  /**
   * Other classes look these keys up with getString; a renamed key throws MissingResourceException
   * there. Line separators are read when the class loads, so they follow the platform the
   * installer runs on.
   */
  static final Object[][] contents =
  {
     {"srInst.name", "Centre NET SwimRadius Version 1.1 pl 2"},
     {"srInst.sr","SwimRadius"},
     {"srInst.relnote","Release Note"},
     {"srInst.doc","SwimRadius Document"},
     {"srInst.title","SwimRadius Installer"},
     {"srInst.uninstTitle","SwimRadius Uninstaller"},
     {"srInst.next","Next"},
     {"srInst.continue","Continue"},
     {"srInst.cancel","Cancel"},
     {"srInstDoc.installer","sds11p2d.exe"},
     {"srInstDoc.uninstaller","uninstall.bat"},
     {"srInstDoc.title","SwimRadius Document Installer"},
     {"srInstDoc.warningUnintall",
      System.getProperty("line.separator") +
      System.getProperty("line.separator") +
      "Please uninstall the document previously " +
      "when the SwimRadius document is installed."},
     {"srInstDoc.compInst",
         "The installation ended normally. "+
         System.getProperty("line.separator") +
         "Please download, and install the document of the " +
         "same version on our download page when you refer"+
         " to the document. "},
     {"srInstDoc.continueInst",
      "The document is continuously installed. "+
      "May I continue installing?"},
     {"srInstDoc.uninstall","The SwimView document is installed. "+
      System.getProperty("line.separator")+"After the uninstallation of the document is " +
    		  "executed, SwimView is uninstalled. "},
    		  
     {"srInstDoc.yes","Yes"},
     {"srInstDoc.no","No"},
     {"srInstApprove.approve","agree"},
     {"srInstApprove.disapprove","disagree"},
     {"srInstSerial.serial","Input serial number and authentication key."},
     {"srInstSerial.serialKey","Serial Number : "},
     {"srInstSerial.authenticationKey","Authentication Key : "},
     {"srInstLicense.license","If you have an additional license, please input a serial number and an authentication key."},
     {"srInstLicense.seriallabel","Serial Number : "},
     {"srInstLicense.authenticationlabel","Authentication Key : "},
     {"srInstLicense.serialheader","Serial Number"},
     {"srInstLicense.authenticationheader","Authentication Key"},
     {"srInstLicense.add","Add"},
     {"srInstLicense.delete","Delete"},
     {"srInstInfo.info","Information"},
     {"srInstInfo.uninstInfo","Please execute this uninstaller by a user who installed SwimRadius." +
      System.getProperty("line.separator") + "If a different user execute," +
      " this uninstaller may not be performed normally."},
     {"srInstProgramFolder.programfolder","Program Folder : "},
     {"srInstProgramFolder.folderdescr","Setup program adds Program Icons to the following Program Folder. If you want another name, input it, and click [Next] button."},
     {"srInstRefAct.adminright","The user who logs in to this computer does not have Administrator right. Please click a [Cancel] button and stop installation. Log in computer again as the user who has Administrator right, and restart installation."},
     {"srInstRefAct.adminright_un","The user who logs in to this computer does not have Administrator right. Please click a [Cancel] button and stop uninstallation. Log in computer again as the user who has Administrator right, and restart uninstallation."},
     {"srInstPreCheck.preinstalledforunix","When old version SwimRadius was installed, click [Cancel] button and stop installation. After uninstall old version SwimRadius, restart installation. When old version SwimRadius was not installed, click [Next]."},
     {"srInstPreCheck.preinstalledforwin","SwimRadius is already installed in this computer. After uninstall old version SwimRadius, install this version."},
     {"srInstPreCheck.futureverinstalled","New Version SwimRadius is already installed in this computer. The installation of SwimRadius is discontinued."},
     {"srInstPreInstError.preinstalldir",
     	new StringBuffer().append("SwimRadius is installed into indicated directory.").append(System.getProperty("line.separator"))
     	.append(" Click [Back] button, and indicate another directory.").append(System.getProperty("line.separator"))
     	.append("When you want to stop installation, click [Cancel] button.")
     	.toString()},
     {"srDestination.infomationmessage",
        new StringBuffer()
        .append("Click Next to install \"CentreNet SwimRadius Version 1.1 pl 2\" to this directory, or click Browse to install to a different directory.")
        .append(System.getProperty("line.separator"))
        .append("There is a possibility that SwimLogReporter and SwimAdminCentral cannot be  started")
        .append(" from SwimRadius when the directory of default is changed.")
        .toString()
     },
     {"srDestination.destinationcaption","&Directory name"},
  };
  /**
   * ListResourceBundle calls this when it first needs a key; the installer actions never call it
   * directly. Each inner array must hold a String key at index 0 and its value at index 1. Every
   * value here is a String, so getString can return it without a cast failure. A null key or value
   * would make ListResourceBundle throw NullPointerException while building its lookup.
   */
  public Object[][] getContents()
  {
    // Returns the static array itself rather than a copy, so every Res instance shares the same
    // entries. Any write to contents from this package made before a bundle first builds its
    // lookup would show up there.
    return contents;
  }
}
