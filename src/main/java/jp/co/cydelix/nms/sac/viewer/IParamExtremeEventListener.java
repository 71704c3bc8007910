/*
 * Declares a callback through which implementers receive ParamExtremeData objects.
 */
package jp.co.cydelix.nms.sac.viewer;

/**
 * IParamExtremeEventListener
 * Notify ParamExtremeData
 *
 */

public interface IParamExtremeEventListener {
	public void notifyParamExtremeData(ParamExtremeData paramData);
}
