/*
 * Maps the version name read from $SDB_PGSQL_REGKEY_NAME$ to an installation type and writes it to
 * $SDB_PGSQL_INSTALLATION_TYPE$. Names in NEW_VERSIONS give "0", names in OLD_VERSIONS give "1",
 * and anything else gives "2". install reads, classifies and writes in that order, passing values
 * through the fields.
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
 * SwimDBのパッチの種別を判断する<br>
 * 
 */
public class GetInstallationTypeSwimDbAction extends CustomCodeAction {
    
    // IA変数
    private static final String IA_SDB_PGSQL_REGKEY_NAME = "$SDB_PGSQL_REGKEY_NAME$";
    private static final String IA_SDB_PGSQL_INSTALLATION_TYPE = "$SDB_PGSQL_INSTALLATION_TYPE$";
    
    // IA変数値
    private String sdbPgsqlRegkeyName = "";
    /**
     * This initial value never reaches the installer, because every branch of the classifier
     * assigns the field.
     */
    private String sdbPgsqlInstallationType = "0";

    /**
     * Both tables are searched with Arrays.binarySearch, so entries added here or to OLD_VERSIONS
     * must stay in ascending String order. A single entry is sorted trivially.
     */
    public static final String[] NEW_VERSIONS = {"SwimDB Version 2.0 pl 1",
    };
    
    public static final String[] OLD_VERSIONS = {"SwimDB Version 2.0 pl 0",
    };
    
    /** {@inheritDoc} */
    public void install(InstallerProxy ip) throws InstallException {

        // IA変数取得
        getIAParam(ip);

        // SwimDBパッチの種別
        getInstallationTypeSwimDb();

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
        sdbPgsqlRegkeyName = (String) ip.getVariable(IA_SDB_PGSQL_REGKEY_NAME);
    }

    /**
     * IA変数設定
     * 
     * @param ip
     *            IAProxy
     */
    private void setIAParam(IAProxy ip) {
        ip.setVariable(IA_SDB_PGSQL_INSTALLATION_TYPE, sdbPgsqlInstallationType);
    }

    /**
     * SwimDBのパッチの種別を判断する
     * 
     */
    private void getInstallationTypeSwimDb() {

        // Only an exact, case-sensitive match counts. For instance, "SwimDB Version 2.0 pl 2"
        // falls through both tests and gives "2".
        if (Arrays.binarySearch(NEW_VERSIONS, sdbPgsqlRegkeyName) >= 0) {
            // SwimDB Version 2.0 pl 1が入っている
            sdbPgsqlInstallationType = "0";
        }
        else if (Arrays.binarySearch(OLD_VERSIONS, sdbPgsqlRegkeyName) >= 0) {
            // SwimDB Version 2.0 pl 0が入っている
            sdbPgsqlInstallationType = "1";
        }
        else {
            // 他
            sdbPgsqlInstallationType = "2";
        }
    }
}
