/*
 * Error type for the TFTP client that maps numeric codes to fixed messages, filling in the message
 * only on the first getMessage call when no description was given.
 */
package DrasaTix;

public class TftpException extends ProtocolException {

  /* Public error codes */
  public final static int PACKET_TOO_LARGE = 122;
  public final static int WRONG_RESPONSE = 123;
  public final static int SERVER_ERROR = 124;
  public final static int INVALID_RESPONSE = 125;
  public final static int NO_LOCAL_FILE_FOR_PUT = 126;
  public final static int LOCAL_FILE_OPEN_FAILED = 127;
  public final static int LOCAL_FILE_WRITE_FAILED = 128;
  public final static int LOCAL_FILE_READ_FAILED = 129;
  public final static int BUSY = 130;


  /**
   * Leaves the description null, so getMessage later picks the text from the code.
   */
  public TftpException(int code) {
    super(code, null);
  }

  /**
   * A non-null description is returned by getMessage as is, and the code is then never remapped.
   */
  public TftpException(int code, String description) {
    super(code, description);
  }

  /* Override of ProtocolException */
  public String getMessage() {
    if (super.message == null) {
      switch (super.code) {
        // Code 8127, which the client throws when opening a local file fails, shares this text,
        // and the first getMessage call also rewrites the code to 127.
        case LOCAL_FILE_OPEN_FAILED: case 8127: super.message = "Cannot open local file."; super.code = LOCAL_FILE_OPEN_FAILED; break;
        case LOCAL_FILE_WRITE_FAILED: super.message = "Cannot write to local file."; break;
        case LOCAL_FILE_READ_FAILED: super.message = "Cannot read from local file."; break;
        case PACKET_TOO_LARGE: super.message = "Packet too large."; break;
        case WRONG_RESPONSE: super.message = "Wrong response from server."; break;
        case INVALID_RESPONSE: super.message = "Invalid server response."; break;
        case SERVER_ERROR: super.message = "Server error."; break;
        case NO_LOCAL_FILE_FOR_PUT: super.message = "A valid local file must be provided for put operations."; break;
        case BUSY: super.message = "Busy performing current action."; break;
        // For any other code the superclass result is discarded, and whatever super.message then
        // holds is returned.
        default: super.getMessage(); break;
      }
    }
    return super.message;
 }
}
