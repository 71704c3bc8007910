/*
 * Shows a window that pings one address on a background PingThread and appends each result message
 * to a read-only text area. Either execute overload sets the address and timing values, loading
 * them from the XML settings or taking them as arguments. execPing then replaces any earlier
 * thread with a fresh one whose listener calls sacPing_notifyPingLog. That method counts results
 * and re-enables the re-execute button once pingCount of them have arrived. The stop, re-execute,
 * clear and close buttons reach the shared pingThread field through the adapter classes.
 */
package jp.co.cydelix.nms.sac.sacping;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;
import java.util.TooManyListenersException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import jp.co.cydelix.nms.sac.common.SACPingSettingData;
import jp.co.cydelix.nms.sac.tool.ping.PingFinishEventListener;
import jp.co.cydelix.nms.sac.tool.ping.PingThread;
import jp.co.cydelix.nms.sac.xmlaccess.SACXMLAccess;

/**
 * SACPingダイアログ
 */
public class SACPing extends JFrame {

    /* リソースファイル */
    private static  ResourceBundle    res = Res.getBundle( "jp.co.cydelix.nms.sac.sacping.Res" );

    /* ウィンドウアイコン */
    ImageIcon image1 = new ImageIcon(SACPing.class.getResource("icon20.png"));
    /**
     * Field initializers run in declaration order, so image1, loaded from icon20.png beside this
     * class, exists before its image is taken here.
     */
    Image icon = image1.getImage();
    
    /* ping実行スレッド */
    PingThread pingThread = null;
    /* 接続先IPアドレス */
    String ipAddress = "";
    /* ping試行回数 */
    int pingCount = 4;
    /* ping実行関連 */
    int retryNum = 2;
    int timeout = 1;
    int interval = 1000;
    /* 実行済みping数 */
    int executePingNum  = 0;
    /* echo-request種別 */
    private int echoRequestType = 0;
    /* 外部サーバ情報 telntポート番号 */
    private int telnetPort = 23;

    JScrollPane jScrollPane1 = new JScrollPane();
    /* Ping実行結果リスナ */
    PingFinishEventListener pingLogEvent = null;
    JTextArea jTextArea1 = new JTextArea();
    JPanel jPanel1 = new JPanel();
    JButton jButton1 = new JButton();
    JButton jButton2 = new JButton();
    JButton jButton3 = new JButton();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JButton jButton4 = new JButton();
    GridBagLayout gridBagLayout2 = new GridBagLayout();

    /**
     * コンストラクタ
     */
    public SACPing() {
    	// Uses the same echo-request type and telnet port as the field defaults.
    	this(0, 23);
    }

    /**
     * コンストラクタ
     */
    public SACPing(int echoRequestType, int telnetPort) {
        // The title comes from the bundle, and super must run before anything else in the
        // constructor.
        super( res.getString("SACPing.Title") );
	setIconImage( icon );
	this.echoRequestType = echoRequestType;
	this.telnetPort = telnetPort;
	// Any exception from layout setup is swallowed, so construction still completes.
	try {
	    jbInit();
	}catch ( Exception e ) {
	    // ignore
	}
    }

    /**
     * メイン
     * @param  argv    引数
     */
    public static void main(String argv[]) {
        // Only constructs the window; nothing here shows it, since setVisible is called only by
        // the one-argument execute.
        new SACPing();
    }

    /**
     * クラス初期化処理
     */
    private void jbInit() throws Exception {
	getContentPane().setLayout(gridBagLayout1);
	setSize(new Dimension(500, 500));
	jTextArea1.setRequestFocusEnabled(false);
	jTextArea1.setEditable(false);
	jPanel1.setLayout(gridBagLayout2);
	jButton1.setText( res.getString("SACPing.Button.Close") );
	jButton1.addActionListener(new SACPing_jButton1_actionAdapter(this));
	jButton2.setText( res.getString("SACPing.Button.ReExecute") );
	jButton2.addActionListener(new SACPing_jButton2_actionAdapter(this));
	jButton3.setToolTipText("");
	jButton3.setText( res.getString("SACPing.Button.Clear") );
	jButton3.addActionListener(new SACPing_jButton3_actionAdapter(this));
	jPanel1.setMinimumSize(new Dimension(382, 20));
	jPanel1.setPreferredSize(new Dimension(382, 10));
	jButton4.setText( res.getString("SACPing.Button.Stop") );
	jButton4.addActionListener(new SACPing_jButton4_actionAdapter(this));
	// The scroll pane in row 0 takes all spare space (weights 1.0, fill BOTH), while the button
	// row below gets no vertical weight.
	getContentPane().add(jScrollPane1,
			     new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
		, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
		new Insets(6, 7, 0, 7), 383, 207));
	getContentPane().add(jPanel1,
			     new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
		, GridBagConstraints.CENTER, GridBagConstraints.NONE,
		new Insets(0, 7, 0, 7), 382, 20));
	// Button order comes from gridx, not from the order of the add calls: re-execute 0, stop 1,
	// clear 2, close 3.
	jPanel1.add(jButton2,
		    new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
		, GridBagConstraints.CENTER, GridBagConstraints.NONE,
		new Insets(0, 0, 0, 0), 16, 0));
	jPanel1.add(jButton1,
		    new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
		, GridBagConstraints.CENTER, GridBagConstraints.NONE,
		new Insets(0, 0, 0, 0), 0, 0));
	jPanel1.add(jButton3,
		    new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0
		, GridBagConstraints.CENTER, GridBagConstraints.NONE,
		new Insets(0, 0, 0, 0), 6, 0));
	jPanel1.add(jButton4,
		    new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
		, GridBagConstraints.CENTER, GridBagConstraints.NONE,
		new Insets(0, 0, 0, 0), 16, 0));
	jScrollPane1.getViewport().add(jTextArea1, null);
    }
    
    /**
     * 外部XMLからパラメータを読み込むダイアログ呼び出し元
     * @param ipAddress 接続先IPアドレス
     */
    public void execute( String ipAddress ) {
	// Old output is cleared and the window shown before the settings file is read.
	jTextArea1.setText("");
	setVisible(true);
	
	this.ipAddress = ipAddress;
	SACXMLAccess xmlAccess = new SACXMLAccess();
	xmlAccess.readXML();
	SACPingSettingData pingData = xmlAccess.getSACPingSettingData();
	pingCount = pingData.getPingSendTime();
	// The retry count is fixed at 1 here whatever the settings hold; the other overload takes it
	// from the caller.
	retryNum  = 1;
	timeout   = pingData.getPingTimeout();
	interval  = pingData.getPingInterval();
	execPing();
    }
    
    /**
     * 指定パラメータでPing実行
     * @param ipAddress 接続先IPアドレス
     * @param pingCount ping送信回数
     * @param retryNum ping再送回数
     * @param timeout ping待ち時間
     * @param interval ping送信間隔
     */
    public void execute( String ipAddress, int pingCount, int retryNum, int timeout, int interval ) {
	// Unlike the XML-driven overload, this one neither clears the text area nor shows the window.
	this.ipAddress = ipAddress;
	this.pingCount = pingCount;
	this.retryNum  = retryNum;
	this.timeout   = timeout;
	this.interval  = interval;
	execPing();
    }

    /**
     * Ping実行
     */
    boolean execPing() {
        // Resetting the counter makes the re-enable threshold in sacPing_notifyPingLog count only
        // results from this run.
        executePingNum = 0;
	jButton2.setEnabled( false );
	// The previous thread is only flagged to stop and dropped; nothing waits for it to finish.
	if( pingThread != null ) {
	    pingThread.setStopFlag( true );
	    pingThread = null;
	}
	pingThread = new PingThread( ipAddress, retryNum, timeout, pingCount, interval, telnetPort, echoRequestType );
	try {
	    pingThread.removeThreadEventListener();
	    pingThread.addThreadEventListener( new sacPing_PingFinishEventListener( this ));
	}catch( TooManyListenersException e ) {
	    // On this path the new thread is never started and the re-execute button stays disabled.
	    return false;
	}
	pingThread.start();
        return true;
    }
    
    /**
     * Pingログ出力イベント
     * @param log ログ
     */
    public void sacPing_notifyPingLog( String log ) {
	jTextArea1.append( log );
	// Moving the caret to the end makes the scroll pane follow the newest line.
	jTextArea1.setCaretPosition( jTextArea1.getText().length() );
        executePingNum ++;
        // With pingCount 4, the fourth result enables re-execute; because the test is >=, any
        // further results leave it enabled.
        if( executePingNum >= pingCount ) {
            jButton2.setEnabled( true );
        }
    }

    /**
     * パケット再送ボタン押下
     */
    void jButton2_actionPerformed(ActionEvent e) {
	jButton2.setEnabled( false );
	execPing();
    }

    /**
     * クリアボタン押下
     */
    void jButton3_actionPerformed(ActionEvent e) {
	jTextArea1.setText("");
    }

    /**
     * ストップボタン押下
     */
    void jButton4_actionPerformed(ActionEvent e) {
        // Stop only sets the flag and re-enables re-execute at once, without waiting for the
        // thread to end.
        pingThread.setStopFlag( true );
	jButton2.setEnabled( true );
    }

    /**
     * 閉じるボタン押下
     */
    void jButton1_actionPerformed(ActionEvent e) {
        // The thread is flagged before dispose so that closing the window also asks the ping run
        // to stop.
        if( pingThread != null ) {
            pingThread.setStopFlag( true );
        }
	dispose();
    }
}
