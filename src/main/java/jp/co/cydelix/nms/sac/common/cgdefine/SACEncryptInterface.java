/*
 * Declares only the SAC_ENCRYPT_TYPE enum with its three constants.
 */
package jp.co.cydelix.nms.sac.common.cgdefine;

public interface SACEncryptInterface {

	public enum SAC_ENCRYPT_TYPE {
		NONE,
		type1,
		type2
	}
}
