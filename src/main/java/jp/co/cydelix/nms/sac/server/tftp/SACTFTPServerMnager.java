/*
 * Starts and stops an external TFTP server by running a startup or shutdown script from the
 * directory given by SACCommonInfo.getTFTPServerBinDirPath. Whether the script runs directly or as
 * a cmd.exe /C batch call depends on the OS read from os.name. Each call reads the script's
 * standard output line by line and treats a fixed marker line as success. The outcome is written
 * to the text log and returned as a boolean. An unrecognized OS gets an error dialog and a log
 * entry before any process is launched, and every method is static.
 */
package jp.co.cydelix.nms.sac.server.tftp;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import jp.co.cydelix.nms.sac.common.AtkkApplication;
import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.tool.textlogwriter.SACTextLogWriter;

/**
 * TFTPサーバの状態を操作するクラス
 *
 */
public class SACTFTPServerMnager {

    /**
     * Resolved once when the class loads, using the default locale at that moment, so later locale
     * changes do not switch between Res and Res_ja.
     */
    private static ResourceBundle res = Res.getBundle("jp.co.cydelix.nms.sac.server.tftp.Res");

    /** OS判別用の文字列 */
    static final String windows = "windows";
    /**
     * These values are matched as substrings of the lowercased os.name in getOSType.
     */
    static final String solaris = "sunos";
    static final String linux   = "linux";
    static final String sunos   = "sunos";

    /**
     * Batch files run through cmd.exe with /C, which makes the shell exit once the script
     * finishes.
     */
    static final String WIN_CMD      = "cmd.exe";
    static final String WIN_CMD_OPT  = "/C";
    static final String WIN_START    = "startup.bat";
    static final String WIN_SHUTDOWN = "shutdown.bat";

    /**
     * Codes returned by getOSType. OS_UNKNOWN also covers the case where reading os.name is
     * refused.
     */
    static final int OS_UNKNOWN = -1;
    static final int OS_WIN     = 1;
    static final int OS_SOLARIS = 2;
    static final int OS_LINUX   = 3;

    /**
     * The bin directory path plus FILE_SEPARATOR is prepended, so "/opt/tftp/bin" becomes
     * "/opt/tftp/bin/./startup.sh", which resolves to the script inside bin.
     */
    static final String UNIX_START    = "./startup.sh";
    static final String UNIX_SHUTDOWN = "./shutdown.sh";

    SACTextLogWriter textLog = SACTextLogWriter.getInstance();

    /**
     * TFTPサーバーを起動する。※起動に成功したらTrueを返す
     */
    public static boolean startServer(){

        String[] com = null;
        // Builds the Runtime.exec argument array. Linux and Solaris get one element, the script
        // path itself. Windows gets three: cmd.exe, /C and the batch path.
        switch (getOSType()) {
        case OS_LINUX:
        case OS_SOLARIS:
            com = new String[1];
            com[0] = SACCommonInfo.getTFTPServerBinDirPath()+SACCommonInfo.FILE_SEPARATOR+UNIX_START;
            break;
        case OS_WIN:
            com = new String[3];
            com[0] = WIN_CMD;
            com[1] =  WIN_CMD_OPT;
            com[2] =  SACCommonInfo.getTFTPServerBinDirPath()+SACCommonInfo.FILE_SEPARATOR+WIN_START;
            break;
        // Fills the message with the application name, shows a modal error box, logs the same text
        // and returns false without running anything.
        default :
    		String unknownOS = MessageFormat.format(res.getString("SACTFTP.Error.UnknownOS"),
    				new Object[] { AtkkApplication.getApplicationName() } );
            // A new, never-shown JDialog only serves as the parent of the message box.
            JDialog dlg = new JDialog();
            JOptionPane.showMessageDialog(dlg, unknownOS,
            		res.getString("SACTFTP.Title"),JOptionPane.ERROR_MESSAGE);
		    SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR, "TFTP Server", unknownOS);
            return false;
        }

        boolean serverStart = false; // 起動成功
        try{
            Runtime runtime = Runtime.getRuntime();
            // exec does not wait for the script to finish, so its output is consumed while it
            // runs.
            Process process = runtime.exec(com);
            DataInputStream in = new DataInputStream
                (process.getInputStream());

            BufferedReader reader = new BufferedReader
                (new InputStreamReader(in));

            String line = "";

            // readLine blocks while the script is silent. The loop therefore ends only when the
            // marker appears, which counts as success, or when the output stream closes, which
            // leaves serverStart false.
            while((line = reader.readLine()) != null){
                // The marker may appear anywhere in a line, because indexOf finds it as a
                // substring.
                if (line.indexOf((String.valueOf("SwimTFTPServer - Waiting for requests.")))!=-1){
                    serverStart = true; // 起動成功
                    break;
                }
            }

        } catch(IOException ioe) {
		    // Covers exec failing, for example when the script is missing, and read errors. Only
		    // the exception message is logged.
		    SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR, "TFTP Server", ioe.getMessage());
            return false;
        }
        // Success and failure are both logged with localized text, and the same flag is returned.
        if (serverStart) {
            SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_INFORMATION, "TFTP Server", res.getString("SACTFTP.Success.Start"));
        } else {
            SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR, "TFTP Server", res.getString("SACTFTP.Error.Start"));
        }
        return serverStart;
    }

    /**
     * TFTPサーバーを終了する。※終了に成功したらTrueを返す
     */
    public static boolean shutdownServer(){
        String[] com = null;
        switch (getOSType()) {
        case OS_LINUX:
        case OS_SOLARIS:
            com = new String[1];
            com[0] = SACCommonInfo.getTFTPServerBinDirPath()+SACCommonInfo.FILE_SEPARATOR+UNIX_SHUTDOWN;
            break;
        case OS_WIN:
            com = new String[3];
            com[0] = WIN_CMD;
            com[1] =  WIN_CMD_OPT;
            com[2] =  SACCommonInfo.getTFTPServerBinDirPath()+SACCommonInfo.FILE_SEPARATOR+WIN_SHUTDOWN;
            break;
        default :
    		String unknownOS = MessageFormat.format(res.getString("SACTFTP.Error.UnknownOS"),
    				new Object[] { AtkkApplication.getApplicationName() } );
            JDialog dlg = new JDialog();
            JOptionPane.showMessageDialog(dlg, unknownOS,
            		res.getString("SACTFTP.Title"),JOptionPane.ERROR_MESSAGE);
		    SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR, "TFTP Server", unknownOS);
            return false;
        }
        // Stays false unless the success marker is seen.
        boolean serverShutdown = false; // 終了成功
        Process process = null;
        try{
            Runtime runtime = Runtime.getRuntime();
            process = runtime.exec(com);
            DataInputStream in = new DataInputStream
                (process.getInputStream());

            BufferedReader reader = new BufferedReader
                (new InputStreamReader(in));

            String line = "";

            while((line = reader.readLine()) != null){
                // The success marker stops reading with true.
                if (line.indexOf((String.valueOf("SwimTFTPServer - Shutdown execute.")))!=-1){
                    serverShutdown = true; // 終了成功
                    break;
                }
                // The "FlagFile in none..." line stops reading early with false. If neither marker
                // appears before the output closes, the result is also false.
                if (line.indexOf((String.valueOf("FlagFile in none...")))!=-1){
                    serverShutdown = false; // 終了失敗
                    break;
                }
            }
        } catch(IOException ioe) {
		    // Logs toString, which carries the exception class as well as its message.
		    SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR, "TFTP Server", ioe.toString());
            return false;
        } finally {
            // The finally block runs on both the normal path and the IOException return, so the
            // script's pipes are released and its exit awaited either way.
            if (process != null) {
                closeProcess(process);
            }
        }
        if (serverShutdown) {
            SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_INFORMATION, "TFTP Server", res.getString("SACTFTP.Success.Shutdown"));
        } else {
            SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR, "TFTP Server", res.getString("SACTFTP.Error.Shutdown"));
        }
        return serverShutdown;
    }

    /**
     * Closes the three pipes, ignoring close errors, then blocks until the script exits. An
     * interrupt while waiting re-sets the thread's interrupt flag so callers can still observe it.
     */
    private static void closeProcess(Process process) {
        try { process.getInputStream().close(); } catch (IOException e) { }
        try { process.getOutputStream().close(); } catch (IOException e) { }
        try { process.getErrorStream().close(); } catch (IOException e) { }
        try {
            process.waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // OSの判別
    public static int getOSType() {
        // Tests lowercase substrings in order: windows first, then sunos, then linux. For example
        // "Windows 10" gives OS_WIN, "SunOS" gives OS_SOLARIS, "Linux" gives OS_LINUX, and "Mac OS
        // X" gives OS_UNKNOWN.
        String sOS = "";
        try{
            // A SecurityManager that forbids reading the property yields OS_UNKNOWN.
            sOS = System.getProperty("os.name");
        } catch (SecurityException e) {
            return OS_UNKNOWN;
        }

        if (sOS.toLowerCase().indexOf(windows) != -1) {
            return OS_WIN;
        } else if (sOS.toLowerCase().indexOf(solaris) != -1 || sOS.toLowerCase().indexOf(sunos) != -1) {
            return OS_SOLARIS;
        } else if (sOS.toLowerCase().indexOf(linux) != -1) {
            return OS_LINUX;
        } else {
            return OS_UNKNOWN;
        }

    }

}
