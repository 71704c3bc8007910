package jp.co.cydelix.nms.server.swimtftpserver;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * A simple class that can be extended to provide some common code used by one side of a UDP-based client/server pair of applications.
 */

class UDPUser
{

    /**
     * 指定されたホストとのUDP通信用のインスタンスを作ります
     *
     * @param  host                     送信先ホスト
     * @exception UnknownHostException  送信先ホストが存在しない場合
     * @exception SocketException       ソケットが生成できなかった場合
     */
    public UDPUser( String host ) throws UnknownHostException, SocketException
    {
        correspondent = InetAddress.getByName( host );
        // Binds to any free local port.
        socket = new DatagramSocket();
    }

    /**
     * 指定されたホストとのUDP通信用のインスタンスを作ります
     *
     * @param  host                     送信先ホスト
     * @exception SocketException       ソケットが生成できなかった場合
     */
    public UDPUser( InetAddress host ) throws SocketException
    {
        correspondent = host;
        socket = new DatagramSocket();
    }


    /**
     * Sends a packet via this instance's socket
     * and receives a reply.  On a timeout the packet is sent again,
     * up to 10 more times, with a longer wait each time.
     * <p>
     * @param packet        The datagram packet to send.
     * @param reply   A previously constructed datagram packet
     *                                     that is where the reply packet will be stored.
     */
    protected void sendAndReceive( DatagramPacket packet, DatagramPacket reply ) throws IOException
    {

        boolean keepTrying = true;
        // Starts from the wait left by the previous call, which is 500 ms on the first call.
        int timeToWait = getRetryTime();
        int retriesLeft = 10;
        DatagramSocket socket = getSocket();
        while( keepTrying ) {
            socket.setSoTimeout( timeToWait );
            socket.send( packet );

            try {
                // receive blocks for at most timeToWait; on expiry it throws
                // SocketTimeoutException, which is an InterruptedIOException and lands in the
                // catch below.
                receive(reply);
                keepTrying = false;
            }
            catch (InterruptedIOException iioe) {
                // Timed out.
                if (retriesLeft > 0) {
                    // Each timeout makes the wait 3t + 1: 500, 1501, 4504, 13513 ms. With 10
                    // retries the packet is sent at most 11 times before giving up.
                    timeToWait += timeToWait * 2 + 1;
                    --retriesLeft;
                } else {
                    throw new IOException("Giving up: no reply received after multiple attempts.");
                }
            }
        }
        // The longer wait carries over to the next call, so after a slow reply later blocks start
        // with the longer wait. Only this line sets the retry time, and it never makes it shorter.
        setRetryTime(  timeToWait );
    }

    /**
     * Sends a datagram packet over this socket.
     *
     * @param packet The datagram packet to be sent
     */
    protected void send( DatagramPacket packet ) throws IOException
    {
        DatagramSocket socket = getSocket();
        socket.send( packet );
    }

    /**
     * Make a blocking call to receive a reply into the given packet.
     *
     * @param packet    A previously constructed DatagramPacket that is available to receive the reply.
     */
    protected void receive( DatagramPacket packet ) throws IOException,
            InterruptedIOException
    {

        DatagramSocket socket = getSocket();
        socket.receive( packet );
    }

    /**
     * Close this instance's socket.
     */
    protected void close()
    {
        DatagramSocket socket = getSocket();
        socket.close();
    }

    /** Get the address we're talking to. */
    protected InetAddress getCorrespondent()
    {
        return correspondent;
    }

    /** Get the socket this instance is using to talk to the correspondent. */
    protected DatagramSocket getSocket()
    {
        return socket;
    }

    /** Get the retry time this instance is currently using. */
    protected int getRetryTime()
    {
        return retryTime;
    }

    /** Set the retry time used by the next sendAndReceive. */
    protected void setRetryTime( int retryTime )
    {
        this.retryTime = retryTime;
    }

    private int retryTime = 500;
    private final InetAddress correspondent;
    private final DatagramSocket socket;

}
