/*
 * Exception for dw's own failures, identified by the integer codes below; getMessage maps each
 * code to fixed text.
 */
package DrasaTix;

/**
 * The exception that is thrown by the dw class.
 */
public class dx extends d {
  public static final int a = 168;
  public static final int b = 170;
  public static final int c = 171;
  public static final int d = 172;
  public static final int e = 173;
  public static final int f = 174;


  public dx(int code) {
    super(code, null);
  }


  public String getMessage() {
    // The text is built on the first call and cached in h, so later calls return it unchanged.
    if (h == null) {
      switch (g) {
        case (a) : h = "Busy performing current operation."; break;
        case (b) : h = "Invalid namespace index (out of range)."; break;
        case (c) : h = "No method name. Please specify a valid MethodName."; break;
        case (d) : h = "No method URI. Please specify a valid MethodURI."; break;
        case (e) : h = "SOAP Fault. See the FaultCode or FaultString property for details."; break;
        case (f) : h = "The requested parameter was not found."; break;
        default : super.getMessage();
      }
    }
    return h;
  }


}
