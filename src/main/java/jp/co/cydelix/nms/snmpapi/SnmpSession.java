/*
 * Gives API callers an SNMP session by passing almost every call through to an SnmpSessionWrapper
 * built from the SnmpApi's instance, keeping only the api reference itself. setApi, called
 * directly or through the SnmpApi constructor, must come first, because every other method except
 * getApi goes through the wrapper. Setters configure the target, ports, versions, community,
 * repetitions and SNMPv3 security on the wrapper; open and trapOpen start request and trap
 * sessions, get, getnext, set, getbulk and inform send requests, and close and trapClose end them.
 * Vector overloads are adapters: they copy into an ArrayList, call the List form and copy the
 * result into a new Vector.
 */
package jp.co.cydelix.nms.snmpapi;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/***************************************************************************
*
* API側で使用するクラスです。
*
* SNMPのセッションを開始し、SNMPパケットのやり取りを行います
*
**************************************************************************/
public class SnmpSession extends PlatformId {

    /**
     * Updated only when setApi receives a non-null api.
     */
    private SnmpApi    api                     = null;

    // SnmpSessionWrapperをコンポーネントとして保持します
    private SnmpSessionWrapper session_ = null;
    private List               events_  = null;

    /**
     * Well-known SNMP agent port and trap port.
     */
    public static final int SNMP_PORT      = 161;
    public static final int SNMP_TRAP_PORT = 162;
    /**
     * AUTO is 0 and V1 to V3 are 1 to 3; isV3 compares the wrapper's version with V3.
     */
    public static final int AUTO           = 0;
    public static final int V1             = 1;
    public static final int V2             = 2;
    public static final int V3             = 3;
    public static final int MD5 = 0;    // MD5アルゴリズム 
    public static final int SHA = 1;    // SHAアルゴリズム 

    /**
     * Leaves the wrapper null, so setApi must be called before any other method but getApi.
     */
    public SnmpSession() {
    }

    public SnmpSession(SnmpApi argApi) {
        setApi(argApi);
    }

    /**
     * argApi must be non-null: the check guards only the api field, while createSession always
     * calls argApi.getInstance(). Each call builds a new wrapper, so settings held by the previous
     * one are not carried over.
     */
    public void setApi(SnmpApi argApi) {
        if (argApi != null) {
            api = argApi;
        }
        session_ = createSession(argApi);
    }

    public SnmpApi getApi() {
        return api;
    }

    public void setTargetHost(String addr) {
        // Setters and getters hold no state here; values live in the wrapper and are read back
        // from it.
        session_.setTargetHost(addr);
    }

    public void setTargetHost(InetAddress addr) {
        session_.setTargetHost(addr);
    }

    public synchronized void setRetryCount(int retryCount) {
        session_.setRetryCount(retryCount);
    }

    public void setTimeoutValue(int tv) {
        session_.setTimeoutValue(tv);
    }

    public void setTargetPort(int port) {
        session_.setTargetPort(port);
    }

    public void setLocalPort(int port) {
        session_.setLocalPort(port);
    }

    public void setTrapPort(int port) {
        session_.setTrapPort(port);
    }

    public void setSnmpVersion(int version) {
        session_.setSnmpVersion(version);
    }

    public void setTrapVersion(int version) {
        session_.setSnmpTrapVersion(version);
    }

    public void setCommunity(String sCommunity) {
        session_.setCommunity(sCommunity);
    }

    public void setMaxRepetitions(int maxRpt) {
        session_.setMaxRepetitions(maxRpt);
    }

    public void setSnmpNext(SnmpNext instanceTree) {
        session_.setSnmpNext(instanceTree);
    }

    public String getTargetHostName() {
        return session_.getTargetHostName();
    }

    public String getTargetHostAddr() {
        return session_.getTargetHostAddr();
    }

    public InetAddress getTargetHost() {
        return session_.getTargetHost();
    }

    public int getRetryCount() {
        return session_.getRetryCount();
    }

    public int getTimeoutValue() {
        return session_.getTimeoutValue();
    }

    public int getTargetPort() {
        return session_.getTargetPort();
    }

    public int getLocalPort() {
        return session_.getLocalPort();
    }

    public int getSnmpVersion() {
        return session_.getSnmpVersion();
    }

    public int getTrapVersion() {
        return session_.getSnmpTrapVersion();
    }

    public String getCommunity() {
        return session_.getCommunity();
    }

    public int getMaxRepetitions() {
        return session_.getMaxRepetitions();
    }
    
    public int getTrapPort() {
        return session_.getTrapPort();
    }

    // Augments使用の設定
    public void setAugmentsUse(boolean bool){
        session_.setAugmentsUse(bool);
    }
    
    // Augments使用フラグ取得
    public boolean isAugmentsUse(){
        return session_.isAugmentsUse();
    }
    
    public SnmpNext getSnmpNext() {
        return session_.getSnmpNext();
    }

    public void open() throws SnmpException {
            session_.open();
    }

    public void setIsAmigo(boolean isAmigo) throws SnmpException {
            session_.setIsAmigo(isAmigo);
    }
    
    public void open(String sTarget) throws SnmpException {
            session_.open(sTarget);
    }

    public void open(InetAddress inetTarget) throws SnmpException {
            session_.open(inetTarget);
    }
    
    public void trapOpen() throws SnmpException {
            session_.trapOpen();
    }

    public SnmpVariable get(SnmpVariable var) throws SnmpException {
        return session_.get(var);
    }

    /**
     * Each element is cast to SnmpVariable while copying, so a Vector holding anything else fails
     * with ClassCastException before any request is sent.
     */
    public Vector get(Vector vars) throws SnmpException {
        List list = new ArrayList();
        for (Iterator it = vars.iterator(); it.hasNext();) {
            list.add((SnmpVariable) (it.next()));
        }
        List rList = get(list);
        Vector rvec = new Vector();
        // The result is copied into a new Vector and cast again, so callers get a Vector whatever
        // List type the wrapper returns.
        for (Iterator rIt = rList.iterator(); rIt.hasNext();) {
            rvec.add((SnmpVariable) (rIt.next()));
        }
        return rvec;
    }

    public List get(List vars) throws SnmpException {
        return session_.get(vars);
    }

    public SnmpVariable getnext(SnmpVariable var) throws SnmpException {
        return session_.getnext(var);
    }

    public Vector getnext(Vector vars) throws SnmpException {
        List list = new ArrayList();
        for (Iterator it = vars.iterator(); it.hasNext();) {
            list.add((SnmpVariable) (it.next()));
        }
        List rList = getnext(list);
        Vector rvec = new Vector();
        for (Iterator rIt = rList.iterator(); rIt.hasNext();) {
            rvec.add((SnmpVariable) (rIt.next()));
        }
        return rvec;
    }

    public List getnext(List vars) throws SnmpException {
        return session_.getnext(vars);
    }

    
    public SnmpTrapData receiveTrapData() {
        // Returns whatever the wrapper's receiveTrap gives, unchanged.
        SnmpTrapData td = session_.receiveTrap();

        return td;
    }

    public SnmpReceiveData receiveData() {

        return session_.receiveData();
    }

    public SnmpVariable set(SnmpVariable var, String enc) throws SnmpException {
        // The send encoding is state on the wrapper, so it is set right before sending; the
        // overloads without enc reset it to an empty string instead of reusing the last value.
        session_.setSendEncoding(enc);
        return session_.set(var);
    }

    public SnmpVariable set(SnmpVariable var) throws SnmpException {
        // Reset so that an encoding from an earlier set call does not apply to this one.
        session_.setSendEncoding("");
        return session_.set(var);
    }

    public Vector set(Vector vars, String enc) throws SnmpException {
        List list = new ArrayList();
        for (Iterator it = vars.iterator(); it.hasNext();) {
            list.add((SnmpVariable) (it.next()));
        }
        // Goes to the List form taking enc, which sets the encoding once for the whole list.
        List rList = set(list, enc);
        Vector rvec = new Vector();
        for (Iterator rIt = rList.iterator(); rIt.hasNext();) {
            rvec.add((SnmpVariable) (rIt.next()));
        }
        return rvec;
    }

    public List set(List vars, String enc) throws SnmpException {
        session_.setSendEncoding(enc);
        List l;
        try {
            // The catch rethrows unchanged, so the caller sees the wrapper's SnmpException as
            // thrown.
            l = session_.set(vars);
        } catch (SnmpException e) {
            throw e;
        }
        return l;
    }

    public Vector set(Vector vars) throws SnmpException {
        List list = new ArrayList();
        for (Iterator it = vars.iterator(); it.hasNext();) {
            list.add((SnmpVariable) (it.next()));
        }
        List rList = set(list);
        Vector rvec = new Vector();
        for (Iterator rIt = rList.iterator(); rIt.hasNext();) {
            rvec.add((SnmpVariable) (rIt.next()));
        }
        return rvec;
    }

    public List set(List vars) throws SnmpException {
        session_.setSendEncoding("");
        return session_.set(vars);
    }

    /**
     *
     * @param resData SnmpReceiveData
     * @exception SnmpException
     */
    public void response(SnmpReceiveData resData) throws SnmpException {
        // Clears the send encoding as the plain set does, so an earlier set with an encoding does
        // not affect the response.
        session_.setSendEncoding("");
        try {
            session_.response(resData);
        } catch (SnmpException e) {
            throw e;
        }
    }

    public SnmpVariable getbulk(SnmpVariable var, int noRqt, int maxRqt)
            throws SnmpException {
        // noRqt and maxRqt are the GETBULK non-repeaters and max-repetitions counts, passed to the
        // wrapper unchanged.
        return session_.getbulk(var, noRqt, maxRqt);
    }

    public Vector getbulk(Vector vars, int nonRpt, int maxRpt)
            throws SnmpException {
        List list = new ArrayList();
        for (Iterator it = vars.iterator(); it.hasNext();) {
            list.add((SnmpVariable) (it.next()));
        }
        List rList = getbulk(list, nonRpt, maxRpt);
        Vector rvec = new Vector();
        for (Iterator rIt = rList.iterator(); rIt.hasNext();) {
            rvec.add((SnmpVariable) (rIt.next()));
        }
        return rvec;
    }

    public List getbulk(List vars, int nonRpt, int maxRpt)
            throws SnmpException {
        return session_.getbulk(vars, nonRpt, maxRpt);
    }

    public Vector inform(Vector vars) throws SnmpException {
        List list = new ArrayList();
        for (Iterator it = vars.iterator(); it.hasNext();) {
            list.add((SnmpVariable) (it.next()));
        }
        List rList = inform(list);
        Vector rvec = new Vector();
        for (Iterator rIt = rList.iterator(); rIt.hasNext();) {
            rvec.add((SnmpVariable) (rIt.next()));
        }
        return rvec;
    }

    public List inform(List vars) throws SnmpException {
        // The wrapper's informRequest sends the INFORM and returns the resulting variables.
        return session_.informRequest(vars);
    }

    public void close() {
        session_.close();
    }

    public void trapClose() {
        session_.trapClose();
    }

    public boolean isOpened() {
        return session_.isSessionOpened();
    }

    private static SnmpSessionWrapper createSession(SnmpApi argApi) {
        // Wraps whatever argApi.getInstance() returns; a null argApi fails here with
        // NullPointerException.
        return new SnmpSessionWrapper(argApi.getInstance());
    }

    // SnmpV3用 
    public boolean isV3() {
        // Reads the wrapper's current version, so the result follows the latest setSnmpVersion
        // call.
        if(session_.getSnmpVersion() == V3) {
            return true;
        }
        return false;
    }
    
    public void setContextName(String context) {
        // The SNMPv3 setters below only forward to the wrapper; how they combine with
        // setSecurityLevel is decided there.
        session_.setContextName(context);
    }
    
    public void setUserName(String userName) {
        session_.setUserName(userName);
    }
    
    public void setUseAuthentication(boolean useAuth) {
        session_.setUseAuthentication(useAuth);
    }
    
    public void setAuthenticationPassword(String authPass) {
        session_.setAuthenticationPassword(authPass);
    }
    
    public void setAuthenticationProtocol(int authProt) {
        session_.setAuthenticationProtocol(authProt);
    }
    
    public void setUsePrivacy(boolean usePriv) {
        session_.setUsePrivacy(usePriv);
    }
    
    public void setPrivacyPassword(String privPass) {
        session_.setPrivacyPassword(privPass);
    }
    
    public void setSecurityLevel(int secLevel) {
        session_.setSecurityLevel(secLevel);
    }
    
}
