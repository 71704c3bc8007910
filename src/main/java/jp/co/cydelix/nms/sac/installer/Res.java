/*
 * Supplies the user-visible strings of the installer actions as a ListResourceBundle, which they
 * load with ResourceBundle.getBundle on this class's name and read with getString. Each row of
 * contents pairs a key with its text, and key prefixes group rows by action or screen, such as
 * sacInstDoc for the documentation installer. Some values are file names used as data:
 * sacInstDoc.installer is what IsExistDocumentInstaller looks for, and sacInstDoc.uninstaller is
 * appended to the registry Target path by ExecUninstalledDocumentAction. Res_en extends this class
 * without overriding anything, so it gives the same table.
 */
package jp.co.cydelix.nms.sac.installer;

import java.util.ListResourceBundle;

/**
 * Class Name : Res.java
 *
 * リソースファイルです。
 */
public class Res extends ListResourceBundle {
    /**
     * Static fields initialise in textual order, so LS must stay declared above contents; if it
     * were moved below, it would still be null while the table is built and messages would contain
     * the text null. Every separator here is read once, when the class loads.
     */
    private static String LS = System.getProperty("line.separator");

    /** Res コンテンツ */
    static final Object[][] contents = {
        { "sacInst.name"                     , "Centre NET SwimAdminCentral Version 1.3 pl 1" },
        { "sacInst.sac"                      , "SwimAdminCentral" },
        { "sacInst.relnote"                  , "Release Note" },
        { "sacInst.doc"                      , "SwimAdminCentral Document" },
        { "sacInst.title"                    , "SwimAdminCentral Installer" },
        { "sacInst.uninstTitle"              , "SwimAdminCentral Uninstaller" },
        { "sacInst.next"                     , "Next" },
        { "sacInst.continue"                 , "Continue" },
        { "sacInst.cancel"                   , "Cancel" },
        { "sacInstDoc.installer"             , "sac14p0d.exe" },
        { "sacInstDoc.uninstaller"           , "uninstall.bat" },
        { "sacInstDoc.title"                 , "SwimAdminCentral Document Installer" },
        { "sacInstDoc.warningUnintall"       , System.getProperty("line.separator") + System.getProperty("line.separator") +
                                             "Please uninstall the document previously " +
                                             "when the SwimAdminCentral document is installed."},
        { "sacInstDoc.compInst"              , "The installation ended normally. " + System.getProperty("line.separator") +
                                             "Please download, and install the document of the " +
                                             "same version on our download page when you refer" +
                                             " to the document. " },
        { "sacInstDoc.continueInst"          , "The document is continuously installed. May I continue installing?" },
        { "sacInstDoc.uninstall"             , "The SwimAdminCentral document is installed. " + System.getProperty("line.separator") +
                                             "After the uninstallation of the document is " +
                                             "executed, SwimAdminCentral is uninstalled. " },
        { "sacInstDoc.yes"                   , "Yes" },
        { "sacInstDoc.no"                    , "No" },
        { "sacInstApprove.approve"           , "agree" },
        { "sacInstApprove.disapprove"        , "disagree" },
        { "sacInstSerial.serial"             , "Input serial number and authentication key." },
        { "sacInstSerial.serialKey"          , "Serial Number : " },
        { "sacInstSerial.authenticationKey"  , "Authentication Key : " },
        { "sacInstLicense.license"           , "If you have an additional license, please input a serial number and an authentication key." },
        { "sacInstLicense.seriallabel"       , "Serial Number : " },
        { "sacInstLicense.authenticationlabel", "Authentication Key : " },
        { "sacInstLicense.serialheader"      , "Serial Number" },
        { "sacInstLicense.authenticationheader", "Authentication Key" },
        { "sacInstLicense.add"               , "Add" },
        { "sacInstLicense.delete"            , "Delete" },
        { "sacInstServer.server"             , "This product has the HTTP/TFTP server function for using it for transmission of a file, and can perform a use setup of a server function here." + LS + " Is a server function carried out to a setup used for the file transfer of this product?" + LS + "(When you set up without a server function, please prepare the server for file transfers separately.)" },
        { "sacInstServer.use"                , "This server function is used." },
        { "sacInstServer.notuse"             , "This server function is not used." },
        { "sacInstServer.httppath"           , "HTTP Path :" },
        { "sacInstServer.tftppath"           , "TFTP Path :" },
        { "sacInstServer.ftpserver"          , "This product does not have FTP server function.but you can use a FTP server for transmission of a file." + LS + "(please prepare the FTP server function.)" },
        { "sacInstServer.ftppath"            , "FTP Path :" },
        { "sacInstServer.browse"             , "Browse" },
        { "sacInstServer.httpnotdir"         , "The specified HTTP path is not a directory." },
        { "sacInstServer.tftpnotdir"         , "The specified TFTP path is not a directory." },
        { "sacInstServer.ftpnotdir"          , "The specified FTP path is not a directory." },
        { "sacInstInfo.info"                 , "Information" },
        { "sacInstInfo.uninstInfo"           , "Please execute this uninstaller by a user who installed SwimAdminCentral." + LS + "If a different user execute, this uninstaller may not be performed normally." },
        { "sacInstProgramFolder.programfolder", "Program Folder : " },
        { "sacInstProgramFolder.folderdescr" , "Setup program adds Program Icons to the following Program Folder. If you want another name, input it, and click [Next] button." },
        { "sacInstRefAct.adminright"         , "The user who logs in to this computer does not have Administrator right. Please click a [Cancel] button and stop installation. Log in computer again as the user who has Administrator right, and restart installation." },
        { "sacInstRefAct.adminright_un"      , "The user who logs in to this computer does not have Administrator right. Please click a [Cancel] button and stop uninstallation. Log in computer again as the user who has Administrator right, and restart uninstallation." },
        { "sacInstUnixRootError.baddir"      , "You indicated \"/\"(root) as a install directory." + LS + "We do not recommend to install SwimAdminCentral into root directory." + LS + "Click [Back] button and specify another directory." + LS + "If you want to stop installation, click [Cancel] button." },
        { "sacInstPreCheck.preinstalledforunix", "When old version SwimAdminCentral was installed, click [Cancel] button and stop installation. After uninstall old version SwimAdminCentral, restart installation. When old version SwimAdminCentral was not installed, click [Next]." },
        { "sacInstPreCheck.preinstalledforwin"    , "SwimAdminCentral is already installed in this computer. After uninstall old version SwimAdminCentral, install this version." },
        { "sacInstPreCheck.futureverinstalled"    , "New Version SwimAdminCentral is already installed in this computer. The installation of SwimAdminCentral is discontinued." },
        { "sacInstPreInstError.preinstalldir"     , "SwimAdminCentral is installed into indicated directory." + LS + " Click [Back] button, and indicate another directory." + LS + "When you want to stop installation, click [Cancel] button." },
        { "sacInstMysqlCheck.mysqlcheck"     , "MySQL is already installed in this computer." + LS + "Please click the [Continue] button" + " when you have already installed SwimLogReporter." +  LS + "When SwimLogReporter is not installed," + " it seems that MySQL is installed by other reasons." + LS + " Please click the [Cancel] button," + " discontinue installing," + " and install this product again after uninstalling MySQL." },
        { "sacInstSACInstalledCheck.saccheck",                                  "SwimLogReporter is using MySQL installed with SwimAdminCentral now. "+ LS +
                                                                                "SwimAdminCentral installed in the computer that uses it now doesn't "+
                                                                                "operate when the uninstallation of SwimLogReporter is continued. " + LS + 
                                                                                "Please cancel and click the button when you discontinue uninstalling. " },
        { "sacInstSuiteLicense.Warning"      , "It is necessary to install SwimLogReporter previously to install SwimAdminCentral by the input license." },
        { "sacInstInfo.attention"            , "Caution" },
        { "sacAttentionToExportData.attention", "<U><B> Before uninstall a previous version, please export task DB.</B></U><BR><BR><BR>" },
        { "sacInst.StopSwimProduct.Msg.Install"  , "If all products of \"Swim\" series already are stopped running,please click the [Continue] button" + LS + "If each products of \"Swim\" series are running, " + "please click the [Cancel] button, discontinue installing, " + "and after all products of \"Swim\" series are stopped running," + "please install this one again." + LS + LS + "Please refer to installation instructions for details." },
        { "sacInst.StopSwimProduct.Msg.Uninstall", "If all products of \"Swim\" series already are stopped running,please click the [Continue] button" + LS + "If each products of \"Swim\" series are running, " + "please click the [Cancel] button, discontinue uninstalling, " + "and after all products of \"Swim\" series are stopped running," + "please uninstall this one again." + LS + LS + "Please refer to installation instructions for details." }
    };

    /**
     * このメソッドは、Res のリソース内容を返します。
     * @return      contents
     */
    public Object[][] getContents() {
        // Returns the shared static table itself, not a copy, so a change to it would show in
        // Res_en as well. A key missing from it makes getString throw MissingResourceException, so
        // renaming a key here means renaming it in every caller.
        return contents;
    }
}
