/*
 * Command-line entry that starts or stops the TFTP file server. Start reads the port, timeout and
 * root directory from the XML settings, then configures the shared UDPFileServer and starts its
 * thread. Shutdown only deletes the relative flag file that FileCheckThread watches, so it can run
 * as a separate process from the same working directory.
 */
package jp.co.cydelix.nms.server.swimtftpserver;

import java.io.File;

import jp.co.cydelix.nms.sac.common.TFTPServerData;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * TFTPサーバーの起動・停止を行う
 *
 */
public class SwimTFTPServer {
    final static String FLAG_FILE_NAME = "swimtftp.tmp";
    final static String ROOT = "ROOT";

   private static UDPFileServer server = null;
    private static SwimTFTPServer  tftpServer = null;

    public static SwimTFTPServer getInstance() {
        if(tftpServer == null)
            tftpServer = new SwimTFTPServer();

        if(server == null)
            server = UDPFileServer.getInstance(UDPFileServer.DEF_PORT);
        return tftpServer;
    }

    public static void startTFTPServer() throws SACException {

        try {
            //TFTPサーバの設定情報(ポート番号・ルートとするディレクトリを取得する)
            SwimTFTPXMLAccess xmlAccess = new SwimTFTPXMLAccess();
            xmlAccess.readXML();

            TFTPServerData tftpData = xmlAccess.getTFTPServerData();
            if(server == null)
                server = UDPFileServer.getInstance(tftpData.getPort());
            // setPort only records the number, because the socket was bound when the instance was
            // created; if getInstance ran first, that was on DEF_PORT.
            server.setPort(tftpData.getPort());
            // The value is in seconds, since the server's run loop multiplies it by 1000 for the
            // socket timeout.
            server.setTimeout(tftpData.getConnectionTimeout());
            //ルートディレクトリ配下の作業ディレクトリ(ファイル置き場)を設定する
            server.setRootDirPath(tftpData.getRootDir()+System.getProperty("file.separator")+ROOT);
            server.start();
        }catch(Exception e) {
            System.err.println("Exception: " +e.toString());
        }
    }


    public static void shutdownTFTPServer() throws SACException {
        File flagFile = new File(FLAG_FILE_NAME);
        if(!flagFile.exists()) {
            System.out.println("FlagFile in none...");
        }
        else{
            // Removing the file ends FileCheckThread's loop, which then stops the server.
            flagFile.delete();
        }

        System.out.println("SwimTFTPServer - Shutdown execute.");
    }


    public static void main(String[] args) {
        if (args.length == 0) {
            System.out.println("Usage: SwimTFTPServer -start | -shutdown");
            return;
        }
        if (args[0].equals("-start")) {
            try {
                SwimTFTPServer.startTFTPServer();
            } catch (SACException ex) {
            }
        } else if (args[0].equals("-shutdown")) {
            try {
                SwimTFTPServer.shutdownTFTPServer();
            } catch (SACException ex) {
            }
        }
    }
}
