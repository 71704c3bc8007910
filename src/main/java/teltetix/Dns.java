/*
 * Exposes a DNS query engine as a JavaBean for visual builders. The constructor runs a stamp
 * check, creates the engine with this object as its callback target and applies defaults; after
 * that each accessor forwards to the engine, some through its methods and some by reading or
 * writing its fields directly. The engine reports back by calling fireError and fireResponse,
 * which pack their arguments into event objects for the single registered DnsEventListener. Record
 * results are read per record index through the record getters.
 */
package teltetix;

import DrasaTix.ByteConstants;
import DrasaTix.DnsEngine;
import DrasaTix.ProtocolException;
import DrasaTix.ResponseListener;
import DrasaTix.Licensing;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.TooManyListenersException;

/**
 * Bean over a DnsEngine. Every property and method delegates to the engine, and ProtocolException
 * is rethrown as TelteTixException. Engine callbacks arrive through fireError and fireResponse.
 */
public class Dns implements ResponseListener, Serializable
{
  private transient String cachedText = null;

  // QueryType values
  public static final int
    qtAddress = 1,
    qtNS = 2,
    qtMD = 3,
    qtMF = 4, 
    qtCName = 5,
    qtSOA = 6,
    qtMailBox = 7,
    qtMailGroup = 8,
    qtMR = 9,
    qtNULL = 10,
    qtWKS = 11,
    qtPointer = 12,
    qtHostInfo = 13,
    qtMailInfo = 14,
    qtMX = 15,
    qtText = 16,
    qtRP = 17,
    qtAFSDB = 18,
    qtX25 = 19,
    qtISDN = 20,
    qtRT = 21,
    qtAAAA = 28,
    qtSRV = 33;

  // RecordSource values
  public static final int
    rsAnswerSection = 0,
    rsNameServerSection = 1,
    rsAdditionalRecordsSection = 2;

  // RecordType values
  public static final int
    rtAddress = 1,
    rtNS = 2,
    rtMD = 3,
    rtMF = 4, 
    rtCName = 5,
    rtSOA = 6,
    rtMailBox = 7,
    rtMailGroup = 8,
    rtMR = 9,
    rtNULL = 10,
    rtWKS = 11,
    rtPointer = 12,
    rtHostInfo = 13,
    rtMailInfo = 14,
    rtMX = 15,
    rtText = 16,
    rtRP = 17,
    rtAFSDB = 18,
    rtX25 = 19,
    rtISDN = 20,
    rtRT = 21,
    rtAAAA = 28,
    rtSRV = 33;

  /**
   * Holds the settings and results that every accessor here reads or writes; assigned once in the
   * constructor and never replaced.
   */
  private DnsEngine engine = null;

  /**
   * Only one listener is kept; being transient, it is left out when the bean is serialized.
   */
  private transient DnsEventListener listener = null;

  public String getAbout()
  {
    return "IP*Works! V6 Java "+ProductConfig.getEditionName()+" Edition - www.vendor.example";
  }

  /**
   * Ignores its argument; it exists so DnsBeanInfo can describe About as a read-write property
   * pairing getAbout with setAbout.
   */
  public void setAbout(String value)
  {
  }

  /**
   * Passes a null stamp on to the main constructor.
   */
  public Dns()
  {
    this(null);
  }

  /**
   * Runs the stamp check first, then builds the engine with this object as both arguments so
   * callbacks return here. The initializing flag is raised while defaults are applied and lowered
   * after the try whether or not setup threw; the defaults are an empty query domain and a timeout
   * of 60.
   */
  public Dns(String stamp)
  {
    Licensing.check(0x3a,stamp);
    try {
      engine = new DnsEngine(this,this);
      ((ByteConstants) engine).initializing = true;
      // True only when ProductConfig reports the variant code 'J'.
      engine.setEditionFlag(ProductConfig.getVariantCode() == 'J');
      engine.setQueryDomain("");
      engine.setTimeout(60);
    }
    catch (ProtocolException e) {}
    ((ByteConstants) engine).initializing = false;
  }

  public int getDNSPort()
  {
    return engine.getDnsPort();
  }

  public void setDNSPort(int value) throws TelteTixException
  {
    try {
      engine.setDnsPort(value);
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public String getDNSServer()
  {
    return engine.getDnsServer();
  }

  public void setDNSServer(String value) throws TelteTixException
  {
    try {
      engine.setDnsServer(value);
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public int getFieldIndex()
  {
    // Read straight from the engine field rather than through a method, as are queryDomain,
    // queryType, recordSource and recursive.
    return engine.fieldIndex;
  }

  public void setFieldIndex(int value) throws TelteTixException
  {
    try {
      // keeps the catch clause legal for a plain assignment
      if (false) throw (ProtocolException) null;
      // Stored with no range check here, so any int, negatives included, reaches the engine.
      engine.fieldIndex = value;
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public boolean isIdle()
  {
    return engine.isIdle();
  }

  public String getQueryDomain()
  {
    // Reads the field directly, while the matching setter goes through the engine's setQueryDomain
    // method.
    return engine.queryDomain;
  }

  public void setQueryDomain(String value) throws TelteTixException
  {
    try {
      engine.setQueryDomain(value);
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public int getQueryType()
  {
    return engine.queryType;
  }

  public void setQueryType(int value) throws TelteTixException
  {
    try {
      // keeps the catch clause legal for a plain assignment
      if (false) throw (ProtocolException) null;
      // Stored unchecked, so a value outside the qt constants, such as 22, is accepted here.
      engine.queryType = value;
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public int getRecordCount()
  {
    return engine.getRecordCount();
  }

  /**
   * The record getters take an index into the records the engine holds; any ProtocolException the
   * engine raises for that index comes back as TelteTixException.
   */
  public byte[] getRecordData(int recordindex) throws TelteTixException
  {
    try {
      return engine.getRecordData(recordindex);
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public String getRecordDomain(int recordindex) throws TelteTixException
  {
    try {
      return engine.getRecordDomain(recordindex);
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public int getRecordFieldCount(int recordindex) throws TelteTixException
  {
    try {
      return engine.getRecordFieldCount(recordindex);
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public String getRecordFieldName(int recordindex) throws TelteTixException
  {
    try {
      return engine.getRecordFieldName(recordindex);
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public byte[] getRecordFieldValue(int recordindex) throws TelteTixException
  {
    try {
      return engine.getRecordFieldValue(recordindex);
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public int getRecordSource()
  {
    // Expected to be one of the rs constants, 0 to 2; the setter hands the value to the engine's
    // setRecordSource, which declares ProtocolException.
    return engine.recordSource;
  }

  public void setRecordSource(int value) throws TelteTixException
  {
    try {
      engine.setRecordSource(value);
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public int getRecordTTL(int recordindex) throws TelteTixException
  {
    try {
      return engine.getRecordTTL(recordindex);
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public int getRecordType(int recordindex) throws TelteTixException
  {
    try {
      return engine.getRecordType(recordindex);
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public String getRecordTypeName(int recordindex) throws TelteTixException
  {
    try {
      return engine.getRecordTypeName(recordindex);
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public boolean isRecursive()
  {
    return engine.recursive;
  }

  public void setRecursive(boolean value) throws TelteTixException
  {
    try {
      // keeps the catch clause legal for a plain assignment
      if (false) throw (ProtocolException) null;
      // Stored unchecked on the engine field.
      engine.recursive = value;
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public int getRequestId()
  {
    return engine.getRequestId();
  }

  public void setRequestId(int value) throws TelteTixException
  {
    try {
      engine.setRequestId(value);
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public String getStatus()
  {
    return engine.getStatus();
  }

  public int getStatusCode()
  {
    return engine.getStatusCode();
  }

  public int getTimeout()
  {
    // The constructor sets this to 60.
    return engine.getTimeout();
  }

  public void setTimeout(int value) throws TelteTixException
  {
    try {
      // keeps the catch clause legal; setting the timeout declares no exception
      if (false) throw (ProtocolException) null;
      engine.setTimeout(value);
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public String config(String configurationstring) throws TelteTixException
  {
    try {
      // Passes the configuration string through and returns the engine's reply unchanged.
      return engine.config(configurationstring);
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public void doEvents() throws TelteTixException
  {
    try {
      engine.doEvents();
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public void interrupt() throws TelteTixException
  {
    try {
      engine.interrupt();
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public void query(String domain) throws TelteTixException
  {
    try {
      // The domain is passed as an argument; the outcome the engine reports through fireResponse
      // or fireError reaches the listener as an event.
      engine.query(domain);
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public void writeObject(ObjectOutputStream oos) throws IOException
  {
  }

  public void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException
  {
  }

  /**
   * Builds an error event only when a listener is registered; anything the listener throws is
   * caught and dropped, so it never propagates back into the engine's call.
   */
  public void fireError(int errorCode, String description)
  {
    if (listener != null) {
      DnsErrorEvent e = new DnsErrorEvent(this);
      e.errorCode = errorCode;
      e.description = description;
      try { listener.error(e); }
      catch (Throwable thr) { }
    }
  }

  /**
   * Copies all five callback arguments onto one DnsResponseEvent; as in fireError, a listener
   * exception is caught and dropped.
   */
  public void fireResponse(int requestId, String domain, int statusCode, String description, boolean authoritative)
  {
    if (listener != null) {
      DnsResponseEvent e = new DnsResponseEvent(this);
      e.requestId = requestId;
      e.domain = domain;
      e.statusCode = statusCode;
      e.description = description;
      e.authoritative = authoritative;
      try { listener.response(e); }
      catch (Throwable thr) { }
    }
  }

  /**
   * Replaces any earlier listener rather than adding to a list; TooManyListenersException is
   * declared but never thrown here, so a second registration silently takes over.
   */
  public synchronized void addDnsEventListener(DnsEventListener l) throws TooManyListenersException
  {
    listener = l;
  }

  /**
   * Clears the listener only when the same instance is passed; removing a different listener
   * leaves the current one in place.
   */
  public synchronized void removeDnsEventListener(DnsEventListener l)
  {
    if (listener == l) listener = null; 
  }
}
