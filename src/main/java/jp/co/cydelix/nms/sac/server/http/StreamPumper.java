/*
 * Drains an input stream on its own thread, keeping all bytes read and watching the decoded text
 * for "Server startup". It reports to a FinishThreadListener, tagged with its id, while the marker
 * is seen and once at the end. A listener must be added before the thread starts to get every
 * notice. After run ends, getOutput holds the full text and getIOException holds any read failure.
 */
package jp.co.cydelix.nms.sac.server.http;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * streamPumper runs in a separate thread<br />
 *
 */
class StreamPumper implements Runnable {
    /** バッファリーダのバッファサイズ */
    private static final int BUFFERED_READ_SIZE = 2048;
    /** 出力内容の読み込み時間間隔(ms) */
    private static final int READ_INTERVAL = 300;
    /** 外部プロセス入力ストリーム */
    private InputStream pumped = null;
    /** IO例外オブジェクト */
    private IOException ioe = null;
    /** 出力 */
    private String output = null;
    /** スレッド終了通知用リスナークラス */
    FinishThreadListener finishListener = null;
    /** スレッドID */
    int pumperId = 0;
    /**
     * コンストラクタ
     * @param pumped 外部プロセスからの入力ストリーム
     * @param _pumperId スレッドID
     */
    public StreamPumper(InputStream pumped, int _pumperId) {
        this.pumped = pumped;
        this.pumperId = _pumperId;
    }
    /**
     * スレッド実処理
     */
    @Override
    public void run() {
        // bytes keeps every byte read so far, and buf holds the decoded form of all of them,
        // rebuilt on each pass.
        StringBuffer buf = new StringBuffer();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        InputStream is = null;
        BufferedInputStream in = null;
        boolean serverStart = false;
        try
        {
            in = new BufferedInputStream(pumped);
            int len = -1;
            while(true)
            {
                try {
                    // Waits 300 ms before every read. An interrupt only cuts the wait short, so
                    // the loop ends only at end of stream or on an IOException.
                    Thread.sleep(READ_INTERVAL);
                } catch (InterruptedException e) {
                }
                byte[] b = new byte[BUFFERED_READ_SIZE];
                if((len = in.read(b)) == -1) {
                    break;
                }
                // The bytes read so far are decoded together with the platform default charset.
                bytes.write(b, 0, len);
                buf.setLength(0);
                // Decoding the whole accumulated buffer each time finds a marker split across
                // reads, for example "Server st" followed by "artup".
                buf.append(bytes.toString());
                if (buf.toString().indexOf("Server startup") != -1) {
                    // Tomcatの場合は"Server startup"を探す
                    serverStart = true;
                    // Because the text only grows, once the marker is present the listener is
                    // notified again after every later read, and then once more in finally.
                    if (finishListener != null) {
                        // StartUp文字列が見つかったのですぐに通知
                        finishListener.notifyFinishThread(pumperId, serverStart);
                    }
                }
            }
        }
        catch(IOException e) {
            // The exception is kept for getIOException, and the finally block still records output
            // and notifies.
            ioe = e;
        }
        finally
        {
            // ストリームを閉じる
            if (in != null) {
                try { in.close();  } catch (IOException e) {}
            }
            if (is != null) {
                try { is.close();} catch (IOException e) {}
            }
            // output is set only here, so getOutput returns null until run has finished.
            output = buf.toString();
            if (finishListener != null) {
                finishListener.notifyFinishThread(pumperId, serverStart);
            }
        }
    }
    /**
     * 指定したリスナークラスを設定する。
     * @param _finishListener リスナークラス
     */
    public void addFinishThreadListener(FinishThreadListener _finishListener) {
        this.finishListener = _finishListener;
    }
    /**
     * 設定したリスナークラスを解除する。
     */
    public void removeFinishThreadListener() {
        this.finishListener = null;
    }
    /**
     * IOException for stream
     * @return IOException IO例外オブジェクト
     */
    public IOException getIOException() {
        return ioe;
    }
    /**
     * 出力の取得
     * @return 出力内容のテキスト
     */
    public String getOutput() {
        return output;
    }
}
