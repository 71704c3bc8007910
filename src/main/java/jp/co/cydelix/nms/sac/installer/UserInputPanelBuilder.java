/*
 * At build time, registers seven BeanInfo classes from com.installshield.wizardx.panels with the
 * build support, covering the generic user input panel and its input field types. Each class is
 * resolved once through loadClass and cached in a static field, and later calls to build reuse the
 * cached Class. A missing class becomes a NoClassDefFoundError that build does not catch. An
 * IOException from putClass is logged and skips the registrations after it.
 */
package jp.co.cydelix.nms.sac.installer;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBuilderSupport;

import java.io.IOException;

/**
 *
 * UserInputPanelBuilderは、汎用ユーザ入力パネルと各入力フィールドの
 * BeanInfoクラスをビルド時にインストーラへ組み込みます。
 *
 */
public class UserInputPanelBuilder extends WizardAction {

    // 読み込み済みのBeanInfoクラス
    static Class genericUserInputPanelBeanInfoClass;
    /**
     * Like the field above, each of these starts null and is set the first time build loads its
     * class.
     */
    static Class choiceInputFieldBeanInfoClass;
    static Class textInputFieldBeanInfoClass;
    static Class fileBrowserInputFieldBeanInfoClass;
    static Class directoryBrowserInputFieldBeanInfoClass;
    static Class passwordInputFieldBeanInfoClass;
	static Class genericInputFieldBeanInfoClass;

	public void build(WizardBuilderSupport support) {
	
		try {

			// The conditional reuses the cached Class when it is set; otherwise it assigns the
			// loadClass result to the field inside the expression. Only the class name is passed
			// to putClass.
			support.putClass(((UserInputPanelBuilder.genericUserInputPanelBeanInfoClass != null) ? UserInputPanelBuilder.genericUserInputPanelBeanInfoClass : (UserInputPanelBuilder.genericUserInputPanelBeanInfoClass = UserInputPanelBuilder.loadClass("com.installshield.wizardx.panels.GenericUserInputPanelBeanInfo"))).getName());
			support.putClass(((UserInputPanelBuilder.choiceInputFieldBeanInfoClass != null) ? UserInputPanelBuilder.choiceInputFieldBeanInfoClass : (UserInputPanelBuilder.choiceInputFieldBeanInfoClass = UserInputPanelBuilder.loadClass("com.installshield.wizardx.panels.ChoiceInputFieldBeanInfo"))).getName());
			support.putClass(((UserInputPanelBuilder.textInputFieldBeanInfoClass != null) ? UserInputPanelBuilder.textInputFieldBeanInfoClass : (UserInputPanelBuilder.textInputFieldBeanInfoClass = UserInputPanelBuilder.loadClass("com.installshield.wizardx.panels.TextInputFieldBeanInfo"))).getName());
			support.putClass(((UserInputPanelBuilder.fileBrowserInputFieldBeanInfoClass != null) ? UserInputPanelBuilder.fileBrowserInputFieldBeanInfoClass : (UserInputPanelBuilder.fileBrowserInputFieldBeanInfoClass = UserInputPanelBuilder.loadClass("com.installshield.wizardx.panels.FileBrowserInputFieldBeanInfo"))).getName());
			support.putClass(((UserInputPanelBuilder.directoryBrowserInputFieldBeanInfoClass != null) ? UserInputPanelBuilder.directoryBrowserInputFieldBeanInfoClass : (UserInputPanelBuilder.directoryBrowserInputFieldBeanInfoClass = UserInputPanelBuilder.loadClass("com.installshield.wizardx.panels.DirectoryBrowserInputFieldBeanInfo"))).getName());
			support.putClass(((UserInputPanelBuilder.passwordInputFieldBeanInfoClass != null) ? UserInputPanelBuilder.passwordInputFieldBeanInfoClass : (UserInputPanelBuilder.passwordInputFieldBeanInfoClass = UserInputPanelBuilder.loadClass("com.installshield.wizardx.panels.PasswordInputFieldBeanInfo"))).getName());
			// An exception on any of these lines leaves the classes on the later lines
			// unregistered.
			support.putClass(((UserInputPanelBuilder.genericInputFieldBeanInfoClass != null) ? UserInputPanelBuilder.genericInputFieldBeanInfoClass : (UserInputPanelBuilder.genericInputFieldBeanInfoClass = UserInputPanelBuilder.loadClass("com.installshield.wizardx.panels.GenericInputFieldBeanInfo"))).getName());

		}
		catch (IOException e) {
			
			// Logged under the err type; build then returns normally without the remaining
			// classes.
			logEvent(this, "err", e);
		
		}

	}

	/**
	 * クラス名からクラスを読み込みます。
	 * 見つからない場合はNoClassDefFoundErrorを投げます。
	 */
	static Class loadClass(String className) {
		try {
			// Class.forName uses this class's loader and initializes the loaded class.
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			// Wrapping keeps the ClassNotFoundException as the cause, and because build catches
			// only IOException, the error propagates out of build.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
}
