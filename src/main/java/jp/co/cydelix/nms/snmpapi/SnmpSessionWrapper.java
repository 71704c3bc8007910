/*
 * Sends SNMP Get, GetNext, GetBulk, Set and Inform requests to one target agent over UDP, receives
 * the replies, and also receives incoming requests and traps on the same socket. For version 1 and
 * 2c, requests are built as atkksnmp packet and PDU objects. They are split into datagrams of at
 * most 508 encoded bytes and sent by send(), which blocks on sessionReceive() and respond() for
 * the matching reply. When snmpVersion is 3, the request methods go through sendV3Request2
 * instead. It copies the stored user settings into a lazily created SnmpContextv3Pool and lets a
 * BlockPdu do the exchange. Every received varbind becomes an SnmpVariable whose OID is named
 * through the api object's MibTree. open() or trapOpen() must be called first because they create
 * the socket, and close() releases it together with any v3 pool.
 */
package jp.co.cydelix.nms.snmpapi;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import jp.co.cydelix.nms.atkksnmp.SnmpApplicationCounter;
import jp.co.cydelix.nms.atkksnmp.SnmpApplicationCounter64;
import jp.co.cydelix.nms.atkksnmp.SnmpApplicationGauge;
import jp.co.cydelix.nms.atkksnmp.SnmpApplicationIpAddress;
import jp.co.cydelix.nms.atkksnmp.SnmpApplicationOpaque;
import jp.co.cydelix.nms.atkksnmp.SnmpApplicationTimeTicks;
import jp.co.cydelix.nms.atkksnmp.SnmpApplicationUInteger32;
import jp.co.cydelix.nms.atkksnmp.SnmpBase;
import jp.co.cydelix.nms.atkksnmp.SnmpBasePDU;
import jp.co.cydelix.nms.atkksnmp.SnmpPDU;
import jp.co.cydelix.nms.atkksnmp.SnmpPacket;
import jp.co.cydelix.nms.atkksnmp.SnmpTrapPDU;
import jp.co.cydelix.nms.atkksnmp.SnmpUniversalInteger;
import jp.co.cydelix.nms.atkksnmp.SnmpUniversalNull;
import jp.co.cydelix.nms.atkksnmp.SnmpUniversalOID;
import jp.co.cydelix.nms.atkksnmp.SnmpUniversalSequence;
import jp.co.cydelix.nms.atkksnmp.SnmpUniversalSequenceOf;
import jp.co.cydelix.nms.atkksnmp.SnmpUniversalString;
import jp.co.cydelix.nms.snmpapi.v3.ASN1;
import jp.co.cydelix.nms.snmpapi.v3.SnmpV3Pdu;
import jp.co.cydelix.nms.snmpapi.v3.V3Dispatcher;
import jp.co.cydelix.nms.snmpapi.v3.V3Utilities;

import uk.co.westhawk.snmp.pdu.BlockPdu;
import uk.co.westhawk.snmp.stack.AsnInteger;
import uk.co.westhawk.snmp.stack.AsnNull;
import uk.co.westhawk.snmp.stack.AsnObject;
import uk.co.westhawk.snmp.stack.AsnObjectId;
import uk.co.westhawk.snmp.stack.AsnOctets;
import uk.co.westhawk.snmp.stack.AsnUnsInteger;
import uk.co.westhawk.snmp.stack.DecodingException;
import uk.co.westhawk.snmp.stack.PduException;
import uk.co.westhawk.snmp.stack.SnmpContextv3Pool;
import uk.co.westhawk.snmp.stack.TimeWindow;
import uk.co.westhawk.snmp.stack.TimeWindowNode;
import uk.co.westhawk.snmp.stack.TrapPduv2;
import uk.co.westhawk.snmp.stack.varbind;

/**
 * SNMPリクエストを送信する
 */
public class SnmpSessionWrapper extends RawSnmpSession {

	// ContextV3Pool
	protected SnmpContextv3Pool context = null;
	
	/**
	 * Time window taken from the westhawk stack when the pool is created; trapRespond reads the
	 * sending engine's time from it.
	 */
	protected TimeWindow v3TimeWindow = null; 
	
	/**
	 * Node for the trap sender's engine. It is found in trapRespond, its engine time is lowered
	 * while the trap is processed, and the time is restored afterwards.
	 */
	protected TimeWindowNode v3TimeWindowNode = null;

	/**
	 * Stays null until setContextEngineID obtains a value from V3Dispatcher; while it is null,
	 * every v3 request tries discovery again.
	 */
	protected String strContextEngineID = null;
	/**
	 * The v3 user settings below are only stored by their setters; setContextv3PoolProperties
	 * copies them into the pool before each v3 request or trap.
	 */
	protected String strContextName = "";
	protected String strUserName = "";
	protected String strAuthenticationPassword = "";
	protected String strPrivacyPassword = "";
	protected boolean bUseAuthentication = false;
	protected boolean bUsePrivacy = false;
	protected int nAuthenticationProtocol = 0;
	protected int nSecurityLevel = 0;

	/**
	 * New sessions default to snmpVersion 3, so the request methods take the v3 path until
	 * setSnmpVersion selects another version.
	 */
	public SnmpSessionWrapper(SnmpApiWrapper api) {
		apiObj_ = api;
		snmpVersion = 3;
	}
	
	public SnmpSessionWrapper(SnmpApiWrapper api, boolean debug) {
		this(api);
	}
	
	/**
	 * If the pool cannot be created, context stays null, an SnmpException is thrown, and the next
	 * request tries again.
	 */
	private void createContextv3Pool() {
	    // The pool is keyed by the target's address and port, so targetHost_ must already be set,
	    // for example by open(String), or getHostAddress fails on null.
	    try {
			context = new SnmpContextv3Pool(targetHost_.getHostAddress(), targetPort_, "Standard");
			// Captured together with the pool so that trapRespond can look up engine times for
			// incoming v3 traps.
			v3TimeWindow = TimeWindow.getCurrent();
		} catch (IOException ex) {
			ex.printStackTrace();
			// The IOException text is wrapped twice, first in an atkksnmp exception and then in
			// this package's SnmpException, which is the type callers catch.
			throw new SnmpException(new jp.co.cydelix.nms.atkksnmp.SnmpException(ex.toString()));
		}
	}
	/**
	 * Requires context to be non-null, which is why sendV3Request2 and trapRespond create the pool
	 * first. All settings are written again on every call, so a setter change made since the last
	 * request takes effect on the next one.
	 */
	private void setContextv3PoolProperties() {
	    
	    // Engine ID discovery runs only on first use, with the target host, port and timeout in
	    // effect at that moment.
	    if(strContextEngineID==null)
	        setContextEngineID();
	        
	    // When discovery returned null the pool keeps whatever engine ID it already has. Otherwise
	    // the dispatcher's engine ID is written last and is the one left in the pool.
	    if(strContextEngineID!=null) {
	        context.setContextEngineId(strContextEngineID.getBytes());
	        V3Dispatcher oV3Dispatcher = V3Dispatcher.getInstance();
	        context.setContextEngineId(oV3Dispatcher.getEngineID());
	    }
	    context.setContextName(strContextName);
	    context.setUserName(strUserName);
	    context.setUseAuthentication(bUseAuthentication);
	    context.setUserAuthenticationPassword(strAuthenticationPassword);
	    context.setAuthenticationProtocol(nAuthenticationProtocol);
	    context.setUsePrivacy(bUsePrivacy);
	    context.setUserPrivacyPassword(strPrivacyPassword);
	}
	/**
	 * V3Dispatcher is a process-wide singleton, so the host, port and timeout written here are
	 * shared with any other session that uses it. The timeout is converted from seconds to
	 * milliseconds, for example 5 becomes 5000.
	 */
	private void setContextEngineID() {
	    V3Dispatcher oV3Dispatcher = V3Dispatcher.getInstance();
	    oV3Dispatcher.setTargetHost(targetHost_);
	    oV3Dispatcher.setTargetPort(targetPort_);
	    oV3Dispatcher.setTimeOut(timeoutValue_*1000);
	    strContextEngineID = oV3Dispatcher.getContextEngineID();
	    oV3Dispatcher.setAuthoritativeEngineID(null);
	}
	/**
	 * Each of these setters only records a value; nothing is sent and no pool is touched until the
	 * next v3 request.
	 */
	public void setContextName(String contextName) {
        this.strContextName = contextName;
    }
    public void setUserName(String userName) {
        this.strUserName = userName;
    }
    public void setUseAuthentication(boolean useAuth) {
        this.bUseAuthentication = useAuth;
    }
    public void setAuthenticationPassword(String authPassword) {
        this.strAuthenticationPassword = authPassword;
    }
    public void setAuthenticationProtocol(int authProtocol) {
        this.nAuthenticationProtocol = authProtocol;
    }
    public void setUsePrivacy(boolean usePrivacy) {
        this.bUsePrivacy = usePrivacy;
    }
    public void setPrivacyPassword(String privPassword) {
        this.strPrivacyPassword = privPassword;
    }
    public void setSecurityLevel(int securityLevel) {
        this.nSecurityLevel = securityLevel;
    }
    
	/**
	 * Resolves a host name or literal address. A name that cannot be resolved throws error 100
	 * carrying the text that was given.
	 */
	@Override
	protected void setTargetHost(String addr) {
		try {
			setTargetHost(InetAddress.getByName(addr));
		} catch(UnknownHostException e) {
			throw new SnmpException(100, addr);
		}
	}

	@Override
	protected void setTargetHost(InetAddress addr) {
		targetHost_ = null;
		targetHost_ = addr;
	}
	
	@Override
	protected void setTimeoutValue(int tv) {
		// Accepts timeouts of 1 to 32767 seconds. Values outside that range, such as 0, throw
		// error 101 and keep the previous value; send() multiplies the value by 1000 to get the
		// socket timeout.
		if( !(tv < 1 || tv > 32767) )
			timeoutValue_ = tv;
		else
			throw new SnmpException(101);
	}
	
	@Override
	protected void setRetryCount(int rc) {
		// Accepts 0 to 30 retries and otherwise throws error 112. Only the v3 path reads the
		// count, through getRetryIntervals.
		if( !(rc < 0 || rc > 30) )
			retryCount_ = rc;
		else
			throw new SnmpException(112);
	}
	
	@Override
	protected void setTargetPort(int port) {
		targetPort_ = port;
	}
	
	@Override
	protected void setTrapPort(int port) {
		trapPort_ = port;
	}
	
	@Override
	protected void setLocalPort(int port) {
		localPort_ = port;
	}
	
	@Override
	protected void setSnmpVersion(int version) {
		// Keeps the user-facing version and the version byte written into packets in step;
		// receiveData and get() compare the byte against received packets.
		snmpVersion = version;
		setBinaryVersion(version);
	}
	
	@Override
	protected void setBinaryVersion(int version) {
		// Version 0 is folded into 1, so both give byte 0; version 2 gives byte 1.
		if(version == 0)
			version = 1;
		binaryVersion_ = (byte)(version - 1);
	}
	
	@Override
	protected void setSnmpTrapVersion(int trapVersion) {
		snmpTrapVersion = trapVersion;
		setBinaryTrapVersion(trapVersion);
	}
	
	@Override
	protected void setBinaryTrapVersion(int trapVersion) {
		// No folding here, so trap version 0 gives -1. receiveTrap skips the version check when
		// the trap version is 0, which accepts both v1 and v2c traps.
		binaryTrapVersion_ = trapVersion - 1;
	}
	
	@Override
	protected void setCommunity(String sCommunity) {
		community_ = sCommunity;
	}
	
	@Override
	protected void setMaxRepetitions(int maxRpt) {
		this.maxRpt_ = maxRpt;
	}
	
	/**
	 * The receive buffers are one byte larger than this size, so respond() and trapRespond() can
	 * tell a datagram longer than bufferSize_ from one that exactly fits.
	 */
	protected void setBufferSize(int bufferSize) {
		bufferSize_ = bufferSize;
	}
	
	@Override
	protected void setSnmpNext(SnmpNext instanceTree) {
		instanceTree_ = instanceTree;
	}
	
	/**
	 * Returns null when no target host has been set yet, instead of failing.
	 */
	@Override
	protected String getTargetHostName() {
		InetAddress is = getTargetHost();
		if(is == null) return null;
		return is.getHostName();
	}
	
	@Override
	protected String getTargetHostAddr() {
		InetAddress is = getTargetHost();
		if(is == null) return null;
		return is.getHostAddress();
	}
	
	@Override
	protected InetAddress getTargetHost() {
		return targetHost_;
	}
	
	@Override
	protected int getTimeoutValue() {
		return timeoutValue_;
	}
	
	@Override
	protected int getRetryCount() {
		return retryCount_;
	}

	@Override
	protected int getTargetPort() {
		return targetPort_;
	}
	
	@Override
	protected int getLocalPort() {
		return localPort_;
	}

	@Override
	protected int getSnmpVersion() {
		return snmpVersion;
	}
	
	@Override
	protected byte getBinaryVersion() {
		return binaryVersion_;
	}
	
	@Override
	protected int getSnmpTrapVersion() {
		return snmpTrapVersion;
	}
	
	@Override
	protected byte getBinaryTrapVersion() {
		// The trap version byte is kept in an int field and narrowed here.
		return (byte)binaryTrapVersion_;
	}
	
	@Override
	protected String getCommunity() {
		return community_;
	}
	
	@Override
	protected int getMaxRepetitions() {
		return maxRpt_;
	}
	
	@Override
	protected int getTrapPort() {
		return trapPort_;
	}
	
	protected int getBufferSize() {
		return bufferSize_;
	}
	
	@Override
	protected SnmpNext getSnmpNext() {
		return instanceTree_;
	}
	
	@Override
	protected boolean isSessionOpened() {
		return sessionOpened_;
	}

	protected void setAugmentsUse(boolean bool) {
		bAugmentsUse = bool;
	}
	
	protected boolean isAugmentsUse() {
		return bAugmentsUse;
	}
	
	/**
	 * One UDP socket serves both the request path and the trap path, and it is replaced by every
	 * call to open() or trapOpen().
	 */
	private DatagramSocket theSocket = null;
	
	@Override
	protected void open() throws SnmpException {
		try {
			sessionOpened_ = true;
			// An unbound socket gets an ephemeral local port, which is the port agents reply to.
			theSocket = new DatagramSocket();
		} catch(SocketException se) {
			throw new SnmpException(104);
		}
	}
	/**
	 * Selects the text put into unreadable varbinds by translateResponse2: descriptive text such
	 * as "No Such Object" when true, an empty string when false.
	 */
	private boolean bIsAmigo = false;
	public void setIsAmigo(boolean isAmigo) {
		bIsAmigo = isAmigo;
	}
	@Override
	protected void trapOpen() throws SnmpException {
		try {
			sessionOpened_ = true;
			// Bound to localPort_ so that traps and requests sent to that port arrive here. On
			// failure the opened flag is reset before error 104 is thrown.
			theSocket = new DatagramSocket(localPort_);
		} catch(SocketException se) {
			sessionOpened_ = false;
			throw new SnmpException(104);
		}
	}
	
	/**
	 * Resolving and storing the target before opening means a bad host name fails with error 100
	 * before any socket exists.
	 */
	@Override
	protected void open(String sTarget) throws SnmpException {
		setTargetHost(sTarget);
		open();
	}
	
	@Override
	protected void open(InetAddress inetTarget) throws SnmpException {
		setTargetHost(inetTarget);
		open();
	}

	/**
	 * Single-variable form: the variable is wrapped in a one-element list and the first element of
	 * the result list is returned.
	 */
	protected SnmpVariable get(SnmpVariable var) throws SnmpException {
		List vec = new LinkedList();
		vec.add(var);
		List rvec = get(vec);
		return (SnmpVariable)rvec.get(0);
	}

	// List of SNMP OIDs (ex. 1.3.6.1.2.1.1.1.0)
	// List of SNMP values translated from vars
	protected List get(List vars) throws SnmpException {
	    // The v3 path uses code 0 for Get; the other request methods pass 2 for GetNext, 3 for
	    // GetBulk and 1 for Set.
	    if(snmpVersion==3)
	        return sendV3Request2(vars, 0, 0, 0);
	        
		try {
			SnmpUniversalSequenceOf seqOfObj = translateVariableData(vars);
			return get(seqOfObj, ASN1.GET_REQUEST);
		}
		catch(SnmpException e) {
			// Clears the stored reply packet and PDU so that later calls do not read data left
			// over from the failed exchange.
			setReceivePacket(null);
			setReceivePDU(null);
			throw e;
		}

	}
	
	static int[] retryIntervals = null;
	private int[] getRetryIntervals()
	{
	    // The array is static and is rebuilt whenever this session's retry count or timeout
	    // differs from the one it holds. For example, retryCount_ 3 and timeoutValue_ 5
	    // give {5000, 5000, 5000}, and retryCount_ 0 gives an empty array.
	    int[] intervals = retryIntervals;
	    // The length>0 guard lets a cached empty array be reused when the retry count is 0, since
	    // there is no first element to compare.
	    if(intervals==null || intervals.length!=this.retryCount_
	            || (intervals.length>0 && intervals[0]!=this.timeoutValue_*1000)) {
	        intervals = new int[this.retryCount_];
	        for(int nIndex=0; nIndex<this.retryCount_; nIndex++) {
	            intervals[nIndex] = this.timeoutValue_*1000;
	        }
	        retryIntervals = intervals;
	    }
	    return intervals;
	}
	
	/**
	 * Synchronized so that one session runs only one v3 exchange at a time. An empty list returns
	 * an empty list at once, without creating a pool or sending anything. Codes 0, 2 and 3 send
	 * OIDs only; any other code is treated as a Set whose values come from the variables.
	 */
	protected synchronized List sendV3Request2(List oSnmpVariableList, int nPDUType, int nNonRepeaters, int nMaxRepetitions) throws SnmpException {
	    if(oSnmpVariableList.size()==0)
	        return new LinkedList();
	        
		// A pool that failed to be created stays null, so the next request attempts to create it
		// again.
		if(this.context==null)
		    createContextv3Pool();
		setContextv3PoolProperties();
		
		List oSnmpResponseList = new LinkedList();
		Iterator oIterator = oSnmpVariableList.iterator();
		// Each retry waits one full timeout, so with 3 retries of 5 seconds a silent agent is
		// tried for up to about 20 seconds in total.
		BlockPdu pdu = new BlockPdu(this.context);
		pdu.setRetryIntervals(getRetryIntervals());
		pdu.setPduType(nPDUType);
		SnmpVariable oRequest = null;
		String strOID = "";
		try
		{
			while (oIterator.hasNext())
			{
				oRequest = (SnmpVariable) oIterator.next();
				strOID = getStringOID(oRequest);
				// getStringOID returns an empty string when a MIB name cannot be resolved. Error
				// 105 is thrown before anything is sent, so no partial request goes out.
				if(strOID.equals("")) throw new SnmpException(105);
				if(nPDUType==0 || nPDUType==2 || nPDUType==3) {
				    pdu.addOid(strOID);
					// The same bulk parameters are set again for each OID, so the values in force
					// are simply the last ones passed.
					if(nPDUType==3)
						pdu.setBulkParameters(nNonRepeaters, nMaxRepetitions);
				}
				else {
					int nSetReqValueType = oRequest.getType();
					// A set value whose type is not listed below adds nothing for its OID.
					if(nSetReqValueType == SnmpVariable.INTEGER || nSetReqValueType == SnmpVariable.INTEGER32)
						pdu.addOid(strOID, new AsnInteger((int)oRequest.getLongValue()));
					else if(nSetReqValueType == SnmpVariable.OBJID)
						pdu.addOid(strOID, new AsnObjectId(oRequest.getOidValue().getStringOid()));
					else if(nSetReqValueType == SnmpVariable.STRING) {
						// Strings go out as octets of the Java string; IPADDRESS values below are
						// first resolved by InetAddress.getByName, so a bad address surfaces as an
						// IOException.
						pdu.addOid(strOID, new AsnOctets(oRequest.getStringValue()));
					}
					else if(nSetReqValueType == SnmpVariable.COUNTER64)
						pdu.addOid(strOID, new AsnUnsInteger(oRequest.getLongValue(), ASN1.COUNTER64));
					else if(nSetReqValueType == SnmpVariable.COUNTER || nSetReqValueType == SnmpVariable.COUNTER32)
						pdu.addOid(strOID, new AsnUnsInteger(oRequest.getLongValue(), ASN1.COUNTER32));
					else if(nSetReqValueType == SnmpVariable.GAUGE || nSetReqValueType == SnmpVariable.GAUGE32)
						pdu.addOid(strOID, new AsnUnsInteger(oRequest.getLongValue(), ASN1.GAUGE));
					else if(nSetReqValueType == SnmpVariable.TIMETICKS)
						pdu.addOid(strOID, new AsnUnsInteger(oRequest.getLongValue(), ASN1.TIMETICKS));
					else if(nSetReqValueType == SnmpVariable.IPADDRESS)
						pdu.addOid(strOID, new AsnOctets(InetAddress.getByName(oRequest.getStringValue())));
					else if(nSetReqValueType == SnmpVariable.OPAQUE)
						pdu.addOid(strOID, new AsnOctets(oRequest.getStringValue().getBytes(), ASN1.OPAQUE));
					else if(nSetReqValueType == SnmpVariable.NULL)
						pdu.addOid(strOID, new AsnNull());
				}
			}
			varbind[] varbinds = null;
			// The BlockPdu sends the request and blocks until the response varbinds arrive or
			// every retry interval has passed.
			varbinds = pdu.getResponseVariableBindings();
			return getResponsesFromVarbind(varbinds);
		} catch (IOException ex) {
			ex.printStackTrace();
			throw new SnmpException(new jp.co.cydelix.nms.atkksnmp.SnmpException(ex.toString()));
		} catch (PduException ex) {
			ex.printStackTrace();
			ResourceBundle res
					= Res.getBundle("jp.co.cydelix.nms.snmpapi.Res");
			if(ex.getMessage().indexOf("Timed out")!=-1)
			    throw new SnmpException(106);
			else {
			    snmpV3TrapData = SnmpV3TrapData.getInstance();
		        snmpV3TrapData.setAuthFailureCount(0);
				return getResponsesFromVarbind(strOID, res.getString("access_err"));
			}
		}
	}

	/**
	 * Builds one SnmpVariable for the given OID holding the error text and marked not accessible.
	 * If the OID cannot be parsed, the variable is built with a null OID.
	 */
	public List getResponsesFromVarbind(String strOID, String strErrIndication) {

		List oList = new LinkedList();
		SnmpVariable oResponse = null;
		SnmpObjId oOID = null; // ObjId
		SnmpUniversalOID oSnmpUniversalOID = null;

		try {
			oSnmpUniversalOID = new SnmpUniversalOID(strOID);
			oOID = exchangeOidObj(oSnmpUniversalOID, true);
		} catch (jp.co.cydelix.nms.atkksnmp.SnmpException ex) {
			ex.printStackTrace();
		}

		oResponse = new SnmpVariable(oOID);
		MibTree oMibTree = apiObj_.getMibTree();
		oResponse.setMibTree(oMibTree);
		try {
			oResponse.setString(strErrIndication);
			oResponse.setAccess(false);
			oList.add(oResponse);
		} catch (Exception ex1) {
			ex1.printStackTrace();
		}
		return oList;
	}
	
	/**
	 * A null array returns null rather than an empty list. Each varbind's ASN.1 tag picks the
	 * setter in translateResponse2, and any varbind whose conversion throws is skipped, so the
	 * returned list can be shorter than the request.
	 */
	protected List getResponsesFromVarbind(varbind[] varbinds) {

		if(varbinds==null)
			return null;
		
		SnmpVariable oResponse = null;
		SnmpObjId oOID = null; // ObjId
		SnmpUniversalOID oSnmpUniversalOID = null;
		int nSize = varbinds.length;
		varbind oVarbind = null;
		List oResponses = new LinkedList();
		for(int nIndex=0; nIndex<nSize; nIndex++)
		{
			oVarbind = varbinds[nIndex];
			String strOID = oVarbind.getOid().toString();
			AsnObject oValue = oVarbind.getValue();
			// The tag comes back as a signed byte, so Counter32 (0x41) is 65 while the
			// context-specific noSuchObject tag 0x80 appears as -128.
			byte nValueType = oValue.getRespType();
			try {
				oSnmpUniversalOID = new SnmpUniversalOID(strOID);
				oOID = exchangeOidObj(oSnmpUniversalOID, true);
			} catch (jp.co.cydelix.nms.atkksnmp.SnmpException ex) {
				ex.printStackTrace();
			}
			oResponse = new SnmpVariable(oOID);
			
			MibTree oMibTree = apiObj_.getMibTree();
			oResponse.setMibTree(oMibTree);
			try {
				translateResponse2(oResponse, oValue, nValueType);
				oResponses.add(oResponse);
			} catch (Exception ex1) {
				ex1.printStackTrace();
			}
		}
		return oResponses;
	}
		
	/**
	 * @see #translateResponse(SnmpVariable, Object, byte)
	 */
	protected synchronized List sendV3Request(List oSnmpVariableList, byte nPDUType, int nNonRepeaters, int nMaxRepetitions) throws SnmpException {
		List oSnmpResponseList = new LinkedList();
		Iterator oIterator = oSnmpVariableList.iterator();
		SnmpV3Pdu oPdu = new SnmpV3Pdu(nPDUType);
		// GetBulk is the only type here that takes non-repeaters and max-repetitions.
		if(nPDUType==ASN1.GETBULK_REQUEST)
		{
			oPdu.setNonRepeaters(nNonRepeaters);
			oPdu.setMaxRepetitions(nMaxRepetitions);
		}
		while (oIterator.hasNext())
		{
			SnmpVariable oRequest = (SnmpVariable) oIterator.next();
			String strOID = getStringOID(oRequest);
			if(strOID.equals("")) throw new SnmpException(105);
			// The flag is set on the shared dispatcher before each varbind is added, so the send
			// below waits for a reply.
			V3Dispatcher.getInstance().setResponseExpected(true);
			// A SetRequest's values carry their SNMP tags. An unlisted type is sent
			// with tag 5 (NULL) and a null value.
			if(nPDUType==ASN1.SET_REQUEST)
			{
				int nReqValType1 = oRequest.getType(), nReqValType2 = ASN1.NULL_TYPE;
				Object oRequestValue = null;
				if(nReqValType1 == SnmpVariable.INTEGER || nReqValType1 == SnmpVariable.INTEGER32)
				{
					oRequestValue = new Integer((int)oRequest.getLongValue());
					nReqValType2 = ASN1.INTEGER;
				}
				else if(nReqValType1 == SnmpVariable.OBJID)
				{
					oRequestValue = oRequest.getOidValue().getValues();
					nReqValType2 = ASN1.OBJECT_ID;
				}
				else if(nReqValType1 == SnmpVariable.STRING)
				{
					oRequestValue = oRequest.getStringValue();
					nReqValType2 = ASN1.OCTET_STRING;
				}
				else if(nReqValType1 == SnmpVariable.COUNTER64)
				{
					oRequestValue = new Long(oRequest.getLongValue());
					nReqValType2 = ASN1.COUNTER64;
				}
				else if(nReqValType1 == SnmpVariable.COUNTER || nReqValType1 == SnmpVariable.COUNTER32)
				{
					oRequestValue = new Long(oRequest.getLongValue());
					nReqValType2 = ASN1.COUNTER32;
				}
				else if(nReqValType1 == SnmpVariable.GAUGE || nReqValType1 == SnmpVariable.GAUGE32)
				{
					oRequestValue = new Long(oRequest.getLongValue());
					nReqValType2 = ASN1.GAUGE;
				}
				else if(nReqValType1 == SnmpVariable.TIMETICKS)
				{
					oRequestValue = new Long(oRequest.getLongValue());
					nReqValType2 = ASN1.TIMETICKS;
				}
				else if(nReqValType1 == SnmpVariable.IPADDRESS)
				{
					// The IP address is sent as the bytes of its text form, as returned by
					// getStringValue.
					oRequestValue = oRequest.getStringValue().getBytes();
					nReqValType2 = ASN1.IPADDRESS;
				}
				else if(nReqValType1 == SnmpVariable.OPAQUE)
				{
					oRequestValue = oRequest.getStringValue();
					nReqValType2 = ASN1.OPAQUE;
				}
				oPdu.add2VarbindList(strOID, oRequestValue, (byte) nReqValType2);
			}
			else
			{
				// Read requests carry a NULL value with each OID, as SNMP requires for Get-type
				// PDUs.
				oPdu.add2VarbindList(strOID, null, ASN1.NULL_TYPE);
			}
		}
		// Blocks in the dispatcher until it has a response PDU, which is then read back from the
		// same singleton.
		V3Dispatcher.getInstance().send(oPdu);
		SnmpV3Pdu oResponsePdu = V3Dispatcher.getInstance().getResponsePdu();
		return processV3Response(oResponsePdu);
	}
	
	/**
	 * Each varbind element is an Object array of the OID string, the value object and the tag as a
	 * decimal string; for example "65" is parsed and cast to a byte Counter32 tag. Varbinds are
	 * converted in order into MIB-named SnmpVariables.
	 */
	public synchronized List processV3Response(SnmpV3Pdu oResponsePdu) 
	{
	    LinkedList oList = new LinkedList();
		SnmpObjId oOID = null;
		
		SnmpUniversalOID oSnmpUniversalOID = null;
		Vector oVarbind = oResponsePdu.getVarbindList();
		for(int nIndex=0; nIndex<oVarbind.size(); nIndex++)
		{
			Object[] oElement = (Object[])oVarbind.elementAt(nIndex);
			String strOID = (String)oElement[0];
			strOID.indexOf("1.3.6.1.2.1.31.1.1.1.7.1");
			Object oValue = oElement[1];
			byte nValueType = (byte)Integer.parseInt((String)oElement[2]);
			try 
			{
				oSnmpUniversalOID = new SnmpUniversalOID(strOID);
				oOID = exchangeOidObj(oSnmpUniversalOID, true);
			} catch (jp.co.cydelix.nms.atkksnmp.SnmpException ex) {
				ex.printStackTrace();
			}
			SnmpVariable oResponse = new SnmpVariable(oOID);
			MibTree oMibTree = apiObj_.getMibTree();
			oResponse.setMibTree(oMibTree);
			translateResponse(oResponse, oValue, nValueType);
			oList.add(oResponse);
		}
		return oList;
	}
	/**
	 * @see #sendV3Request(List, byte, int, int)
	 */
	public void translateResponse(SnmpVariable oResponse, Object oResponseValue, byte nResponseType) 
	{
		switch(nResponseType)
		{
			case 2:
				oResponse.setInteger(((Integer)oResponseValue).longValue());
				break;
			case 4:
                // Octet strings are converted through toString() and the platform default charset.
                oResponse.setOctetString(oResponseValue.toString().getBytes());
                break;
			case 68:
				oResponse.setOpaque((String)oResponseValue);
				break;
			case 65:
				oResponse.setCounter32((Long)oResponseValue);
				break;
			case 70:
				// Counter64 is stored as its decimal string, for example 1234 becomes "1234".
				oResponse.setCounter64(String.valueOf(((Long)oResponseValue).longValue()));
				break;
			case 66:
				oResponse.setGauge((Long)oResponseValue);
				break;
			case 67:
				oResponse.setTimeticks((Long)oResponseValue);
				break;
			case 64:
				String strResponseIPAddr = V3Utilities.IPAddress2String((byte[])oResponseValue);
				oResponse.setIpAddress(strResponseIPAddr);
				break;
			case 6:
				String strResponseOID = V3Utilities.OID2String((long[])oResponseValue);
				SnmpUniversalOID oOIDResp;
				try {
					oOIDResp = new SnmpUniversalOID(strResponseOID);
					SnmpObjId oSnmpObjId = exchangeOidObj(oOIDResp, false);
					oResponse.setObjId(oSnmpObjId);
				} catch (jp.co.cydelix.nms.atkksnmp.SnmpException e) {
					e.printStackTrace();
				}
				break;
			case 5:
				// A NULL value holds an error code as text. Codes ASN1.isError accepts, and text
				// that is not a number, both leave an empty string instead of a NULL.
				try {
					if(ASN1.isError(Integer.parseInt((String)oResponseValue)))
						oResponse.setString("");
					else
						oResponse.setNull(Integer.parseInt((String)oResponseValue));
				} catch(Exception e) {
					oResponse.setString("");
				}
				break;
		}
	}
	
	/**
	 * Converts westhawk AsnObject values by parsing their toString() output, and records access
	 * true for data and false for exception or error tags. Tags not listed, such as noSuchInstance
	 * (-127), leave the variable unchanged. Parse failures propagate to the caller, which then
	 * drops the varbind.
	 */
	public void translateResponse2(SnmpVariable oResponse, Object oResponseValue, byte nResponseType) throws Exception
	{
	    switch(nResponseType)
		{
			// -128 is the SNMPv2 noSuchObject exception tag (0x80); -126 below is endOfMibView
			// (0x82).
			case -128:
			{
				if(bIsAmigo) {
					oResponse.setString("No Such Object");
					oResponse.setAccess(false);
				}
				else {
					oResponse.setString("");
					oResponse.setAccess(false);
				}
				break;
			}
			case -126:
			{
				if(bIsAmigo) {
					oResponse.setString("End of Mib View");
					oResponse.setAccess(false);
				}
				else {
				oResponse.setString("");
				oResponse.setAccess(false);
				}
				break;
			}
			case 2:
				// The number is read back from the object's text, for example an AsnInteger of 42
				// prints as "42".
				oResponse.setInteger(Long.parseLong(oResponseValue.toString()));
				oResponse.setAccess(true);
				break;
			case 4:
                oResponse.setOctetString(oResponseValue.toString().getBytes());
                oResponse.setAccess(true);
                break;
			case 68:
				oResponse.setOpaque(oResponseValue.toString());
				oResponse.setAccess(true);
				break;
			case 65:
				oResponse.setCounter32(Long.parseLong(oResponseValue.toString()));
				oResponse.setAccess(true);
				break;
			case 70:
				oResponse.setCounter64(String.valueOf(Long.parseLong(oResponseValue.toString())));
				oResponse.setAccess(true);
				break;
			case 66:
				oResponse.setGauge(Long.parseLong(oResponseValue.toString()));
				oResponse.setAccess(true);
				break;
			case 67:
				oResponse.setTimeticks(Long.parseLong(oResponseValue.toString()));
				oResponse.setAccess(true);
				break;
			case 64:
				oResponse.setIpAddress(oResponseValue.toString());
				oResponse.setAccess(true);
				break;
			case 6:
				SnmpUniversalOID oOIDResp;
				try {
					oOIDResp = new SnmpUniversalOID(oResponseValue.toString());
					SnmpObjId oSnmpObjId = exchangeOidObj(oOIDResp, false);
					oResponse.setObjId(oSnmpObjId);
					oResponse.setAccess(true);
				} catch (jp.co.cydelix.nms.atkksnmp.SnmpException e) {
					e.printStackTrace();
				}
				break;
			// Tag 16 is reported as unreadable, with the text "Auth Error" only when bIsAmigo is
			// set.
			case 16:
				if(bIsAmigo) {
					oResponse.setString("Auth Error");
					oResponse.setAccess(false);
				}
				else {
				oResponse.setString("");
				oResponse.setAccess(false);
				}
				break;
			case 5:
				try {
					// A NULL whose text is not a number is stored as an empty string; in both
					// cases the variable counts as accessible.
					oResponse.setNull(Integer.parseInt(oResponseValue.toString()));
				} catch(Exception e) {
					oResponse.setString("");
				}
				oResponse.setAccess(true);
				break;
		}
	}
	
	/**
	 * Single-variable GetNext: the variable is wrapped in a list and the first reply is returned.
	 */
	protected SnmpVariable getnext(SnmpVariable var) throws SnmpException {
		List vec = new LinkedList();
		vec.add(var);
		SnmpUniversalNull oSnmpUniversalNull = new SnmpUniversalNull();
		List rvec = getnext(vec);
		return (SnmpVariable)rvec.get(0);
	}
	
	protected List getnext(List vars) throws SnmpException {
	    if(snmpVersion==3)
	        return sendV3Request2(vars, 2, 0, 0);
	        
		// For v1/v2c every OID is sent with a NULL value and the reply varbinds are returned in
		// order.
		SnmpUniversalSequenceOf seqOfObj = translateVariableData(vars);
		return get(seqOfObj, ASN1.GETNEXT_REQUEST);
	}

	protected SnmpVariable getbulk(SnmpVariable var, int nonRpt, int maxRpt) throws SnmpException {
		List vec = new LinkedList();
		vec.add(var);
		SnmpUniversalNull oSnmpUniversalNull = new SnmpUniversalNull();
		List rvec = getbulk(vec, nonRpt, maxRpt);
		return (SnmpVariable)rvec.get(0);
	}

	/**
	 * For v1/v2c, GetBulk needs a v2c session, because the non-repeaters and max-repetitions
	 * fields exist only in the v2 PDU format.
	 */
	protected List getbulk(List vars, int nonRpt, int maxRpt) throws SnmpException {
	    if(snmpVersion==3)
	        return sendV3Request2(vars, 3, nonRpt, maxRpt);

		SnmpUniversalSequenceOf seqOfObj = translateVariableData(vars);
		// nonRpt and maxRpt go into the PDU header.
		return get(seqOfObj, ASN1.GETBULK_REQUEST, nonRpt, maxRpt);
	}
	
	/**
	 * An Inform needs at least two varbinds, and the first two must be sysUpTime and snmpTrapOID
	 * with their last arc dropped, so "1.3.6.1.2.1.1.3.0" matches "1.3.6.1.2.1.1.3". Anything else
	 * throws error 114. There is no v3 branch, so the Inform always goes through the v1/v2c packet
	 * path.
	 */
	protected List informRequest(List vars) throws SnmpException {

		if(vars.size() < 2)
			throw new SnmpException(114);
		// First Variable OID should be "1.3.6.1.2.1.1.3"
		// second variable should be "1.3.6.1.6.3.1.1.4.1"
		String oid1 = getStringOID((SnmpVariable)vars.get(0));
		String oid2 = getStringOID((SnmpVariable)vars.get(1));
		int index1 = oid1.lastIndexOf('.');
		int index2 = oid2.lastIndexOf('.');
		if(index1 != -1) oid1 = oid1.substring(0, index1);
		if(index2 != -1) oid2 = oid2.substring(0, index2);
		if(oid1.equals("1.3.6.1.2.1.1.3") && oid2.equals("1.3.6.1.6.3.1.1.4.1")) {
			SnmpUniversalSequenceOf seqOfObj = translateVariableData(vars);
			return get(seqOfObj, ASN1.INFORM_REQUEST);
		}
		throw new SnmpException(114);
	}
	
	/**
	 * Turns each variable into an (OID, NULL) pair for read requests. An unresolved name throws
	 * error 105, and an OID the atkksnmp parser rejects is rethrown as this package's exception.
	 */
	private SnmpUniversalSequenceOf translateVariableData(List vars) throws SnmpException {

		SnmpUniversalSequenceOf seqOfObj = new SnmpUniversalSequenceOf();
		SnmpBase value = null;
	
		Iterator e = vars.iterator();
	
		while(e.hasNext()) {
			try	{
				String sOID = getStringOID((SnmpVariable)e.next());
				if(sOID.equals("")) throw new SnmpException(105);
				SnmpUniversalOID oid = new SnmpUniversalOID(sOID);
				value = new SnmpUniversalNull(); // dummy value

				SnmpUniversalSequence sequence
				= new SnmpUniversalSequence(oid, value);
				seqOfObj.getValue().add(sequence);

			} catch(jp.co.cydelix.nms.atkksnmp.SnmpException atse) {
			    throw new SnmpException(atse);
			}
		}
		return seqOfObj;
	}

	@Override
	protected SnmpTrapData receiveTrap() {
		SnmpTrapData td = new SnmpTrapData();
		List rv = new LinkedList();

		Iterator e;
		SnmpVariable rvar;
		SnmpObjId roid;
		
		td.setExceptionObject(false);
		try {
			trapSessionReceive();
		} catch(SnmpException se) {
			// When nothing could be parsed, setErrorTrapData returns null, and so does this
			// method.
			td = setErrorTrapData(td, se);
			if(td == null) return null;
			else return td;
		}
		
		// With trap version 2 the binary version is 1, so only packets whose version byte is 1 are
		// accepted; mismatches give error 115.
		if(getSnmpTrapVersion() != 0
                        && binaryTrapVersion_ != (trapReceivePack.getVersion()))
			return setErrorTrapData(td, new SnmpException(115));
		
		// The community must match this session's exactly, otherwise error 116.
		if(!getCommunity().equals(trapReceivePack.getCommunity()))
			return setErrorTrapData(td, new SnmpException(116));
		
		// Version byte 0 is SNMPv1. If a v1 packet does not carry a trap PDU, the data is returned
		// with only the version set.
		if(trapReceivePack.getVersion() == 0) {

			td.setVersion(1);
			if(!(trapReceivePDU instanceof SnmpTrapPDU)) return td;

			e = trapReceivePDU.getVarBindList().getValue().iterator();

			while(e.hasNext()) {
				rvar = makeVariable((SnmpUniversalSequence)e.next());
				rv.add(rvar);
			}
			try{
				roid = new SnmpObjId();
				roid.setValues(translateToLongArray(((SnmpTrapPDU)trapReceivePDU).getEnterprise().toString()));
				MibTree mtree = apiObj_.getMibTree();
				String entpOid = ((SnmpTrapPDU)trapReceivePDU).getEnterprise().toString();
				roid.setValues(translateToLongArray(entpOid));
				// The MIB tree supplies the enterprise's name and, from the enterprise plus the
				// specific trap number, the trap's name.
				String entpName = mtree.getMibNameStringFromOidArrayString(entpOid);
				roid.setName(entpName);
				String trapName = mtree.getEnterpriseSpecificTrapName(roid,((SnmpTrapPDU)trapReceivePDU).getSpecificTrapType());
				td.setTrapName(trapName);
				td.setEnterprise(roid);
				// For v1 the source is the agent address inside the PDU, not the sender of the
				// datagram.
				td.setInetAddress(InetAddress.getByName(((SnmpTrapPDU)trapReceivePDU).getAgentAddress()));
			}
			catch(SnmpException se){
				return setErrorTrapData(td, se);
			}
			catch(UnknownHostException uh){
				// An agent address that cannot be resolved yields error data with no exception
				// object.
				return setErrorTrapData(td, null);
			}
			td.setGenericTrap(((SnmpTrapPDU)trapReceivePDU).getGenericTrapType());
			td.setSpecificTrap(((SnmpTrapPDU)trapReceivePDU).getSpecificTrapType());
			td.setTimeStamp(((SnmpTrapPDU)trapReceivePDU).getTimeStamp());
			td.setVars(rv);
			
		} else if(trapReceivePack.getVersion() == 1) {
			
			// A v2 trap carries no enterprise field, so the enterprise is fixed to 0.0 with the
			// name ".0.0" and the source is the datagram's sender.
			td.setVersion(2);
			if(!(trapReceivePDU instanceof SnmpPDU)) return setErrorTrapData(td, null);
			e = trapReceivePDU.getVarBindList().getValue().iterator();

			while(e.hasNext()) {
				rvar = makeVariable((SnmpUniversalSequence)e.next());
				rv.add(rvar);
			}
			td.setInetAddress(trapIncoming.getAddress());
			
			td.setRequestID(((SnmpPDU)trapReceivePDU).getRequestID().getValue());
			td.setErrorStatus(((SnmpPDU)trapReceivePDU).getErrorStatus().getValue());
			roid = new SnmpObjId();
			roid.setName(".0.0");
			roid.setValues(translateToLongArray("0.0"));
			td.setEnterprise(roid);
			td.setErrorIndex(((SnmpPDU)trapReceivePDU).getErrorIndex().getValue());
			td.setVars(rv);
		}
		
		return td;
	}

	/**
	 * Marks the data as an exception and fills version and source from whatever was last parsed. A
	 * NullPointerException, for example when no packet was read at all, returns null; an agent
	 * address that cannot be resolved leaves the address null.
	 */
	private SnmpTrapData setErrorTrapData(SnmpTrapData td, SnmpException se) {
		try{
			td.setExceptionObject(true);
			if(trapReceivePack.getVersion() == 0) {
				td.setVersion(1);
				td.setInetAddress(InetAddress.getByName(((SnmpTrapPDU)trapReceivePDU).getAgentAddress()));
				SnmpObjId roid = new SnmpObjId();
				td.setEnterprise(roid);
			} else {
				td.setVersion(2);
				td.setInetAddress(trapIncoming.getAddress());
			}
		} catch(UnknownHostException uh) {
			td.setInetAddress(null);
		} catch(NullPointerException ne) {
			return null;
		}
		td.setReceiveException(se);
		return td;
	}

	@Override
	protected SnmpReceiveData receiveData() {
		SnmpReceiveData srd = new SnmpReceiveData();
		List rv = new LinkedList();

		Iterator e;
		int type;

		srd.setExceptionObject(false);
		try {
			sessionReceive();
		} catch(SnmpException se) {
			return setErrorRecData(srd, se);
		}
		
		// A version mismatch gives error 115 and a community mismatch gives error 116, both
		// returned as error data rather than thrown.
		if(getBinaryVersion() != (receivePack.getVersion()))
			return setErrorRecData(srd, new SnmpException(115));
		
		if(!getCommunity().equals(receivePack.getCommunity()))
			return setErrorRecData(srd, new SnmpException(116));
		
		// Anything other than a normal PDU, such as a v1 trap, gives error 10.
		if(!(receivePDU instanceof SnmpPDU)) {
			jp.co.cydelix.nms.atkksnmp.SnmpException atse = new jp.co.cydelix.nms.atkksnmp.SnmpException();
			return setErrorRecData(srd, new SnmpException(10));
		}
		e = receivePDU.getVarBindList().getValue().iterator();
		
		MibTree mtree = apiObj_.getMibTree();

		ReceiveHelper rHelper = new ReceiveHelper(mtree, instanceTree_);

		byte pduType = ((SnmpPDU)receivePDU).getPDUType()[0];
		// GetNext and GetBulk are answered through the instance
		// tree by ReceiveHelper, not by echoing the received varbinds.
		if(pduType == ASN1.GETNEXT_REQUEST) {
			rv = rHelper.remakeForReceiveGetNext(e);
		} else if(pduType == ASN1.GETBULK_REQUEST) {
			// In a GetBulk PDU the error-status and error-index fields carry non-repeaters and
			// max-repetitions.
			int noRpt = ((SnmpPDU)receivePDU).getErrorStatus().getValue();
			int maxRpt = ((SnmpPDU)receivePDU).getErrorIndex().getValue();
			rv = rHelper.remakeForReceiveGetBulk(noRpt, maxRpt, e);
		} else {
			while(e.hasNext()) {
				rv.add(makeVariable((SnmpUniversalSequence)e.next()));
			}
		}

		srd.setInetAddress(incoming.getAddress());
		srd.setSourcePort(incoming.getPort());
		// the PDU type byte is signed; mask it so the cases below can match
		type = ((SnmpPDU)receivePDU).getPDUType()[0] & 0xff;
		
		// Maps PDU tags to small codes: Get 0xa0 is 0, GetNext 0xa1 is 1, Set 0xa3 is 2, v2 Trap
		// 0xa7 is 3 and Inform 0xa6 is 4. Other tags, including GetBulk's 0xa5, leave the type
		// unset.
		switch(type) {

		case 0xa0:
			srd.setPDUType(0);
			break;

		case 0xa1:
			srd.setPDUType(1);
			break;

		case 0xa3:
			srd.setPDUType(2);
			break;
				
		case 0xa7:
			srd.setPDUType(3);
			break;
				
		case 0xa6:
			srd.setPDUType(4);
			break;

		}
		srd.setRequestID(((SnmpPDU)receivePDU).getRequestID().getValue());
		srd.setErrorStatus(((SnmpPDU)receivePDU).getErrorStatus().getValue());
		srd.setErrorIndex(((SnmpPDU)receivePDU).getErrorIndex().getValue());
		srd.setVars(rv);
		return srd;
	}

	/**
	 * Builds a one-variable result that holds the exception text with status 1000. response()
	 * looks for that status and sends no reply for such data. The address is filled only when a
	 * datagram was actually received.
	 */
	private SnmpReceiveData setErrorRecData(SnmpReceiveData srd,
	SnmpException se) {
		SnmpVariable rval;
		List rList = null;
		if(incoming != null)
		srd.setInetAddress(incoming.getAddress());
		srd.setExceptionObject(true);
		rval = new SnmpVariable();
		rval.setString(se.toString());
		rval.setStatus(1000);
		rList = new ArrayList();
		rList.add(rval);
		srd.setVars(rList);
		return srd;
	}

	/**
	 * Charset name passed to getValueObj in set() and used by makeSequence for type-2 strings; an
	 * empty value selects the default conversion.
	 */
	private String sendEncoding = "";

	protected synchronized void setSendEncoding(String enc) {
		sendEncoding = enc;
	}

	protected String getSendEncoding() {
		return sendEncoding;
	}

	/**
	 * Single-variable Set: the first element of the result list is returned.
	 */
	protected SnmpVariable set(SnmpVariable var) throws SnmpException {
		List vars = new LinkedList();
		vars.add(var);
		List rv = set(vars);
		return (SnmpVariable)rv.get(0);
	}

	// List of SNMP OIDs (ex. 1.3.6.1.2.1.1.1.0)
	// List of SNMP Values
	protected List set(List vars) throws SnmpException {
		// The sequence is built even for v3, so OID parsing and value encoding errors surface
		// before the v3 branch is chosen. A null value object is sent as NULL.
		SnmpUniversalSequenceOf seqOfObj = new SnmpUniversalSequenceOf();
		SnmpBase value = null;
	
		int i=0;
	
		while(i<vars.size()) {
			try	{
				String sOID = getStringOID((SnmpVariable)vars.get(i));
				SnmpUniversalOID oid = new SnmpUniversalOID(sOID);
				value = ((SnmpVariable)vars.get(i)).getValueObj(getSendEncoding());
				if(value == null) value = new SnmpUniversalNull();
				

				SnmpUniversalSequence sequence
				= new SnmpUniversalSequence(oid, value);
			
				seqOfObj.getValue().add(sequence);
				i++;
		  
			} catch(jp.co.cydelix.nms.atkksnmp.SnmpException atse) {
				throw new SnmpException(atse);
			}
		}
		if(snmpVersion==3)
		    return sendV3Request2(vars, 1, 0, 0);
		    
		return get(seqOfObj, ASN1.SET_REQUEST);
	}

	/**
	 * Request ID of the request being answered. response() sets it and get() copies it into the
	 * Response PDU, because a reply must echo the request's ID.
	 */
	private int responseRequestID;

	private void setResRequestID(int responseRequestID) {
		this.responseRequestID = responseRequestID;
	}

	private int getResRequestID() {
		return responseRequestID;
	}

	/**
	 * Sends a Response for data returned by receiveData. It sends nothing when any variable
	 * carries the error status 1000 set by setErrorRecData, or when a variable cannot be turned
	 * into a varbind.
	 */
	protected void response(SnmpReceiveData resData) {
		List checkList = null;
		checkList = new ArrayList();
		resData.getVars(checkList);

		SnmpVariable temp;
		Iterator checkIt = checkList.iterator();
		while(checkIt.hasNext()) {
			if((temp = (SnmpVariable)checkIt.next()) != null) {
				if(temp.getStatus() == 1000)
					return;
			}
		}
		setResRequestID(resData.getRequestID());
		List varsList = new ArrayList();
		SnmpUniversalSequence seq = null;
		SnmpVariable val;
		resData.getVars(varsList);
		Iterator it = varsList.iterator();
		List list = new LinkedList();
		int seqOfSize = 0;
		while(it.hasNext()) {
			val = (SnmpVariable)it.next();
			try {
				seq = makeSequence(val);
				// The varbind sizes are summed in advance so that the sequence knows its encoded
				// length.
				seqOfSize += seq.getDataSize();
				list.add(seq);
			} catch(jp.co.cydelix.nms.atkksnmp.SnmpException se) {
				return;
			}
		}
		// The received error status and index are copied into the Response; the reply goes to
		// targetHost_ and targetPort_, the same as a request.
		SnmpUniversalSequenceOf seqOf = new SnmpUniversalSequenceOf();
		seqOf.setDataSize(seqOfSize);
		seqOf.setValue(list);
		get(seqOf, ASN1.GET_RESPONSE, resData.getErrorStatus(), resData.getErrorIndex());
	}

	@Override
	protected void close() {
		// Requires open() or trapOpen() to have been called, since the socket is not checked for
		// null; the v3 pool is destroyed only for version 3.
		theSocket.close();
		sessionOpened_ = false;
        // ContextV3Pool
		if(snmpVersion==3)
		    if(context!=null)
		        context.destroy();
	}

	@Override
	protected void trapClose() {
		// Unlike close(), this tolerates a session whose socket was never created.
		if(theSocket != null)
			theSocket.close();
		sessionOpened_ = false;
	}
	
	/**
	 * The fields from here down hold the state of the last exchange: get() builds the send objects
	 * and byteValue, send() transmits them, and respond() fills the receive objects.
	 */
	private SnmpPacket sendPack = null;

	private void setSendPacket(SnmpPacket sendPack) {
		this.sendPack = sendPack;
	}

	private SnmpPacket getSendPacket() {
		return sendPack;
	}
	
	private SnmpPacket receivePack = null;

	private void setReceivePacket(SnmpPacket receivePack) {
		this.receivePack = receivePack;
	}

	private SnmpPacket getReceivePacket() {
		return receivePack;
	}
	
	private SnmpPDU sendPDU = null;

	private void setSendPDU(SnmpPDU sendPDU) {
		this.sendPDU = sendPDU;
	}

	private SnmpPDU getSendPDU() {
		return sendPDU;
	}
	
	private SnmpBasePDU receivePDU = null;

	private void setReceivePDU(SnmpBasePDU receivePDU) {
		this.receivePDU = receivePDU;
	}

	private SnmpBasePDU getReceivePDU() {
		return receivePDU;
	}
	
	private SnmpUniversalSequenceOf sequenceof = null;

	private void setSequenceOf(SnmpUniversalSequenceOf sequenceof) {
		this.sequenceof = sequenceof;
	}

	private SnmpUniversalSequenceOf getSequenceOf() {
		return sequenceof;
	}

	private byte[] byteValue = null;

	/**
	 * Stores a copy, so later changes to the caller's array do not alter what is sent.
	 */
	private void setByteValue(byte[] byteValue) {
		this.byteValue = new byte[byteValue.length];
		System.arraycopy(byteValue, 0, this.byteValue, 0, byteValue.length);
	}

	private byte[] getByteValue() {
		return byteValue;
	}
	
	private void setSnmpPacket(byte version, String community)
	throws SnmpException {
		try {
			setSendPacket(new SnmpPacket(version, community));
		} catch(jp.co.cydelix.nms.atkksnmp.SnmpException atse) {
			throw new SnmpException(atse);
		}
	}
	
	private void setSnmpPDU(byte type) throws SnmpException {
		try {
			setSendPDU(new SnmpPDU(type));
		} catch(jp.co.cydelix.nms.atkksnmp.SnmpException atse) {
			throw new SnmpException(atse);
		}
	}
	
	private void setSnmpPDU(byte type, int noRpt, int maxRpt) throws SnmpException {
		try {
			setSendPDU(new SnmpPDU(type, noRpt, maxRpt));
		} catch(jp.co.cydelix.nms.atkksnmp.SnmpException atse) {
			throw new SnmpException(atse);
		}
	}

	/**
	 * Non-bulk requests pass zeros for the two extra header fields.
	 */
	private List get(SnmpUniversalSequenceOf vars, byte type) throws SnmpException {
		return get(vars, type, 0, 0);
	}
	
	/**
	 * Synchronized because the send and receive state is held in fields. Varbinds are packed into
	 * as many requests as needed, each at most 508 encoded bytes, and the replies' varbinds are
	 * joined in order. Any error status aborts the call, and varbinds from earlier requests are
	 * lost.
	 */
	private synchronized List get(SnmpUniversalSequenceOf vars, byte type, int nonRpt, int maxRpt) throws SnmpException {

		setSnmpPacket(binaryVersion_, community_);
		// GetBulk and Response use the four-field PDU header. For GetBulk
		// the two ints are non-repeaters and max-repetitions; for a Response built by response()
		// they carry error status and error index.
		if(type == ASN1.GETBULK_REQUEST || type == ASN1.GET_RESPONSE) {
			setSnmpPDU(type, nonRpt, maxRpt);
		} else {
			setSnmpPDU(type);
		}
		
		if(type == ASN1.GET_RESPONSE) {
			try {
				getSendPDU().setRequestID(getResRequestID());
			} catch(jp.co.cydelix.nms.atkksnmp.SnmpException se) {
				throw new SnmpException(se);
			}
		}
		// One sequence object is reused for every chunk; its size and value are reset before each
		// datagram is encoded.
		sequenceof = new SnmpUniversalSequenceOf();
		List rVec = new LinkedList();
		ListIterator e = vars.getValue().listIterator();
		try	{
			while(e.hasNext()) {
				List varBindList = new LinkedList();
				SnmpUniversalSequence var;
				int packetSize = 0;
				int seqSize = 0;
				boolean bFirstVarBind = true;
				while(e.hasNext()) {
					var = (SnmpUniversalSequence)e.next();
					// BER packs the first two arcs of an OID into one subidentifier, so a one-arc
					// OID cannot be encoded; "1" is widened to "1.3".
					if(var.getOID().toString().equalsIgnoreCase("1"))
					{
						try {
							var.getOID().setValue("1.3");
						} catch (jp.co.cydelix.nms.atkksnmp.SnmpException atse) {
							throw new SnmpException(atse);
						}
					}
					// The running varbind size is pushed up to the sequence, then to the PDU, then
					// to the packet, so the packet's size includes all enclosing headers.
					seqSize += var.getDataSize(); 
					sequenceof.setDataSize(seqSize);
					int size = sequenceof.getDataSize();
					getSendPDU().setDataSize(size);
					size = getSendPDU().getDataSize();
					getSendPacket().setDataSize(size);
					size = getSendPacket().getDataSize();
					// For example, if three varbinds give a 490-byte packet and a fourth would
					// make it 530, the fourth starts the next request.
					if(size <= 508) {
						varBindList.add(var);
						bFirstVarBind = false;
					} else {						
						// A varbind too large to fit even alone cannot be split and throws error
						// 1997.
						if(bFirstVarBind) {							
							throw new SnmpException(new jp.co.cydelix.nms.atkksnmp.SnmpException(jp.co.cydelix.nms.atkksnmp.SnmpException.mkErrMsg(1997)));
						}
						// The varbind that did not fit goes first into the next request.
						e.previous();
						break;
					}
				}
				sequenceof.setValue(varBindList);
				getSendPDU().setVarBindList(sequenceof);
				try {
					getSendPacket().setSnmpPDU(getSendPDU());
					ByteArrayOutputStream packBaos = getSendPacket().writeData();
					if(packBaos == null)
						throw new SnmpException(new jp.co.cydelix.nms.atkksnmp.SnmpException(jp.co.cydelix.nms.atkksnmp.SnmpException.mkErrMsg(2000)));
					// The encoded bytes are left in byteValue for send().
					byteValue = packBaos.toByteArray();
				} catch(jp.co.cydelix.nms.atkksnmp.SnmpException atse) {
					throw new SnmpException(atse);
				}

				// Blocks until the matching reply arrives or the timeout passes, which throws
				// error 106.
				send();

				// A Response expects no reply, so the method returns null after sending the first
				// chunk.
				if(type == ASN1.GET_RESPONSE) {
					return null;
				} else {
					// A reply with another version or community gives error 1027. A nonzero error
					// status is thrown together with its error index.
					if(getSendPacket().getVersion() != getReceivePacket().getVersion()
						   || !getCommunity().equals(getReceivePacket().getCommunity())) {
							  throw new SnmpException(new jp.co.cydelix.nms.atkksnmp.SnmpException(jp.co.cydelix.nms.atkksnmp.SnmpException.mkErrMsg(1027)));
					} else if(((SnmpPDU)receivePDU).getErrorStatus().getValue()!= 0) {
						throw new SnmpException(((SnmpPDU)receivePDU).getErrorStatus().getValue(), ((SnmpPDU)receivePDU).getErrorIndex().getValue());
					}
				}
				SnmpVariable rvar;
				Iterator r = receivePDU.getVarBindList().getValue().iterator();
				int i = 0;
				while(r.hasNext()) {
					rvar = makeVariable((SnmpUniversalSequence)r.next());
					rVec.add(rvar);
				}
			}
		} catch(SnmpException se) {
			throw se;
		}
		return rVec;
	}
	
	private DatagramPacket packet = null;

	/**
	 * Transmits byteValue to the current target. For every type except Response it then waits for
	 * the reply with a socket timeout of timeoutValue_ seconds, for example 5 becomes 5000 ms.
	 * There is no resend here; a timeout surfaces as error 106.
	 */
	private void send() throws SnmpException {
		if(byteValue != null)
			packet = new DatagramPacket(byteValue, byteValue.length, 
			  targetHost_, targetPort_);
		else
			throw new SnmpException(new jp.co.cydelix.nms.atkksnmp.SnmpException(jp.co.cydelix.nms.atkksnmp.SnmpException.mkErrMsg(2000)));
		
		try	{
			theSocket.send(packet);
		} catch(IOException ie) {
			throw new SnmpException(new jp.co.cydelix.nms.atkksnmp.SnmpException(ie.toString()));
		}

		// a response PDU expects no reply
		byte[] type = getSendPDU().getPDUType();
		if(type[0] == ASN1.GET_RESPONSE) {
			return ;
		}
		try	{
			theSocket.setSoTimeout(timeoutValue_ * 1000);
			sessionReceive();
		} catch(SocketException so) {
			// A failure to set the socket timeout is reported as error 999.
			throw new SnmpException(999);
		}
	}

	/**
	 * Last datagrams received on the request and trap paths; receiveData and receiveTrap read the
	 * sender's address and port from them.
	 */
	DatagramPacket incoming = null;
	DatagramPacket trapIncoming = null;
	
	private void sessionReceive() throws SnmpException {
		// The buffer is one byte longer than bufferSize_. A larger datagram is cut to
		// bufferSize_+1 bytes, and respond() rejects that length; for example, with 1024 a
		// 2000-byte datagram arrives as 1025 bytes and gives error 1996.
		byte[] buffer = new byte[bufferSize_ + 1];
		incoming = new DatagramPacket(buffer, buffer.length);

		try {
			theSocket.receive(incoming);
			respond(incoming);
		} catch(InterruptedIOException ire) {
			// A socket timeout is an InterruptedIOException and maps to error 106; other I/O
			// errors map to 1998.
			throw new SnmpException(106);
		}
		catch(IOException ioe) {
			throw new SnmpException(new jp.co.cydelix.nms.atkksnmp.SnmpException(jp.co.cydelix.nms.atkksnmp.SnmpException.mkErrMsg(1998)));
		}
	}

	private SnmpPacket trapReceivePack = null;
	private SnmpBasePDU trapReceivePDU = null;
    SnmpV3TrapData snmpV3TrapData = null;

	/**
	 * Same buffer sizing as sessionReceive. Every I/O error, a timeout included, maps to error
	 * 1998.
	 */
	private void trapSessionReceive() throws SnmpException {
		byte[] buffer = new byte[bufferSize_ + 1];
		trapIncoming = new DatagramPacket(buffer, buffer.length);

		try {
			theSocket.receive(trapIncoming);
			trapRespond(trapIncoming);
		} catch(IOException ioe) {
			throw new SnmpException(new jp.co.cydelix.nms.atkksnmp.SnmpException(jp.co.cydelix.nms.atkksnmp.SnmpException.mkErrMsg(1998)));
		}
	}

	/**
	 * Parses exactly the received bytes into the receive packet and PDU. A datagram too long for
	 * the buffer, or an empty one, is rejected before parsing.
	 */
	private void respond(DatagramPacket packet) throws SnmpException {
		setReceivePDU(null);
		int packetLength = packet.getLength();
		if(packetLength > bufferSize_) {
			try	{
				jp.co.cydelix.nms.atkksnmp.SnmpException.fire(1996, bufferSize_);
			} catch(jp.co.cydelix.nms.atkksnmp.SnmpException atse) {
				throw new SnmpException(atse);
			}
		} else if(packetLength <= 0) {
			try	{
				jp.co.cydelix.nms.atkksnmp.SnmpException.fire(2000);
			} catch(jp.co.cydelix.nms.atkksnmp.SnmpException atse) {
				throw new SnmpException(atse);
			}
		}

		byte[] dataArray = new byte[packetLength];
		System.arraycopy(packet.getData(), 0, dataArray, 0, packetLength);
		
		ByteArrayInputStream bais = new ByteArrayInputStream(dataArray, 0, packetLength);
		
		setReceivePacket(new SnmpPacket());
		try {
			getReceivePacket().readData(bais);
		} catch(jp.co.cydelix.nms.atkksnmp.SnmpException atse) {
			throw new SnmpException(atse);
		}
		
		setReceivePDU(getReceivePacket().getSnmpPDU());

		// A PDU that is not a normal PDU, such as a v1 trap, counts as type 0 and is never checked
		// against the request ID.
		byte pduType = (getReceivePDU() instanceof SnmpPDU) ? ((SnmpPDU)getReceivePDU()).getPDUType()[0] : 0;

		// A response whose request ID does not match the one just
		// sent is discarded and the next datagram is read. Each mismatch recurses once, and the
		// same socket timeout applies to every read.
		if(pduType == ASN1.GET_RESPONSE) {
			if(getReceivePDU() instanceof SnmpPDU) {
				if(((SnmpPDU)getReceivePDU()).getRequestID().getValue()
				   != getSendPDU().getRequestID().getValue())
				sessionReceive();
			}
		}
	}

	/**
	 * Clears the shared trap data's v3 flag, then tries to parse a v1/v2c packet. If parsing
	 * fails, the session is v3 and the trap version is 0 or 3, the bytes are handed to the v3 pool
	 * as an incoming trap, and on success the converted varbinds are left in SnmpV3TrapData
	 * instead of trapReceivePDU.
	 */
	private void trapRespond(DatagramPacket packet) throws SnmpException {
	
        snmpV3TrapData = SnmpV3TrapData.getInstance();
        snmpV3TrapData.setTrapVersion(false);
        
		trapReceivePDU = null;
		int packetLength = packet.getLength();
		if(packetLength > bufferSize_) {
			try	{
				jp.co.cydelix.nms.atkksnmp.SnmpException.fire(1996, bufferSize_);
			} catch(jp.co.cydelix.nms.atkksnmp.SnmpException atse) {
				throw new SnmpException(atse);
			}
		} else if(packetLength <= 0) {
			try	{
				jp.co.cydelix.nms.atkksnmp.SnmpException.fire(2000);
			} catch(jp.co.cydelix.nms.atkksnmp.SnmpException atse) {
				throw new SnmpException(atse);
			}
		}
		
		byte[] dataArray = new byte[packetLength];
		System.arraycopy(packet.getData(), 0, dataArray, 0, packetLength);
		ByteArrayInputStream bais = new ByteArrayInputStream(dataArray, 0, packetLength);
		trapReceivePack = new SnmpPacket();
		try {
			trapReceivePack.readData(bais);
		} catch(jp.co.cydelix.nms.atkksnmp.SnmpException atse) {
		    
		    // not a v1/v2c packet: try to process it as an SNMPv3 trap
		    int trapCount = 0;
		    if(getSnmpVersion()==3 && 
		            (getSnmpTrapVersion()==0 || getSnmpTrapVersion()==3)) {
                try {
    				int snmpEngineTime = 0;
    				v3TimeWindowNode = null;
                    // Points this session's target at the trap sender recorded in the shared trap
                    // data and moves the local port to the trap port, so these settings stay
                    // changed after the trap.
                    setTargetHost(snmpV3TrapData.getV3TrapTargetHost());
    		        setLocalPort(getTrapPort());
    				// The sender's engine ID is looked up for port 161. If its recorded engine
    				// time is above 100, it is lowered by 100 while the trap is processed; for
    				// example 5000 becomes 4900 and is set back to 5000 afterwards.
    				if(v3TimeWindow!=null) {
    				    String engineId = v3TimeWindow.getSnmpEngineId(
    				            snmpV3TrapData.getV3TrapTargetHost(),
    				            161);
    				    if(engineId!=null) {
                            v3TimeWindowNode = v3TimeWindow.getTimeLine(engineId);
                            snmpEngineTime = v3TimeWindowNode.getSnmpEngineTime();
                            if (snmpEngineTime > 100)
                                v3TimeWindowNode.setSnmpEngineTime(snmpEngineTime - 100);
    				    }
    				}
                    if(context==null)
                        createContextv3Pool();
                    setContextv3PoolProperties();
                    if(context!=null) {
                        // The pool receives the raw datagram bytes, not the failed v1/v2c parse
                        // result.
                        TrapPduv2 pduTrap = context.processIncomingTrap(dataArray);
                        try {
                        	varbind[] bind = pduTrap.getResponseVarbinds();
                        	SnmpVariable oSnmpVariable = null;
                            List oSnmpVariableList = new LinkedList();
                            SnmpObjId oOID = null; // ObjId
                            SnmpUniversalOID oSnmpUniversalOID = null;
                        	// Varbinds are converted the same way as in getResponsesFromVarbind;
                        	// any that fail conversion are skipped.
                        	for(int index=0; index<bind.length; index++) {
                        	    varbind oTrapVarbind = bind[index];
                    			String strOID = oTrapVarbind.getOid().toString();
                    			AsnObject oValue = oTrapVarbind.getValue();
                    			byte nValueType = oValue.getRespType();
                    			try {
                    				oSnmpUniversalOID = new SnmpUniversalOID(strOID);
                    				oOID = exchangeOidObj(oSnmpUniversalOID, true);
                    			} catch (jp.co.cydelix.nms.atkksnmp.SnmpException ex) {
                    				ex.printStackTrace();
                    			}
                    			oSnmpVariable = new SnmpVariable(oOID);
                    			
                    			MibTree oMibTree = apiObj_.getMibTree();
                    			oSnmpVariable.setMibTree(oMibTree);
                    			try {
                    				translateResponse2(oSnmpVariable, oValue, nValueType);
                    				oSnmpVariableList.add(oSnmpVariable);
                    			} catch (Exception ex1) {
                    				ex1.printStackTrace();
                    			}
                        	}
                        	// The flag, the raw varbinds and the converted list are published
                        	// through the shared trap data, and trapReceivePDU stays null.
                        	snmpV3TrapData.setTrapVersion(true);
                        	snmpV3TrapData.setV3Varbind(bind);
                        	snmpV3TrapData.setSnmpV3VariableList(oSnmpVariableList);
                            
                        } catch (PduException pduEx) {
                            System.err.println("V3 Trap Message Exception ::" + pduEx.getMessage());
                        }
                        if (v3TimeWindowNode != null)
                            v3TimeWindowNode.setSnmpEngineTime(snmpEngineTime);
                        return ;
                    }
                } catch (IOException ioEx) {
                    // I/O and decoding errors are only logged; control then reaches the rethrow of
                    // the original parse error below.
                    System.err.println("IO Exception : " + ioEx.getMessage());
                }catch (DecodingException decEx) {
                    System.err.println("Decoding Exception: " + decEx.getMessage());
                }
            }
			throw new SnmpException(atse);
		}
		// Only a successful v1/v2c parse sets the trap PDU that receiveTrap reads.
		trapReceivePDU = trapReceivePack.getSnmpPDU();
	}
	
	/**
	 * Resolves a variable to a dotted OID in four ways. Numeric values are joined, so {1,3,6}
	 * becomes "1.3.6". A name starting with a digit, or with a dot followed by a digit, is used as
	 * it is. Any other name is split into a MIB name and an instance suffix and looked up, so
	 * "sysDescr.0" becomes sysDescr's OID plus ".0". A failed lookup returns an empty string. The
	 * name must not be null when values are null.
	 */
	private String getStringOID(SnmpVariable var) {
		SnmpObjId s = var.getOid();
		String mibName = s.getName();
		long[] oidArray = s.getValues();
		String sOID = "";
		if( oidArray != null ) {
			for(int i=0; i< oidArray.length; i++) {
				sOID += oidArray[i];
				if( i != oidArray.length - 1 ) sOID += '.';
			}
			return sOID;
		} else if(oidArray == null && !mibName.equals("") && (mibName.charAt(0) >= '0') && (mibName.charAt(0) <= '9')) {
			sOID = mibName;
		} else if(oidArray == null && !mibName.equals("") && mibName.charAt(0) == '.' && (mibName.charAt(1) >= '0') && mibName.charAt(1) <= '9') {
			sOID = mibName;
		}
		else {
			int index = mibName.indexOf('.');
			String instanceNum = "";
			if( index != -1 ) {
				String temp = mibName.substring(0, index);
				instanceNum = mibName.substring(index);
				if(temp.length()>0)
					mibName = temp;
			}
			sOID = apiObj_.getMibTree().getOIDStringFromMibNameString(mibName);
			// The suffix is appended only when the lookup succeeded, so a failure stays an empty
			// string that callers can detect.
			if(sOID.length() > 0)
				sOID = sOID + instanceNum;
		}
		
		return sOID;
	}

	/**
	 * Converts a parsed atkksnmp varbind into an SnmpVariable whose OID is named through the MIB
	 * tree, picking the setter by the value's class. Strings go through setStringValue; a class
	 * not listed leaves the variable without a value.
	 */
	private SnmpVariable makeVariable(SnmpUniversalSequence seq) {

		SnmpUniversalOID ro = seq.getOID();
		SnmpBase var = seq.getValue();
		SnmpObjId roid = null;
		roid = exchangeOidObj(ro, true);
		SnmpVariable rvar = new SnmpVariable(roid);
		MibTree tr = apiObj_.getMibTree();
		rvar.setMibTree(tr);
	
		if(var instanceof SnmpUniversalInteger) {
			rvar.setInteger(((SnmpUniversalInteger)var).getValue());
		} else if(var instanceof SnmpUniversalString) {
			setStringValue(var, rvar);
		} else if(var instanceof SnmpUniversalOID) {
			rvar.setObjId(exchangeOidObj((SnmpUniversalOID)var, false));
		} else if(var instanceof SnmpApplicationIpAddress) {
			rvar.setIpAddress((((SnmpApplicationIpAddress)var).toString()));
		} else if(var instanceof SnmpApplicationCounter) {
			rvar.setCounter((
			((SnmpApplicationCounter)var).getValue()));
		} else if(var instanceof SnmpApplicationGauge) {
			rvar.setGauge((
			((SnmpApplicationGauge)var).getValue()));
		} else if(var instanceof SnmpApplicationTimeTicks) {
			rvar.setTimeticks((
			((SnmpApplicationTimeTicks)var).getValue()));
		} else if(var instanceof SnmpApplicationOpaque) {
			rvar.setOpaque(((SnmpApplicationOpaque)var).toString());
		} else if(var instanceof SnmpApplicationCounter64) {
			rvar.setCounter64(((SnmpApplicationCounter64)var).toString());
		} else if(var instanceof SnmpApplicationUInteger32) {
			rvar.setUInteger32((((SnmpApplicationUInteger32)var).getValue()));
		} else if(var instanceof SnmpUniversalNull) {
			// The NULL's error kind is kept, which carries SNMPv2 exception values such as
			// noSuchObject.
			rvar.setNull(((SnmpUniversalNull)var).getErrorKind());
		}
		return rvar;
	}

	/**
	 * Converts an SnmpVariable into an atkksnmp varbind for response(), mapping its type code to a
	 * value class. Several codes share a class, for example 7 and 10 both give a Counter and 3, 12
	 * and 13 a Gauge. Unknown codes send NULL.
	 */
	private SnmpUniversalSequence makeSequence(SnmpVariable val)
	throws jp.co.cydelix.nms.atkksnmp.SnmpException {

		SnmpUniversalOID oid = null;
		try	{
			oid = new SnmpUniversalOID(val.getOid().getStringOid());
		} catch(jp.co.cydelix.nms.atkksnmp.SnmpException se) {
			throw se;
		}

		int type = val.getType();
		SnmpBase universalVal = null;
		try {
			switch (type) {
	
			case 8:
				universalVal
				= new SnmpUniversalOID(val.getOidValue().getStringOid());
				break;
	
			case 1:
				universalVal = new SnmpUniversalInteger((int)val.getLongValue());
				break;
		 
			case 2:
				// The send encoding is applied only to code 2; codes 14, 15 and 16 always use the
				// default octet conversion.
				if(getSendEncoding().length() > 0) {
					universalVal = new SnmpUniversalString(val.getOctetString(getSendEncoding()));
				} else {
					universalVal = new SnmpUniversalString(val.getOctetString());
				}
				break;
		 
			case 6:
				universalVal
				= new SnmpApplicationIpAddress(val.getStringValue());
				break;
		 
			case 7:
				universalVal = new SnmpApplicationCounter(val.getLongValue());
				break;
		 
			case 10:
				universalVal = new SnmpApplicationCounter(val.getLongValue());
				break;
			   
			case 3:
				universalVal = new SnmpApplicationGauge(val.getLongValue());
				break;
		 
			case 12:
				universalVal = new SnmpApplicationGauge(val.getLongValue());
				break;
		 
			case 13:
				universalVal = new SnmpApplicationGauge(val.getLongValue());
				break;
		 
			case 5:
				universalVal
				= new SnmpApplicationOpaque(val.getStringValue());
				break;
		 
			case 11:
				universalVal = new SnmpApplicationCounter64(val.getStringValue());
				break;
		 
			case 17:
				universalVal = new SnmpApplicationUInteger32(val.getLongValue());
				break;
		 
			case 14:
				universalVal
				= new SnmpUniversalString(val.getOctetString());
				break;
		 
			case 15:
				universalVal
				= new SnmpUniversalString(val.getOctetString());
				break;
		 
			case 16:
				universalVal
				= new SnmpUniversalString(val.getOctetString());
				break;
		 
			case 18:
				universalVal
				= new SnmpUniversalString(val.getStringValue());
				break;
		
			case 19:
				universalVal = new SnmpUniversalNull();
				break;
		 
			case 9:
				universalVal = new SnmpUniversalInteger((int)val.getLongValue());
				break;
			
			default:
				universalVal = new SnmpUniversalNull();

			}
		} catch(jp.co.cydelix.nms.atkksnmp.SnmpException se) {
			throw se;
		}
		SnmpUniversalSequence
		seq = new SnmpUniversalSequence(oid, universalVal);
		return seq;
	}

	/**
	 * Text whose space-separated tokens all parse as hex becomes bytes, for example "0a ff 10"
	 * gives three bytes with ff stored as -1. Any non-hex token keeps the whole text as a string.
	 * Tokens wider than a byte are truncated by the cast, so "1234" stores 0x34, and an empty
	 * string gives an empty octet string.
	 */
	private void setStringValue(SnmpBase var, SnmpVariable rvar) {
		String strValue = ((SnmpUniversalString)var).toString();
		StringTokenizer st = new StringTokenizer(strValue, " ");
		byte[] bytes = new byte[st.countTokens()];
		try	{
			String s = "";
			for(int i=0; i<bytes.length; i++) {
				s = st.nextToken();
				bytes[i] = (byte)Integer.parseInt(s,16);
			}
			rvar.setOctetString(bytes);
		} catch(NumberFormatException ne) {
			rvar.setString(strValue);
		}
	}

	/**
	 * When bOidOrValue is true it names a varbind OID: the MIB name with its instance (for example
	 * "sysDescr.0"), the node's long name plus the same instance, and the numeric values. When
	 * false, for OID-valued data, the name, long name and values all come from the raw dotted OID.
	 */
	private SnmpObjId exchangeOidObj(SnmpUniversalOID ro, boolean bOidOrValue)
	{
		String sOid = ro.toString();
		String instanceName = apiObj_.getMibTree().getMibNameStringFromOidArrayString(sOid);
		String shortMibName = "";
		String instancePart = "";
		int index = instanceName.indexOf(".");
		if(index == -1) 
			shortMibName = instanceName;
		else {
			shortMibName = instanceName.substring(0, index); // Mib Name
			instancePart = instanceName.substring(index);    // used for instance
		}
			
		SnmpObjId roid = null;
		if(bOidOrValue)
		{
			roid = new SnmpObjId(instanceName);
			MibNode node = apiObj_.getMibTree().getNode(shortMibName);
			String longName = "";
			if(node!=null)
			{
				longName = apiObj_.getMibTree().getLongMibNameFromNode(node);
				// The long name stays empty when the short name has no node in the MIB tree.
				longName = longName + instancePart;
			}
			roid.setLongName(longName);
			roid.setName(instanceName);
			roid.setValues(translateToLongArray(ro.toString()));
		}
		else 
		{
			roid = new SnmpObjId();
			String lowStrOid = ro.toString();
			roid.setLongName(lowStrOid);
			roid.setName(lowStrOid);
			roid.setValues(translateToLongArray(lowStrOid));
		}
		return roid;	
	}

	private long[] translateToLongArray(String oid) {
		StringTokenizer st = new StringTokenizer(oid, ".");

		long[] ret = new long[st.countTokens()];
		
			int count = 0;
		try {
			while(st.hasMoreTokens()) {
				String l = st.nextToken();
				ret[count] = Long.parseLong(l);
				count++;
			}
		} catch(NumberFormatException ne) {
			ret = null;
		}
		return ret;
	}

}
