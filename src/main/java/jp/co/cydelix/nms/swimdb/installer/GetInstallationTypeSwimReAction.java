/*
 * Maps the version name read from $SRE_REGKEY_NAME$ to an installation type and writes it to
 * $SRE_INSTALLATION_TYPE$. The single newest patch level gives "0", the earlier listed ones give
 * "1", and any other name gives "2". install runs read, classify and write in sequence, with the
 * fields carrying values between the steps.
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
 * SWimREのパッチの種別を判断する<br>
 * 
 */
public class GetInstallationTypeSwimReAction extends CustomCodeAction {
    
    // IA変数
    private static final String IA_SRE_REGKEY_NAME = "$SRE_REGKEY_NAME$";
    private static final String IA_SRE_INSTALLATION_TYPE = "$SRE_INSTALLATION_TYPE$";
    
    // IA変数値
    private String sreRegkeyName = "";
    private String sreInstallationType = "0";

    /**
     * Searched with Arrays.binarySearch, so any added entries must keep ascending String order.
     */
    public static final String[] NEW_VERSIONS = {"SwimRE Version 1.0 pl 5",
    };
    
    /**
     * Searched with List.contains, so order here does not matter. The empty-string entry places an
     * empty name in type "1".
     */
    public static final String[] OLD_VERSIONS = {"SwimRE Version 1.0 pl 0",
        "SwimRE Version 1.0 pl 1",
        "SwimRE Version 1.0 pl 2",
        "SwimRE Version 1.0 pl 3",
        "SwimRE Version 1.0 pl 4",
        "",
    };
    
    /** {@inheritDoc} */
    public void install(InstallerProxy ip) throws InstallException {

        // IA変数取得
        getIAParam(ip);

        // SWimREパッチの種別
        getInstallationTypeSwimRe();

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
        sreRegkeyName = (String) ip.getVariable(IA_SRE_REGKEY_NAME);
    }

    /**
     * IA変数設定
     * 
     * @param ip
     *            IAProxy
     */
    private void setIAParam(IAProxy ip) {
        ip.setVariable(IA_SRE_INSTALLATION_TYPE, sreInstallationType);
    }

    /**
     * SWimREのパッチの種別を判断する
     * 
     */
    private void getInstallationTypeSwimRe() {

        // For example, "SwimRE Version 1.0 pl 3" misses NEW_VERSIONS and is found in OLD_VERSIONS,
        // giving "1". "SwimRE Version 1.1 pl 0" matches neither table, giving "2".
        if (Arrays.binarySearch(NEW_VERSIONS, sreRegkeyName) >= 0) {
            // SWimRE Version 1.0 pl5が入っている
            sreInstallationType = "0";
        }
        else if (Arrays.asList(OLD_VERSIONS).contains(sreRegkeyName)) {
            // SwimRE other versionが入っている
            sreInstallationType = "1";
        }
        else {
            // 他
            sreInstallationType = "2";
        }
    }
}
