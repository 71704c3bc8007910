/*
 * Declares the three outcome codes a telnet command can report.
 */
package jp.co.cydelix.nms.sac.telnet.command;

public interface CommandResultInterface {

	/**
	 * telnet結果コード
	 */
	public enum SAC_COMMAND_RESULT_TYPE {

		RESULT_SUCCESS,
		RESULT_WARNING,
		RESULT_ERROR
	};

}
