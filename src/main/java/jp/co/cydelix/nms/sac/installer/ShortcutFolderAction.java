/*
 * Validates the Start-menu folder name entered in the installer and builds the full shortcut
 * folder path for it. install reads the per-user and all-users program menu paths plus the user's
 * input and flag. checkShortcutFolder trims and validates the name and, when it is valid, joins it
 * to the menu chosen by the all-users flag. setIAParam then publishes the path and an error code
 * string where "0" means no error.
 */
package jp.co.cydelix.nms.sac.installer;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.IAProxy;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

/**
 * ショートカット設定 (Windows) クラス.
 */
public class ShortcutFolderAction extends CustomCodeAction {

    /**
     * IA用変数名<br/>
     * 
     * ショートカット(フルパス)
     */
    private static final String IA_USER_SHORTCUTS = "$USER_SHORTCUTS$";

    /**
     * IA用変数名<br/>
     * 
     * 個別用ショートカットフォルダのパス
     */
    private static final String IA_WIN_PROGRAMS_MENU = "$WIN_PROGRAMS_MENU$";

    /**
     * IA用変数名<br/>
     * 
     * 共通用ショートカットフォルダのパス
     */
    private static final String IA_WIN_COMMON_PROGRAMS_MENU = "$WIN_COMMON_PROGRAMS_MENU$";

    /**
     * IA用変数名<br/>
     * 
     * ショートカットフォルダ名
     */
    private static final String IA_USER_INPUT_SHORTCUTS = "$USER_INPUT_SHORTCUTS$";

    /**
     * IA用変数名<br/>
     * 
     * 全ユーザ用に作成するかどうか ("1" : 全ユーザ)
     */
    private static final String IA_USER_INPUT_ALL_USER_SHORTCUTS = "$USER_INPUT_ALL_USER_SHORTCUTS$";

    /**
     * IA用変数名<br/>
     * 
     * ショートカット設定でのエラー内容
     */
    private static final String IA_SHORTCUTS_ACTION_ERROR = "$SHORTCUTS_ACTION_ERROR$";

    /**
     * ショートカット(フルパス)
     */
    private String userShortcuts = "";

    /**
     * 個別用ショートカットフォルダのパス
     */
    private String winProgramsMenu = "";

    /**
     * 共通用ショートカットフォルダのパス
     */
    private String winCommonProgramsMenu = "";

    /**
     * ショートカットフォルダ名
     */
    private String userInputShortcuts = "";

    /**
     * 全ユーザ用に作成するかどうか ("1" : 全ユーザ)
     */
    private String userInputAllUserShortcuts = "";

    /**
     * ショートカット設定でのエラー内容
     */
    private String shortcutsActionError = "0";

    /**
     * ファイル区切り文字<br/>
     */
    private static final String FILE_SEP = System.getProperty("file.separator");

    @Override
    public void install(final InstallerProxy proxy) throws InstallException {
        // IA変数からパラメータ取得
        this.getIAParam(proxy);

        this.checkShortcutFolder();

        // IA用変数へのショートカットパスとエラー内容の設定
        this.setIAParam(proxy);
    }

    @Override
    public void uninstall(final UninstallerProxy proxy)
            throws InstallException {
        // nop
    }

    @Override
    public String getInstallStatusMessage() {
        return "";
    }

    @Override
    public String getUninstallStatusMessage() {
        return "";
    }

    /**
     * IA変数からパラメータ取得
     * 
     * @param proxy
     */
    private void getIAParam(final IAProxy proxy) {
        // Menu paths come through substitute, while the input and flag are read raw with
        // getVariable. The input must be non-null because it is trimmed next.
        this.winProgramsMenu = proxy.substitute(IA_WIN_PROGRAMS_MENU);
        this.winCommonProgramsMenu = proxy
                .substitute(IA_WIN_COMMON_PROGRAMS_MENU);

        this.userInputShortcuts = (String) proxy
                .getVariable(IA_USER_INPUT_SHORTCUTS);
        this.userInputAllUserShortcuts = (String) proxy
                .getVariable(IA_USER_INPUT_ALL_USER_SHORTCUTS);
    }

    /**
     * IA用変数へのショートカットパスとエラー内容の設定
     * 
     * @param proxy
     */
    private void setIAParam(final IAProxy proxy) {
        // Both values are always published, so a rejected entry yields an empty path together with
        // its non-zero code.
        proxy.setVariable(IA_USER_SHORTCUTS, this.userShortcuts);
        proxy.setVariable(IA_SHORTCUTS_ACTION_ERROR, this.shortcutsActionError);
    }

    /**
     * ショートカットフォルダのチェック
     * 
     */
    private void checkShortcutFolder() {
        // 前後スペース消去
        this.userInputShortcuts = this.userInputShortcuts.trim();

        // 入力値のチェック
        this.shortcutsActionError = this.getError();

        // Any code other than "0" stops before a path is built, leaving userShortcuts at its
        // initial empty string.
        if (this.shortcutsActionError != "0") {
            return;
        }

        // Only the exact flag "1" selects the common menu; any other value, null included, uses
        // the per-user menu. E.g. "My Tools" with flag "1" becomes the common menu path, the
        // separator and "My Tools".
        if (!"1".equals(this.userInputAllUserShortcuts)) {
            this.userShortcuts = this.winProgramsMenu + ShortcutFolderAction.FILE_SEP
                    + this.userInputShortcuts;
        } else {
            this.userShortcuts = this.winCommonProgramsMenu + ShortcutFolderAction.FILE_SEP
                    + this.userInputShortcuts;
        }
    }

    /**
     * エラー判定
     * 
     * @return エラーコード ("0" : エラーなし)
     */
    private String getError() {
        // Tests run in order and the first hit wins, so a 200-character name containing "/"
        // reports "2", not "3". Lengths are measured after trimming, so exactly 128 characters
        // still pass.
        String msg = "0";
        // 未入力
        if (this.userInputShortcuts.length() == 0) {
            // Also reached by input made only of spaces, since trimming happened first.
            msg = "1";
        }
        // 128文字を超える入力
        else if (this.userInputShortcuts.length() > 128) {
            msg = "2";
        }

        // 使用禁止文字列チェック (\,/,:,*,?,",<,>,|)
        else if ((this.userInputShortcuts.indexOf("\\") > -1)
                || (this.userInputShortcuts.indexOf("/") > -1)
                || (this.userInputShortcuts.indexOf(":") > -1)
                || (this.userInputShortcuts.indexOf("*") > -1)
                || (this.userInputShortcuts.indexOf("?") > -1)
                || (this.userInputShortcuts.indexOf("\"") > -1)
                || (this.userInputShortcuts.indexOf("<") > -1)
                || (this.userInputShortcuts.indexOf(">") > -1)
                || (this.userInputShortcuts.indexOf("|") > -1)) {
            // These are the characters Windows does not allow in file or folder names.
            msg = "3";
        }
        return msg;
    }
}
