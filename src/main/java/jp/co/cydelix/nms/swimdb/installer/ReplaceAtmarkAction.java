/*
 * Rewrites each file in the "backup" folder under the install directory into a copy whose name has
 * an extra ".csv" suffix. The copy drops lines that are a lone backslash and turns each "@@@@"
 * into a double quote. install reads $USER_INSTALL_DIR$, converts the files, then writes the first
 * listed entry name to $HOGE$. Source files are read but never modified.
 */
package jp.co.cydelix.nms.swimdb.installer;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.IAProxy;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;

/**
 * IA用カスタムアクションクラス<br>
 * SwimDBのマイグレーションデータのファイルを変更する<br>
 * 
 */
public class ReplaceAtmarkAction extends CustomCodeAction {

    // IA変数
    private static final String IA_USER_INSTALL_DIR = "$USER_INSTALL_DIR$";
    private static final String IA_HOGE = "$HOGE$";

    // IA変数値
    private String userInstallDir = "";
    /**
     * Published unchanged as "0" when the backup folder is missing or empty.
     */
    private String firstBackupName = "0";

    // ファイル区切り文字
    private final String FILE_SEP = System.getProperty("file.separator");
    // 改行文字
    private final String LINE_SEP = System.getProperty("line.separator");

    /** {@inheritDoc} */
    public void install(InstallerProxy ip) throws InstallException {

        // IA変数取得
        getIAParam(ip);

        // SwimDBのマイグレーションデータのファイルを変更する
        replaceAtmark();

        // IA変数設定
        setIAParam(ip);
    }

    /** {@inheritDoc} */
    public String getInstallStatusMessage() {
        return "";
    }

    /** {@inheritDoc} */
    public void uninstall(UninstallerProxy up) throws InstallException {
    }

    /** {@inheritDoc} */
    public String getUninstallStatusMessage() {
        return "";
    }

    /**
     * IA変数取得
     * 
     * @param ip
     *            IAProxy
     */
    private void getIAParam(IAProxy ip) {
        userInstallDir = ip.substitute(IA_USER_INSTALL_DIR);
    }

    /**
     * IA変数設定
     * 
     * @param ip
     *            IAProxy
     */
    private void setIAParam(IAProxy ip) {
        ip.setVariable(IA_HOGE, firstBackupName);
    }

    /**
     * SwimDBのマイグレーションデータのファイルを変更する
     * 
     */
    private void replaceAtmark() {
        String[] backupNames = null;

        File backupHome = new File(userInstallDir + FILE_SEP + "backup");
        // list returns null when the folder is missing or not a directory. The empty array lets
        // the loop and the final naming step run without special cases.
        backupNames = backupHome.list();
        if (backupNames == null) {
            backupNames = new String[0];
        }

        BufferedReader src = null;
        FileWriter dst = null;
        String str = "";

        try {
            // The try encloses the whole loop, so the first file that cannot be opened or read
            // stops all later entries, and the error is swallowed without a report.
            for (int i = 0; i < backupNames.length; ++i) {
                // Entries that are outputs of an earlier run (their input is also present) are skipped. Each
                // output is the input name plus ".csv", e.g. "a.csv" becomes "a.csv.csv".
                if (backupNames[i].endsWith(".csv") && Arrays.asList(backupNames).contains(backupNames[i].substring(0, backupNames[i].length() - 4))) {
                    continue;
                }
                src = new BufferedReader(new FileReader(new File(userInstallDir + FILE_SEP + "backup" + FILE_SEP + backupNames[i])));
                // FileWriter truncates an existing output, so a rerun replaces the earlier copy.
                dst = new FileWriter(new File(userInstallDir + FILE_SEP + "backup" + FILE_SEP + backupNames[i] + ".csv"));

                while ((str = src.readLine()) != null) {
                    // Only a line equal to exactly one backslash is dropped. Lines that merely
                    // contain one are kept.
                    if (str.equals("\\")) {
                        continue;
                    }
                    else {
                        // A line @@@@a@@@@,1 becomes "a",1. Each kept line ends with the platform
                        // line separator, whatever the source file used.
                        dst.write(str.replace("@@@@", "\""));
                        dst.write(LINE_SEP);
                    }
                }

                dst.close();
                src.close();
            }
        }
        catch (FileNotFoundException e1) {
        }
        catch (IOException e1) {
        }
        finally {
            // After a normal finish these close the last pair again, which has no effect. After an
            // exception they close whichever streams were left open.
            try {
                if (dst != null) {
                    dst.close();
                }
            }
            catch (IOException e1) {
            }
            try {
                if (src != null) {
                    src.close();
                }
            }
            catch (IOException e1) {
            }
        }

        // Takes the first name in listing order, which may be a skipped or generated file.
        // File.list gives no guaranteed order.
        if (backupNames.length > 0) {
            firstBackupName = backupNames[0];
        }
    }
}
