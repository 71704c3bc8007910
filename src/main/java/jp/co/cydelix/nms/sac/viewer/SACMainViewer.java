/*
 * Starts the desktop viewer. main first fills the application-wide settings from built-in values
 * and an optional sacinfo.ini file in the home directory. It then reads the XML environment data
 * to set the language and look and feel, and constructs the viewer. The constructor runs in a
 * fixed order: splash, main frame with the login dialog, database managers, sizing and centering
 * the hidden frame, license check, closing the splash, and only then showing the frame. Failures
 * opening the splash or reading the settings file are swallowed, so startup carries on with the
 * defaults.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import jp.co.cydelix.common.Starting;
import jp.co.cydelix.nms.sac.common.AtkkApplication;
import jp.co.cydelix.nms.sac.common.AtkkMisc;
import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.common.SACEnvironmentData;
import jp.co.cydelix.nms.sac.db.dbconfigaccess.ConfigFileAccessManager;
import jp.co.cydelix.nms.sac.db.dblogaccess.LogAccessManager;
import jp.co.cydelix.nms.sac.db.dblogaccess.SyslogAccessManager;
import jp.co.cydelix.nms.sac.db.dblogaccess.TrapAccessManager;
import jp.co.cydelix.nms.sac.db.dbtaskaccess.AccessManager;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.viewer.login.Login;
import jp.co.cydelix.nms.sac.viewer.login.LoginEvent;
import jp.co.cydelix.nms.sac.viewer.login.LoginEventListener;
import jp.co.cydelix.nms.sac.xmlaccess.SACXMLAccess;

public class SACMainViewer implements VersionInformation {

	/**
	 * private property
	 */
	private SACMainFrame frmMain = null;

	/**
	 * parameter packFrame
	 *
	 * If <code>true</code>, frames are packed (sized) to their preferred size.
	 * If <code>false</code>, frames have a predetermined size.
	 */
	boolean packFrame = false;

	/**
	 * コンストラクタ
	 */
	public SACMainViewer() {
		// show SWIM window
		Starting splash = startSplash();
		// The frame is built before the login dialog because Login takes it as its owner, and the
		// listener writes the logged-in user name back into it.
		this.frmMain = new SACMainFrame();
		Login login = new Login(frmMain);
		login.addLoginEventListener(new LoginListener(frmMain));
		login.open(0);

		// DB initialize.
		dbInit();

		// show task view.
		startTaskView();

        // ラインセンス認証処理.
        frmMain.authenticateLicense(true);

		// The splash stays up through database setup and the license check, so it covers the whole
		// initialization.
		finishSplash(splash);

        // The frame becomes visible only here, because startTaskView deliberately leaves it hidden
        // after positioning it.
        this.frmMain.setVisible(true);
	}

	class LoginListener implements LoginEventListener {
		SACMainFrame adaptee;
		LoginListener(SACMainFrame adaptee) {
		    this.adaptee = adaptee;
		}
	    /**
	     * LOGIN_OK stores the user name on the frame, LOGIN_CANCEL ends the whole process with
	     * status 0, and any other event type is ignored.
	     */
	    public void actionPerformed(LoginEvent e) {
	    	int type = e.getEventType();
	    	switch (type) {
	    	case LoginEvent.LOGIN_OK:
	    		adaptee.setLoginUserName(e.getUsername());
	    		break;
	    	case LoginEvent.LOGIN_CANCEL:
				System.exit(0);
				break;
	    	}
	    }
    }

	/**
	 * start splash
	 *
	 * @return success → splash instance  Fail→ null
	 */
	private Starting startSplash() {
		Starting splash = null;
		try {
			// Starting finds a classpath image only by its URL, a file by its path
			java.net.URL url = SACMainViewer.class.getResource(AtkkApplication.getSplashImageName());
			splash = new Starting(url != null ? url.toString() : AtkkApplication.getSplashImageName());
			splash.open();
		}
		catch (Exception e) {
		}
		// Returns null when creating or opening the splash throws, so finishSplash must check for
		// null before closing it.
		return splash;
	}

	/**
	 * finish splash
	 *
	 * @param splash
	 */
	private void finishSplash(Starting splash) {
		if (splash != null) {
			try {
				splash.close();
				splash = null;
			}
			catch (Exception e) {
			}
		}
	}

	/**
	 * DB initialize
	 */
	private void dbInit() {
		// The managers are created in this order, and the first SACException skips every later
		// one. The error is shown in a dialog and startup then continues.
		try {
			// DB initialize.
			new AccessManager();
			new ConfigFileAccessManager();
			LogAccessManager.init();
			SyslogAccessManager.init();
			TrapAccessManager.init();

		}
		catch (SACException e) {
			SACViewerDialog.showErrorDlg(e.getEvent());
		}
	}

	/**
	 * show task view
	 */
	private void startTaskView() {
		// Validate frames that have preset sizes
		// Pack frames that have useful preferred size info, e.g. from their layout
		if (packFrame) {
			this.frmMain.pack();
		}
		else {
			this.frmMain.validate();
		}
		// Center the window
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = this.frmMain.getSize();
		// Clamping only changes the computed position, not the frame size. For a 1280x800 screen
		// and a 1400x700 frame, the width becomes 1280, so x = 0 and y = (800 - 700) / 2 = 50.
		if (frameSize.height > screenSize.height) {
			frameSize.height = screenSize.height;
		}
		if (frameSize.width > screenSize.width) {
			frameSize.width = screenSize.width;
		}
		this.frmMain.setLocation((screenSize.width - frameSize.width) / 2,
				(screenSize.height - frameSize.height) / 2);
		this.frmMain.setVisible(false);
	}

	/**
	 * ATKK application initialize.
	 */
	public static void atkkInit() {
		// 設定
		AtkkApplication.getInstance();
		// These built-in values are the defaults, and the sacinfo.ini read below may replace any
		// of them key by key.
		AtkkApplication.setTitle("SwimAdminCentral");
		AtkkApplication.setApplicationName("SwimAdminCentral");
		AtkkApplication.setDescription("Remote maintenance for Sample-SW,...");
		AtkkApplication.setCopyrightYear("2004-2012");
		AtkkApplication.setIconImageName("/jp/co/cydelix/nms/sac/viewer/login/image/icon24.png",
				"/jp/co/cydelix/nms/sac/viewer/image/icon20.png");
		AtkkApplication.setSplashImageName("/jp/co/cydelix/nms/sac/viewer/image/sacBanner.png");
		AtkkApplication.setVersionNumber(210);
		AtkkApplication.setCompanyName("Sample Networks Corp.", "SNC");
		AtkkApplication.setDefaultURL("http://www.vendor.example/");

		String swimHome = SACCommonInfo.getHomeDirPath();
		AtkkApplication.setHomeDirectory(swimHome);
		AtkkApplication.setTempDirectory(SACCommonInfo.getTmpDirPath());


		// sacinfo.ini file
		try {
			// An empty home path skips the settings file entirely and keeps the defaults.
			if (swimHome.length() > 0 ) {
				String fileSeparator = AtkkApplication.getFileSeparator();
				String fileName = swimHome + fileSeparator + "sacinfo.ini";

				if (AtkkMisc.isExistFile(fileName) == true) {
					FileInputStream fis = new FileInputStream(fileName);
					Properties verInfo = new Properties();
					try {
						// The finally block closes the stream even when load fails. The
						// IOException is then caught by the outer catch, so no value from the file
						// is applied.
						verInfo.load(fis);
					} finally {
						fis.close();
					}
					// Each key overrides its default only when present and non-empty, so a blank
					// entry keeps the built-in value.
					String temp = verInfo.getProperty("WindowTitle");
					if (temp != null && temp.length() > 0)
						AtkkApplication.setTitle(temp);
					temp = verInfo.getProperty("ApplicationName");
					if (temp != null && temp.length() > 0)
						AtkkApplication.setApplicationName(temp);
					temp = verInfo.getProperty("Description");
					if (temp != null && temp.length() > 0)
						AtkkApplication.setDescription(temp);
					temp = verInfo.getProperty("CopyrightYear");
					if (temp != null && temp.length() > 0)
						AtkkApplication.setCopyrightYear(temp);
					temp = verInfo.getProperty("LargeIconName");
					if (temp != null && temp.length() > 0)
						AtkkApplication.setLargeIconImageName(temp);
					temp = verInfo.getProperty("SmallIconName");
					if (temp != null && temp.length() > 0)
						AtkkApplication.setSmallIconImageName(temp);
					temp = verInfo.getProperty("SplashName");
					if (temp != null && temp.length() > 0)
						AtkkApplication.setSplashImageName(temp);
					temp = verInfo.getProperty("VersionNumber");
					if (temp != null && temp.length() > 0) {
						try {
							// A value that is not an integer is ignored and leaves the earlier
							// version number in place.
							AtkkApplication.setVersionNumber(Integer.parseInt(temp));
						} catch(NumberFormatException e) {
						}
					}
					temp = verInfo.getProperty("CompanyName1");
					if (temp != null && temp.length() > 0)
						AtkkApplication.setCompanyName1(temp);
					temp = verInfo.getProperty("CompanyName2");
					if (temp != null && temp.length() > 0)
						AtkkApplication.setCompanyName2(temp);
					temp = verInfo.getProperty("DefaultURL");
					if (temp != null && temp.length() > 0)
						AtkkApplication.setDefaultURL(temp);
				}
			}
		}
		catch (IOException ie) {
		}
	}

	/**
	 * SACMainViewer main method
	 *
	 * @param args command line parameter
	 */
	public static void main(String[] args) {

		// ATKK application initialize.
		AtkkApplication.getInstance();
		// Settings must be complete before the viewer is constructed, because the constructor
		// reads the splash image name from them.
		atkkInit();

		// XMLファイルの読み込み.
		SACXMLAccess xmlAccess = new SACXMLAccess();
		xmlAccess.readXML();
		SACEnvironmentData environmentData = xmlAccess.getSACEnvironmentData();

		// Swingの設定セット.
		AtkkMisc.setEnvironmentLanguage(environmentData.getLanguage());
		// Language and look and feel are applied before the frame and dialogs are created in the
		// next line, so those components pick them up.
		AtkkMisc.setEnvironmentLookAndFeel(environmentData.getLookAndFeel());

		new SACMainViewer();
	}
}
