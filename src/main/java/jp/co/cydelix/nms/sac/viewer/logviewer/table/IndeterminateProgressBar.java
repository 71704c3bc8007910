/*
 * Shows a borderless window with a message and a progress bar whose value cycles to signal ongoing
 * work. run() is meant for its own thread: it shows the window centred on the parent, then every
 * 10 ms asks the event thread to advance the bar until close() clears bFlag. open() and close()
 * lock the same class-level monitor, and open() checks bFlag, so a close() that arrives first
 * keeps the window from appearing. close() also nulls pb, which makes setImmediate() do nothing.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.table;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JWindow;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * <p>
 * タイトル: IndeterminateProgressBar
 * </p>
 * <p>
 * 説明: 処理中を示すプログレスバー。 動作中の処理をアニメーションで示す。処理終了後は消滅する。
 * </p>
 * 
 */
public class IndeterminateProgressBar extends JWindow implements Runnable {

	// ダイアログ境界線のサイズ（px）
	private static final int DEF_EDGESIZE = 6;

	// コンテントペイン
	private JComponent contentPane;
	// プログレスバーパネル
	private JPanel jPanel1 = new JPanel();
	// ラベル
	private JLabel jLabel1 = new JLabel();

	// プログレスバー
	private JProgressBar pb = null;

	// ラベル表示文字列
	private String message = null;

	// 親クラス
	private JFrame parent = null;
	// プログレスバーの状態
	private boolean bFlag = true;

	// プログレスバーの現在値
	private int progressValue = 0;
	
	/**
	 * コンストラクター
	 * 
	 * @param parent
	 *            親画面
	 * @param message
	 *            ラベル表示文字列
	 */
	public IndeterminateProgressBar(JFrame parent, String message) {
		super(parent);

		this.parent = parent;

		try {
			this.message = message;
			jbInit();
			pack();
		} catch (Exception ex) {

		}
	}
	
	/**
	 * スレッド実行。
	 */
	public void run() {
		// 表示
		open();

		Thread.yield();
		// The loop ends once close() sets bFlag to false; a step that starts after close() does
		// nothing because pb is then null.
		while (bFlag) {
			try {
				Thread.sleep(10);
			} catch (Exception e) {
			}
			// invokeAndWait blocks until the event thread has applied the change, so run() must
			// not be called on the event dispatch thread.
			setImmediate();
		}
	}

	/**
	 * 表示。
	 */
	public void open() {
		synchronized (IndeterminateProgressBar.class) {
			if (bFlag) {
				// 表示位置設定
				moveCenter(parent);
				setVisible(true);
			}
		}
	}

	/**
	 * dispose
	 */
	public void close() {
		// dispose
		synchronized (IndeterminateProgressBar.class) {
			bFlag = false;
			pb = null;
			setVisible(false);
			dispose();
		}
	}

	/**
	 * 中央配置(指定領域の中心に配置)
	 * 
	 * @param window
	 *            子ウィンドウ
	 * @param parent
	 *            親ウィンドウ nullの時は画面の中心
	 */
	public void moveCenter(Window window, Window parent) {

		// 子ウィンドウのサイズ
		Dimension windowSize = window.getSize();

		if ((windowSize == null) || (windowSize.width <= 0) || (windowSize.height <= 0)) {
			windowSize = window.getPreferredSize();
		}

		Point location = new Point(0, 0);
		Dimension parentSize;

		// 親が存在しない場合
		if (parent == null) {
			parentSize = Toolkit.getDefaultToolkit().getScreenSize();
		} else {
			// 親サイズ
			parentSize = parent.getSize();
			// 指定領域の左上(x,y)
			location = parent.getLocation();
		}

		if ((windowSize != null) && (parentSize != null)) {
			// 指定領域の中心 + 指定領域の左上(x,y)
			int width = ((parentSize.width - windowSize.width) / 2) + location.x;
			int height = ((parentSize.height - windowSize.height) / 2) + location.y;

			// A window larger than the area would get a negative position; it is clamped to 0 so
			// its left and top edges stay on screen.
			if (width < 0) {
				width = 0;
			}

			if (height < 0) {
				height = 0;
			}

			// 移動
			window.setLocation(width, height);
		}
	}

	/**
	 * 中央配置(親ウィンドウの中心に配置)
	 * 
	 * @param parent
	 *            親ウィンドウ
	 */
	public void moveCenter(Window parent) {
		moveCenter(this, parent);
	}

	// 初期化
	private void jbInit() throws Exception {
		this.setBackground(UIManager.getColor("control"));

		// ラベルの設定
		jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel1.setText(message);

		// プログレスバー (モード : 不明) の作成
		pb = new JProgressBar();
		pb.setMaximum(100);
		pb.setValue(0);

		// プログレスバーのレイアウト設定
		GridBagLayout gbl1 = new GridBagLayout();
		jPanel1.setLayout(gbl1);

		GridBagConstraints c1 = new GridBagConstraints();

		c1.gridx = 0;// コンポーネント表示領域のXYのスタート
		c1.gridy = 0;
		c1.gridwidth = 1;// コンポーネント表示領域のセルサイズ
		c1.gridheight = 1;
		c1.weightx = 1.0;// 分類割合
		c1.weighty = 0.5;
		c1.anchor = GridBagConstraints.CENTER;// 配置方向
		c1.fill = GridBagConstraints.BOTH;// 拡大モード
		// The label has a bottom inset 2 pixels smaller and the bar has no top inset, so the gap
		// between them is DEF_EDGESIZE - 2 pixels.
		c1.insets = new Insets(DEF_EDGESIZE, DEF_EDGESIZE, DEF_EDGESIZE - 2, DEF_EDGESIZE);// 内側の余白

		gbl1.setConstraints(jLabel1, c1);// 制約の設定
		jPanel1.add(jLabel1);

		c1.gridx = 0;// コンポーネント表示領域のXYのスタート
		c1.gridy = 1;
		c1.gridwidth = 1;// コンポーネント表示領域のセルサイズ
		c1.gridheight = 1;
		c1.weightx = 1.0;// 分類割合
		c1.weighty = 0.5;
		c1.anchor = GridBagConstraints.CENTER;// 配置方向
		c1.fill = GridBagConstraints.BOTH;// 拡大モード
		c1.insets = new Insets(0, DEF_EDGESIZE, DEF_EDGESIZE, DEF_EDGESIZE);// 内側の余白

		gbl1.setConstraints(pb, c1);// 制約の設定
		jPanel1.add(pb);

		// プログレスバー保持フレームのレイアウト設定
		contentPane = (JComponent) this.getContentPane();
		contentPane.setLayout(new BorderLayout());
		contentPane.add(jPanel1, BorderLayout.CENTER);
	}

	/**
	 * プログレスバーの変更。
	 */
	private void setImmediate() {
		// Copying pb to a local lets the check and the queued update use the same bar, even if
		// close() nulls the field in between.
		final JProgressBar bar = pb;
		if (bar != null) {
			try {
				// プログレスバーの変更イベントを登録
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						// プログレスバーの変更
						bar.setValue(progressValue++);
						if (progressValue >= 100)
							progressValue = 0;
					}
				});
			} catch (Exception e) {
			}
		}
	}
}
