/*
 * Checks the per-model rules of the login-info class, and how the licence and transfer-name checks
 * read files under SAC_HOME. Tests that need SAC_HOME point it at a fresh temp directory. The
 * @AfterEach hook clears the property so it reaches no other test.
 */
package jp.co.cydelix.nms.sac.deviceinfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jp.co.cydelix.nms.sac.common.cgdefine.MachineGroupBase;

/** Per-model rules the telnet engine reads, the licence-filtered model lists and the transfer file check. */
class DeviceInfoTest {

	@TempDir
	Path home;

	@AfterEach
	void clearHome() {
		System.clearProperty("SAC_HOME");
	}

	/**
	 * Every model gets the same manager/friend credentials, so the tests can see which models
	 * replace them.
	 */
	private static SACLoginInfoManager model(String name) {
		SACLoginInfoManager m = new SACLoginInfoManager();
		m.setDefineMachineName(name);
		m.setLoginUserNameString("manager");
		m.setLoginUserPasswordString("friend");
		return m;
	}

	@Test
	void modelRulesForTheTelnetEngine() {
		SACLoginInfoManager ar = model("AR260S");
		// For AR260S the stored credentials are not used as given: the login becomes "sac" and the
		// password gets a suffix.
		assertEquals("sac", ar.getTelnetLoginName());
		assertEquals("friendarbox", ar.getTelnetLoginPassword());
		assertFalse(ar.isSupportdAwPlusDevice());

		SACLoginInfoManager x210 = model("x210-9GT");
		// x210 keeps the credentials it was given.
		assertEquals("manager", x210.getTelnetLoginName());
		assertEquals("friend", x210.getTelnetLoginPassword());
		assertTrue(x210.isSupportdAwPlusDevice() && x210.isSupportedAwPlus2Device());
		assertTrue(x210.useRebootYesCommand());
		assertEquals(Arrays.asList("terminal length 0", "show stack"), SACLoginInfoManager.getLoginCommandAwPlus());

		SACLoginInfoManager sb = model("SB-7804S-AC");
		assertTrue(sb.isSupportdAlaxalaDevice() && sb.waitReLogin() && sb.isNotSupportSecureDelayFunction());
		assertEquals(Arrays.asList("set terminal pager disable"), SACLoginInfoManager.getLoginCommandAlaxala());

		SACLoginInfoManager sp = model(SACLoginInfoManager.MACHINE_NAME_9424TSP);
		assertTrue(sp.useDeleteEscape());
		assertFalse(sp.useRebootYesCommand());
		assertTrue(SACLoginInfoManager.get9424MoreString().startsWith("--More--"));

		assertTrue(model("Summit48i").isSupportdExtremeDevice());
		assertTrue(model("AR570S").useShowFfileCheckCommand());
	}

	@Test
	void withoutTheAwPlusLicenceAwPlusModelsDropOut() {
		// No sac.ini under SAC_HOME: no licence.
		System.setProperty("SAC_HOME", home.toString());
		// The group is a shared singleton; four names go into the support list and two into the
		// crypt list.
		MachineGroupBase group = MachineGroupBase.getInstance();
		for (String name : new String[] {"AR570S", "x908", "AT-9000/28", "9424T/SP"}) {
			group.addAllSupportDevice(name);
		}
		group.setAllCryptSupportDevice(new Vector<>(Arrays.asList("x610-24Ts/X", "AR570S")));

		SACLoginInfoManager m = new SACLoginInfoManager();
		assertFalse(m.isSupportedAwPlusLicense());
		// Without the licence, x908 and AT-9000/28 drop out of the support list and x610-24Ts/X
		// out of the crypt list. The group itself still counts all four names.
		assertEquals(Arrays.asList("AR570S", "9424T/SP"), m.getAllSupportDevices(group));
		assertEquals(Arrays.asList("AR570S"), m.getAllCryptSupportDevices(group));
		assertEquals(4, group.getAllSupportDeviceCount());
	}

	@Test
	void transferFileNamesAreCheckedAgainstTheSettingsRegexes() throws Exception {
		System.setProperty("SAC_HOME", home.toString());
		// The check is built before the settings file exists, yet it uses both versions written
		// later, so the regexes are read when a name is checked.
		TransferFileCheck check = new TransferFileCheck();
		Path settings = home.resolve("config").resolve("sac_settings.xml");
		Files.createDirectories(settings.getParent());
		Files.writeString(settings, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<sac_settings>\n"
				+ "<exclusion_transfer_file_name><regex id=\"1\">.*\\.cfg</regex><regex id=\"2\">boot.*</regex>"
				+ "</exclusion_transfer_file_name>\n</sac_settings>\n");
		// A name matching any one exclusion regex is refused.
		assertFalse(check.canTransferFileName("site.cfg"));
		assertFalse(check.canTransferFileName("boot.rel"));
		assertTrue(check.canTransferFileName("fw.rel"));

		Files.writeString(settings, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<sac_settings>\n"
				+ "<exclusion_transfer_file_name><regex id=\"1\">[broken</regex></exclusion_transfer_file_name>\n</sac_settings>\n");
		// With an unparsable regex, even a name that no valid rule would match is refused.
		assertFalse(check.canTransferFileName("fw.rel"));
	}
}
