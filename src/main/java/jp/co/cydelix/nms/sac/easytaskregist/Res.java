/*
 * Supplies the default English resource bundle for the task registration screens. It holds the
 * column header labels, the sort-arrow and icon image paths, the frame and dialog titles, the
 * button labels, the error and information texts, and the confirmation prompts.
 * ResourceBundle.getBundle returns it for this base name when no locale-specific variant matches,
 * and it is the parent of Res_ja, so any key missing there is looked up here. Multi-line prompts
 * are joined with SACCommonInfo.LINE_SEPARATOR when the class loads. The OverMaxDeviceCount prompt
 * carries a {0} placeholder, which stays literal unless the text is formatted before display.
 */
package jp.co.cydelix.nms.sac.easytaskregist;

import java.util.ListResourceBundle;

import jp.co.cydelix.nms.sac.common.SACCommonInfo;

/**
 * 共通のリソースデータ定義クラスです。<br>
 *
 */
public class Res extends ListResourceBundle {

    /** リソースデータ定義 */
    static final Object[][] contents = new String[][] {

        // ヘッダ
        {"Header.Select", "Select"},
        {"Header.IpAddress", "IP Address"},
        {"Header.MachineName", "Machine Name"},

        // ヘッダ・ソート
        {"Image.Ascend", "/jp/co/cydelix/nms/sac/easytaskregist/image/ascend.png"},
        {"Image.Descend", "/jp/co/cydelix/nms/sac/easytaskregist/image/descend.png"},

        // TASK REGISTER画像
        {"Image.Sac", "/jp/co/cydelix/nms/sac/easytaskregist/image/icon20.png"},

        // フレーム
        {"Frame.Title", "Regist task"},

        // ダイアログ
        {"Dialog.Title.SettingTaskName", "Setting task name"},

        // ボタン
        {"Button.Close", "Close"},
        {"Button.Add", "Add"},
        {"Button.Delete", "Delete"},
        {"Button.RegistTask", "Regist Task"},
        {"Button.Acquire", "Acquire"},
        {"Button.Import", "Import"},
        {"Button.Export", "Export"},

        // ERROR
        {"Error.Table.Create", "Failed to create table."},
        {"Error.Regist.NoTaskName", "The task does not regist, because task name is empty."},
        {"Error.AddTask", "Failed to add task."},

        // インフォメーション
        {"Information.Table.NoExistSelectInformation", "It is not exist delected row item."},

        // ダイアログ・メッセージ
        {"Message.Confirm.ExitApplication", "This tool finish now."
                                            + SACCommonInfo.LINE_SEPARATOR
                                            + "The displayed information clears it now."
                                            + SACCommonInfo.LINE_SEPARATOR
                                            + "May I finish a tool?"},
        {"Message.Confirm.DeleteSelectedRow", "This function is deleting selected rows."
                                            + SACCommonInfo.LINE_SEPARATOR
                                            + "May I delete these selected rows?"},
        {"Message.Confirm.OverMaxDeviceCount", "Selected device's count is over additional license's device count."
                                            + "You need registring additional license for {0} after adding these devices."
                                            + SACCommonInfo.LINE_SEPARATOR
                                            + "Do you add all selected devices?"},
        {"Message.Confirm.OverMaxDeviceInOneTask", "Selected device's count is over max device count in one task."
                                           +  SACCommonInfo.LINE_SEPARATOR
                                           +  "The device over max device count in one task does not add task."
                                           +  SACCommonInfo.LINE_SEPARATOR
                                           +  "Do you continue adding task?"},
        {"Message.AddTask", "Add task finished."}
        };

    /**
     * ListResourceBundle calls this on the first key lookup and copies the pairs into its own map.
     * A key listed twice therefore resolves to the later pair, and a null key or value throws
     * NullPointerException at that point.
     */
    @Override
    public Object[][] getContents() {
        // The shared static array itself is returned, not a copy, so every instance of this bundle
        // reads the same rows; TableModelEasyTaskRegist compares header text against the
        // Header.Select value taken from the same bundle.
        return contents;
    }

}
