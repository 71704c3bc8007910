/*
 * Runtime exception that carries one of three things: a numeric error code, an SNMP
 * error-status/index pair, or a finished message. Every constructor except the copy constructor
 * first loads the message bundle through messageSetting. toString builds the text on first use
 * from the key "error." plus the status, or the code when the status is 0, adds any extra message,
 * and caches the result. getCode falls back to the status when no code was set.
 */
package jp.co.cydelix.nms.snmpapi;

/**
 * 例外をサポートする。
 * <P><B>説明：</B>本APIでは、例外発生時にランタイム例外を発行する。例外の発生箇所によって例外を発生させるメソッドは異なる。
 * RuntimeExceptionのサブクラスとなっているため明示的に例外を記述する必要はない。</P>
 */
public class SnmpException extends java.lang.RuntimeException
{
  private int errCode_; // エラーコード
  /**
   * Set by messageSetting and left null when the bundle cannot be loaded, in which case toString
   * returns a fixed text instead of looking up a key.
   */
  private java.util.ResourceBundle message_ = null;
  private static java.lang.String messageFile = "jp.co.cydelix.nms.snmpapi.ErrorResource";
  private int errStatus_  = 0; // Status
  private int errIndex_   = 0; // Index
  /**
   * Cached message: once non-null, toString returns it unchanged, so a text set by a constructor
   * replaces the bundle lookup entirely.
   */
  private String errMessage_ = null;
  private String addMessage_ = null;
  private String mibName = null;
  public static final int noError              = 0; //(0 - No Error)
  public static final int tooBig               = 1; //(1 - Too Big)
  public static final int noSuchName           = 2; //(2 - No Such Name)
  // ↑はSMIv1でErrorStatusがとりうる値。
  public static final int badValue             = 3; //(3 - Bad Value)
  public static final int readOnly             = 4; //(4 - Read Only)
  public static final int genError             = 5; //(5 - General Error)
  public static final int noAccess             = 6; //(6 - No Access)
  public static final int wrongType            = 7; //(7 - Wrong Type)
  public static final int wrongLength          = 8; //(8 - Wrong Length)
  public static final int wrongEncoding        = 9; //(9 - Wrong Encoding)
  public static final int wrongValue          = 10; //(10 - Wrong Value)
  public static final int noCreation          = 11; //(11 - No Creation)
  public static final int inconsistentValue   = 12; //(12 - Inconsistent Value)
  public static final int resourceUnavaliable = 13; //(13 - Resource Unavailable)
  public static final int commitFailed        = 14; //(14 - Commit Failed)
  public static final int undoFailed          = 15; //(15 - Undo Failed)
  public static final int authorizationError  = 16; //(16 - Athorization Error)
  public static final int notWritable         = 17; //(17 - Not Writable)
  public static final int inconsistentName    = 18; //(18 - Inconsistent Name)
  // ↑はSMIv2でErrorStatusがとりうる値。

  // 以下はユーザ定義用
  public static final int unknownHost        = 100;
  public static final int invalidTimeoutValue= 101;
  public static final int invalidParameter   = 102;
  public static final int loadingMibFilesFail = 103;
  public static final int openingSessionFail       = 104;
  public static final int oidNotFound        = 105;
  public static final int timeoutHappened    = 106;
  public static final int settingVariableFail = 107;
  public static final int unsupportFunction  = 108;
  public static final int unabalablePort     = 109;
  public static final int unknownObject      = 110;
  public static final int retryOver			 = 111;
  public static final int invalidRetryCount  = 112;
  public static final int compileMibFail     = 113;
  public static final int informRequestError = 114;
  public static final int versionError 	     = 115;
  public static final int communityError     = 116;

  // 以下はSMIv2でGetResponseのvariable-bindingsに現れる例外。
  public static final int noSuchObject       = 128;
  public static final int noSuchInstance     = 129;
  public static final int endOfMibView       = 130;

  // プロトコルエラーの場合に使用する。
  public static final int protocolError 	 = 999;

  public SnmpException(int errCode) {
    messageSetting();
    errCode_  = errCode;
  }

  /**
   * errCode_ stays 0 here, so getCode later reports errStatus_. For example (2, 3) gives getCode
   * 2, getIndex 3 and the message key "error.2".
   */
  public SnmpException(int errStatus, int errIndex) {
    messageSetting();
    errStatus_ = errStatus;
    errIndex_  = errIndex;
  }

  /**
   * For protocolError the given text becomes the whole message. For any other code it is appended
   * to the bundle text. A null addMessage throws NullPointerException at new String.
   */
  public SnmpException(int errCode, String addMessage) {
    messageSetting();
    errCode_ = errCode;
    if (errCode == protocolError) {
      errMessage_ = new String(addMessage);
    } else {
      addMessage_ = new String(addMessage);
    }
  }

  /**
   * Code 2000 is mapped to noSuchName so the message comes from the bundle. Any other code keeps
   * the wrapped exception's text as the final message, and errCode_ stays 0.
   */
  public SnmpException(jp.co.cydelix.nms.atkksnmp.SnmpException atse){
    // エラーコード2000は noSuchName として扱う
    if(atse.getErrorCode() == 2000){
      messageSetting();
      errCode_ = noSuchName;
    } else {
      messageSetting();
      errMessage_ = new String(atse.toString());
    }
  }

  /**
   * The bundle reference is shared rather than reloaded, and the cached errMessage_ is copied, so
   * the copy's toString returns the same text as the source.
   */
  public SnmpException(SnmpException se){
    if(se.addMessage_ != null){
      this.addMessage_ = new String(se.addMessage_);
    }
    this.errCode_ = se.errCode_;
    this.errIndex_ = se.errIndex_;
    if(se.errMessage_ != null){
    this.errMessage_ = new String(se.errMessage_);
    }
    this.errStatus_ = se.errStatus_;
    if(se.message_ != null){
      this.message_ = se.message_;
    }
    if(se.mibName != null){
      this.mibName = new String(se.mibName);
    }
  }

  public Object clone(){
    return new SnmpException(this);
  }

  public String toString() {
    if (errMessage_ != null) {
      return errMessage_;
    }
    if (message_ == null) {
      return "message file isn't loaded.";
    }
    try {
      int i = 0;
      // A nonzero status chooses the key; otherwise the code does. For example, code 105 with
      // status 0 looks up "error.105".
      if (errStatus_ == 0) {
        i = errCode_;
      } else {
        i = errStatus_;
      }
      // Storing the text in errMessage_ before appending caches the full result, so later calls
      // return at the first check.
      errMessage_ = message_.getString(new String("error."+i));
      if (addMessage_ != null) {
        errMessage_ += addMessage_;
      }
    } catch (java.util.MissingResourceException e) {
      // A missing key is not cached, so each later call repeats the lookup.
      return "can't find message.";
    }
    return errMessage_;
  }

  public int getCode() {
    // The first call with code 0 copies the status into errCode_, so the fallback happens only
    // once.
    if (errCode_ == 0) {
      errCode_ = errStatus_;
    }
    return errCode_;
  }

  public int getIndex() {
    return errIndex_;
  }

  public String getMibName(){
    return mibName;
  }

  public synchronized void setMibName(String mibName){
    this.mibName = mibName;
  }

  /**
   * Any failure from getBundle leaves message_ null instead of making construction fail.
   */
  private void messageSetting() {
    try {
      message_ = java.util.ResourceBundle.getBundle(messageFile);
    } catch (Exception e) {
      message_ = null;
    }
  }
}
