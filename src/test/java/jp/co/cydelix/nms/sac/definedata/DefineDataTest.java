/*
 * Round-trips each define class through its packed save form. One object is filled through
 * setters, and its packed string or number is fed into a fresh object whose fields must all come
 * back. The createDefineFromLog cases parse comma lines. They check that each field lands where
 * the line order puts it and that an unparsable line falls back to defaults.
 */
package jp.co.cydelix.nms.sac.definedata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Packed forms: the login, connection, file and reboot values the DB, CSV and XML store, and the
 * comma log line (as the task engine writes it) that createDefineFromLog reads back.
 */
class DefineDataTest {

	@Test
	void loginStringsGoAndComeBack() {
		SACLoginDefine a = new SACLoginDefine("d");
		a.setTelnetLoginName("admin");
		a.setTelnetLoginPassword("secret");
		a.setTftpClientFirmPassword("fw");
		a.setHttpLoginUserName("web");
		a.setChangesPassword(true);
		a.setHttpLoginPassword("webpw");
		a.setTelnetOperatorPassword("op");
		a.setNewLoginPassword("newtp");
		// Only user names and the change flag go into the name string; the passwords travel in a
		// separate password string.
		assertEquals("TELNET = admin,TFTPC = fw,HTTP = web,CHANGEP = true", a.getLoginUserNameString());

		SACLoginDefine b = new SACLoginDefine("d");
		b.setLoginUserNameString(a.getLoginUserNameString());
		b.setLoginUserPasswordString(a.getLoginUserPasswordString());
		assertEquals("admin", b.getTelnetLoginName());
		assertEquals("secret", b.getTelnetLoginPassword());
		assertEquals("fw", b.getTftpClientFirmPassword());
		assertEquals("web", b.getHttpLoginUserName());
		assertTrue(b.isChangesPassword());
		assertEquals("webpw", b.getHttpLoginPassword());
		assertEquals("op", b.getTelnetOperatorPassword());
		// The password string also carries which password changes were set: a's new login password
		// makes isChangesLoginPassword true on b. No operator change was set, so that flag stays
		// false.
		assertTrue(b.isChangesLoginPassword());
		assertFalse(b.isChangesOperatorPassword());
		// Re-packing the decoded object gives the same password string.
		assertEquals(a.getLoginUserPasswordString(), b.getLoginUserPasswordString());

		// Only defaults beside the telnet name: the bare form.
		SACLoginDefine c = new SACLoginDefine("d");
		c.setLoginUserNameString("manager2");
		// A bare value with no key = pairs is read as the telnet name, and an object holding only
		// that packs back to the bare value.
		assertEquals("manager2", c.getLoginUserNameString());
	}

	@Test
	void connectionValueGoesAndComesBackAndBadNumbersFallBack() {
		SACConnectionDefine a = new SACConnectionDefine("d");
		a.setSecuredelayValue("x");
		a.setFtpTimeout(30);
		a.setHttpPort(8080);
		SACConnectionDefine b = new SACConnectionDefine("d");
		b.setSecuredelayValueSave(a.getSecuredelayValueSave());
		assertEquals("x", b.getSecuredelayValue());
		assertEquals(30, b.getFtpTimeout());
		// The FTP control port was never set, so it comes back as its default, 21.
		assertEquals(21, b.getFtpControlPort());
		assertEquals(8080, b.getHttpPort());

		// Unusable numbers fall back: "abc" for FTPT gives FTP_TIMEOUT_DEFAULT and the empty FTPCP
		// gives the control-port default, while the valid HTTPT 9 is kept.
		b.setSecuredelayValueSave("SDCOMMAND = y,FTPT = abc,FTPCP = ,HTTPT = 9,HTTPP = 81");
		assertEquals("y", b.getSecuredelayValue());
		assertEquals(SACConnectionDefine.FTP_TIMEOUT_DEFAULT, b.getFtpTimeout());
		assertEquals(SACConnectionDefine.FTP_CONTROL_PORT_DEFAULT, b.getFtpControlPort());
		assertEquals(9, b.getHttpTimeout());

		SACConnectionDefine c = new SACConnectionDefine();
		// Log fields in order: telnet timeout, telnet port, secure-delay flag, interval, then the
		// value.
		c.createDefineFromLog("600,2323,true,300,z");
		assertEquals(600, c.getTelnetTimeout());
		assertEquals(2323, c.getTelnetPort());
		assertTrue(c.getSecuredelay());
		assertEquals(300, c.getSecuredelayInterval());
		assertEquals("z", c.getSecuredelayValue());
	}

	@Test
	void fileTransferNumbersGoAndComeBackAndBadLogFallsBack() {
		SACFileDefine a = new SACFileDefine("d");
		a.setTransferFirm(SACFileDefine.TRANS_YES_SET_PREF);
		a.setFirmParameter(3);
		a.setTransferConfig(SACFileDefine.CFG_TRANS_SET_DEL_SET);
		a.setConfigParameter(2);
		a.setConfigSynchro(true);
		a.setConfigSynchroStandbySlot0(true);
		a.setConfigSynchroActiveSlot1(true);
		// The two packed numbers are fixed expected values. b decodes them back into each transfer
		// setting and synchro flag, and the synchro flags never set stay false.
		assertEquals(32, a.getTransferFirmSave());
		assertEquals(11124, a.getTransferConfigSave());

		SACFileDefine b = new SACFileDefine("d");
		b.setTransferFirmSave(a.getTransferFirmSave());
		b.setTransferConfigSave(a.getTransferConfigSave());
		assertEquals(SACFileDefine.TRANS_YES_SET_PREF, b.getTransferFirm());
		assertEquals(3, b.getFirmParameter());
		assertEquals(SACFileDefine.CFG_TRANS_SET_DEL_SET, b.getTransferConfig());
		assertEquals(2, b.getConfigParameter());
		assertTrue(b.isConfigSynchro() && b.isConfigSynchroStandbySlot0() && b.isConfigSynchroActiveSlot1());
		assertFalse(b.isConfigSynchroActiveSecondary() || b.isConfigSynchroStandbySlot1());

		// Log line: firm flag, name, size, version, patch flag, help flag, config flag, name, size, other flag, list.
		SACFileDefine c = new SACFileDefine();
		c.createDefineFromLog("2,fw.rel,100,1.0,0,true,h.hlp,5,1,c.cfg,7,true,a.txt,b.txt");
		assertEquals("fw.rel", c.getFirmFileName());
		assertEquals("1.0", c.getFirmVersion());
		assertEquals("h.hlp", c.getHelpFileName());
		assertEquals("c.cfg", c.getConfigFileName());
		assertEquals("a.txt,b.txt", c.getOtherFileList());
		// A line of one non-numeric token falls back, leaving the firm transfer at
		// TRANS_NO_SET_NO.
		c.createDefineFromLog("x");
		assertEquals(SACFileDefine.TRANS_NO_SET_NO, c.getTransferFirm());
	}

	@Test
	void rebootModeGoesAndComesBack() {
		SACRebootDefine a = new SACRebootDefine("d");
		a.setRebootMode(SACRebootDefine.REBOOT_SET_PARAMETER);
		a.setSetParamConfig(true);
		a.setFirmParameter(SACRebootDefine.FIRM_PARAM_STANDBY_SLOT1);
		a.setConfigParameter(SACRebootDefine.CONFIG_PARAM_ACTIVE_SLOT0);
		a.setConfigSynchroStandbySlot1(true);
		a.setConfigSynchroStandbySecondary(true);
		SACRebootDefine b = new SACRebootDefine("d");
		b.setRebootModeSave(a.getRebootModeSave());
		assertEquals(SACRebootDefine.REBOOT_SET_PARAMETER, b.getRebootMode());
		assertTrue(b.isSetParamConfig());
		// Only the config parameter flag was set, so isSetParamFirm is false, yet both parameter
		// values still come back.
		assertFalse(b.isSetParamFirm());
		assertEquals(7, b.getFirmParameter());
		assertEquals(2, b.getConfigParameter());
		assertTrue(b.isConfigSynchroStandbySlot1() && b.isConfigSynchroStandbySecondary());
		assertFalse(b.isConfigSynchro() || b.isConfigSynchroStandbySlot0());

		// Log line as the task engine writes it: mode, trigger file, ping flag, interval, timeout, retries.
		SACRebootDefine c = new SACRebootDefine();
		c.createDefineFromLog("3,boot.trg,true,5000,9000,4");
		// The leading 3 selects REBOOT_TRIGGER. The later fields fill the trigger file, ping
		// interval, timeout and retry count, and the ping flag is not checked.
		assertEquals(SACRebootDefine.REBOOT_TRIGGER, c.getRebootMode());
		assertEquals("boot.trg", c.getTriggerFileName());
		assertEquals(5000, c.getPingInterval());
		assertEquals(9000, c.getPingTimeout());
		assertEquals(4, c.getPingRetryCount());
	}

	@Test
	void operationLogAndServerLogLinesComeBack() {
		SACOperationDefine o = new SACOperationDefine();
		// The leading 3 gives PING_YES_REPLY_TELNET. The eleventh field is the licence file name,
		// and the booleans around it fill the flags asserted below.
		o.createDefineFromLog("3,true,false,true,false,true,false,true,false,true,lic.bin,true,false,true,false");
		assertEquals(SACOperationDefine.PING_YES_REPLY_TELNET, o.getPingReply());
		assertTrue(o.getBeforeLog());
		assertFalse(o.getCheckVersion());
		assertTrue(o.getDelFlashFile());
		assertTrue(o.getEnableFeatureLicense());
		assertEquals("lic.bin", o.getFeatureLicenseFile());
		assertTrue(o.getRebootAfterDownload());
		assertTrue(o.getCompareLog());
		assertFalse(o.getExitOperationOccureError());

		SACLogDefine l = new SACLogDefine();
		// Two tokens fill the telnet-log flag and then the result-log flag.
		l.createDefineFromLog("false,true");
		assertFalse(l.getSaveTelnetLog());
		assertTrue(l.getSaveResultLog());

		SACServerDefine s = new SACServerDefine();
		s.createDefineFromLog("127.0.0.1,6969,0");
		assertEquals("127.0.0.1", s.getServerAddress());
		assertEquals(6969, s.getServerPort());
		// The third field 0 selects PROTOCOL_HTTP.
		assertEquals(SACServerDefine.PROTOCOL_HTTP, s.getServerProtocol());
		// No address: an empty first field leaves two tokens.
		s.createDefineFromLog(",21,2");
		// The address stays empty and the port and protocol still parse, so protocol 2 reads as
		// PROTOCOL_FTP.
		assertEquals("", s.getServerAddress());
		assertEquals(SACServerDefine.PROTOCOL_FTP, s.getServerProtocol());
	}
}
