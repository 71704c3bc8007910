/*
 * Shows a task's start time, then an elapsed time refreshed about every 100 ms, and finally the
 * stop time, in the frame's text fields. Calling setFlag(false) ends the loop, after which the
 * final elapsed time and the stop time are written once.
 */
package jp.co.cydelix.nms.sac.viewer.rtlog;

import java.util.Calendar;

//------------------------------------------------------------------------------------------------------------------------
//時間表示用スレッド
//------------------------------------------------------------------------------------------------------------------------
public class SACRTTimeThread extends Thread {

    SACRTLogFrame frame;

    /**
     * Volatile, so a setFlag(false) from another thread is seen by the loop.
     */
    volatile boolean flag = true;

    public SACRTTimeThread(SACRTLogFrame frame) {
        this.frame = frame;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    @Override
    public void run() {
        Calendar cal = Calendar.getInstance();
        frame.startTimeTextField.setText(getTimePadZero(cal));
        long startTime = cal.getTimeInMillis();

        while (flag) {
            Calendar eCal = Calendar.getInstance();
            long elapsedTime = eCal.getTimeInMillis();
            frame.elapsedTextField.setText(getElapsedTime(elapsedTime - startTime));
            try {
                // wait needs this object's monitor, and a notify on it ends the wait early. An
                // interrupt is ignored, so only the flag stops the loop.
                synchronized (this) {
                    wait(100);
                }
            } catch (InterruptedException e) { }
        }

        Calendar stopCal = Calendar.getInstance();
        long stopTime = stopCal.getTimeInMillis();
        frame.elapsedTextField.setText(getElapsedTime(stopTime - startTime));
        frame.stopTimeTextField.setText(getTimePadZero(stopCal));
    }

    //ミリ秒表示をhh:mm:ss形式に直す
    private String getElapsedTime(long elapsedSrc) {

        // Example: 3725000 ms becomes 3725 s, then 1:02:05. Hours are not padded and may exceed
        // 24.
        elapsedSrc = elapsedSrc / 1000;

        long hour      = elapsedSrc / 3600;
        long minute    = elapsedSrc % 3600 / 60;
        long second    = elapsedSrc % 3600 % 60;

        return hour + ":" + paddingZero(minute) + ":" + paddingZero(second);
    }

    public static String getTimePadZero(Calendar cal) {
        return paddingZero(cal.get(Calendar.HOUR_OF_DAY)) + ":" +
                paddingZero(cal.get(Calendar.MINUTE)) + ":" +
                paddingZero(cal.get(Calendar.SECOND));
    }

    //数値が1桁だったら、頭に0を付与
    static private String paddingZero(int value) {
        // Pads single digits: 7 becomes 07, while 12 stays 12.
        String text = Integer.toString(value);
        if (text.length() == 1) {
            text = "0" + text;
        }
        return text;
    }

    static private String paddingZero(long value) {
        String text = Long.toString(value);
        if (text.length() == 1) {
            text = "0" + text;
        }
        return text;
    }
}
