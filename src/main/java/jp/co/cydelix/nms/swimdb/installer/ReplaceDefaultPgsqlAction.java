/*
 * Copies pgsql/dump.sql under the install directory to pgsql/dump2.sql, omitting every line that
 * starts with "Default". install reads $USER_INSTALL_DIR$ then runs the copy; its variable-writing
 * step does nothing. I/O errors are swallowed, so the installer carries on either way.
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
public class ReplaceDefaultPgsqlAction extends CustomCodeAction {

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
        BufferedReader src = null;
        FileWriter dst = null;
        String str = "";

        try {
            // The reader opens first, so a missing dump.sql throws before dump2.sql is created.
            src = new BufferedReader(new FileReader(new File(userInstallDir + FILE_SEP + "pgsql" + FILE_SEP + "dump.sql")));
            // An existing dump2.sql is truncated and replaced.
            dst = new FileWriter(new File(userInstallDir + FILE_SEP + "pgsql" + FILE_SEP + "dump2.sql"));

            while ((str = src.readLine()) != null) {
                // A case-sensitive prefix test at the first column: a line beginning "Default" is
                // dropped, while an indented or lowercase one is kept.
                if (str.startsWith("Default")) {
                    continue;
                }
                else {
                    // Line endings are rewritten to the platform separator, whatever the source
                    // used.
                    dst.write(str);
                    dst.write(LINE_SEP);
                }
            }

            dst.close();
            src.close();
        }
        catch (FileNotFoundException e1) {
        }
        catch (IOException e1) {
        }
        finally {
            // Closes any stream left open by an exception. After a normal run the repeated close
            // has no effect.
            try {
                if (dst != null) {
                    dst.close();
                }
            }
            catch (IOException e2) {
            }
            try {
                if (src != null) {
                    src.close();
                }
            }
            catch (IOException e2) {
            }
        }

    }
}
