/*
 * Supplies the English UI texts of the status view as key/value pairs that ResourceBundle looks up
 * by key. As the base bundle named Res, it is used whenever no locale-specific subclass such as
 * Res_ja matches. It is also the parent that locale bundles fall back to for keys they lack.
 * ListResourceBundle reads the static table through getContents when it first builds its lookup
 * map.
 */
package jp.co.cydelix.nms.sac.viewer.rtlog;

import java.util.ListResourceBundle;

/**
 * ListResourceBundleを継承したクラスに、Res_ja、Res_en等、言語毎のクラスを実装します。
 * その際クラスの名前は、prefixとして標準リソースバンドルクラスの名前 Res_ を使用します。
 * 言語を指定するサフィックスとしては、言語のISO_639コード、国のISO_3166コード、両コードの間にアンダース
 * コア_で区切ったバリアントコードを用います。
 */
public class Res extends ListResourceBundle
{
    /**
     * Each row is {key, text}, and a key missing from a locale bundle is found here instead. The
     * runtime array type is String[][], so storing a non-String value throws ArrayStoreException.
     * A null key or text makes bundle loading throw NullPointerException. Texts holding {0} and
     * {1} follow java.text.MessageFormat syntax, where a doubled apostrophe prints as one:
     * FrameTitleTask formatted with the argument backup yields Task:'backup' - StatusView.
     */
    static final Object[][] contents=new String[][]{
        {"WindowTitle.title","StatusView"},
        {"WindowTitle.settingDialog","TelnetIndicateSetting"},
        {"FrameTitleTask","Task:''{0}'' - StatusView"},
        {"FrameTitleJob","Task:''{0}'' / Job:''{1}'' - StatusView"},
        {"ClosingWarning.title","StatusView"},
        {"ClosingWarning.message","StatusView can't be closed during task execution."},
        {"Frame.result","ShowResult"},
        {"Frame.telnet","ShowTelnetInfomation"},
        {"Frame.startTime","StartTime : "},
        {"Frame.elapsed","Elapsed : "},
        {"Frame.stopTime","StopTime : "},
        {"Table.IPAddress","IPAddress"},
        {"Table.machineName","MachineName"},
        {"Table.pingReply","Response"},
        {"Table.getPriorLog","Prior log acquisition"},
        {"Table.versionCheck","Version check"},
        {"Table.fileDelete","File deletion"},
        {"Table.compaction","Execution of a compaction"},
        {"Table.configBackup","Backup configuration file"},
        {"Table.transfer","Execution of transmission processing"},
        {"Table.sizeCheck","Check of file size"},
        {"Table.giveLicense","Enable License"},
        {"Table.reboot","Reboot"},
        {"Table.getPostLog","After log acquisition"},
        {"Table.compareLog","Compare Log"},
        {"Button.interrupt","Interrupt"},
        {"Button.stop","close"},
        {"SettingDlog.color","Color"},
        {"SettingDlog.defaultColor","DefaultMessage"},
        {"SettingDlog.errorColor","ErrorMessage"},
        {"SettingDlog.background","BackgroundColor : "},
        {"SettingDlog.foreground","FontColor : "},
        {"SettingDlog.fontSize","FontSize"},
        {"SettingDlog.font","Font : "},
        {"SettingDlog.preview","Preview"},
        {"SettingDlog.previewNumber","0123456789+-*/"},
        {"SettingDlog.previewEnglish","abcdefghijklmnopqrstuvwxyz"},
        {"SettingDlog.previewJapanese","ABCDEFGHIJKLMNOPQRSTUVWXYZ"},
        {"SettingDlog.selectedDefaultColor","SelectedDefaultColor"},
        {"SettingDlog.selectedErrorColor","SelectedErrorColor"},
        {"SettingDlog.linesNumber","LinesNumber"},
        {"SettingDlog.maxLinesNumber","MaxLinesNumber : "},
        {"SettingDlog.option","Option"},
        {"SettingDlog.autoClose","A StatusView is automatically closed of the time of the end of a task"},
        {"SettingDlogButton.ok","OK"},
        {"SettingDlogButton.cancel","Cancel"},
        {"ColorChooser.background","BackgroundColorSelect"},
        {"ColorChooser.foreground","FontColorSelect"},
        
        
    };
    /**
     * Returns the shared static array itself rather than a copy.
     */
    public Object[][] getContents(){
        return contents;
    }
}
