/*
 * Supplies the default (English) text for the engine's log and status messages as a
 * ListResourceBundle, keyed by dotted names such as "Message.Command.Start". When
 * ResourceBundle.getBundle is asked for this base name, Res_ja is picked for a Japanese locale and
 * this class serves as its parent, so a key absent from the locale bundle falls back to the value
 * here. Besides translated messages, the table holds fixed tokens (telnet prompts, separators,
 * punctuation) that are looked up through the same bundle. Text with {0} or {1} markers uses
 * java.text.MessageFormat pattern syntax, so callers must supply the arguments to get the finished
 * sentence.
 */
package jp.co.cydelix.nms.sac.engine.http;

import java.util.ListResourceBundle;

/**
 *
 * <p>リソースMessageクラスです。
 *
 */

public class Res extends ListResourceBundle{
    /**
     * Each inner array is one {key, value} pair, and ListResourceBundle reads them into a key
     * lookup map the first time the bundle is queried, so the order of rows does not matter. The
     * array is created as String[][] but typed Object[][], so by Java array covariance storing a
     * non-String value here would throw ArrayStoreException. A null key makes the lookup build
     * fail, and if a key appeared twice the later row would replace the earlier one. The
     * "telnet.separator" value is a fixed CR LF pair whatever the host platform is. By contrast,
     * the line break inside "Message.CheckFileSize.ExistBadParameter" comes from the
     * line.separator property when the class is initialized, so it follows the host platform.
     */
    static final Object[][] contents = new String[][] {
        {"telnet.CurrentInstall", "Current install"},
        {"telnet.Preferred", "Preferred"},
        {"telnet.flash", "flash:"},
        {"telnet.separator", "\r\n"},
        {"string.blank", " "},
        {"string.dot", "."},
        {"string.hyphen", "-"},
        {"Message.Command.Start", "Processing of [{0}] is started."},
        {"Message.Command.End", "Processing of [{0}] is ended ({1})."},
        {"Message.Command.Success", "OK"},
        {"Message.Command.Error", "NG"},
        {"Message.PingReply.Success", "There was a response of Ping."},
        {"Message.PingReply.Error", "There was no response of Ping."},
        {"Message.TelnetReply.Success", "There was a response of TELNET."},
        {"Message.TelnetReply.Error", "There was no response of TELNET."},
        {"Message.Command.PingReply", "Ping response"},
        {"Message.Command.GetBeforeLog", "Prior log acquisition"},
        {"Message.Command.CheckFileVersion", "Version check"},
        {"Message.Command.DeleteFile", "File deletion"},
        {"Message.Command.Compaction", "Execution of a compaction"},
        {"Message.Command.Backupconfig", "Backup config"},
        {"Message.Command.ExecTransfer", "Execution of transmission processing"},
        {"Message.Command.CheckFileSize", "Check of file size"},
        {"Message.Command.EnableLicense", "Enable License"},
        {"Message.Command.Reboot", "Reboot"},
        {"Message.Command.GetAfterLog", "After log acquisition"},
        {"Message.Command.CompareLog", "Compare log"},
        {"Message.Failed.TelnetConnect", "TELNET connection went wrong."},
        {"Message.Telnet.Disconnect", "TELNET connection disconnected."},
        {"Message.Failed.HTTPConnect", "HTTP connection went wrong."},
        {"Message.HTTP.Disconnect", "HTTP connection disconnected."},
        {"Message.Failed.NoSendFile", "The file which transmits did not exist."},
        {"Message.Failed.NoLicensecommand", "The license information to give did not exist."},
        {"Message.Failed.CreateCommandList", "Creation of the command to execute went wrong."},
        {"Message.UnmatchDeviceName", "Since a model name was not in agreement, processing is ended. (Definition model name:{0} acquisition model name:{1})"},
        {"Message.Error.CreateCommand", "Information required in order to create a command was not defined."},
        {"Message.Ping.NoReply", ":No Ping Reply."},
        {"Message.UnknownSystemName.ChangeDirName", "Since a system name was not found, an IP address ({0}) is used for a preservation directory name."},
        {"Message.CheckFileVersion.NoSetFirm", "The firmware version to compare is not set up."},
        {"Message.CheckFileVersion.NoSetPatch", "The patch file version to compare is not set up."},
        {"Message.CheckFileVersion.Failed.GetFirmVersion", "The version of a firmware was unacquirable."},
        {"Message.CheckFileVersion.MatchFirmVersion", "The farm version of apparatus and the version of the farm which it is going to transmit were in agreement.({0})"},
        {"Message.CheckFileVersion.UnmatchFirmVersion", "The farm version of apparatus and the version ({0}) of the farm which it is going to transmit were not in agreement."},
        {"Message.CheckFileVersion.Failed.GetPatchVersion", "The version of a patch file was unacquirable."},
        {"Message.CheckFileVersion.MatchPatchVersion", "The patch version of apparatus and the version of the patch which it is going to transmit were in agreement.({0})"},
        {"Message.CheckFileVersion.UnmatchPatchVersion", "The patch version ({0}) of apparatus and the version ({1}) of the patch which it is going to transmit were not in agreement."},
        {"Message.CheckFileSize.UnmatchFirm", "The file sizes of a firmware differ."},
        {"Message.CheckFileSize.UnmatchPatch", "The file sizes of a patchfile differ."},
        {"Message.CheckFileSize.UnmatchConfig", "The file sizes of a config differ."},
        {"Message.CheckFileSize.UnmatchHelp", "The file sizes of a help differ."},
        {"Message.CheckFileSize.ExistBadParameter", "What has an inaccurate parameter [BAD] existed in the transmitted file." + System.getProperty("line.separator") + "Please check a log."},
        {"Message.TransferFiles.TFTPClient.StartRebootPing", "The reboot by Ping is checked."},
        {"Message.TransferFiles.Start", "File name : {0} Transmission is started."},
        {"Message.CompareLog.Not.BeforeLog", "Before log is not exist."},
        {"Message.CompareLog.Not.AfterLog", "After log is not exist."},
        {"Message.CompareLog.Equals.Log", "Log information was in agreement."},
        {"Message.CompareLog.NotEquals.Log", "Difference exists in the compared log information."},
        {"Message.ConfigBackup.NoSaveConfig", "Since the same file name existed, it did not save."},
        {"Message.ConfigBackup.InvalidSaveConfigToDB", "The mistake is found in the config preservation setting. Configfail of Machine name:{0} cannot be preserved in DB."},
        {"Message.Error.NoSendFile", "There is no exist sending files."},
        {"Message.Error.SaveConfig", "The setting is not preserved. It was not possible to back up."},
        {"Message.Error.GetSaveConfigFileName", "Failed to get system name of using config file's name."},
        {"Message.Error.HTTPLogin", "Failed to Login using HTTP Protocol."},
        {"Message.Error.HTTPTimeout", "Timeout of HTTP connection. ({0}sec)"},
        {"Message.Error.HTTPConnect", "Failed to connect HTTP."},
        {"Message.Error.HTTPUnknown", "Error occured to HTTP connection."}
    };

    /**
     * ListResourceBundle calls this to load the table, and it takes the key/value pairs from
     * whatever array is returned here.
     */
    @Override
    public Object[][] getContents() {
        // The static array itself is returned each time, so every lookup in this bundle reads from
        // the single table defined above.
        return contents;
    }
}
