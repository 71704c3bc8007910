/*
 * Listens for syslog datagrams on a UDP port and turns each into a SyslogPacket for a single
 * registered listener. open() binds the socket and raises the running flag. run(), meant for its
 * own thread, then loops receiving, copying and parsing packets until close() lowers the flag and
 * closes the socket. Receive and parse failures go to the optional exception listener and do not
 * stop the loop. The port takes effect at open() and the buffer size at the start of run().
 */
package jp.co.cydelix.nms.atkksyslog;

import java.io.ByteArrayInputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;

/*--------------------------------------------------------------*
 * システム: NMS
 * クラス　: SyslogReceiveSession
 *
 * Syslogを受信するクラス
 *
 * ポートは設定により変更が可能。
 * バッファサイズも設定値により変更可。
 * 受信データは最大1024byteまでを扱い、それを超える部分は
 * 切り捨てられるので、一部データ欠損することを留意すること。
 *--------------------------------------------------------------*/
public class SyslogReceiveSession implements Runnable,SyslogConstants{

	/** Syslogサービスポート */
	private int port = SYSLOG_PORT;
	/** Syslog受信ソケット */
	private DatagramSocket socket = null;
	/** Syslogパケット */
	private SyslogPacket syslog = null;
	/** バッファサイズ */
	private int buffer_size = BUFF_SIZE;

	/** リスナー */
	private SyslogReceiveEventListener listener = null;
	/** エラーリスナー */
	private SyslogExceptionEventListener exceptionListener = null;

	/**
	 * Loop condition for run(); volatile so a close() on another thread is seen by the receiving
	 * thread.
	 */
	private volatile boolean bOpen = false;

    /**
     *   ポートへポートを設定します
     * @param port ポート
     * @throws SyslogException
     */
    public void setPort(int port) throws SyslogException{
        // An invalid port throws and leaves the previous port in place; the port is used only by
        // the next open().
        if( port >= MINIMUM_PORT_NUMBER && port <= MAXIMUM_PORT_NUBMER ){
            this.port = port;
        } else {
			throw new SyslogException(SyslogException.INVALID_LOCAL_PORT_NUMBER);
        }
        return;
    }

    /**
     *   ポートを返します
     * @return ポート
     */
    public int getPort(){
        return this.port;
    }

    /**
     *   bufferサイズを設定します
     * @param buffer_size バッファサイズ
     * @throws SyslogException
     */
    public void setBufferSize(int buffer_size) throws SyslogException{
        // Out-of-range sizes throw and keep the previous size.
        if( buffer_size >= MINIMUM_BUFFER_SIZE && buffer_size <= MAXIMUM_BUFFER_SIZE ){
            this.buffer_size = buffer_size;
        } else {
			throw new SyslogException(SyslogException.INVALID_BUFFER_SIZE);
        }
        return;
    }

    /**
     *   bufferサイズを返します
     * @return バッファサイズ
     */
    public int getBufferSize(){
        return this.buffer_size;
    }

    /**
     *   SyslogReceiveEventリスナーを登録します
     * @param listener
     */
    public void addSyslogReceiveEventListener(SyslogReceiveEventListener listener){
    	// Only one listener is kept; registering replaces any earlier one.
    	this.listener = listener;
    }

    /**
     *   SyslogReceiveEventリスナーを登録解除します
     * @param listener
     */
    public void removeSyslogReceiveEventListener(SyslogReceiveEventListener listener){
    	// Clears the listener whatever argument is passed; assigning null to the parameter has no
    	// effect outside this method.
    	this.listener = null;
    	listener = null;
    }

    /**
     *   SyslogExceptionEventリスナーを登録します
     * @param exceptionListener
     */
    public void addSyslogExceptionEventListener(SyslogExceptionEventListener exceptionListener){
    	this.exceptionListener = exceptionListener;
    }

    /**
     *   SyslogExceptionEventリスナーを登録解除します
     * @param exceptionListener
     */
    public void removeExceptionEventListener(SyslogExceptionEventListener exceptionListener){
    	exceptionListener = null;
    	this.exceptionListener = null;
    }

    /**
     *   セッションを起動します
     * @throws SyslogException
     */
    public void open() throws SyslogException{

    	try{
            // Any failure to bind, such as the port being in use, is reported as FAILED_OPEN_PORT
            // and leaves bOpen false.
            socket = new DatagramSocket(this.port);
            this.bOpen = true;
        }catch(Exception exp){
			throw new SyslogException(SyslogException.FAILED_OPEN_PORT);
        }

    }

    /**
     * セッション起動。
     * Socketにより受信した情報を
     * SyslogPacketを通してユーザーが指定した
     * リスナーにあてはめる。
     *
     * [使用例]
     * Thread r = new Thread(session); //runするクラス
     * r.start();                                             //runを起動
     *
     */
    public void run(){

        // Allocated once from buffer_size, so later setBufferSize calls do not affect a running
        // loop; the same array is reused for every datagram.
        byte[] buffer = new byte[buffer_size];

        // Exits at once if open() has not succeeded, since bOpen starts false.
        while( this.bOpen ){
		     DatagramPacket packet = new DatagramPacket(buffer, buffer.length);

		     try {
		       // Blocks until a datagram arrives; closing the socket in close() makes this throw,
		       // after which the loop sees bOpen false and ends.
		       socket.receive(packet);
		     } catch (Exception e) {
		     	if( exceptionListener != null ){
					exceptionListener.exceptionThrows(new SyslogExceptionEvent(this,new SyslogException(SyslogException.FAILED_RECEIVE_PACKET)));
		     	}
		     	// Nothing was received, so the buffer still holds the previous packet: skip it.
		     	continue;
		     }

			 int packetLength = packet.getLength();
		     byte[] dataArray = null;
		     // Data longer than SYSLOG_MAX_LENGTH is cut to that length; copying into a fresh
		     // array keeps the parsed packet independent of the reused receive buffer.
		     if( packetLength > SYSLOG_MAX_LENGTH ){
		     	dataArray = new byte[SYSLOG_MAX_LENGTH];
    	     	System.arraycopy(packet.getData(), 0, dataArray, 0, SYSLOG_MAX_LENGTH);
		     } else {
			     dataArray = new byte[packetLength];
    	     	System.arraycopy(packet.getData(), 0, dataArray, 0, packetLength);
		     }

		     // The stream's end is bounded by the array size, so after truncation the bytes past
		     // SYSLOG_MAX_LENGTH are not read.
		     ByteArrayInputStream bais = new ByteArrayInputStream(dataArray,0,packetLength);

		     syslog = new SyslogPacket();

			 // A parse failure goes to the exception listener, but the receive listener below is
			 // still called with the partly filled packet.
			 try{
			 	syslog.readData(bais);
			 } catch(SyslogException se) {
			 	if( exceptionListener != null ){
		  	 		exceptionListener.exceptionThrows(new SyslogExceptionEvent(this,se));
				}
			}

			if( listener != null ){
		     	listener.actionPerformed(new SyslogReceiveEvent(this,syslog));
			}
        }

        return;
    }

    /**
     *   Socketをクローズし、処理を終了します
     *   （Open時のスレッド待ち状態も解除）
     */
    public void close(){

        if( this.socket != null ){
        	// The flag is lowered before the socket is closed, so when the blocked receive()
        	// throws, the loop already sees false and stops instead of waiting again.
        	this.bOpen = false;
            this.socket.close();
        }

        // The exception listener is not cleared here, so it can still get a FAILED_RECEIVE_PACKET
        // event from the receive ended by close().
        syslog = null;
        listener = null;
        socket = null;

        return;
    }

    /**
     *   プロパティの中身を文字列化します（デバッグ用）
     * @return 文字列ハンドリング
     */
    public String debugString(){

         final String LS = System.getProperty("line.separator");

         StringBuffer ret = new StringBuffer();

         ret.append("port = ");
         ret.append(String.valueOf(this.port));
         ret.append(LS);
         ret.append("socket = ");

         if( this.socket == null ){
             ret.append("null");
         } else{
             ret.append(this.socket.toString());
         }

         ret.append(LS);
         ret.append("syslog = ");

		if( this.syslog == null ){
         	ret.append("null");
		} else {
			ret.append(this.syslog.debugString());
		}

		ret.append(LS);
		ret.append("buffer_size = ");
		ret.append(String.valueOf(this.buffer_size));
		ret.append(LS);
		ret.append("listener = ");
		// Reports the listener only as registered or null, not its identity.
		if( this.listener == null ){
         	ret.append("null");
		} else {
			ret.append("登録済み");
		}

         return ret.toString();
    }

}
