package DrasaTix;

/**
 * Stand-in for the kit's engine NetcodeEngine, which this tree does not hold. The Netcode bean
 * builds it only after the kit's licence check, which always refuses. It keeps the values set on
 * it; its actions report that the engine is not available.
 */
public class NetcodeEngine extends ByteConstants {
  public NetcodeEngine(Object owner, Object listener) {
  }
  public int format;
  public boolean intelliCode;
  public boolean overwrite;
  public byte[] decodedData;
  public byte[] encodedData;
  public String fileName;
  public String mode;
  public int progressStep;
  private boolean variantFlag = false;
  private int fileCnt = 0;
  public String config(String p0) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void decodeToFile() throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void decodeToString() throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void encodeToFile() throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void encodeToString() throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public int getFileCnt() { return fileCnt; }
  public void setDecodedData(byte[] p0) { decodedData = p0; }
  public void setDecodedData(byte[] p0, int p1, int p2) { }
  public void setEncodedData(byte[] p0) { encodedData = p0; }
  public void setEncodedData(byte[] p0, int p1, int p2) { }
  public void setFileName(String p0) { fileName = p0; }
  public void setMode(String p0) { mode = p0; }
  public void setProgressStep(int p0) { progressStep = p0; }
  public void setVariantFlag(boolean p0) throws ProtocolException { variantFlag = p0; }
}
