/*
 * Presents a NetcodeEngine as a serializable JavaBean that encodes and decodes data held in byte
 * arrays, strings or files, in the format chosen by the fmt constants. All state lives in the
 * engine. Some setters call engine methods, while format, intelliCode and overwrite write engine
 * fields directly, so nothing here checks those values. The constructor checks the license, builds
 * the engine with this object as its callback sink, and applies defaults while the engine's
 * initializing flag is set. Progress passed to fireProgress reaches at most one registered
 * listener.
 */
package teltetix;

import DrasaTix.ByteConstants;
import DrasaTix.Licensing;
import DrasaTix.NetcodeEngine;
import DrasaTix.NetcodeEventSink;
import DrasaTix.ProtocolException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.TooManyListenersException;

public class Netcode implements NetcodeEventSink, Serializable {
  private transient String unusedText = null;
  /**
   * These values match tagValues in NetcodeFormatPropertyEditor index for index, so a new format
   * needs an entry in both places.
   */
  public static final int fmtUUEncode  = 0;
  public static final int fmtBase64 = 1;
  public static final int fmtQP     = 2;
  public static final int fmtURL    = 3;
  public static final int fmtJIS    = 4;
  public static final int fmtYEncode  = 5;
  public static final int fmtMD5Hash  = 6;
  public static final int fmtSHA1Hash = 7;

  public static final int fmtHex = 8;
  private NetcodeEngine codecEngine = null;

  public String getAbout() {
    return "IP*Works! V6 Java "+ProductConfig.getEditionName()+" Edition - www.vendor.example";
  }
  public void setAbout(String s) {
  }

  public Netcode() {
    this(null);
  }

  public Netcode(String runtimeLicense) {
    Licensing.check(14, runtimeLicense);
    try {
      // This object fills both argument positions; as the NetcodeEventSink it receives the
      // engine's callbacks.
      codecEngine = new NetcodeEngine(this, this);
      // the flag stays set while the defaults below are applied
      ((ByteConstants) codecEngine).initializing = true; 
      codecEngine.setVariantFlag(ProductConfig.getVariantCode() == 74); 
      // Buffers start as zero-length arrays and fileName as an empty string.
      codecEngine.setDecodedData(new byte[0]);
      codecEngine.setEncodedData(new byte[0]);
      codecEngine.setFileName("");
	  // 0 selects fmtUUEncode. The remaining defaults are intelliCode on, mode string 0755,
	  // overwrite off and progress step 1.
	  codecEngine.format=0;
	  codecEngine.intelliCode=true;
	  codecEngine.setMode("0755");
	  codecEngine.overwrite = false;
	  codecEngine.setProgressStep(1);
    }
    catch (ProtocolException e) { 
    }
    ((ByteConstants) codecEngine).initializing = false;
  }


  public byte[] getDecodedData() {
    // Hands back the engine's array field itself; this method makes no copy.
    return codecEngine.decodedData;
  }
  public void setDecodedData(byte[] val) throws TelteTixException {
    codecEngine.setDecodedData(val);
  }

  public byte[] getEncodedData() {
    return codecEngine.encodedData;
  }
  public void setEncodedData(byte[] val) throws TelteTixException {
    codecEngine.setEncodedData(val);
  }

  public int getFileCnt() {
    return codecEngine.getFileCnt();
  }

  public String getFileName() {
    return codecEngine.fileName;
  }
  public void setFileName(String val) throws TelteTixException {
    codecEngine.setFileName(val);
  }

  public int getFormat() {
    return codecEngine.format;
  }
  public void setFormat(int val) throws TelteTixException {
    // No range check: any int is stored, though the property editor offers only 0 to 8.
    codecEngine.format = val;
  }

  public boolean isIntelliCode() {
    return codecEngine.intelliCode;
  }
  public void setIntelliCode(boolean val) throws TelteTixException {
    codecEngine.intelliCode = val;
  }

  public String getMode() {
    return codecEngine.mode;
  }
  public void setMode(String val) throws TelteTixException {
    codecEngine.setMode(val);
  }

  public boolean isOverwrite() {
    return codecEngine.overwrite;
  }
  public void setOverwrite(boolean val) throws TelteTixException {
    codecEngine.overwrite = val;
  }

  public int getProgressStep() {
    return codecEngine.progressStep;
  }
  public void setProgressStep(int val) throws TelteTixException {
    codecEngine.setProgressStep(val);
  }



  public void setDecodedData(byte[] val, int len, int buflen) throws TelteTixException {
    // The array and both counts pass to the engine unchanged; how len and buflen bound the data is
    // up to the engine.
    codecEngine.setDecodedData(val, len, buflen);
  }
  public void setDecodedData(String val) throws TelteTixException {
    // String.getBytes uses the platform default charset, so the same text can give different bytes
    // on different machines. A null argument throws NullPointerException before the engine is
    // reached.
    codecEngine.setDecodedData(val.getBytes());
  }

  public void setEncodedData(byte[] val, int len, int buflen) throws TelteTixException {
    codecEngine.setEncodedData(val, len, buflen);
  }
  public void setEncodedData(String val) throws TelteTixException {
    codecEngine.setEncodedData(val.getBytes());
  }

  public String config(String s) throws TelteTixException {
    try {
      // The setting string goes to the engine unchanged and its reply is returned as is.
      return codecEngine.config(s);
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  /**
   * The encode and decode actions rethrow engine ProtocolExceptions as TelteTixException.
   */
  public void decodeToFile() throws TelteTixException { 
    try {
      codecEngine.decodeToFile();
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public void decodeToString() throws TelteTixException { 
    try {
      codecEngine.decodeToString();
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public void encodeToFile() throws TelteTixException { 
    try {
      codecEngine.encodeToFile();
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public void encodeToString() throws TelteTixException { 
    try {
      codecEngine.encodeToString();
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  //empty serialization hooks; no state is written or read
  public void writeObject(ObjectOutputStream oos) throws IOException {

  }

  public void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {

  }

  //**************************************************************************
  //  Events
  //**************************************************************************
  
  private transient NetcodeEventListener eventListener = null;
 
  //Progress event
  public void fireProgress(int percentDone) {
    // percentDone passes through unchanged. No event object is built without a listener, and a
    // throwing handler is ignored so the call returns normally.
    NetcodeProgressEvent e = null;
    if (eventListener != null) {
      e = new NetcodeProgressEvent(this);
      e.percentDone = percentDone;
      try {
        eventListener.progress(e);
      }
      catch (Throwable ee) {
      }
   }
  } 
  
  public synchronized void addNetcodeEventListener(NetcodeEventListener newListener)   throws TooManyListenersException{  
    // A second add replaces the current listener; TooManyListenersException is declared but not
    // thrown here.
    eventListener = newListener;
  }

  public synchronized void removeNetcodeEventListener( 
                                               NetcodeEventListener oldListener) {
    // Clears only when given the same reference that is registered.
    if (eventListener == oldListener) eventListener = null;
  }
  
}
