/*
 * Validates and collects serial and authentication key pairs for an installer wizard panel. The
 * paired Swing panel calls checkSerial before it adds a table row. On exit it stores every row
 * through setSerial, setAuth and setLicenseCount, and each setter fires a one-based property name
 * such as lSerial1 back to that panel. queryExit then publishes the stored pairs as system
 * properties.
 */
package jp.co.cydelix.nms.sac.installer;

import com.installshield.archive.AllArchiveFilter;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.WizardPanel;

import java.io.IOException;
import java.util.ResourceBundle;
import java.util.Vector;

import jp.co.cydelix.nms.sac.install.SACInstall;

/**
 * シリアルキー画面
 * 
 */
public class SACLicensePanel
	extends WizardPanel {

	static final int NUMBER_OF_LICENSE = 1;

	/**
	 * Res supplies the dialog title, and ErrorRes supplies error texts looked up by the keys that
	 * getErrMsg and checkSerial pass to showErrorDialog.
	 */
	ResourceBundle bundle = ResourceBundle.getBundle("jp.co.cydelix.nms.sac.installer.Res");
	ResourceBundle errorbundle = ResourceBundle.getBundle("jp.co.cydelix.nms.sac.installer.ErrorRes");

	SACInstall sacInst;
	
	/** シリアルキー */
	private Vector sKey = new Vector();

	/** 認証キー */
	private Vector sAuth = new Vector();
	
	private int licenseCount = 0;
	
	public SACLicensePanel() {
	}
	
	public void setSerial(int i, String value) {
		// Vector.add(i, value) inserts at index i and shifts any element already there up by one
		// rather than replacing it. The property name is one-based, so index 0 announces lSerial1.
		sKey.add(i, value);
		propertyChanged("lSerial"+String.valueOf(i+1));
	}

	public String getSerial(int i) {
		return sKey.get(i).toString();
	}
	
	public void setAuth(int i, String value) {
		sAuth.add(i, value);
		propertyChanged("lAuth"+String.valueOf(i+1));
	}

	public String getAuth(int i) {
		return sAuth.get(i).toString();
	}

	public void setLicenseCount(int count) {
		licenseCount = count;
	}

	public int getLicenseCount(int i) {
		return licenseCount;
	}
	
	
	/**
	 * Checks run in a fixed order, and the first failure shows one dialog, focuses a field and
	 * returns false: both fields empty, serial form, auth form, SACInstall.check, the
	 * additional-license marker, then the unlimited-users flag.
	 */
	public boolean checkSerial(String sKey, String sAuth) {
		boolean result;
		int errorCode;
		sacInst = new SACInstall();
		String compName="";

		// Only when both strings are empty does this first check fail, and compName then stays
		// empty for selectImplField.
		result = false;
		//必須入力チェック
		if( !sKey.equals("") || !sAuth.equals("") ) {
			if(!sKey.equals("")) {
				compName = "lSerial";
			} else if (!sAuth.equals("")) {
				compName = "lAuth";
			}
			result = true;
		}
		
		//入力の存在チェック
		if( !result ) {
			showErrorDialog(getErrMsg(3));
			selectImplField(compName);
			return false;
		}
		
		// The serial is checked before the auth key, so when both are malformed the serial field
		// gets focus.
		result = true;
		//入力フォームチェック
		if( sacInst.checkForm(sKey) == false ) {
			result = false;
			compName = "lSerial";
		} else if( sacInst.checkForm(sAuth) == false ) {
			result = false;
			compName = "lAuth";
		}

		//入力フォームに不備があった場合
		if( result == false ) {
			showErrorDialog(getErrMsg(3));
			selectImplField(compName);
			return false;
		}

		result = true;
		//フォーム系のちぇっくが正常に終わったとき
		if( sacInst.check(sKey,sAuth) ==false ) {
			result = false;
			compName = "lSerial";
			}
		if( result == false ) {
			errorCode = sacInst.getErrorCode();
			// A failed check that reports error code 0 shows nothing here and goes on to the
			// checks below.
			if (errorCode != 0) {
			            showErrorDialog(getErrMsg(errorCode));
			            selectImplField(compName);
			            return false;
			}
		}

		// 追加ライセンスのシリアルキーか確認
		if( !sKey.substring(3,4).equals("8") ) {
			// Reached when the fourth character (index 3) of the serial is not 8; for example
			// ABC8… passes and ABC1… fails with the key notAdditional. A serial shorter than four
			// characters makes substring throw.
			compName = "lSerial";
			showErrorDialog("notAdditional");
			selectImplField(compName);
			return false;
		}
		// While the UnlimitedUsersSerial system property is the string true, every otherwise valid
		// key is rejected.
		if ("true".equals(System.getProperty("UnlimitedUsersSerial"))){
			showErrorDialog("unlimitedUsers");
			selectImplField(compName);
			return false;
		}
		return true;
	}
	
	public void showErrorDialog(String errMsg) {
		getWizard().getUI().displayUserMessage(
			bundle.getString("sacInst.title"),
			errorbundle.getString(errMsg),
			1);
	}

	
    /**
     * 次の画面へ移るときの処理。入力値をシステムプロパティへ出力し、
     * 常に次の画面への遷移を許可する。
     * 
     * @param beanEvent
     *  WizardBeanEvent
     */
    public boolean queryExit(WizardBeanEvent beanEvent) {
		sacInst = new SACInstall();
		
		outputValue();
	    
		return true;
    }

    /**
     * システムプロパティへ値を出力
     */
	private void outputValue() {
		int i;
	
		for(i=0; i < licenseCount; i++){
			String keyI="SACLKey"+String.valueOf(i+1);
			String authI="SACLAuth"+String.valueOf(i+1);
			// Example: with licenseCount 2 this writes SACLKey1, SACLAuth1, SACLKey2 and
			// SACLAuth2, then LCount is 2. sKey and sAuth need at least licenseCount entries, or
			// get throws.
			System.setProperty(keyI,sKey.get(i).toString());
			System.setProperty(authI,sAuth.get(i).toString());
		}
		System.setProperty("LCount",String.valueOf(licenseCount));
	}

    /**
     * エラーコードに応じたエラーメッセージのキーを返す
     */
    private String getErrMsg(int code) {
        // Maps a SACInstall error code to an ErrorRes key. Code 0 gives an empty key, and codes 4
        // and 6 and any unlisted value give unknownError, so getErrMsg(9) returns unknownError.
        if (code==0){
			return "";
        } else if (code==1){
            return "invalidNumber";
        } else if (code==2){
            return "trialOver";
        } else if (code==3){
			return "invalidFormat";
		} else if (code==4){
			return "unknownError";
		} else if (code==5){
			return "productError";
		} else if (code==6){
			return "unknownError";
		} else if (code==7){
			return "trialError";
		} else {
            return "unknownError";
        }
    }

	/**
	 * Registers the Swing panel, its table model, both button adapters, the instsac.jar contents
	 * and SACInstall so they are packaged with the wizard.
	 */
	public void build(WizardBuilderSupport support) {
		try {
			support.putClass("jp.co.cydelix.nms.sac.installer.SACLicensePanelSwingImpl");
			support.putClass("jp.co.cydelix.nms.sac.installer.LicenseTableModel");
			support.putClass("jp.co.cydelix.nms.sac.installer.SACLicensePanelSwingImpl_addButton_actionAdapter");
			support.putClass("jp.co.cydelix.nms.sac.installer.SACLicensePanelSwingImpl_deleteButton_actionAdapter");
			support.putArchive("instsac.jar", new AllArchiveFilter());
			support.putClass("jp.co.cydelix.nms.sac.install.SACInstall");
		} catch (IOException io) {
		}
	}
	
}
