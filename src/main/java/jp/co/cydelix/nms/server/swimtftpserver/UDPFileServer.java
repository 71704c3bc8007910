package jp.co.cydelix.nms.server.swimtftpserver;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ResourceBundle;

import jp.co.cydelix.nms.sac.tool.textlogwriter.SACTextLogWriter;

/**
 * This is a dumbed down implementation of a Trivial File Transfer Protocol server.
 * This application only implements reading files from the server; it does not
 * implement writing them to the server.
 *
 *  FileCheckThread が作成する swimtftp.tmp を削除したら、
 *  サーバー起動中のスレッドが終了する
 *  ⇒setStopServer()
 *
 *  インスタンスは singleton の getInstance で取得する
 */

class UDPFileServer extends Thread
{

    private static ResourceBundle  res = Res.getBundle("jp.co.cydelix.nms.server.swimtftpserver.Res");


    /**
     * The default port used to listen for new connections.
     */
    static final int DEF_PORT = 69;

    /**
     * The default timeout for new connections.
     */
    static final int DEF_TIMEOUT = 20000;

    /**
     * The port used to listen for new connections.
     */
    int port = DEF_PORT;

    /**
     * The timeout for new connections.
     */
    int timeout = DEF_TIMEOUT;

    /**
     * ルートとするディレクトリを格納
     */
    String rootDirPath = "";

    /**
     * A stop flag that the main loop polls.  This gives us an opportunity
     * to perform an orderly shutdown when (if) a flag like this is set by
     * some external condition--for instance by a shutdown listener.
     */
    boolean keepGoing       = true;

    /**
     * The socket we listen on for new connections and then spawn off
     * server threads to handle
     */
    private final DatagramSocket socket;


    /**
     * Socket used by the receive loop
     */
    DatagramSocket transferSocket = null;

    //singleton UDPFileServer instance
    static UDPFileServer udpFileServer = null;

    /**
     * 他クラスからの呼び出し
     **/
    public static UDPFileServer getInstance(int port){
        // Returns null when the socket cannot be opened, for example when the port is already in
        // use, so callers must handle null.
        if(udpFileServer == null) {
            try {
                udpFileServer= new UDPFileServer(port);
            } catch (SocketException se ) {
                return null;
            }
        }
        return udpFileServer;
    }



    /**
     * Create a new server that will listen on the given TFTP port.
     *
     * @throws SocketException                 If the port is already in use.
     */
    public UDPFileServer(int port) throws SocketException {
        // The socket is bound here, on the port given. Creating the server also starts the
        // FileCheckThread, which creates the flag file.
        this.port = port;
        socket = new DatagramSocket(port);
        FileCheckThread fct = new FileCheckThread(this);
        fct.start();
    }




    /**
     * Listen for new connections and spawn off new threads to handle them.
     * Note that the socket timeout should be set to some non-0
     * value before this is called.
     */
    public void run()  {


        // 516 bytes, the size of a full DATA packet; a longer request is cut to this length.
        byte[] buffer = new byte[ UDPFileTransfer.fullDataPacket ];
        DatagramPacket controlPacket = new DatagramPacket( buffer, buffer.length );
        transferSocket = getSocket();

        keepGoing = true;
        while( keepGoing )
        {
            try
            {
                // timeout is taken as seconds, e.g. 30 gives 30000 ms. A timeout only logs and
                // loops, so keepGoing is checked at least that often.
                transferSocket.setSoTimeout(timeout * 1000);

                System.out.println("SwimTFTPServer - Waiting for requests.");

                transferSocket.receive( controlPacket );

                int inLength = controlPacket.getLength();
                if( !lengthOk( inLength ) )
                {
                    SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_WARNING,"TFTP Server",res.getString("SwimTFTP.Warning.Illeag") + inLength);
                    continue;
                }
                if( !isReadRequest( buffer ) )
                {
                    SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_WARNING,"TFTP Server",res.getString("SwimTFTP.Warning.NonRRQ"));
                    continue;
                }
                // The slave copies the filename, address and port out of controlPacket in its
                // constructor, before the next receive overwrites the shared buffer.
                new Thread( new UDPFileTransferSlave( controlPacket , rootDirPath ) ).start();
            }
            //タイムアウト例外の場合
            catch (SocketTimeoutException ste)
            {
                // SocketTimeoutException extends InterruptedIOException, so it must be caught
                // first; otherwise a plain timeout would stop the server.
                SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_WARNING,"TFTP Server" , res.getString("SwimTFTP.Warning.SocketTimeout"));
            }
            //ソケットエラーの場合
            catch( SocketException e )
            {
                // Also reached after setStopServer closes the socket: receive throws
                // SocketException, keepGoing is already false, and the loop ends.
                SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR,"TFTP Server" ,res.getString("SwimTFTP.Error.CreateSlaveThread"));
            }
            //スレッド に割り込み 例外の場合
            catch( InterruptedIOException ex)
            {
                keepGoing = false;
                SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_WARNING,"TFTP Server" ,ex.getMessage());
            }
            //IO例外の場合
            catch( IOException ex)
            {
                keepGoing = false;
                SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_WARNING,"TFTP Server" ,ex.getMessage());
            }
        }
        transferSocket.close();
        // Ends the whole JVM, including slave threads that are still transferring.
        System.exit(0);
    }

    /**
     * Check the length of an incoming UDP packet. A length less than 4 implies that the packet is corrupted.
     * 受信UDPパケットの長さをチェックします。4つ未満の長さは、パケットが壊れている場合を意味します。
     *
     * @param length  The number of bytes received.
     * @return true if the request passes this test.
     */
    protected boolean lengthOk( int length )
    {
                // Four bytes is the shortest accepted request: the two-byte opcode plus at least
                // two more bytes.
                if( length >= 4 )
                    return true;
                else
                    return false;
    }

    /**
     *
     * Check whether an incoming request is a read request (RRQ) packet.
     * 送られてきたリクエストがRead Request (RRQ)パケットかをチェックします。
     * Because our server doesn't implement TFTP writes the request type has
     * to be a "Read Request" (RRQ).<p>
     * サーバはTFTP writes を実装してないのでRead Request(RRQ)にしています。
     *
     * @param buf	A byte[] containing the actual packet.
     * @return		true if the packet is an RRQ.
     */
    protected boolean isReadRequest(byte[] buf)
    {
                // The opcode is big-endian, so an RRQ starts with the bytes 0, 1.
                if (buf[0] == 0 && buf[1] == UDPFileTransfer.RRQ)
                        return true;
                else
                        return false;
    }

    /**
     * Get the socket this server is using for listening.
     *
     * @return The socket the server is using.
     */
    protected DatagramSocket getSocket()
    {
        return socket;
    }


    public void setStopServer(){
        // Called from FileCheckThread. Closing the socket makes a blocked receive in run throw at
        // once instead of waiting for the timeout.
        keepGoing = false;
        socket.close();
    }

    // *************************************************************************//
    /**
     * Gets the port.
     *
     * @return the port.
     */
    public  int setPort() {
        return this.port;
    }

    /**
     * Sets the port.
     *
     * @param newPort the port.
     */
    public void setPort(int newPort) {
        port = newPort;
    }

// *************************************************************************//

    /**
     * Gets the timeout.
     *
     * @return the timeout.
     */
    public  int getTimeout() {
        return this.timeout;
    }

    /**
     * Sets the timeout.
     *
     * @param newTimeout the timeout.
     */
    public void setTimeout(int newTimeout) {
        timeout = newTimeout;
    }

// *************************************************************************//

    /**
     * Gets the rootDirPath.
     *
     * @return the rootDirPath.
     */
    public  String getRootDirPath() {
        return this.rootDirPath;
    }

    /**
     * Sets the rootDirPath.
     *
     * @param newRootDirPath the rootDirPath.
     */
    public void setRootDirPath(String newRootDirPath) {
        rootDirPath= newRootDirPath;
    }


}
