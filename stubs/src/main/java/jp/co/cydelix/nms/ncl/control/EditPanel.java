/*
 * Stand-in for the "ncl" program's EditPanel, which is not in this tree. It holds only what
 * snmpapi's MibNode sets: whether the MIB object last shown may be written under SNMPv3.
 */
package jp.co.cydelix.nms.ncl.control;

public class EditPanel {

	private static boolean v3Writable = false;

	public static void setV3Writable(boolean writable) {
		v3Writable = writable;
	}
}
