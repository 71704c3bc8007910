/*
 * Provides two static byte arrays, twelve and eight bytes long, shared by all callers.
 */
package DrasaTix;

public class BlockBuffers extends Object
{
  public static final byte[] buffer12;
  public static final byte[] buffer8;
  
  static
  {
    buffer12 = new byte[12];
    buffer8 = new byte[8];
  }
}
