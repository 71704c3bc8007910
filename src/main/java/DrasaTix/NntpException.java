package DrasaTix;

/**
 * NntpException is the exception that is thrown by the NNTP component when an error occurs.
 **/

public class NntpException extends ProtocolException {

  /**
   * Codes 181 to 187 are NNTP errors; getMessage maps each one to a default text.
   */
  public static final int PROTOCOL_ERROR = 181;
  public static final int COMMUNICATION_ERROR = 182;
  public static final int INVALID_SERVER = 183;
  public static final int NO_SENDER = 184;
  public static final int NO_SUBJECT = 185;
  public static final int NO_NEWSGROUP = 186;
  public static final int BUSY = 187;

  /**
   * NntpException constructor.
   *
   * @param code Error code
   */
  public NntpException(int code) {
    super(code, null);
  }

  /**
   * NntpException constructor.
   *
   * @param code Error code
   * @param text Optional description of the exception
   */
  public NntpException(int code, String text) {
    super(code, text);
  }

  /**
   * Returns a description of the error that caused this exception.
   *
   * @return A description of the error that caused this exception.
   */
  public String getMessage() {
    // A non-null message is returned unchanged. Otherwise the text is chosen from the code and
    // cached in message, so later calls skip the switch.
    if (message == null) {
      switch (code) {
        case PROTOCOL_ERROR:
          message = "NNTP protocol error.";
          break;          
        case COMMUNICATION_ERROR:
          message = "Error communicating with server.";
          break;
        case INVALID_SERVER:
          message = "Please specify a valid NewsServer";
          break;
        case NO_SENDER:
          message = "Please specify a sender (From).";
          break;
        case NO_SUBJECT:
          message = "Please specify a subject (Subject).";
          break;
        case NO_NEWSGROUP:
          message = "Please specify at least a newsgroup to post to (CurrentGroup or Newsgroups).";
          break;
        case BUSY:
          message = "Busy performing current action.";
          break;
        default:
          super.getMessage();
          break;
      }
    }
    return message;
  }
}
