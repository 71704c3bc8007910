/*
 * Abstract session whose platform-specific subclass implements target and local addressing,
 * versions, community, retries, timeouts, repetitions, trap reception and open and close. The
 * fields hold the defaults in effect until a setter runs.
 */
package jp.co.cydelix.nms.snmpapi;

import java.net.InetAddress;

abstract class RawSnmpSession extends PlatformId
{
    protected RawSnmpApi apiObj_;
    protected InetAddress targetHost_;
    protected int timeoutValue_ = 5;
    /**
     * 161 here and 162 below are the standard SNMP agent and trap ports.
     */
    protected int targetPort_ = 161;
    protected int localPort_ = 0;
    /**
     * The SNMP message encodes version 1 as 0, which is why the binary version starts at 0.
     */
    protected int snmpVersion = 1;
    protected byte binaryVersion_ = 0;
    protected int snmpTrapVersion = 0;
    protected int binaryTrapVersion_ = -1;
    protected String community_ = "public";
    protected int retryCount_ = 2;
    /**
     * Default max-repetitions value, read through getMaxRepetitions.
     */
    protected int maxRpt_ = 40;
    protected int trapPort_ = 162;
    protected static final int BUFFER_SIZE = 65536;
    /**
     * Each session's buffer size starts at the 65536-byte class constant.
     */
    protected int bufferSize_ = BUFFER_SIZE;
    protected SnmpNext instanceTree_;
    protected boolean sessionOpened_;
    protected boolean bAugmentsUse = true;
    protected abstract void setTargetHost(String hostname);
    protected abstract void setTargetHost(InetAddress address);
    protected abstract void setTimeoutValue(int milliseconds);
    protected abstract void setRetryCount(int count);
    protected abstract void setTargetPort(int portNumber);
    protected abstract void setLocalPort(int localPort);
    protected abstract void setSnmpVersion(int version);
    protected abstract void setBinaryVersion(int bVersion);
    protected abstract void setSnmpTrapVersion(int trapVersion);
    protected abstract void setBinaryTrapVersion(int BtrapVersion);
    protected abstract void setCommunity(String community);
    protected abstract void setMaxRepetitions(int rpt);
    protected abstract void setSnmpNext(SnmpNext snmpNext);
    protected abstract void setTrapPort(int Port);
    protected abstract String getTargetHostName();
    protected abstract String getTargetHostAddr();
    protected abstract InetAddress getTargetHost();
    protected abstract int getTimeoutValue();
    protected abstract int getRetryCount();
    protected abstract int getTargetPort();
    protected abstract int getLocalPort();
    protected abstract int getSnmpVersion();
    protected abstract byte getBinaryVersion();
    protected abstract int getSnmpTrapVersion();
    protected abstract byte getBinaryTrapVersion();
    protected abstract String getCommunity();
    protected abstract int getMaxRepetitions();
    protected abstract SnmpNext getSnmpNext();
    protected abstract int getTrapPort();
    protected abstract boolean isSessionOpened();
    protected abstract void open() throws SnmpException;
    protected abstract void open(String hostname) throws SnmpException;
    protected abstract void open(java.net.InetAddress nhost) throws SnmpException;
    protected abstract void trapOpen() throws SnmpException;
    protected abstract SnmpTrapData receiveTrap();
    protected abstract SnmpReceiveData receiveData();
    protected abstract void close();
    protected abstract void trapClose();
}
