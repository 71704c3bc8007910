/*
 * Wizard condition that is true when sr.ini exists and can be opened in the install location taken
 * from the srProduct.installLocation product property. evaluateTrueCondition resolves that
 * directory. checkPreInstalled joins it to the file name with the platform separator, then opens
 * and at once closes a reader on the result. Any IOException, including a missing file, yields
 * false.
 */
package jp.co.cydelix.nms.sradius.installer;

import com.installshield.wizard.WizardBeanCondition;
import com.installshield.wizard.WizardBuilderSupport;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ResourceBundle;

public class SRPreInstallCheckCondition extends WizardBeanCondition {
	
	ResourceBundle bundle = ResourceBundle.getBundle(
		"jp.co.cydelix.nms.sradius.installer.Res");
	String fileSep = System.getProperty("file.separator");
	
    public  boolean evaluateTrueCondition(){
        /*プロダクト定数の製品ファイルリストからsr.iniの
		インストール先を取得する。*/
		String installTarget = getWizardBean().getServices().resolveString(
			"$P(srProduct.installLocation)");
		//インストール先にsr.iniが存在するかを確認する
       	return checkPreInstalled(installTarget);
    }

	private boolean checkPreInstalled(String installTarget){
       	String path = new StringBuffer().append(installTarget).append(fileSep).
       	  append("sr.ini").toString();
       	InputStream in = null;
       	try{
	       	Reader fin = new InputStreamReader(new FileInputStream(path));
	       	fin.close();
       		return true;
	    }catch(IOException e){
	    	return false;
	    }
	}
	
    public String defaultName(){
        return "SR PreInstall Check Condition";
    }
    
    public  String describe(){
        return "SR PreInstall Check Condition";
    }
    
    public void build( WizardBuilderSupport support ) {
		// Declares securityService as a required service of the built installer.
		support.putRequiredService("securityService");
    }
}
