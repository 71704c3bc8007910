/*
 * Setters store their values and the plain getters return them, but every per-record getter that
 * takes an index throws NOT_AVAILABLE, as do config and query. getRecordCount stays at zero
 * because nothing sets it, doEvents and interrupt do nothing, and isIdle always returns true.
 */
package DrasaTix;

/**
 * Stand-in for the kit's engine DnsEngine, which this tree does not hold. The Dns bean builds it
 * only after the kit's licence check, which always refuses. It keeps the values set on it; its
 * actions report that the engine is not available.
 */
public class DnsEngine extends ByteConstants {
  public DnsEngine(Object owner, Object listener) {
  }
  public int fieldIndex;
  public String queryDomain;
  public int queryType;
  public int recordSource;
  public boolean recursive;
  private boolean editionFlag = false;
  private int timeout = 0;
  private int dnsPort = 0;
  private String dnsServer = "";
  private int recordCount = 0;
  private int requestId = 0;
  private String status = "";
  private int statusCode = 0;
  public String config(String p0) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void doEvents() throws ProtocolException { }
  public int getDnsPort() { return dnsPort; }
  public String getDnsServer() { return dnsServer; }
  public int getRecordCount() { return recordCount; }
  public byte[] getRecordData(int p0) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public String getRecordDomain(int p0) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public int getRecordFieldCount(int p0) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public String getRecordFieldName(int p0) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public byte[] getRecordFieldValue(int p0) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public int getRecordTTL(int p0) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public int getRecordType(int p0) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public String getRecordTypeName(int p0) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public int getRequestId() { return requestId; }
  public String getStatus() { return status; }
  public int getStatusCode() { return statusCode; }
  public int getTimeout() { return timeout; }
  public void interrupt() throws ProtocolException { }
  public boolean isIdle() { return true; }
  public void query(String p0) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void setDnsPort(int p0) throws ProtocolException { dnsPort = p0; }
  public void setDnsServer(String p0) throws ProtocolException { dnsServer = p0; }
  public void setEditionFlag(boolean p0) throws ProtocolException { editionFlag = p0; }
  public void setQueryDomain(String p0) throws ProtocolException { queryDomain = p0; }
  public void setRecordSource(int p0) throws ProtocolException { recordSource = p0; }
  public void setRequestId(int p0) throws ProtocolException { requestId = p0; }
  public void setTimeout(int p0) throws ProtocolException { timeout = p0; }
}
