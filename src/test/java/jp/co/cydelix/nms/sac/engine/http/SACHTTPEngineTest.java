package jp.co.cydelix.nms.sac.engine.http;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jp.co.cydelix.nms.sac.common.SaveConfigData;
import jp.co.cydelix.nms.sac.common.cgdefine.CGOperationInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.CommandGroupBase;
import jp.co.cydelix.nms.sac.common.cgdefine.CommandGroupManager;
import jp.co.cydelix.nms.sac.engine.DevicePeer;
import jp.co.cydelix.nms.sac.logdata.SACRTResultLogObject;
import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTResultEventListener;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTTelnetEventListener;
import jp.co.cydelix.nms.sac.xmlaccess.CGXMLAccess;

/** The AR260S engine (shipped command_define.xml) against the device's pages on 127.0.0.1. */
class SACHTTPEngineTest {

	static final ResourceBundle res = ResourceBundle.getBundle("jp.co.cydelix.nms.sac.engine.http.Res");
	static final String STATUS = "<html><body><table><tr><td>System Name:</td><td>r260-core</td></tr>"
			+ "<tr><td>Firmware Version:</td><td>2.5.1</td></tr></table></body></html>";

	@TempDir
	Path home;
	DevicePeer peer;
	SACHTTPEngine engine;
	CommandGroupBase cgBase;
	final StringBuilder telnetLog = new StringBuilder();
	final List<String> results = new ArrayList<>();
	int progress;

	@BeforeEach
	void setUp() throws Exception {
		Files.createDirectories(home.resolve("tmp"));
		Files.createDirectories(home.resolve("config"));
		Files.copy(Paths.get("sac_home/config/command_define.xml"), home.resolve("config/command_define.xml"));
		System.setProperty("SAC_HOME", home.toString());
		CommandGroupManager.getInstance().clear();
		cgBase = new CGXMLAccess().getCommandGroupManager().getCommandMap().get("AR260S");
		peer = new DevicePeer(0);
		// the templates' device address gets the peer's port
		String at = "$URL:" + peer.port();
		CGOperationInfo op = cgBase.getCGOperationInfo();
		op.getBeforeLogInfo().setURL(op.getBeforeLogInfo().getURL().replace("$URL", at));
		op.getCheckFileVersionCommandInfo().setURL(op.getCheckFileVersionCommandInfo().getURL().replace("$URL", at));
		op.getBackupConfigCommandInfo().setURL(op.getBackupConfigCommandInfo().getURL().replace("$URL", at));
		op.getRebootInfo().setURL(op.getRebootInfo().getURL().replace("$URL", at));
		op.getTransferFilesInfo().setFirmWaittime(10);

		engine = new SACHTTPEngine(cgBase, 0, 23);
		engine.addRTProgressListener(() -> progress++);
		engine.addRTResultListener(new SACRTResultEventListener() {
			public void notifyResultLog(SACRTResultLogObject r) {
				results.add(r.getCommandNumber() + ":" + r.getResultCode());
			}
		});
		engine.addRTTelnetListener(new SACRTTelnetEventListener() {
			public void notifyTelnetLog(SACRTTelnetLogObject log) {
				telnetLog.append(log.getTelnetLog());
			}
			public void notifyChangeLoginDefine(String loginDefineName) {
			}
		});
	}

	@AfterEach
	void tearDown() throws Exception {
		peer.close();
		CommandGroupManager.getInstance().clear();
		System.clearProperty("SAC_HOME");
	}

	@Test
	void logVersionBackupSysnameFirmwareAndRebootWithPing() throws Exception {
		peer.pages.put("/status.html", DevicePeer.ok(STATUS));
		peer.pages.put("/goform/savecfg", DevicePeer.ok("hostname r260-core\ninterface lan\n"));
		peer.pages.put("/goform/reboot", DevicePeer.ok("<html>Rebooting</html>"));

		assertTrue(engine.getBeforeLog("manager", "friend", "127.0.0.1"));
		assertTrue(telnetLog.toString().contains("Firmware Version: 2.5.1 "), telnetLog.toString());
		assertTrue(peer.requests.get(0).startsWith("GET /status.html HTTP/1.1\r\n"));
		assertTrue(peer.requests.get(0).contains("Authorization: Basic bWFuYWdlcjpmcmllbmQ=\r\n"));

		assertFalse(engine.checkVersion("manager", "friend", "127.0.0.1", "2.5.1"));
		assertTrue(engine.checkVersion("manager", "friend", "127.0.0.1", "2.6.0"));

		Path config = home.resolve("r260-core.cfg");
		ArrayList<SaveConfigData> saved = new ArrayList<>();
		assertTrue(engine.backupConfig("manager", "friend", "127.0.0.1", config.toString(), null, "task1", false, saved));
		assertEquals("hostname r260-core\ninterface lan\n", Files.readString(config));
		assertEquals(config.toString(), saved.get(0).getSaveConfigFilePath());
		String form = peer.requests.get(3);
		assertTrue(form.startsWith("POST /goform/savecfg HTTP/1.1\r\n"), form);
		assertTrue(form.contains("Referer: http://127.0.0.1/config.html\r\n"), form);
		assertTrue(form.endsWith("\r\n\r\nsavecfg="), form);

		// the same config again, compared with the last one: nothing new is written
		Path again = home.resolve("r260-core_2.cfg");
		assertTrue(engine.backupConfig("manager", "friend", "127.0.0.1", again.toString(), config.toString(), "task1", true, saved));
		assertFalse(Files.exists(again));
		assertFalse(Files.exists(home.resolve("tmp/task1")));

		assertEquals("r260-core", engine.getSysName("127.0.0.1", "manager", "friend"));

		// the device takes the firmware on its own port and drops the line to restart
		Path firm = home.resolve("ar260s-2.6.0.img");
		Files.writeString(firm, "FIRMWARE");
		try (DevicePeer firmPeer = new DevicePeer(10081)) {
			firmPeer.pages.put("/", DevicePeer.HANG_UP);
			assertTrue(engine.transferFirmFile("manager", "friend", "127.0.0.1", firm.toString()));
			String post = firmPeer.requests.get(0);
			assertTrue(post.startsWith("POST / HTTP/1.1\r\nHost: 127.0.0.1:10081\r\n"), post);
			assertTrue(post.contains("Content-Type: multipart/form-data; boundary=----SACBoundary\r\n"), post);
			assertTrue(post.endsWith("\r\n\r\n------SACBoundary\r\nContent-Disposition: form-data; name=\"firmware\"; filename=\""
					+ firm + "\"\r\nContent-Type: application/octet-stream\r\n\r\nFIRMWARE\r\n------SACBoundary--\r\n"), post);
		}

		engine.setCheckRebootPing(true);
		engine.setPingRetryCount(1);
		engine.setPingTimeout(1000);
		assertTrue(engine.reboot("manager", "friend", "127.0.0.1"));
		assertTrue(telnetLog.toString().contains(res.getString("Message.PingReply.Success")), telnetLog.toString());
		assertTrue(peer.requests.get(peer.requests.size() - 1).startsWith("POST /goform/reboot HTTP/1.1\r\n"));

		assertTrue(engine.getAfterLog("manager", "friend", "127.0.0.1"));
		assertEquals(List.of("3:1", "4:-1", "4:1", "11:1", "12:1"), results);
		assertEquals(5, progress);
	}

	@Test
	void comparedBackupThatDiffersReachesAConfigOnAnotherFileSystem() throws Exception {
		Path shm = Paths.get("/dev/shm");
		Assumptions.assumeTrue(Files.isWritable(shm) && !Files.getFileStore(shm).equals(Files.getFileStore(home)));
		peer.pages.put("/goform/savecfg", DevicePeer.ok("hostname r260-edge\n"));
		Path config = Files.createTempDirectory(shm, "sac").resolve("r260-core.cfg");
		try {
			Files.writeString(config, "hostname r260-core\n");
			assertTrue(engine.backupConfig("manager", "friend", "127.0.0.1", config.toString(), config.toString(), "task1", true, null));
			assertEquals("hostname r260-edge\n", Files.readString(config));
		} finally {
			Files.deleteIfExists(config);
			Files.delete(config.getParent());
		}
	}

	@Test
	void refusedLoginAndSilentDeviceComeBackAsTheEngineMessages() throws Exception {
		peer.pages.put("/status.html", "HTTP/1.1 401 Unauthorized\r\nContent-Length: 0\r\n\r\n");
		assertFalse(engine.getBeforeLog("manager", "wrong", "127.0.0.1"));
		assertTrue(telnetLog.toString().contains(res.getString("Message.Error.HTTPLogin")), telnetLog.toString());

		peer.pages.put("/status.html", DevicePeer.SILENT);
		engine.setHttpTimeout(1);
		assertFalse(engine.getBeforeLog("manager", "friend", "127.0.0.1"));
		assertTrue(telnetLog.toString().contains(java.text.MessageFormat.format(res.getString("Message.Error.HTTPTimeout"), "1")),
				telnetLog.toString());
		assertEquals(List.of("3:-1", "3:-1"), results);
	}
}
