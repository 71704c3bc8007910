/*
 * A wizard panel that collects additional license serial and authentication key pairs, validates
 * each pair, and publishes the pairs as JVM system properties when the panel is left. checkSerial
 * runs four checks in order: a blank check, a format check, a key check through SRInstall, and an
 * additional-license check. On a failure it shows a localized error and selects the failing field
 * with selectImplField. The vectors are filled only through setSerial and setAuth, and
 * licenseCount through setLicenseCount. queryExit then writes them out with outputValue.
 */
package jp.co.cydelix.nms.sradius.installer;

import com.installshield.archive.AllArchiveFilter;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.WizardPanel;

import java.io.IOException;
import java.util.ResourceBundle;
import java.util.Vector;

import jp.co.cydelix.nms.sradius.install.SRInstall;

/**
 * SRLicensePanel
 */
public class SRLicensePanel extends WizardPanel {

    final static int NUMBER_OF_LICENSE = 1;

    /**
     * Loaded by base name, so a locale variant such as Res_ja is chosen from the default locale
     * when the panel is created. It supplies the error dialog title.
     */
    ResourceBundle bundle =
            java.util.ResourceBundle.getBundle(
                    "jp.co.cydelix.nms.sradius.installer.Res");
    /**
     * Holds the error text, keyed by the names getErrMsg returns and by "notAdditional". A missing
     * key makes getString throw.
     */
    ResourceBundle errorbundle =
            java.util.ResourceBundle.getBundle(
                    "jp.co.cydelix.nms.sradius.installer.ErrorRes");

    /**
     * Replaced by a new SRInstall on each checkSerial and queryExit call, so no checker state
     * carries over between calls.
     */
    SRInstall srInst;

    /**
     * Serial numbers by license position, kept index-aligned with sAuth. Entry i of each vector
     * forms one pair.
     */
    private Vector sKey = new Vector();
    private Vector sAuth = new Vector();
    /**
     * Number of pairs outputValue writes. It must not exceed the size of either vector, or
     * Vector.get throws.
     */
    private int licenseCount = 0;

    
    // Constructor
    public SRLicensePanel() {
    } 


    // Setter & Getters
    public void setSerial(int index, String serial) {
        // Vector.add(index, ...) inserts and shifts later entries instead of replacing them. The
        // index must lie between 0 and the current size. The property name is 1-based, so index 0
        // notifies "lSerial1".
        sKey.add(index, serial);
        propertyChanged("lSerial" + String.valueOf(index + 1));
    }
    public String getSerial(int index) {
        return sKey.get(index).toString();
    }
    public void setAuth(int index, String auth) {
        // Same insert rule as setSerial. Index 0 notifies "lAuth1".
        sAuth.add(index, auth);
        propertyChanged("lAuth" + String.valueOf(index + 1));
    }
    public String getAuth(int index) {
        return sAuth.get(index).toString();
    }

    public void setLicenseCount(int count) {
        licenseCount = count;
    }
    public int getLicenseCount(int index) {
        // Returns the stored count whatever index is passed.
        return licenseCount;
    }


    /**
     * Validates an additional license's serial number and authentication key.
     */
    public boolean checkSerial(String serialKey, String authKey) {
        srInst = new SRInstall();

        boolean fillAll = false;
        String errorField = "";

        // blank check
        if (!serialKey.equals("") || !authKey.equals("")) {
            if (!serialKey.equals("")) {
                errorField = "lSerial";
            }
            else if (!authKey.equals("")) {
                errorField = "lAuth";
            }
            fillAll = true;
        }

        // When both arguments are empty, fillAll stays false and errorField stays "", so code 3
        // ("invalidFormat") is shown.
        if (fillAll == false) {
            showErrorDialog(getErrMsg(3));
            selectImplField(errorField);
            return false;
        }


        // format check
        boolean isFormatOK = true;

        // The serial is checked first, and the authentication key only if the serial passes, so
        // errorField names the first failing field.
        if (!srInst.checkForm(serialKey)) {
            isFormatOK = false;
            errorField = "lSerial";
        }
        else if (!srInst.checkForm(authKey)) {
            isFormatOK = false;
            errorField = "lAuth";
        }
        if (isFormatOK == false) {
            showErrorDialog(getErrMsg(3));
            selectImplField(errorField);
            return false;
        }


        // check
        boolean result = true;

        if (!srInst.check(serialKey, authKey)) {
            result = false;
            errorField = "lSerial";
        }
        if (result == false) {
            // A failed check with error code 0 does not stop validation. Any other code is mapped
            // through getErrMsg, for example 2 → "trialOver".
            int code = srInst.getErrorCode();
            if (0 != code) {
                showErrorDialog(getErrMsg(code));
                selectImplField(errorField);
                return false;
            }
        }


        // additional number check
        boolean addCheck = true;

        // substring(3,4) is the fourth character of the serial, which must be "8". The literal
        // "notAdditional" is used directly as an errorbundle key.
        String serialKeyCheck = serialKey.substring(3,4);
        if (!serialKeyCheck.equals("8")) {
            errorField = "lSerial";
            showErrorDialog("notAdditional");
            selectImplField(errorField);
            return false;
        }


        return true;
    }


    /**
     * msgKey is a key into errorbundle, not the message text itself.
     */
    public void showErrorDialog(String msgKey) {
        getWizard().getUI().displayUserMessage(
                            bundle.getString("srInst.title"),
                            errorbundle.getString(msgKey),
                            1);
    }


    /**
     * called when pushing the OK/next button
     * this method return always true
     */
    public boolean queryExit(WizardBeanEvent evt) {
        srInst = new SRInstall();

        boolean result = true;

        // output all license values
        outputValue();

        // Always returns true, so leaving the panel is never blocked here. The values are
        // published through outputValue just before.
        return true;
    }


    /**
     * output value
     */
    private void outputValue() {
        // For example, licenseCount 2 writes SRLKey1, SRLAuth1, SRLKey2 and SRLAuth2, then sets
        // LCount to "2".
        for (int i = 0; i < licenseCount; i++) {
            String index = String.valueOf(i + 1);
            String serialKey = "SRLKey" + index;
            String authKey = "SRLAuth" + index;

            System.setProperty(serialKey, sKey.get(i).toString());
            System.setProperty(authKey, sAuth.get(i).toString());
        }
        // Written even when the count is 0, so readers of LCount see "0" rather than no property.
        System.setProperty("LCount", String.valueOf(licenseCount));
    }


    /**
     * Maps SRInstall error codes to errorbundle keys. Codes 4 and 6, and any code not listed,
     * share "unknownError".
     */
    private String getErrMsg(int code) {
        if (code == 0)
            return ("");
        else if (code == 1)
            return ("invalidNumber");
        else if (code == 2)
            return ("trialOver");
        else if (code == 3)
            return ("invalidFormat");
        else if (code == 4)
            return ("unknownError");
        else if (code == 5)
            return ("productError");
        else if (code == 6)
            return ("unknownError");
        else if (code == 7)
            return ("trialError");
        else
            return ("unknownError");
    }

    /**
     * Registers the Swing implementation, its table model, the button adapters, every entry of
     * instsr.jar and SRInstall with the builder support, so these classes are packaged with the
     * wizard.
     */
    public void build(WizardBuilderSupport support) {
        try {
            support.putClass("jp.co.cydelix.nms.sradius.installer.SRLicensePanelSwingImpl");
            support.putClass("jp.co.cydelix.nms.sradius.installer.LicenseTableModel");
            support.putClass("jp.co.cydelix.nms.sradius.installer.SRLicensePanelSwingImpl_addButton_actionAdapter");
            support.putClass("jp.co.cydelix.nms.sradius.installer.SRLicensePanelSwingImpl_deleteButton_actionAdapter");
            support.putArchive("instsr.jar", new AllArchiveFilter());
            support.putClass("jp.co.cydelix.nms.sradius.install.SRInstall");
        } catch (IOException e) {
        }
    }
}
