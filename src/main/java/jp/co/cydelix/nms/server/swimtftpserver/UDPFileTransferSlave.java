package jp.co.cydelix.nms.server.swimtftpserver;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.util.ResourceBundle;

import jp.co.cydelix.nms.sac.tool.textlogwriter.SACTextLogWriter;

/**
 * The Slave version of TFTP is a one-at-a-time version of TFTP that's instantiated for each transaction
 * with a client and then forgotten.
 */

class UDPFileTransferSlave extends UDPUser implements Runnable
{

    private static ResourceBundle  res = Res.getBundle("jp.co.cydelix.nms.server.swimtftpserver.Res");

    private final int clientPort;
    private String filename;
    //ルートとするディレクトリを格納
    String workDirPath = "";
    /**
     * Construct a new slave.
     *
     * @param init_packet   The first packet received from the client. This packet is parsed directly in the constructor.
     */
    public UDPFileTransferSlave( DatagramPacket init_packet ,String workDirPath) throws SocketException
    {
        // UDPUser opens a new socket on a free local port, so the transfer runs there and the
        // listening socket stays free for new requests.
        super( init_packet.getAddress() );
        clientPort = init_packet.getPort();
        // Parsed at once because the listening loop reuses the packet buffer for the next request.
        setFilename( init_packet.getData(), init_packet.getLength() );
        this.workDirPath = workDirPath;
    }

    /**
     * ファイル転送を行います.
     */
    public void run()
    {
        byte[] pbuffer = new byte[ UDPFileTransfer.fullDataPacket ];
        DatagramPacket packet = new DatagramPacket( pbuffer, pbuffer.length, getCorrespondent(), getClientPort() );
        String filename = getFilename();
        // A null filename, from an empty name in the request, is also refused here.
        if( !filenameOk( filename ) )
        {
            sendError( UDPFileTransfer.AccessViolation, packet );
        }
        else
        {
            InputStream inStream = null;
            try
            {
                // e.g. root /srv/tftp/ROOT and request boot.cfg give /srv/tftp/ROOT/boot.cfg.
                filename = workDirPath+ System.getProperty("file.separator") + filename;
                inStream = openFile( filename, packet );
                transfer( inStream, packet );
            }
            catch( Exception ex )
            {
                SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR,"TFTP Server" , res.getString("SwimTFTP.LogTitle") + res.getString("SwimTFTP.Error.UnableTransfer")+ filename + res.getString("SwimTFTP.Error.Reason") + ex.getMessage() );
            }
            finally
            {
                if( inStream != null )
                {
                    try
                    {
                        inStream.close();
                    } catch( IOException ex )
                    {
                        SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR,"TFTP Server" , ex.getMessage());
                    }
                }
            }
        }
        // Runs on every path, so the slave's socket is always released.
        close();
    }

    /**
     * ファイルをオープンし、InputStreamを返します。
     *
     * @param filename  The name of the file to be opened.
     * @param packet    A DatagramPacket, passed in so that any errors encountered
     *                                  while opening the file can be returned to the client.
     * @return An InputStream on the named file.
     */
    protected InputStream openFile( String filename, DatagramPacket packet ) throws IOException
    {
        try
        {
            return new FileInputStream( filename );
        }
        catch( IOException e )
        {
            // Any open failure is reported to the client as FileNotFound, then rethrown so run
            // logs it and skips the transfer.
            SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR, "TFTP Server", res.getString("SwimTFTP.Error.CouldNotOpenFile")+ filename);
            sendError( UDPFileTransfer.FileNotFound, packet);
            throw e;
        }
    }

    /**
     * Handle the file transfer itself.
     *
     * @param inStream  The InputStream of the file to be transfered to the client.
     * @param packet    A reusable DatagramPacket that can be used for the transfer.
     */
    protected void transfer( InputStream inStream, DatagramPacket packet ) throws Exception
    {

        byte[] abuffer = new byte[ UDPFileTransfer.dataHeaderLength ];
        DatagramPacket ackPacket = new DatagramPacket( abuffer, abuffer.length );
        // Block numbers start at 1. The first block is read before the loop, so each pass sends
        // what is already in pbuffer.
        int nextBlockNumber = 1;
        int bytesRead;
        byte[] pbuffer = packet.getData();
        boolean endOfTransfer = false;
        twoByteEncode( UDPFileTransfer.DATA, pbuffer, 0 );
        bytesRead = inStream.read( pbuffer, UDPFileTransfer.dataHeaderLength, UDPFileTransfer.MaxDataPacket );
        // An empty file therefore sends one DATA block with no payload.
        if( bytesRead == -1 )
            bytesRead = 0;
        while( !endOfTransfer )
        {
            // Only the low 16 bits are kept, so block 65536 goes out as 0, 0; expectedBlock
            // truncates the same way.
            twoByteEncode( nextBlockNumber, pbuffer, 2 );
            // Header plus payload, e.g. 4 + 512 = 516 for a full block.
            packet.setLength( UDPFileTransfer.dataHeaderLength + bytesRead );
            sendAndReceive( packet, ackPacket );
            int inLength = ackPacket.getLength();
            if( !lengthOk( inLength ) )
            {
                SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR, "TFTP Server", res.getString("SwimTFTP.Error.BadLength"));
                throw new Exception( "Bad length packet received." );
            }
            if( !opcodeOk( abuffer ) )
            {
                SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR, "TFTP Server", res.getString("SwimTFTP.Error.NonAck"));
                throw new Exception( "Non-ACK packet received." );
            }
            // A block shorter than 512 bytes ends the transfer once it is acknowledged. A
            // 1024-byte file sends blocks 1 and 2 full, then block 3 with zero bytes to mark the
            // end.
            if( expectedBlock( abuffer, nextBlockNumber ) )
            {
                if( bytesRead == UDPFileTransfer.MaxDataPacket )
                {
                    bytesRead = inStream.read( pbuffer, UDPFileTransfer.dataHeaderLength, UDPFileTransfer.MaxDataPacket );
                    if( bytesRead == -1 )
                        bytesRead = 0;
                    nextBlockNumber++;
                }
                else
                {
                    endOfTransfer = true;
                }
            }
            else     // 期待したブロックのACKでなければ同じパケットを再送する
            {
                SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_WARNING, "TFTP Server", res.getString("SwimTFTP.Warning.Resend"));
            }
        }
    }

    /**
     * piggyback an error message on the current send packet buffer.
     *
     * @param error         The type of error to be returned to the client
     * @param packet        The reusable DatagramPacket to use to send the error message to the client.
     */
    protected void sendError( int error, DatagramPacket packet )
    {
        try
        {
            byte[] pbuffer = packet.getData();
            // Overwrites the first four bytes of the shared packet buffer with the ERROR opcode
            // and the error code.
            twoByteEncode( UDPFileTransfer.ERROR, pbuffer, 0 );
            twoByteEncode( error, pbuffer, 2 );
            DatagramSocket socket = getSocket();
            socket.send( packet );
        }
        catch( IOException ex )
        {
            SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR,"TFTP Server", res.getString("SwimTFTP.Error.SendFailed"));
        }

    }

    /**
     * Security check.  Requires a relative filename:
     * the filename is not null and contains no "/" or "\" characters.
     *
     * @param filename  The requested filename.
     * @return  true     If the filename passes security checks.
     */
    protected boolean filenameOk( String filename )
    {
        // Any slash or backslash is refused, so only files directly inside the root directory can
        // be named.
        if( filename == null ||  // != null and doesn't contain a slash or backslash
                filename.indexOf ( '/'  ) >= 0 ||
                filename.indexOf ( '\\' ) >= 0 )
            return false;
        else
            return true;
    }

    /**
     * A lengthOk check used in parsing ACK packets.
     * Must be at least as long as the smallest possible TFTP packet.
     *
     * @param length  The number of bytes received.
     * @return true if the request passes this test.
     */
    protected boolean lengthOk( int length )
    {
        {
            // Four bytes: a two-byte opcode and a two-byte block number.
            if( length >= 4 )
                return true;
            else
                return false;
        }
    }

    /**
     * Check the opcodes of a packet. They must be the ACK opcode.
     *
     * @param buf   A byte[] containing the actual packet.
     * @return            true if the packet opcode matches.
     */
    protected boolean opcodeOk( byte[] buf )
    {

        if (buf[0] == 0 && buf[1] == UDPFileTransfer.ACK)
            return true;
        else
            return false;
        }

    /**
     * Check the block number to make sure the client received the correct data.
     *
     * @param buf           The DATA or ACK packet received from the client
     * @param expected          The block number expected. (1 for the first DATA packet, 1 for the first ACK packet).
     * @return   true if the block number was correct.
     */
    protected boolean expectedBlock( byte[] buf, int expected )
    {

        // Both sides are signed bytes, so values above 127 still match. e.g. expected 300 gives
        // high 1, low 44; for 200 the low byte is (byte)200 = -56.
        byte high_exp = (byte)( expected / 256 );
        byte low_exp  = (byte)( expected % 256 );
        int offset = UDPFileTransfer.opcodeSize ;
        if( buf[ offset + 0 ] == high_exp &&
                buf[ offset + 1 ] == low_exp  )

            return true;
        else
            return false;
        }

    /**
     * Encode an integer value as a TFTP style byte encoded length.
     *
     * @param num       The integer to encode
     * @param buf       The byte array to stick the encoded integer into.
     * @param where     The offset in bytes array to start the encoded integer at.
     */
    protected void twoByteEncode( int num, byte[] buf, int where )
    {
        // Big-endian; e.g. 300 is stored as 1, 44.
        buf[where + 0] = (byte) ((num / 256) % 256);
        buf[where + 1] = (byte) (num % 256 );

    }

    /** Get this slave thread's filename. */
    protected String getFilename()
    {
        return filename;
    }

    /** Set this slave thread's filename. */
    protected void setFilename( byte[] buf, int length )
    {
        // An RRQ is laid out as opcode, filename, 0, mode, 0. Subtracting 3 bounds the scan, e.g.
        // length 20 scans at most 17 bytes from offset 2.
        int nlen = length - 3;
        // The filename ends at the first zero byte; the transfer mode follows it
        for( int i = 0; i < nlen; i++ )
        {
            if( buf[ UDPFileTransfer.opcodeSize + i ] == 0 )
            {
                nlen = i;
                break;
            }
        }
        // If no zero byte is found, all nlen bytes are taken. An empty name gives null.
        if( nlen > 0 )
        {
            byte[] nbuf = new byte[ nlen ];
            System.arraycopy( buf, UDPFileTransfer.opcodeSize , nbuf, 0, nlen );
            // Decoded with the platform default charset.
            filename = new String( nbuf );
        }
        else
        {
            filename = null;
        }
    }

    /** Get the client port number this slave thread is speaking to. */
    protected int getClientPort()
    {
        return clientPort;
    }

}  // End class UDPFileTransferSlave
