/*
 * Tests that each settings reader gets the shipped values, and that each writer produces a file a
 * fresh reader parses back to the changed values. Each test runs on its own copy of the whole
 * sac_home tree. It covers command groups, device groups, the trap receiver, schedules,
 * live-window and log-viewer settings, and the TFTP, FTP, HTTP and server status files.
 * CommandGroupManager is shared through getInstance, so it is cleared before each read-back and
 * the groups come from the file just written. Failure paths are checked too: a writer returns
 * false for a path it cannot write, an unparsable server.xml throws, and a non-numeric value does
 * not stop the rest of a file being read.
 */
package jp.co.cydelix.nms.sac.xmlaccess;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Vector;
import java.util.stream.Stream;

import jp.co.cydelix.nms.sac.common.CheckStringData;
import jp.co.cydelix.nms.sac.common.DirectionInterface;
import jp.co.cydelix.nms.sac.common.HTTPServerData;
import jp.co.cydelix.nms.sac.common.SACServerConfig;
import jp.co.cydelix.nms.sac.common.SACTransferServerData;
import jp.co.cydelix.nms.sac.common.ScheduleData;
import jp.co.cydelix.nms.sac.common.TFTPServerData;
import jp.co.cydelix.nms.sac.common.TrapReceiverConfig;
import jp.co.cydelix.nms.sac.common.TransmitIpConfig;
import jp.co.cydelix.nms.sac.common.cgdefine.CommandGroupBase;
import jp.co.cydelix.nms.sac.common.cgdefine.CommandGroupManager;
import jp.co.cydelix.nms.sac.common.cgdefine.MachineGroupBase;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each reader reads the shipped sac_home file; each writer writes a file its reader reads back. */
class SettingsFilesTest {

    /**
     * Fresh for each test, so writes do not reach the shipped files.
     */
    @TempDir
    Path home;

    @BeforeEach
    void copyShippedHome() throws IOException {
        Path shipped = Paths.get("sac_home");
        // Files.walk lists each directory before its contents, so folders exist before their files
        // are copied; the root itself maps to home, which already exists.
        try (Stream<Path> files = Files.walk(shipped)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                // Maps each shipped path to the same relative place under home.
                Path target = home.resolve(shipped.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(p, target);
                }
            }
        }
        // The readers below locate their files through this property.
        System.setProperty("SAC_HOME", home.toString());
    }

    @AfterEach
    void forgetHome() {
        // The command group singleton is not reset here; tests that read it back clear it
        // themselves.
        System.clearProperty("SAC_HOME");
    }

    @Test
    void settingsRoundTripAndExclusionList() {
        SACXMLAccess xml = new SACXMLAccess();
        xml.readXML();
        // Shipped values: English and telnet port 23.
        assertEquals("en", xml.getSACEnvironmentData().getLanguage());
        assertEquals(23, xml.getSACTelnetSettingData().getTelnetPort());
        xml.getSACLimitInfo().setMaxThreadNumber(20);
        // The shipped exclusion list is empty, so after the read-back it must hold just this
        // pattern.
        xml.getExclusionFileRegEx().add(".*\\.bin");
        xml.writeXML();

        SACXMLAccess back = new SACXMLAccess();
        back.readXML();
        assertEquals(20, back.getSACLimitInfo().getMaxThreadNumber());
        assertEquals(List.of(".*\\.bin"), back.getExclusionFileRegEx());
    }

    @Test
    void commandAndDeviceGroupsRoundTrip() throws IOException {
        CGXMLAccess cg = new CGXMLAccess();
        // Checks the shipped AR300 group, writes it unchanged, then checks it again from the
        // written file.
        assertCommandGroup(cg.getCommandGroupManager().getCommandMap().get("AR300"));
        cg.writeCGToXML();
        // Without this the next reader could take the groups already held instead of reading the
        // file.
        CommandGroupManager.getInstance().clear();
        assertCommandGroup(new CGXMLAccess().getCommandGroupManager().getCommandMap().get("AR300"));

        DeviceGroupXMLAccess dg = new DeviceGroupXMLAccess();
        assertEquals("AR300", dg.getMachineGroupBase().getCommandName("AR300"));
        // writeDeviceGroup returns true when the file was written.
        assertTrue(dg.writeDeviceGroup());
        // Cleared so the reader below starts from the file.
        dg.clear();
        MachineGroupBase back = new DeviceGroupXMLAccess().getMachineGroupBase();
        assertEquals("AR300", back.getCommandName("AR300"));
        // Prompt strings and system commands come back in file order.
        assertEquals(List.of(">", "#"), back.getPromptStrings());
        assertEquals(List.of("show system"), back.getGetSystemCommands());
    }

    @Test
    void synchronizeStringsAndPatchDeleteStringsKeepTheirOwnValues() throws IOException {
        Path define = home.resolve("config/command_define.xml");
        Charset sjis = Charset.forName("Shift_JIS");
        // The file is Shift_JIS, so it is read and written in that charset; the two synchronize
        // tags are inserted right after the firmware error string.
        Files.writeString(define, Files.readString(define, sjis).replace("<reply_firm_error_string>failed</reply_firm_error_string>",
                "<reply_firm_error_string>failed</reply_firm_error_string>\n"
                + "        <synchronized_success>sync done</synchronized_success>\n"
                + "        <synchronized_error>sync failed</synchronized_error>"), sjis);
        CommandGroupManager.getInstance().clear();
        CGXMLAccess cg = new CGXMLAccess();
        CommandGroupBase ar300 = cg.getCommandGroupManager().getCommandMap().get("AR300");
        // Both strings must reach the transfer-files info.
        assertEquals("sync done", ar300.getCGOperationInfo().getTransferFilesInfo().getSynchronizeSuccessString());
        assertEquals("sync failed", ar300.getCGOperationInfo().getTransferFilesInfo().getSynchronizeErrorString());

        // Firmware and patch checks get different lengths, 8 and 6, so a writer that stored one
        // list's value under the other would fail the read-back.
        ar300.getCGOperationInfo().getCheckFileVersionCommandInfo().setFirmCheckStringDataList(
                List.of(new CheckStringData(DirectionInterface.DIRECTION_TYPE.FRONT, 8, 1, 2)));
        ar300.getCGOperationInfo().getCheckFileVersionCommandInfo().setPatchCheckStringDataList(
                List.of(new CheckStringData(DirectionInterface.DIRECTION_TYPE.REAR, 6, 3, 4)));
        cg.writeCGToXML();
        CommandGroupManager.getInstance().clear();
        var back = new CGXMLAccess().getCommandGroupManager().getCommandMap().get("AR300")
                .getCGOperationInfo().getCheckFileVersionCommandInfo();
        assertEquals(8, back.getFirmCheckStringDataList().get(0).getDeleteTargetStringLength());
        assertEquals(6, back.getPatchCheckStringDataList().get(0).getDeleteTargetStringLength());
    }

    @Test
    void backupConfigPasswordIsWrittenWhereTheReaderReadsIt() throws IOException {
        // The password written must come back from the same place the reader reads it.
        CGXMLAccess cg = new CGXMLAccess();
        cg.getCommandGroupManager().getCommandMap().get("AR300").getCGOperationInfo()
                .getBackupConfigCommandInfo().setPassword("secret");
        cg.writeCGToXML();
        CommandGroupManager.getInstance().clear();
        assertEquals("secret", new CGXMLAccess().getCommandGroupManager().getCommandMap().get("AR300")
                .getCGOperationInfo().getBackupConfigCommandInfo().getPassword());
    }

    @Test
    void commandGroupWriteReportsAFileThatCannotBeWritten() throws IOException {
        CGXMLAccess cg = new CGXMLAccess();
        // The reader runs first; then the file is replaced by a folder of the same name, so the
        // write cannot open it and reports false.
        Path define = home.resolve("config/command_define.xml");
        Files.delete(define);
        Files.createDirectory(define);
        assertFalse(cg.writeCGToXML());
    }

    /**
     * Shipped AR300 values: prompt ">", before-log command "show system", config fetched over
     * TELNET, and reboot command "reboot".
     */
    private static void assertCommandGroup(CommandGroupBase cgBase) {
        assertEquals(">", cgBase.getPromptString());
        assertEquals(List.of("show system"), cgBase.getCGOperationInfo().getBeforeLogInfo().getBeforeLogCommands());
        assertEquals("TELNET", cgBase.getCGOperationInfo().getBackupConfigCommandInfo().getGetConfigProtocol());
        assertEquals("reboot", cgBase.getCGRebootInfo().getRebootOnlyRestartCommand());
    }

    @Test
    void trapScheduleLiveWindowAndLogViewerRoundTrip() throws Exception {
        TRXMLAccess tr = new TRXMLAccess();
        TrapReceiverConfig trap = tr.readTrapReceiverConfig();
        // Shipped receive port 162; the written file must keep the new port and the added address
        // with its send port.
        assertEquals(162, trap.getReceivePort());
        trap.setReceivePort(1162);
        TransmitIpConfig ip = new TransmitIpConfig();
        ip.setIpAddress("127.0.0.1");
        ip.setTrapSendPort(2162);
        trap.addIpConfig(ip);
        tr.writeTrapReceiverConfig(trap);
        TrapReceiverConfig trapBack = new TRXMLAccess().readTrapReceiverConfig();
        assertEquals(1162, trapBack.getReceivePort());
        // Send ports are looked up by address in the read-back list.
        assertEquals(2162, trapBack.getIpList().get("127.0.0.1").getTrapSendPort());

        TSXMLAccess ts = new TSXMLAccess();
        // No schedules ship, so the read-back list holds only the one written.
        assertTrue(ts.readScheduleData().isEmpty());
        ScheduleData schedule = new ScheduleData("nightly");
        schedule.setSetScheduleMode(2);
        // 50 is written as the maximum definition count and read back through getMaxDefinition.
        ts.writeScheduleData(new Vector<>(List.of(schedule)), 50);
        TSXMLAccess tsBack = new TSXMLAccess();
        Vector<ScheduleData> read = tsBack.readScheduleData();
        assertEquals("nightly", read.get(0).getTaskName());
        assertEquals(2, read.get(0).getSetScheduleMode());
        assertEquals(50, tsBack.getMaxDefinition());

        RTLXMLAccess rtl = new RTLXMLAccess();
        var rtlData = rtl.readRTLData();
        // The shipped live-window settings have 500 log lines.
        assertEquals(500, rtlData.getLogLine());
        rtlData.setFontSize(14);
        rtl.writeRTLData(rtlData);
        assertEquals(14, new RTLXMLAccess().readRTLData().getFontSize());

        SACLogViewerXMLAccess lv = new SACLogViewerXMLAccess();
        lv.readXML();
        // Shipped filter row limit 100, rewritten as 250.
        assertEquals(100, lv.getDisplayConfig().getFilterLogConfig().getLimitRowCount());
        lv.getDisplayConfig().getFilterLogConfig().setLimitRowCount(250);
        lv.writeXML();
        SACLogViewerXMLAccess lvBack = new SACLogViewerXMLAccess();
        lvBack.readXML();
        assertEquals(250, lvBack.getDisplayConfig().getFilterLogConfig().getLimitRowCount());
    }

    @Test
    void transferServerFilesRoundTrip() {
        SACTransferServerXMLAccess servers = new SACTransferServerXMLAccess();
        servers.readXML();
        // The shipped TFTP root is a relative path and is read as written, not moved under
        // SAC_HOME.
        assertEquals("sac_home/server/swimtftp", servers.readServerData().getTftpRootDirPath());
        // Changing the object readServerData returns is enough for writeXML to save it.
        servers.readServerData().setAliveSACServer(true);
        servers.writeXML();
        SACTransferServerXMLAccess serversBack = new SACTransferServerXMLAccess();
        serversBack.readXML();
        assertTrue(serversBack.readServerData().getAliveSACServer());

        TFTPXMLAccess tftp = new TFTPXMLAccess();
        tftp.readXML();
        // Port 69 is rewritten as 1069; the root directory must survive unchanged.
        assertEquals(69, tftp.getTFTPServerData().getPort());
        tftp.getTFTPServerData().setPort(1069);
        tftp.writeXML();
        TFTPXMLAccess tftpBack = new TFTPXMLAccess();
        tftpBack.readXML();
        assertEquals(1069, tftpBack.getTFTPServerData().getPort());
        assertEquals("sac_home/server/swimtftp", tftpBack.getTFTPServerData().getRootDir());

        FTPXMLAccess ftp = new FTPXMLAccess();
        ftp.readXML();
        assertEquals(21, ftp.getFTPServerData().getPort());
        // Shipped port 21; only the connection timeout changes.
        ftp.getFTPServerData().setConnectionTimeout(3000);
        ftp.writeXML();
        FTPXMLAccess ftpBack = new FTPXMLAccess();
        ftpBack.readXML();
        assertEquals(3000, ftpBack.getFTPServerData().getConnectionTimeout());

        HTTPXMLAccess http = new HTTPXMLAccess();
        http.readXML();
        HTTPServerData data = http.getHTTPServerData();
        // The connector port is kept as a string.
        assertEquals("8080", data.getConnectorData().get(0).getPort());
        data.getConnectorData().get(0).setPort("8081");
        http.writeXML();
        HTTPXMLAccess httpBack = new HTTPXMLAccess();
        httpBack.readXML();
        HTTPServerData dataBack = httpBack.getHTTPServerData();
        assertEquals("8081", dataBack.getConnectorData().get(0).getPort());
        // Values that were not edited, the realm class and host appBase, must come back too;
        // appBase is expected as the absolute path of sac_home under the working directory, not
        // the temp copy.
        assertEquals("org.apache.catalina.realm.UserDatabaseRealm", dataBack.getRealmClassName());
        assertEquals(Paths.get("sac_home/server/tomcat/webapps").toAbsolutePath().toString(), dataBack.getHostAppbase());
    }

    @Test
    void serverStatusFileKeepsUseServerAndEachServersSettings() {
        // Built from scratch, not read, so the file holds only these values.
        SACServerConfig config = new SACServerConfig();
        config.setUseSACServer(false);
        config.setHTTPPort(8181);
        config.setTFTPPort(1069);
        SACServerXMLAccess status = new SACServerXMLAccess();
        status.setSACServerConfig(config);
        status.writeSACServerConfig();
        SACServerXMLAccess back = new SACServerXMLAccess();
        back.readSACServerConfig();
        // useSACServer false survives alongside both port numbers.
        assertFalse(back.getSACServerConfig().getUseSACServer());
        assertEquals(8181, back.getSACServerConfig().getHTTPPort());
        assertEquals(1069, back.getSACServerConfig().getTFTPPort());
    }

    @Test
    void httpServerFileThatCannotBeParsedIsNotTakenAsEmptySettings() throws IOException {
        Path serverXml = home.resolve("server/tomcat/conf/server.xml");
        // Removing the closing tag makes server.xml malformed; the reader must throw
        // IllegalStateException instead of returning empty settings.
        Files.writeString(serverXml, Files.readString(serverXml).replace("</Server>", ""));
        assertThrows(IllegalStateException.class, new HTTPXMLAccess()::readXML);
    }

    @Test
    void serverFileWritersReportAFolderThatIsNotThere() {
        // Points SAC_HOME at a folder that does not exist; each writer below gets fresh data and
        // must return false.
        System.setProperty("SAC_HOME", home.resolve("missing").toString());
        SACTransferServerXMLAccess servers = new SACTransferServerXMLAccess();
        servers.setServerData(new SACTransferServerData());
        assertFalse(servers.writeXML());
        TFTPXMLAccess tftp = new TFTPXMLAccess();
        tftp.setTFTPServerData(new TFTPServerData());
        assertFalse(tftp.writeXML());
        HTTPXMLAccess http = new HTTPXMLAccess();
        http.setHTTPServerData(new HTTPServerData());
        assertFalse(http.writeXML());
        SACServerXMLAccess status = new SACServerXMLAccess();
        status.setSACServerConfig(new SACServerConfig());
        assertFalse(status.writeSACServerConfig());
    }

    @Test
    void nonNumericValueIsSkippedWhereTheReaderCatchesIt() throws IOException {
        Path settings = home.resolve("config/sac_settings.xml");
        Charset sjis = Charset.forName("Shift_JIS");
        // table_line gets a non-numeric value and the later task_stop_ng_count is changed to 9, so
        // reading 9 shows the reader moved past the bad value.
        Files.writeString(settings, Files.readString(settings, sjis)
                .replace("<table_line>100</table_line>", "<table_line>many</table_line>")
                .replace("<task_stop_ng_count>5</task_stop_ng_count>", "<task_stop_ng_count>9</task_stop_ng_count>"), sjis);
        SACXMLAccess xml = new SACXMLAccess();
        xml.readXML();
        assertEquals(9, xml.getTaskSettingData().getStopNGCount());

        Path tftpFile = home.resolve("server/swimtftp/config/stftpconf.xml");
        // The same for the TFTP port: with "x69", the root directory and the 20000 connection
        // timeout are still read.
        Files.writeString(tftpFile, Files.readString(tftpFile, sjis).replace("<port>69</port>", "<port>x69</port>"), sjis);
        TFTPXMLAccess tftp = new TFTPXMLAccess();
        tftp.readXML();
        assertEquals("sac_home/server/swimtftp", tftp.getTFTPServerData().getRootDir());
        assertEquals(20000, tftp.getTFTPServerData().getConnectionTimeout());
    }
}
