/*
 * Stops the server once a flag file is removed: run creates the file if it is missing, checks
 * every second while it still exists, then calls setStopServer on the UDPFileServer it was given.
 */
package jp.co.cydelix.nms.server.swimtftpserver;

import java.io.File;
import java.io.IOException;

public class FileCheckThread extends Thread {

    UDPFileServer fileServer = null;


    public FileCheckThread(UDPFileServer ufs) {
        this.fileServer = ufs;
    }

    public synchronized void run() {
        File ckFile = new File(SwimTFTPServer.FLAG_FILE_NAME);
        if(ckFile.exists() == false)  {
            try {ckFile.createNewFile();}catch (IOException ioe) {System.err.println("Cannot create flag file " + ckFile.getAbsolutePath() + ": " + ioe.getMessage());}
        }
        while(ckFile.exists()) {
            try {
                FileCheckThread.this.yield();
                // The synchronized run holds this monitor, which wait needs; the timeout sets the
                // one-second poll interval.
                this.wait(1000);
            }catch(Exception e) { ; }
        }
        fileServer.setStopServer();
    }

}
