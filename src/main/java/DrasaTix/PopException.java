package DrasaTix;

/**
 * PopException is the exception that is thrown by the POP component when an error occurs.
 **/

public class PopException extends ProtocolException {

  /**
   * Codes 171 to 174 are POP errors. 10000 means a missing APOP timestamp.
   */
  public static final int POP_PROTOCOL_ERROR = 171;

  public static final int POP_COMMUNICATION_ERROR = 172;

  public static final int POP_INVALID_SERVER = 173;

  public static final int POP_BUSY = 174;

  public static final int APOP_TIMESTAMP_MISSING = 10000;

  /**
   * PopException constructor.
   *
   * @param code Error code
   */
  public PopException(int code) {
    super(code, null);
  }

  /**
   * PopException constructor.
   *
   * @param code Error code
   * @param text Optional description of the exception
   */
  public PopException(int code, String text) {
    super(code, text);
  }

  /**
   * Returns a description of the error that caused this exception.
   *
   * @return A description of the error that caused this exception.
   */
  public String getMessage() {
    // A non-null message is returned unchanged. Otherwise it is filled from the code and cached.
    if (message == null) {
      switch (code) {
        case POP_PROTOCOL_ERROR:
          message = "POP protocol error.";
          break;
        case POP_COMMUNICATION_ERROR:
          message = "Error communicating with server.";
          break;
        case POP_INVALID_SERVER:
          message = "Please specify a valid MailServer";
          break;
        case POP_BUSY:
          message = "Busy performing current action.";
          break;
        case APOP_TIMESTAMP_MISSING:
          message = "APOP timestamp not found.";
          break;
        default:
          super.getMessage();
          break;
      }
    }
    return message;
  }
}
