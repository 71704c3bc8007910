/*
 * Holds four values set by the constructor, a direction type and three integers describing a
 * deletion, and returns them through getters. Nothing here checks or uses the values.
 */
package jp.co.cydelix.nms.sac.common;

public class CheckStringData implements DirectionInterface{
	/**
	 * The constructor always overwrites UNKNOWN, so this field holds whatever direction was passed
	 * in, including null.
	 */
	DIRECTION_TYPE enumDirectionType = DIRECTION_TYPE.UNKNOWN;
	int deleteTargetStringLength = 0;
	int deleteStartPosition = 0;
	int deleteStringCount = 0;

	public CheckStringData(DIRECTION_TYPE _enumDirectionType, int _deleteTargetStringLength, int _deleteStartPosition, int _deleteStringCount) {
		enumDirectionType = _enumDirectionType;
		deleteTargetStringLength = _deleteTargetStringLength;
		deleteStartPosition = _deleteStartPosition;
		deleteStringCount = _deleteStringCount;
	}

	public DIRECTION_TYPE getEnumDirectionType() {
		return enumDirectionType;
	}

	public int getDeleteTargetStringLength() {
		return deleteTargetStringLength;
	}

	public int getDeleteStartPosition() {
		return deleteStartPosition;
	}

	public int getDeleteStringCount() {
		return deleteStringCount;
	}



}
