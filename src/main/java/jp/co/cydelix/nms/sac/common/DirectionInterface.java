/*
 * Declares a nested enum with three values: unknown, front and rear.
 */
package jp.co.cydelix.nms.sac.common;

public interface DirectionInterface {
	
	public enum DIRECTION_TYPE {
		UNKNOWN,
		FRONT,
		REAR,
	}
}
