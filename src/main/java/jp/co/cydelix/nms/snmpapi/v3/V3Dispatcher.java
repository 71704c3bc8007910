/*
 * Sends SNMPv3 requests over UDP and turns the replies into SnmpV3Pdu objects, through one shared
 * instance. send has MsgProcessingModel encode the PDU using the current security name, level and
 * context fields. It then opens a DatagramSocket if none is open and sends to m_oTargetHost and
 * m_nPort; when a response is expected it blocks on receive and passes the bytes to receive.
 * receive strips the message header and lets MsgProcessingModel decode the rest, then
 * processResponsePdu builds m_oResponsePdu and signals m_oWaitNotify. getContextEngineID runs this
 * path as a discovery exchange while the engine ID is null, then waits on that signal; target,
 * socket and last response are plain instance fields with no locking.
 */
package jp.co.cydelix.nms.snmpapi.v3;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

public class V3Dispatcher {
	/** snmpwalkやsnmpgetに入力する securityModel */
	protected static final int USM = 3;

	/** No authentication, no privacy */
	protected static final int USM_NOAUTH_NOPRIV = 0;

	/** HMAC-MD5 algorithm authentication */
	protected static final int USM_HMACMD5_AUTH = 1;

	/** HMAC-SHA1 algorithm authentication */
	protected static final int USM_HMACSHA_AUTH = 2;

	/** DES algorithm privacy */
	protected static final int USM_DES_PRIV = 3;

	/** MD5認証プロトコル */
	protected static final int HMACMD5 = 0;

	/** SHA1認証プロトコル */
	protected static final int HMACSHA = 1;

	/** 暫定値（USERNAME＝noAuthNoPrivUsr） */
	protected static final String TEMP_USERNAME = "noAuthNoPrivUsr";

	/** 暫定値（TEMP_USERAUTH=1） */
	protected static final int TEMP_USE_AUTH = 1;

	/** 暫定値（TEMP_AUTHPROTOCOL=0） */
	protected static final int TEMP_AUTH_PROT = 0;

	/** 暫定値（TEMP_AUTHPASS=abcd1234） */
	protected static final String TEMP_AUTH_PAS = "abcd1234";

	/** 暫定値（TEMP_USEPRIV=0） */
	protected static final int TEMP_USE_PRIV = 0;

	/** 暫定値（TEMP_PRIVPASS は空） */
	protected static final String TEMP_PRIV_PAS = "";

	/** 対象のIPアドレス */
	protected static final String TEMP_HOST = "192.168.10.7";

	/** ポート番号 */
	protected static final String TEMP_PORT = "161";
	
	/** バージョン（ver3） */
	protected int m_nVersion = 3;
	
	/** セキュリティーモデル */
	protected int m_nSecurityModel = USM;
	
	/** 送信先のエンジンID */
	protected String m_strAuthoritativeEngineID = null;

	/** 送信先IPアドレス */
	protected String m_strHost = TEMP_HOST;

	/** 送信先ポート番号 */
	protected String m_strPort = TEMP_PORT;

	/** コンテキストエンジンID */
	protected String m_strContextEngineID = "";

	/** コンテキスト名 */
	protected String m_strContextName = "";

	/** ユーザー名 */
	protected String m_strSecurityName = TEMP_USERNAME;

	/** セキュリティーレベル */
	protected int m_nSecurityLevel = USM_NOAUTH_NOPRIV;

	/** 暫定値 */
	protected int m_nUseAuth = TEMP_USE_AUTH;
	
	/** 暫定値 */
	protected int m_nUsePriv = TEMP_USE_PRIV;

	/** MsgProcessingModel クラス */
	protected MsgProcessingModel m_oMsgProcessingModel = null;
	
	/** 受信待ちフラグ */
	protected boolean m_bResponseExpected = false;
	
	/** 送信した SnmpV3Pdu */
	protected SnmpV3Pdu m_oRequestPdu = null;

	/** 受信データが入る SnmpV3Pdu */
	protected SnmpV3Pdu m_oResponsePdu = null;
	
	/** 送受信用ソケット */
	protected DatagramSocket m_oSocket = null;
	
	/** シングルトンのインスタンス */
	protected static V3Dispatcher m_oV3Dispatcher = null;

	/** シングルトン用にprotectedとする */
	protected V3Dispatcher() {

		// Creates the encoder/decoder and the wait signal; m_oWaitNotify is declared further down
		// with a null initializer, but field initializers run before this body, so this assignment
		// stands.
		m_oMsgProcessingModel = new MsgProcessingModel();
		m_oWaitNotify = new WaitNotify();
	}
	
	public static V3Dispatcher getInstance() {
		
		// Built on the first call; every later call returns the same object, so settings made
		// through the setters carry over between callers.
		if (m_oV3Dispatcher == null) {
			
			m_oV3Dispatcher = new V3Dispatcher();
		}
		return m_oV3Dispatcher;
	}
	
	/**
	 * destroy
	 */
	public void destroy() {
		
		// Closing and clearing the socket makes the next send open a fresh one.
		if (m_oSocket != null && !m_oSocket.isClosed()) {
			m_oSocket.close();
			m_oSocket = null;
		}
	}
	
	// for cudp
	/** 送信先IPアドレス */
	protected InetAddress m_oTargetHost = null;
	
	// for cudp
	/** 送信先ポート番号 */
	protected int m_nPort = 161;

	/**
	 * 送信先ホスト名を設定する。
	 * @param	oTargetHost		送信先IPアドレス
	 */
	public void setTargetHost(InetAddress oTargetHost) {
		
		this.m_oTargetHost = oTargetHost;
	}
	
	/**
	 * 送信先ポートを設定する。
	 * @param	nPort		送信先ポート番号
	 */
	public void setTargetPort(int nPort) {
		
		this.m_nPort = nPort;
	}

	/** タイムアウト */
	public int m_nTimeout = 5000;
	
	/** 
	 * タイムアウトを設定する。
	 * @param	nTimeout	タイムアウト値
	 */
	public void setTimeOut(int nTimeout) {
		
		// Used in milliseconds both as the socket read timeout in send and as the wait limit in
		// getContextEngineID.
		m_nTimeout = nTimeout;
	}
	
	/** 送信先のエンジンID（バイト列） */
	byte[] m_bAuthoritativeEngineID;
	
	/**
	 * 受信したSnmpV3Pduクラスを返す
	 */
	public SnmpV3Pdu getResponsePdu() {
		
		return m_oResponsePdu;
	}
	
	/**
	 * 送信先のエンジンIDを返す
	 */
	public String getAuthoritativeEngineID() {
		
		return m_strAuthoritativeEngineID;
	}
	/**
	 * コンテキストエンジンIDを返す。
	 * 取得できなかった場合、タイムアウトまでブロックする。
	 * @return		コンテキストエンジンID
	 */
	public String getContextEngineID() {
		
		// Discovery runs only while the ID is null; setting it to an empty string first means a
		// discovery that gets no reply returns the empty string, and later calls do not repeat it.
		if (m_strAuthoritativeEngineID == null) {
		
			m_strAuthoritativeEngineID = "";
			
			performDiscovery();
			
			try {
				
				// send in performDiscovery blocks until a reply or timeout on this thread, so if
				// processResponsePdu already ran the flag is set and this returns at once;
				// otherwise it waits up to m_nTimeout.
				m_oWaitNotify.waitForEvent(m_nTimeout);
				
			} catch (InterruptedException e) {
			}
			// Clears the flag so the next waitForEvent actually blocks instead of returning on
			// this old event.
			m_oWaitNotify.set(false);
		}
		return m_strAuthoritativeEngineID;
	}
	
	/**
	 * AuthenticationEngineIDをセット
	 * @param strAuthEngineID		AuthenticationEngineID
	 */
	public void setAuthoritativeEngineID(String strAuthEngineID) {
		
		m_strAuthoritativeEngineID = strAuthEngineID;
	}

	/**
	 * エンジンIDのバイト列を先頭から指定長だけコピーして保持する。
	 */
	public void setEngineID(byte[] bAuthEngineID, int bAuthEngineIDLength) {
		
		// The requested length is clamped to the array: for a 12-byte array, a length of 20 copies
		// 12 bytes and -1 gives an empty array.
		int length = bAuthEngineID.length;
		if (bAuthEngineIDLength < 0) {
			bAuthEngineIDLength = 0;
		} else if (bAuthEngineIDLength > length) {
			bAuthEngineIDLength = length;
		}
		m_bAuthoritativeEngineID = new byte[bAuthEngineIDLength];
		for (int i = 0; i < bAuthEngineIDLength; i++) {
			m_bAuthoritativeEngineID[i] = bAuthEngineID[i];
		}
	}
	/**
	 * for engineID sync
	 */
	public byte[] getEngineID() {
		return m_bAuthoritativeEngineID;
	}

	
	/**
	 * Changed only through setIfWrongEngineID and read through isWrongEngineID.
	 */
	boolean wrongEngineID;
	
	/**
	 * 間違った機器IDが返ってきたか否か
	 */
	public boolean isWrongEngineID() {

		return wrongEngineID;
	}

	/**
	 * 間違った機器IDが返ってきた場合設定する
	 */
	public void setIfWrongEngineID(boolean wrongID) {

		wrongEngineID = wrongID;
	}

	/**
	 * セキュリティネームをセット
	 * @param strName		セキュリティネーム
	 */
	public void setSecurityName(String strName) {
		
		m_strSecurityName = strName;
	}
	
	/**
	 * セキュリティーレベルをセット
	 * @param nLevel		セキュリティーレベル
	 */
	public void setSecurityLevel(int nLevel) {
		
		m_nSecurityLevel = nLevel;
	}
	
	/**
	 * SnmpV3Pduの受信待ち設定をセットする。
	 * @param bResponseExpected		設定値
	 */	
	public void setResponseExpected(boolean bResponseExpected) {
		
		m_bResponseExpected = bResponseExpected;
	}

	/**
	 * SnmpV3Pduを送信する。
	 * @param oPdu		SnmpV3Pdu
	 */	
	public StatusInformation send(SnmpV3Pdu oPdu) {

		m_oRequestPdu = oPdu;
		
		ASN1 aPdu = oPdu.getPdu();
		
		// One-element arrays act as out-parameters; after the encoder returns, element 0 holds the
		// message bytes and its length for the packet.
		byte[][] baOutgoingMessage = new byte[1][0];
		int[] naOutgoingMsgLen = new int[1];

		StatusInformation oStatus = m_oMsgProcessingModel.send(
					m_nSecurityModel,
					m_strSecurityName,
					m_nSecurityLevel,
					m_strContextEngineID,
					m_strContextName,
					m_nVersion,
					aPdu.toASN1(),
					baOutgoingMessage,
					naOutgoingMsgLen);
					
		// An encoding failure returns the encoder's own status before any socket is opened.
		if (!oStatus.isSuccess()) {
			
			return oStatus;
		}
		
		// The socket is created on first use and again whenever it has been closed, for example
		// after destroy.
		if (m_oSocket == null) {

			try {
				
				m_oSocket = new DatagramSocket();
				m_oSocket.setSoTimeout(5000);
			
			} catch (SocketException ex1) {
				
				// TODO 例外処理を書く
				ex1.printStackTrace();
				return new StatusInformation(false);
			}

		} else {

			if (m_oSocket.isClosed()) {

				try {

					m_oSocket = new DatagramSocket();
					m_oSocket.setSoTimeout(5000);

				} catch (SocketException ex1) {
				
					// TODO 例外処理を書く
					ex1.printStackTrace();
					return new StatusInformation(false);
				}
			}
		}
		
		try {
			
			// This overrides the 5000 ms set when the socket was created, so receive waits
			// m_nTimeout ms; a timeout raises SocketTimeoutException, an IOException, which leads
			// to the false status below.
			m_oSocket.setSoTimeout(m_nTimeout);
			DatagramPacket oPacketOut = new DatagramPacket(
											baOutgoingMessage[0],
											naOutgoingMsgLen[0],
											m_oTargetHost,
											m_nPort);
			// A reply longer than 8000 bytes is truncated by the socket to the buffer size.
			byte[] baIncoming = new byte[8000];
			DatagramPacket oPacketIn = new DatagramPacket(baIncoming, baIncoming.length);
			
			try {
				
				// When no response is expected, send returns true right after the datagram leaves.
				m_oSocket.send(oPacketOut);
			
				// レスポンスを受け取るコマンドの場合
				if (m_bResponseExpected) {
					
					m_oSocket.receive(oPacketIn);
					
					receive(baIncoming, baIncoming.length);
				}
			
			} catch (IOException e) {

				return new StatusInformation(false);
			}

		} catch (Exception e) {
			
			e.printStackTrace();
			return new StatusInformation(false);
		}
		return new StatusInformation(true);
	}
	
	//-----------------------------------------------------------------------
	//  Command Generator
	//-----------------------------------------------------------------------

	/**
	 * Authoritative Engine IDを取得前の discovery用 Pdu をセットする。
	 */
	protected void performDiscovery() {
		
		// Discovery uses security name "initial" at level 0 (USM_NOAUTH_NOPRIV); only the name is
		// restored afterwards, so the level stays 0 and responses stay expected for later sends.
		String strPrevSecurityName = m_strSecurityName;
		setSecurityName("initial");
		setSecurityLevel(0);

		setResponseExpected(true);
        
		SnmpV3Pdu oPdu = new SnmpV3Pdu();
		
		// discovery 用の NULL 値の varbind
        oPdu.add2VarbindList("1.3.6.1", null, ASN1.NULL_TYPE);
        
        // On a reply this call also runs receive and processResponsePdu on the same thread before
        // returning.
        send(oPdu);
        
        setSecurityName(strPrevSecurityName);
	}

	/**
	 * 対象先からのレスポンスメッセージを格納します。
	 * @param baData			受信データ
	 * @param nDatasize			受信データサイズ
	 */
	public void receive(byte[] baData, int nDatasize) {
		
		// 泣く泣くASN.1の再構築
		baData = new ASN1(baData).toASN1();
		
		// The message is re-encoded and then its first four elements are removed in order:
		// version, message ID, maximum size and flags.
		ASN1 aPacket = new ASN1(new ByteArrayInputStream(baData));
		ASN1 aVersion = aPacket.removeNext();
		ASN1 aMsgId = aPacket.removeNext();
		ASN1 aMsgMaxSize = aPacket.removeNext();
		ASN1 aMsgFlags = aPacket.removeNext();

		// Is the version field an INTEGER ?
		if (!aVersion.isType(ASN1.INTEGER)) {
			
			// A non-INTEGER version drops the message without notifying, so a waiting
			// getContextEngineID runs until its timeout.
			return;
		}
		
		int nVersion = aVersion.toInt();

        // Out-parameters for MsgProcessingModel.receive; element 0 of each is read after a
        // successful decode.
        int[] naMsgProcessingModel = new int[1];
        int[] naSecurityModel = new int[1];
        String[] straSecurityName = new String[1];
        int[] naSecurityLevel = new int[1];
        String[] straContextEngineID = new String[1];
        String[] straContextName = new String[1];
        int[] naPduVersion = new int[1];
        byte[][] baPDU = new byte[1][0];

		byte[] baPduType = new byte[1];
		int[] naMaxSizeResponseScopedPDU = new int[1];

		StatusInformation oStatus = m_oMsgProcessingModel.receive(
								baData,
								nDatasize,
								naMsgProcessingModel,
								naSecurityModel,
								straSecurityName,
								naSecurityLevel,
								straContextEngineID,
								straContextName,
								naPduVersion,
								baPDU,
								baPduType,
								naMaxSizeResponseScopedPDU);

		// On a failed decode the previous m_oResponsePdu is kept and no waiter is notified.
		if (!oStatus.isSuccess()) {
		
			return;
		}		
		processResponsePdu(naMsgProcessingModel[0], naSecurityModel[0],
		straSecurityName[0], naSecurityLevel[0], straContextEngineID[0], straContextName[0],
		naPduVersion[0], baPDU[0], baPduType[0]);
	}

	/**
	 * レスポンスのPDUを処理し、待機中のスレッドに通知します。
	 * @param nMsgProcessingModel		メッセージ処理モデル
	 * @param nSecurityModel 			セキュリティーモデル
	 * @param strSecurityName			セキュリティネーム
	 * @param nSecurityLevel			セキュリティーレベル
	 * @param contextEngineID			コンテキストエンジンID
	 * @param contextName				コンテキスト名
	 * @param nPduVersion				PDU バージョン
	 * @param pdu						PDU
	 * @param nPduType					PDU タイプ
	 */
	public void processResponsePdu(
			int nMsgProcessingModel,
			int nSecurityModel,
			String strSecurityName,
			int nSecurityLevel,
			String contextEngineID,
			String contextName,
			int nPduVersion,
			byte[] pdu,
			byte nPduType) {
		
		// A null PDU body returns without notifying, like the other early exits.
		if (pdu == null) {
			return;
		}
		
		// The PDU body is read in order: request ID, error status, error index, then the varbind
		// list.
		ASN1 aPDU = new ASN1(new ByteArrayInputStream(pdu));
		
		//■CUDP■ request id
		ASN1 aReqId = aPDU.removeNext();

		//■CUDP■ error status {noError(0), tooBig(1), noSuchName(2), badValue(3), readOnly(4), genErr(5)}
		ASN1 aErrorStatus = aPDU.removeNext();
		
		//■CUDP■ error index {1-100, invalid(101)}
		ASN1 aErrIndex = aPDU.removeNext();
		
		ASN1 aBlock = aPDU.removeNext();
		
		// inform Responsepdu by type
		m_oResponsePdu = new SnmpV3Pdu(nPduType);
		
		// create Varbinding
		ASN1 aValue = aBlock.removeNext();
		
		// Each element taken from the varbind list is one pair: its first element is the OID, its
		// second is the value.
		ASN1 aOID = aValue.removeNext();
		
		m_oResponsePdu = new SnmpV3Pdu(nPduType);
		
		// The loop stops at the first OID whose object value is null; a list with two varbinds
		// gives two add2VarbindList calls, and the third element taken ends the loop.
		while (aOID.getObjectValue() != null) {
			
			ASN1 aOIDValue = aValue.removeNext();
			
			m_oResponsePdu.add2VarbindList(
					aOID.getStringValue(),
					aOIDValue.getObjectValue(),
					aOIDValue.getType());

			// get the next data	
			aValue = aBlock.removeNext();
			aOID = aValue.removeNext();
		}
		// Error index and status are copied only when they decode as Integer; otherwise the PDU
		// keeps whatever values its constructor set.
		Object oErrIndex = aErrIndex.getObjectValue();
		if (oErrIndex instanceof Integer) {
			m_oResponsePdu.setErrorIndex(((Integer) oErrIndex).intValue());
		}
		Object oErrorStatus = aErrorStatus.getObjectValue();
		if (oErrorStatus instanceof Integer) {
			m_oResponsePdu.setErrorStatus(((Integer) oErrorStatus).intValue());
		}
        
		// Notifying only after the varbinds and error fields are stored means a woken waiter sees
		// the complete response.
		m_oWaitNotify.notifyEvent();
	}
	
	/** receive 処理を待つ WaitNotifyクラス */
	protected WaitNotify m_oWaitNotify = null;

	public static void main(String[] args) {

	}
}
