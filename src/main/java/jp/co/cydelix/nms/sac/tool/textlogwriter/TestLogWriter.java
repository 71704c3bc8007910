/*
 * Writes one resource-bundle message event to SACTextLogWriter 10,000 times, printing each
 * iteration number.
 */
package jp.co.cydelix.nms.sac.tool.textlogwriter;

import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;

public class TestLogWriter {
	public static void main(String[] args) {
		SACTextLogWriter textLogWriter = SACTextLogWriter.getInstance();

		if (textLogWriter == null) {
			System.out.println("textLogWriter == null !!!");
			return;
		} else {
			SACMsgResEvent resEvent = new SACMsgResEvent();
			resEvent.setMsgKey("Engine.Error.TelnetThread");
			// Type 1 is LEVEL_INFORMATION, so each line carries the INFORMATION label.
			resEvent.setMsgType(1);
			Object o[] = { new String() };
			o[0] = "log書き出し試験";
			resEvent.setMsgValue(o);

			for (int n = 0; n < 10000; n++) {
				System.out.println("n=" + n);
				textLogWriter.writeLog(resEvent);
			}
		}
	}
}
