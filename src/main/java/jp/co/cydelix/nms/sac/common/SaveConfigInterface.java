/*
 * Declares the save target codes that SaveConfigData stores: -1 for unknown, 1 for file and 2 for
 * database. Implementing classes refer to them unqualified.
 */
package jp.co.cydelix.nms.sac.common;

public interface SaveConfigInterface
{
	/*****************************************************************
	 *<BR><BR>
	 * ?ۑ??p?^?[?????w??????萔??`.<BR>
	 *<BR><BR>
	 ******************************************************************/
	// ?ۑ?<SAC????>?p?^?[????w??.
	public static final int SAVE_TARGET_UNKNOWN = -1;
	// ?ۑ?<SAC????>?p?^?[????w??.
	public static final int SAVE_FILE = 1;
	// ?ۑ?<DB????>?p?^?[????w??.
	public static final int SAVE_DB = 2;
}
