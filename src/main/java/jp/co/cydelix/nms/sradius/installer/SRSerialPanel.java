/*
 * Collects one serial key and authentication key pair through setSerial and setAuth, which also
 * fire propertyChanged with one-based names such as Serial1. queryExit checks the pair in stages
 * with an SRInstall instance: at least one field must be filled, each pair that is not fully empty
 * must pass checkForm, each pair with both fields filled must pass check, and the serial's fourth
 * character must be 3. A failure shows an ErrorRes message, focuses a field and keeps the user on
 * the panel. Success publishes the values as system properties through outputValue.
 */
package jp.co.cydelix.nms.sradius.installer;

import com.installshield.archive.AllArchiveFilter;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.WizardPanel;

import java.io.IOException;
import java.util.Calendar;
import java.util.ResourceBundle;

import jp.co.cydelix.nms.sradius.install.SRInstall;

public class SRSerialPanel extends WizardPanel {

    // ライセンス数
    static final int NUMBER_OF_LICENSE = 1;

	// プロパティーファイルから文字列を読み出すためのリソースバンドル
	ResourceBundle bundle =
		ResourceBundle.getBundle("jp.co.cydelix.nms.sradius.installer.Res");

	// プロパティーファイルから文字列を読み出すためのリソースバンドル
	ResourceBundle errorbundle =
		ResourceBundle.getBundle("jp.co.cydelix.nms.sradius.installer.ErrorRes");

	// パネルで入力されたキー情報
    private String[] sKey = new String[NUMBER_OF_LICENSE];
    /**
     * Both arrays start as nulls. setSerial and setAuth must be called for every index before
     * queryExit, which calls equals on each entry.
     */
    private String[] sAuth = new String[NUMBER_OF_LICENSE];

	// シリアル番号認証クラス
	SRInstall srInst;

	/**
	 * index must be below NUMBER_OF_LICENSE, so only 0 is valid; the event name is one-based,
	 * Serial1 for index 0.
	 */
	public void setSerial(int index, String serial) {
		sKey[index] = serial;
        this.propertyChanged("Serial" + String.valueOf(index + 1));
	}

	public String getSerial(int index) {
		return sKey[index];
	}

	public void setAuth(int index, String auth) {
		sAuth[index] = auth;
		this.propertyChanged("Auth" + String.valueOf(index + 1));
	}

	public String getAuth(int index) {
		return sAuth[index];
	}

	public boolean queryExit(WizardBeanEvent evt) {
		//本インストールの際に１番目の番号が入力されたチェックを行う。
	//シリアル番号認証プログラムのインスタンス生成
	srInst = new SRInstall();
	boolean result = true;
	String errField = "";

	//すべて空ならば異常終了
	boolean smcheck = false;
	// First stage: stops at the first pair with any text. If every pair is empty, errField stays
	// empty and the format error, code 3, is shown.
	for (int i = 0;i < NUMBER_OF_LICENSE;i++) {
	    if (sKey[i].equals("") && sAuth[i].equals("")) {
		//何も入っていない
		continue;
	    } else if (!sKey[i].equals("")) {
            // keyが入力されている
            errField = "Serial";
        } else if (!sAuth[i].equals("")) {
            // authが入力されている
            errField = "Auth";
        }
        smcheck = true;
        break;
	}
	if(smcheck == false){
			result = false;
			// 3:フォーマットエラー
			String errMess = this.getErrMsg(3);
			getWizard().getUI().displayUserMessage(
				bundle.getString("srInst.title"),
				errorbundle.getString(errMess),
				1);
			this.selectImplField(errField);
			return result;
	}

	smcheck = true;
	// Second stage: both fields of any pair that is not fully empty go through checkForm, serial
	// first, so errField names the first field that fails.
	for (int i = 0;i < NUMBER_OF_LICENSE;i++) {
		if (sKey[i].equals("") && sAuth[i].equals("")) {
                  continue;
            }
                // フォーマットチェック
                boolean check = srInst.checkForm(sKey[i]);
                if (!check) {
				//フォーマットが異常
				smcheck = false;
				errField = "Serial";
                break;
            }
                check = srInst.checkForm(sAuth[i]);
                if (!check) {
				smcheck = false;
				    errField = "Auth";
			break;
                }
	}
        if (smcheck == false) {
	    result = false;
		String errMess = this.getErrMsg(3);
		getWizard().getUI().displayUserMessage(
		    bundle.getString("srInst.title"),errorbundle.getString(errMess),
		    1);
		this.selectImplField(errField);
            return result;
        }

        smcheck = true;
        // Third stage: only pairs with both fields filled reach check, and a failure always marks
        // the serial field. If getErrorCode returns 0, no message is shown and the stage below
        // still runs.
        for (int i = 0;i < NUMBER_OF_LICENSE;i++) {
            if (sKey[i].equals("") || sAuth[i].equals("")) {
                continue;
            }
            if (srInst.check(sKey[i], sAuth[i])) {
				continue;
			}
			smcheck = false;
			errField = "Serial";
        	break;
			}
        if (smcheck == false) {
	    	result = false;
	    	int err = srInst.getErrorCode();
	    	if (err != 0) {
				String errMess = this.getErrMsg(err);
				getWizard().getUI().displayUserMessage(
				bundle.getString("srInst.title"), errorbundle.getString(errMess),
				1);
				this.selectImplField(errField);
				return result;
			}
	    }

		//ベーシック以外のシリアル番号はエラー
		smcheck = true;
		errField = "";
		for (int i = 0;i < NUMBER_OF_LICENSE;i++) {
			// substring(3,4) is the fourth character. Example: a serial like ABC3... passes, and
			// ABC5... shows notBasic and focuses lSerial.
			String chk = sKey[i].substring(3,4);
			if (!chk.equals("3")) {//ベーシックだけをうける
				errField = "lSerial";
				getWizard().getUI().displayUserMessage(
					bundle.getString("srInst.title"),errorbundle.getString("notBasic"),
					1);
				this.selectImplField(errField);
				return false;
		  	}
		}
		// 値を設定して終了
		outputValue();
                return true;
	}

	/**
	 * <p>outputValue </p>
	 * <p>入力値をシステムプロパティに設定する。</p>
	 * 
    */
	private void outputValue() {
		//認証キーの文字列を設定
        String sr = "";
		// Property names are one-based, so index 0 becomes SRKey1 and SRAuth1.
		for (int i = 0;i < NUMBER_OF_LICENSE;i++) {
			sr = String.valueOf(i + 1);
			String psk = new StringBuffer().append("SRKey").append(sr).toString();
			String pas = new StringBuffer().append("SRAuth").append(sr).toString();
            System.setProperty(psk, sKey[i]);
            System.setProperty(pas, sAuth[i]);
		}
        // SRDate is the current time in Date.toString form. SRAppId reads the srInst created in
        // queryExit, so outputValue must run only after queryExit has set it.
        System.setProperty("SRDate",
            Calendar.getInstance().getTime().toString());
		//ApplicationID
		System.setProperty("SRAppId", Long.toString(srInst.getAppID()));
	}

	/**
	 * <p>getErrMsg</p>
	 * <p>認証チェック時のメッセージを取得する。</p>
	 * 
	 * @param :チェック結果のエラーコード
     *@return :エラーコードから判断したメッセージキー　（不正なら"unknownError"）
	*/
	private String getErrMsg(int err) {

	    // Maps codes to ErrorRes keys and prints a note to standard output. Code 0 yields an empty
	    // key, and 4, 6 and any unlisted code all yield unknownError. Example: the format failures
	    // in queryExit pass 3 and get invalidFormat.
	    switch (err) {
	    case 0:
	        System.out.println("成功");
	        return "";
	    case 1:
	        System.out.println("いんばりっどなんばー");
	        return "invalidNumber";
	    case 2:
	        System.out.println("試用期間切れ");
	        return "trialOver";
	    case 3:
            System.out.println("フォーマットエラー");
	        return "invalidFormat";
	    case 4:
	        System.out.println("あんのうん");
	        return "unknownError";
	    case 5:
	        System.out.println("プロダクトエラー");
	        return "productError";
	    case 6:
	        System.out.println("ライセンスのところ");
	        return "unknownError";
	    case 7:
	        System.out.println("試用番号ミス");
	        return "trialError";
	    default:
	        System.out.println("その他です。");
	        return "unknownError";
        }
	}
	
	/**
	 * Registers the Swing implementation class, every entry of instsr.jar and SRInstall for the
	 * built installer. If a call throws IOException, the registrations after it are skipped.
	 */
	public void build(WizardBuilderSupport builder) {
		try {
			builder.putClass("jp.co.cydelix.nms.sradius.installer.SRSerialPanelSwingImpl");
			builder.putArchive("instsr.jar", new AllArchiveFilter());
            builder.putClass("jp.co.cydelix.nms.sradius.install.SRInstall");
		} catch (IOException e) {
			return;
		}
	}

}
