/*
 * Callback contract through which TrapHandler hands decoded get, get-next, get-bulk and set
 * requests, reports, password lookups, packet traces, errors, bad packets and discovery requests
 * to application code. Several parameters are one-element arrays the listener may overwrite. The
 * caller reads the element back after the call, which is how a listener returns values such as
 * error status or a password. Parameters are known only by position, so implementers must match
 * the argument order used by the caller.
 */
package DrasaTix;

public interface SnmpEventListener {
	public void fireGetRequest(int arg0, int arg1, String arg2, String arg3, int arg4, String arg5, int arg6, int[] arg7, int[] arg8, String arg9);
	public void fireGetNextRequest(int arg0, int arg1, String arg2, String arg3, int arg4, String arg5, int arg6, int[] arg7, int[] arg8, String arg9);
	public void fireGetBulkRequest(int arg0, int arg1, String arg2, String arg3, int arg4, String arg5, int arg6, int arg7, int arg8, int[] arg9, int[] arg10, String arg11);
	public void fireSetRequest(int arg0, int arg1, String arg2, String arg3, int arg4, String arg5, int arg6, int[] arg7, int[] arg8, String arg9);
	public void fireReport(int arg0, int arg1, String arg2, String arg3, int arg4, String arg5, int arg6, int arg7, int arg8, String arg9);
	public void fireGetUserPassword(int arg0, String arg1, String[] arg2);
	public void firePacketTrace(byte[] arg0, int arg1, String arg2, int arg3);
	public void fireError(int arg0, String arg1);
	public void fireBadPacket(byte[] arg0, String arg1, int arg2, int arg3, String arg4, boolean[] arg5);
	public void fireDiscoveryRequest(byte[] arg0, int arg1, int arg2, String arg3, int arg4, String arg5, int arg6, boolean[] arg7);
}
