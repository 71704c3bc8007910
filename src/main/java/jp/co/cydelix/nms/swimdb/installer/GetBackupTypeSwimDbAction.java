/*
 * Classifies an existing installation into a backup type by matching two version names, read from
 * installer variables, against fixed tables. The result is published as $SDB_BACKUP_TYPE$. install
 * reads $SAC_REGKEY_NAME$ and $SLR_REGKEY_NAME$, compares them, then writes the type, and the
 * fields carry the values between these steps. A name matches only as a whole, case-sensitive
 * string.
 */
package jp.co.cydelix.nms.swimdb.installer;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.IAProxy;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.util.Arrays;

/**
 * IA用カスタムアクションクラス<br>
 * SwimDBのバックアップ種別を判断する<br>
 * 
 */
public class GetBackupTypeSwimDbAction extends CustomCodeAction {

    // IA変数
    private static final String IA_SAC_REGKEY_NAME = "$SAC_REGKEY_NAME$";
    private static final String IA_SLR_REGKEY_NAME = "$SLR_REGKEY_NAME$";
    private static final String IA_SDB_BACKUP_TYPE = "$SDB_BACKUP_TYPE$";

    // IA変数値
    private String sacRegkeyName = "";
    private String slrRegkeyName = "";
    /**
     * Stays "9999" when neither name appears in any table.
     */
    private String sdbBackupType = "9999";

    /**
     * Entries must equal the stored name exactly, spacing included, because lookup uses
     * List.contains.
     */
    public static final String[] SAC_VERSIONS_1 = {
            "SwimAdminCentral Version 1.0 pl 0",
            "SwimAdminCentral Version 1.1 pl 0",
            "SwimAdminCentral Version 1.1 pl 1",
            "SwimAdminCentral Version 1.2 pl 0",
            "SwimAdminCentral Version 1.3 pl 0",
            "SwimAdminCentral Version 1.3 pl 1",
            "SwimAdminCentral Version 1.4 pl 0",
    };

    public static final String[] SLR_VERSIONS_1 = {
            "SwimLogReporter Version 1.0 pl 0",
            "SwimLogReporter Version 1.0 pl 1",
            "SwimLogReporter Version 1.1 pl 0",
            "SwimLogReporter Version 1.1 pl 1",
    };

    public static final String[] SDB_VERSIONS_1 = {
            "SwimAdminCentral Version 2.0 pl 0",
            "SwimLogReporter Version 2.0 pl 0",

    };
    /**
     * This table is tested before every other, so type "0" wins even when the other product's name
     * belongs to an older version.
     */
    public static final String[] SDB_VERSIONS_2 = {
            "AlliedAdminCentral Version 2.1 pl 0",
            "AlliedAdminCentral Version 2.1 pl 1",
            "SwimAdminCentral Version 2.1 pl 0",
            "SwimAdminCentral Version 2.1 pl 1",
            "SwimLogReporter Version 2.1 pl 0",
    };

    /** {@inheritDoc} */
    public void install(InstallerProxy ip) throws InstallException {

        // IA変数取得
        getIAParam(ip);

        // SwimDBバックアップ種別
        getBackupTypeSwimDb();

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
     * @param ip IAProxy
     */
    private void getIAParam(IAProxy ip) {
        // If a variable yields null, List.contains(null) is simply false, so that name matches
        // nothing.
        sacRegkeyName = (String) ip.getVariable(IA_SAC_REGKEY_NAME);
        slrRegkeyName = (String) ip.getVariable(IA_SLR_REGKEY_NAME);
    }

    /**
     * IA変数設定
     * @param ip IAProxy
     */
    private void setIAParam(IAProxy ip) {
        // Written on every run, so the default "9999" is published when nothing matched.
        ip.setVariable(IA_SDB_BACKUP_TYPE, sdbBackupType);
    }

    /**
     * SwimDBのバックアップ種別を判断する
     * 
     */
    private void getBackupTypeSwimDb() {

        // The order of the tests sets priority: "0" over "1" over "2". For example,
        // "SwimAdminCentral Version 2.1 pl 0" together with "SwimLogReporter Version 1.1 pl 0"
        // yields "0". In the last test each version-1 table is checked only against its own
        // product's name, whereas the SDB tables are checked against both names.
        if (Arrays.asList(SDB_VERSIONS_2).contains(sacRegkeyName)
                || Arrays.asList(SDB_VERSIONS_2).contains(slrRegkeyName)) {
            // AdminCentral Version 2.1
            // SwimLogReporter Version 2.1
            sdbBackupType = "0";
        } else if (Arrays.asList(SDB_VERSIONS_1).contains(sacRegkeyName)
                || Arrays.asList(SDB_VERSIONS_1).contains(slrRegkeyName)) {
            // SwimAdminCentral Version 2.0
            // SwimLogReporter Version 2.0
            sdbBackupType = "1";
        } else if (Arrays.asList(SAC_VERSIONS_1).contains(sacRegkeyName)
                || Arrays.asList(SLR_VERSIONS_1).contains(slrRegkeyName)) {
            // SwimAdminCentral Version 1.x
            // SwimLogReporter Version 1.x
            sdbBackupType = "2";
        }
    }
}
