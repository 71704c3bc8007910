package jp.co.cydelix.nms.sac.engine.httpoperation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ResourceBundle;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jp.co.cydelix.nms.sac.common.CreateCSVInformationData;
import jp.co.cydelix.nms.sac.common.cgdefine.CommandGroupBase;
import jp.co.cydelix.nms.sac.common.cgdefine.CommandGroupManager;
import jp.co.cydelix.nms.sac.db.DbmsTestSupport;
import jp.co.cydelix.nms.sac.db.dbconfigaccess.ConfigFileAccessManager;
import jp.co.cydelix.nms.sac.definedata.SACConnectionDefine;
import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;
import jp.co.cydelix.nms.sac.engine.DevicePeer;
import jp.co.cydelix.nms.sac.engine.httpoperation.CommunicationResult.JUDGMENT;
import jp.co.cydelix.nms.sac.xmlaccess.CGXMLAccess;

/** The AT-TQ2450 operations (shipped command_define.xml) against the device's pages on 127.0.0.1. */
class Attq2450TaskOperationTest {

	static final ResourceBundle res = ResourceBundle.getBundle("jp.co.cydelix.nms.sac.engine.httpoperation.Res");
	static final String LOGIN = "<html><body>\n<script>\nvar cookieName = \"sessionHTTP\";\nvar cookieValue = \"s3ss10n\";\n</script>\n</body></html>\n";
	static final String INTERFACES = "<html><body>\n<!--- interfaces.html... -->\n<!--- ...interfaces.html -->\n"
			+ "<!--- interfaces.html... -->\n<h2>Interfaces</h2>\n\n  <table border=\"0\">\n"
			+ "    <tr><td>Port 1</td><td>Up</td><td>1000M</td></tr>\n"
			+ "    <tr><td>Port 2</td><td>Down</td><td>&nbsp;</td></tr>\n  </table>\n<!--- ...interfaces.html -->\n</body></html>\n";
	static final String SYSTEM = "<html><body>\n<!-- SECTION 1 -->\n<table cellspacing=0 border=\"0\">\n"
			+ "<tr><td class=\"label\">ファームウェアのバージョン:</td><td align=\"left\" class=\"label\">2.0.1</td></tr>\n"
			+ "<tr><td class=\"label\">ビルド番号:</td><td align=\"left\" class=\"label\">57</td></tr>\n</table>\n</body></html>\n";
	static final String UPGRADE_FAILED = "<html><body>\n<!--- upgrade_failure.html... -->\n"
			+ "<div class=\"error\">The file is not a valid firmware image.</div>\n<!--- ...upgrade_failure.html -->\n</body></html>\n";
	static final String RESTORE_FAILED = "<html><body>\n<!--- config_restore_failure.html... -->\n"
			+ "<table><tr><td>Restore failed<br>The configuration file is damaged.</td></tr></table>\n"
			+ "<!--- ...config_restore_failure.html -->\n</body></html>\n";

	@TempDir
	Path home;
	DevicePeer peer;
	Attq2450TaskOperation device;
	SACLoginDefine login = new SACLoginDefine();

	@BeforeEach
	void setUp() throws Exception {
		Files.createDirectories(home.resolve("config"));
		Files.copy(Paths.get("sac_home/config/command_define.xml"), home.resolve("config/command_define.xml"));
		System.setProperty("SAC_HOME", home.toString());
		CommandGroupManager.getInstance().clear();
		CommandGroupBase cgBase = new CGXMLAccess().getCommandGroupManager().getCommandMap().get("AT-TQ2450");
		cgBase.getCGOperationInfo().getTransferFilesInfo().setFirmWaittime(10);
		cgBase.getCGOperationInfo().getTransferFilesInfo().setConfigWaittime(10);
		peer = new DevicePeer(0);
		peer.pages.put("/admin.cgi?action=logout", DevicePeer.ok("<html>bye</html>"));
		SACConnectionDefine connection = new SACConnectionDefine();
		connection.setHttpPort(peer.port());
		connection.setHttpTimeout(5);
		login.setHttpLoginUserName("manager");
		login.setHttpLoginPassword("friend");
		device = new Attq2450TaskOperation("127.0.0.1", cgBase, connection, login);
	}

	@AfterEach
	void tearDown() throws Exception {
		peer.close();
		CommandGroupManager.getInstance().clear();
		System.clearProperty("SAC_HOME");
	}

	@Test
	void logVersionBackupToFolderAndDbUploadsAndReboot() throws Exception {
		peer.pages.put("/admin.cgi", DevicePeer.ok(LOGIN));
		peer.pages.put("/admin.cgi?action=interfaces", DevicePeer.ok(INTERFACES));
		peer.pages.put("/admin.cgi?action=system", DevicePeer.ok(SYSTEM));
		peer.pages.put("/admin.cgi?action=config_backup", DevicePeer.ok("hostname tq2450\nssid office\n"));
		peer.pages.put("/admin.cgi?action=upgrade", DevicePeer.ok("<html><body>Upgrading</body></html>"));
		peer.pages.put("/admin.cgi?action=config_restore", DevicePeer.ok(RESTORE_FAILED));
		peer.pages.put("/admin.cgi?action=reboot", DevicePeer.ok("<html><body>Rebooting</body></html>"));
		String sep = System.getProperty("line.separator");

		CommunicationResult log = device.getBeforeAfterLog();
		assertEquals(JUDGMENT.SUCCESS, log.getResult());
		assertEquals("Port 1" + sep + "  Up" + sep + "  1000M" + sep + "Port 2" + sep + "  Down" + sep, log.getMessage());
		assertTrue(peer.requests.get(0).startsWith("POST /admin.cgi HTTP/1.1\r\n"));
		assertTrue(peer.requests.get(0).endsWith("i_username=manager&i_password=friend&login=Logon"), peer.requests.get(0));
		assertTrue(peer.requests.get(1).startsWith("GET /admin.cgi?action=interfaces HTTP/1.1\r\n"));
		assertTrue(peer.requests.get(1).contains("Cookie: sessionHTTP=s3ss10n; locale="), peer.requests.get(1));
		assertTrue(peer.requests.get(2).startsWith("GET /admin.cgi?action=logout HTTP/1.1\r\n"));

		CommunicationResult version = device.getFirmwareVersion();
		assertEquals(JUDGMENT.SUCCESS, version.getResult());
		assertEquals("2.0.1 57", version.getMessage());

		CommunicationResult config = device.getConfig();
		assertEquals("hostname tq2450\nssid office\n", config.getMessage());
		DbmsTestSupport.use("Mysql");
		CreateCSVInformationData rules = new CreateCSVInformationData("task1");
		rules.setSaveConfigTarget(3);
		rules.setSaveConfigDirPath(home.toString());
		BackupResult saved = device.saveConfig(config.getMessage(), "p17-tq2450.cfg", "tq2450", "127.0.0.1", rules, false);
		assertEquals(BackupResult.JUDGMENT.SUCCESS, saved.getResult());
		assertEquals("hostname tq2450\nssid office\n", Files.readString(home.resolve("tq2450/p17-tq2450.cfg")));
		ConfigFileAccessManager store = new ConfigFileAccessManager();
		store.connect();
		try {
			assertEquals("hostname tq2450\nssid office\n", store.getFileContents("p17-tq2450.cfg"));
			store.readyToDelete();
			store.deleteData("p17-tq2450.cfg");
		} finally {
			store.disconnect();
		}

		Path firm = home.resolve("tq2450-2.1.0.img");
		Files.writeString(firm, "FIRMWARE");
		assertEquals(JUDGMENT.SUCCESS, device.uploadFirmwareFile(firm.toString()).getResult());
		String upload = peer.requests.get(peer.requests.size() - 1);
		assertTrue(upload.startsWith("POST /admin.cgi?action=upgrade HTTP/1.1\r\n"), upload);
		assertTrue(upload.contains("Cookie: sessionHTTP=s3ss10n"), upload);
		assertTrue(upload.contains("name=\"firmware-upgrade-file\"; filename=\"" + firm + "\"\r\nContent-Type: application/octet-stream\r\n\r\nFIRMWARE\r\n"), upload);

		// the device's error pages come back as failures with the device's text
		peer.pages.put("/admin.cgi?action=upgrade", DevicePeer.ok(UPGRADE_FAILED));
		CommunicationResult refused = device.uploadFirmwareFile(firm.toString());
		assertEquals(JUDGMENT.FAILURE, refused.getResult());
		assertEquals("The file is not a valid firmware image.", refused.getMessage());
		Path cfg = home.resolve("tq2450.cfg");
		Files.writeString(cfg, "hostname tq2450\n");
		CommunicationResult restore = device.uploadConfigFile(cfg.toString());
		assertEquals(JUDGMENT.FAILURE, restore.getResult());
		assertEquals("The configuration file is damaged.", restore.getMessage());

		assertEquals(JUDGMENT.SUCCESS, device.reboot().getResult());
		String reboot = peer.requests.get(peer.requests.size() - 1);
		assertTrue(reboot.startsWith("POST /admin.cgi?action=reboot HTTP/1.1\r\n"), reboot);
		assertTrue(reboot.contains("Cookie: sessionHTTP=s3ss10n"), reboot);
		assertTrue(reboot.contains("\r\n\r\nreboot-system="), reboot);
	}

	@Test
	void theNextLoginAfterAFirmwareUploadTakesTheDevicesNewSession() throws Exception {
		peer.pages.put("/admin.cgi", DevicePeer.ok(LOGIN));
		peer.pages.put("/admin.cgi?action=upgrade", DevicePeer.ok("<html><body>Upgrading</body></html>"));
		peer.pages.put("/admin.cgi?action=interfaces", DevicePeer.ok(INTERFACES));
		Path firm = home.resolve("tq2450-2.1.0.img");
		Files.writeString(firm, "FIRMWARE");
		assertEquals(JUDGMENT.SUCCESS, device.uploadFirmwareFile(firm.toString()).getResult());

		// the restarted device hands out another session
		peer.pages.put("/admin.cgi", DevicePeer.ok(LOGIN.replace("s3ss10n", "n3wss10n")));
		assertEquals(JUDGMENT.SUCCESS, device.getBeforeAfterLog().getResult());
		String get = peer.requests.get(peer.requests.size() - 2);
		assertTrue(get.startsWith("GET /admin.cgi?action=interfaces HTTP/1.1\r\n"), get);
		assertTrue(get.contains("Cookie: sessionHTTP=n3wss10n; locale="), get);
	}

	@Test
	void aDbBackupKeptByTheNoOverwriteRuleNamesTheStoredFile() throws Exception {
		DbmsTestSupport.use("Mysql");
		CreateCSVInformationData rules = new CreateCSVInformationData("task1");
		rules.setSaveConfigTarget(2);
		rules.setSaveConfOverWriteRule(3);
		try {
			assertEquals("p17-keep.cfg", device.saveConfig("hostname a\n", "p17-keep.cfg", "tq2450", "127.0.0.1", rules, false).getFileName());
			BackupResult kept = device.saveConfig("hostname b\n", "p17-keep.cfg", "tq2450", "127.0.0.1", rules, false);
			assertEquals(BackupResult.JUDGMENT.SUCCESS, kept.getResult());
			assertEquals("p17-keep.cfg", kept.getFileName());
		} finally {
			ConfigFileAccessManager store = new ConfigFileAccessManager();
			store.connect();
			try {
				store.readyToDelete();
				store.deleteData("p17-keep.cfg");
			} finally {
				store.disconnect();
			}
		}
	}

	@Test
	void refusedLoginFailsEveryOperation() throws Exception {
		peer.pages.put("/admin.cgi", DevicePeer.ok("<html><body>Login failed</body></html>"));
		login.setHttpLoginPassword("wrong");
		CommunicationResult log = device.getBeforeAfterLog();
		assertEquals(JUDGMENT.FAILURE, log.getResult());
		assertEquals(res.getString("Message.Fail.Login"), log.getMessage());
		assertEquals("-101", log.getCode());
		assertEquals(1, peer.requests.size());
	}
}
