/*
 * Sends a fixed command through a SACTelnetThread on a background loop until setStopThread is
 * called. Each pass sleeps, checks the stop flag again, and only then sends.
 */
package jp.co.cydelix.nms.sac.engine.telnet;

public class SACSecuredelayThread extends Thread {

	// セキュリティ遅延実行間隔：秒
	int securedelayInterval        = 500;

	// セキュリティ遅延実行時の送信コマンド
	String securedelayValue        = "c";

	SACTelnetThread telnetThread   = null;

	int nowSecuredelayInterval    = 0;

	/**
	 * Volatile so a stop set from another thread is seen by the loop. A sleep already in progress
	 * still runs to its end, and the re-check after it then skips the send.
	 */
	volatile boolean stopThread = false;

	// コンストラクタ
	public SACSecuredelayThread(int securedelayInterval , String securedelayValue,SACTelnetThread telnetThread){

		this.securedelayInterval = securedelayInterval;

		this.securedelayValue    = securedelayValue;

		this.telnetThread = telnetThread ;

	}


    public void run() {

        while(!stopThread){

            // Any exception from sleeping or sending is swallowed and the loop carries on, so only
            // the stop flag ends the thread.
            try {

                // The interval is in seconds, so 500 means a sleep of 500000 ms.
                sleep(securedelayInterval * 1000);

                // The counter grows in milliseconds while the test below compares it with the
                // interval in seconds. For any positive interval, for example 5 giving 5000 > 5,
                // the command is sent after every sleep and the counter is reset.
                nowSecuredelayInterval = nowSecuredelayInterval + (securedelayInterval * 1000);

                // ここで既にスレッドが終了されていないかのチェックをする。
                if( !stopThread ){

                    // セキュリティ遅延時間（秒）経過したら、コマンド送信
                    if(nowSecuredelayInterval > securedelayInterval){

                        nowSecuredelayInterval = 0;

                        telnetThread.sendCommand(securedelayValue);

                    }

                }else{
                	break;
                }

            } catch (Exception e) {

            }

        }

    }

    public void setStopThread(){

    	 stopThread = true;

    }

}
