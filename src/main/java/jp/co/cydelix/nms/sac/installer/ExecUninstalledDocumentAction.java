/*
 * Runs the uninstaller of a separately installed documentation package before the main uninstall
 * goes on. execute first calls preInstalledCheck, which looks up a fixed version key in the
 * Windows registry through checkVersionKey. A hit stores the product name in regValue and, via
 * setUninstallPath, the uninstaller file path in uninstPath. Only when that check succeeds does
 * execute show a notice, read a command from the uninstaller file with getUninstallerPath, run it
 * and wait for it. The fields carry state between these steps, so the registry check has to run
 * before uninstPath is used.
 */
package jp.co.cydelix.nms.sac.installer;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.awt.MessageDialog;
import com.installshield.wizard.platform.win32.Win32RegistryService;
import com.installshield.wizard.service.ServiceException;

import java.awt.Dimension;
import java.awt.Frame;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ResourceBundle;

/**
 * Class Name : ExecUninstalledDocumentAction.java
 *
 * この WizardAction はドキュメントがインストールされている場合に、ドキュメントのアンインストーラを実行するものです。
 */
public class ExecUninstalledDocumentAction extends WizardAction {

    /** リソースファイル */
    ResourceBundle  bundle = ResourceBundle.getBundle("jp.co.cydelix.nms.sac.installer.Res");
    /** レジストリから取得した SwimAdminCentral ドキュメントの製品名 */
    String  regValue = "";

    /**
     * Path of the documentation uninstaller file, made from the registry Target value, a docs
     * folder and the sacInstDoc.uninstaller name; it keeps its initial value unless
     * setUninstallPath succeeds.
     */
    String uninstPath = "";

    /**
     * ネイティブコードで使うセパレータです。
     */
    String fileSep = System.getProperty("file.separator");

    /**
     * 起動時に実行されるメソッドです。
     */
    public void execute(WizardBeanEvent ev) {

        // Must run before uninstPath is read below, because this call is what fills uninstPath.
        boolean insCheck = preInstalledCheck();

        // The notice has a single Continue button and its result is never read, so it informs the
        // user but offers no way to stop the uninstall; it is built even when it will not be
        // shown.
        MessageDialog msgDialog = new MessageDialog(new Frame(),
                                                            bundle.getString("sacInstDoc.uninstall"),
                                                            bundle.getString("sacInst.title"),
                                                            new String[] { bundle.getString("sacInst.continue") });
        if (insCheck) {

            msgDialog.setSize(new Dimension(400, 120));
            msgDialog.setVisible(true);

            try {
                Runtime  runtime    = Runtime.getRuntime();
                // アンインストーラが存在している場合
                if (new File(uninstPath).exists()) {
                    // The command run is the last line of the uninstaller file, not the file
                    // itself; waitFor blocks, so execute returns only after that process ends, and
                    // any exception, including a failed launch, is swallowed.
                    Process p = runtime.exec(getUninstallerPath(uninstPath));
                    p.waitFor();
                }
            } catch (Exception ex) {} 
        }

    }

    /** アンインストーラファイルの最終行を実行コマンドとして返すメソッド */
    private String getUninstallerPath(String uninstPath) {
        // Defaults to the path itself, which is returned unchanged if the file is empty or cannot
        // be opened.
        String cmd = uninstPath;

        File f = new File(uninstPath);
        FileReader fr = null;
        BufferedReader br = null;
        try {
            fr = new FileReader(f);
            br = new BufferedReader(fr);

            String buf = null;
            // Each line overwrites cmd, so only the last one is kept: for a file whose lines are
            // A, B and C the result is C; if reading fails partway, the last line read before the
            // failure is returned.
            while((buf = br.readLine()) != null) {
                cmd = buf;
            }

        } catch(FileNotFoundException e) {

        } catch(IOException e) {

        } finally {
            // The two readers are closed in separate try blocks so that a failure closing one does
            // not skip the other.
            try {
                if (br != null) br.close();
            } catch(IOException e) {

            }

            try {
                if (fr != null) fr.close();
            } catch(IOException e) {

            }
        }

        return cmd;
    }

    /**
     * ビルド時に呼ばれるメソッドです。
     */
    public void build(WizardBuilderSupport aWizardBuilderSupport) {
        // Declares the registry and system utility services for the build; checkVersionKey fetches
        // the registry service by the same name at run time.
        aWizardBuilderSupport.putRequiredService("win32RegistryService");
        aWizardBuilderSupport.putRequiredService("systemUtilService");
    }

    /** セットアッププログラムが実行済みかチェックするメソッド  */
    private boolean preInstalledCheck() {

        // Registry key names looked up under the vendor's TcpPackages path; the loop stops at the
        // first key that yields a product name, and that key's Target value decides uninstPath.
        String preRegKeys[] = { "SwimAdminCentral Document Version 1.4 pl 0" };

        boolean hitFlag = false;

        for (int i = 0; i < preRegKeys.length; i++) {

            hitFlag = checkVersionKey(preRegKeys[i]);
            if (hitFlag)
                break;
        }

        if (hitFlag)
            return true;
        else
            return false;
    }

    private boolean checkVersionKey(String versionKey) {

        try {
            Win32RegistryService win32RegistryService =
                (Win32RegistryService)getWizard().getServices().getService("win32RegistryService");
            // The key path is joined with the platform file separator, which on Windows is the
            // backslash that registry paths use.
            final String registryPath = "Software" + fileSep +
                                        "AlliedTelesis" + fileSep +
                                        "TcpPackages" + fileSep +
                                        versionKey;
            // Reads ProductName under the root passed as 4; the value is also kept in regValue,
            // and null or empty counts as not installed.
            regValue = win32RegistryService.getStringValue(4,
                    registryPath,
                    "ProductName",
                    false);

            if (regValue == null || regValue.equals("")) {
                return false;
            }
            // Only a found product name leads to reading the install location; a ServiceException
            // from the service lookup or the ProductName read makes the method return false
            // instead.
            setUninstallPath(win32RegistryService, registryPath);
            return true;
        } catch (ServiceException ex) {

            return false;
        }

    }
    private void setUninstallPath(Win32RegistryService r, String registryPath) {
        try {
            String path = r.getStringValue(4,
                    registryPath,
                    "Target",
                    false);

            uninstPath = path + fileSep +
                            "docs" + fileSep +
                            bundle.getString("sacInstDoc.uninstaller");

        } catch (Exception e) {

        }
    }
}
