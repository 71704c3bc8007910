/*
 * Copies each file in the install directory's "backup" folder whose name ends in "_define.csv" to
 * a file with an extra ".csv" suffix. The copy leaves out lines that begin with the quoted word
 * "Default". install reads $USER_INSTALL_DIR$ and performs the copy; its variable-writing step
 * sets nothing. Source files are only read.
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

/**
 * IA用カスタムアクションクラス<br>
 * SwimDBのマイグレーションデータのファイルを変更する<br>
 * 
 */
public class ReplaceDefaultAction extends CustomCodeAction {

    // IA変数
    private static final String IA_USER_INSTALL_DIR = "$USER_INSTALL_DIR$";

    // IA変数値
    private String userInstallDir = "";

    // ファイル区切り文字
    private final String FILE_SEP = System.getProperty("file.separator");
    // 改行文字
    private final String LINE_SEP = System.getProperty("line.separator");

    /** {@inheritDoc} */
    public void install(InstallerProxy ip) throws InstallException {

        // IA変数取得
        getIAParam(ip);

        // SwimDBのマイグレーションデータのファイルを変更する
        replaceDefault();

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
    }

    /**
     * SwimDBのマイグレーションデータのファイルを変更する
     * 
     */
    private void replaceDefault() {
        String[] backupNames = null;

        File backupHome = new File(userInstallDir + FILE_SEP + "backup");
        backupNames = backupHome.list();
        // A missing folder makes list return null, and the action then writes no files.
        if (backupNames == null) {
            return;
        }

        BufferedReader src = null;
        FileWriter dst = null;
        String str = "";

        try {
            // Exceptions are caught outside the loop, so one file that fails stops processing of
            // every later entry without any report.
            for (int i = 0; i < backupNames.length; ++i) {
                // Outputs such as "a_define.csv.csv" no longer end in "_define.csv", so a later
                // run never takes them as inputs.
                if (backupNames[i].endsWith("_define.csv")) {
                    src = new BufferedReader(new FileReader(new File(userInstallDir + FILE_SEP + "backup" + FILE_SEP + backupNames[i])));
                    // An existing output file is truncated and rewritten.
                    dst = new FileWriter(new File(userInstallDir + FILE_SEP + "backup" + FILE_SEP + backupNames[i] + ".csv"));

                    while ((str = src.readLine()) != null) {
                        // The test is case-sensitive and needs the quotes at the very start, so
                        // "Default",1 is dropped while Default,1 or an indented "Default" line is
                        // kept.
                        if (str.startsWith("\"Default\"")) {
                            continue;
                        }
                        else {
                            // Kept lines are copied verbatim, each ended with the platform line
                            // separator.
                            dst.write(str);
                            dst.write(LINE_SEP);
                        }
                    }

                    dst.close();
                    src.close();
                }
            }
        }
        catch (FileNotFoundException e1) {
        }
        catch (IOException e1) {
        }
        finally {
            // These closes cover streams left open by an exception. After a normal run they repeat
            // closes already made, which has no effect.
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

    }
}
