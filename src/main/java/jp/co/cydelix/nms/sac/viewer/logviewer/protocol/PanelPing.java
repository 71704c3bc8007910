/*
 * Ping settings tab made of three side-by-side columns: labels, number spinners and unit labels.
 * The controls are built by init rather than the constructor. Protocol calls init when the tab is
 * first selected, pushes stored values in through the setters and later reads them back through
 * the getters. Every setter and getter uses a spinner field that stays null until init has run, so
 * they require isInit() to be true. Retry and TTL rows are laid out in all three columns but
 * hidden, while their spinners still hold and return values.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.protocol;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jp.co.cydelix.nms.sac.viewer.logviewer.SACLogViewerConstants;

class PanelPing extends JPanel implements SACLogViewerConstants {
	
	private JSpinner jSpinnerSendTime = null;
	private SpinnerNumberModel modelSendTime = null;
	
	private JSpinner jSpinnerSendInterval = null;
	private SpinnerNumberModel modelSendInterval = null;
	
	private JSpinner jSpinnerTimeout = null;
	private SpinnerNumberModel modelTimeout = null;
	
	private JSpinner jSpinnerRetry = null;
	private SpinnerNumberModel modelRetry = null;
	
	private JSpinner jSpinnerTTL = null;
	private SpinnerNumberModel modelTTL = null;
	
	/**
	 * Increment used by every spinner model, so each arrow press changes a value by one.
	 */
	private final int STEP = 1;
	
	/**
	 * Set only at the end of init; Protocol checks it to build the panel once and to skip copying
	 * values from a panel that was never built.
	 */
	private boolean bInit = false;
	
	private SpinnerListener spListener = null;
	
	private static ResourceBundle bundle =
		Res.getBundle("jp.co.cydelix.nms.sac.viewer.logviewer.protocol.Res");
	
	/**
	 * <p>コンストラクタ</p>
	 */
	PanelPing() {
	}
	
	/**
	 * <p>当パネルにComponentEventListener
	 * からのアプリケーション設定データが設定済みかどうかを返します。</p>
	 * @return true : 設定済み,false : 未設定
	 */
	public boolean isInit() {
		return bInit;
	}
	
	/**
	 * <p>初期化処理を行います。</p>
	 */
	public void init() {
		// createGUI runs first, so the flag becomes true only once the spinners exist.
		createGUI();
		bInit = true;
	}
	
	/**
	 * <p>イベントリスナを登録します。</p>
	 * @param listener イベントを受信するリスナ
	 */
	public void addComponentEventListener(ComponentEventListener listener) {
	}
	
	/**
	 * <p>イベントリスナを登録を解除します。</p>
	 */
	public void removeComponentEventListener() {
	}
	
	/**
	 * <p>送信回数を設定します。</p>
	 * @param time 送信回数
	 */
	void setSendTime(int time) {
		// Boxed as Integer so the cast in the matching getter holds.
		jSpinnerSendTime.setValue(new Integer(time));
	}
	
	/**
	 * <p>送信回数を返します。</p>
	 * @return 送信回数
	 */
	int getSendTime() {
		// The cast holds because the model was built with int arguments and the setters store
		// Integer values.
		return ((Integer)jSpinnerSendTime.getValue()).intValue();
	}
	
	/**
	 * <p>送信感覚を設定します。</p>
	 * @param interval 送信感覚
	 */
	void setSendInterval(int interval) {
		jSpinnerSendInterval.setValue(new Integer(interval));
	}
	
	/**
	 * <p>送信感覚を返します。</p>
	 * @return 送信感覚
	 */
	int getSendInterval() {
		return ((Integer)jSpinnerSendInterval.getValue()).intValue();
	}
	
	/**
	 * <p>タイムアウトを設定します。</p>
	 * @param time タイムアウト
	 */
	void setTimeout(int time) {
		jSpinnerTimeout.setValue(new Integer(time));
	}
	
	/**
	 * <p>タイムアウトを返します。</p>
	 * @return タイムアウト
	 */
	int getTimeout() {
		return ((Integer)jSpinnerTimeout.getValue()).intValue();
	}
	
	/**
	 * <p>リトライ回数を設定します。</p>
	 * @param retry リトライ回数
	 */
	void setRetry(int retry) {
		jSpinnerRetry.setValue(new Integer(retry));
	}
	
	/**
	 * <p>リトライ回数を返します。</p>
	 * @return リトライ回数
	 */
	int getRetry() {
		return ((Integer)jSpinnerRetry.getValue()).intValue();
	}
	
	/**
	 * <p>TTLを設定します。</p>
	 * @param ttl TTL
	 */
	void setTTL(int ttl) {
		jSpinnerTTL.setValue(new Integer(ttl));
	}
	
	/**
	 * <p>TTLを返します。</p>
	 * @return TTL
	 */
	int getTTL() {
		return ((Integer)jSpinnerTTL.getValue()).intValue();
	}
	
	class SpinnerListener implements ChangeListener {
		
		public void stateChanged(ChangeEvent e) {
			
		}
	}
	
	/**
	 * <p>コンポーネント生成処理を行います。</p>
	 */
	private void createGUI() {
		
		// One row of three columns: labels at x 0, spinners at x 1, unit labels at x 2. One
		// GridBagConstraints is reused because setGridBagLayout overwrites every field it needs
		// before each placement.
		GridBagLayout gbl1 = new GridBagLayout();
		setLayout(gbl1);
		
		GridBagConstraints c1 = new GridBagConstraints();
		
		// The label column has weightx 0, so it keeps its natural width and gets the 12 px left
		// margin.
		setGridBagLayout(0,0,1,1,0.,1.,GridBagConstraints.WEST,GridBagConstraints.NONE,10,12,12,0,
							this, getPanel1(), gbl1, c1);
		// The spinner column has weightx 1 and HORIZONTAL fill, so spare width stretches the
		// spinners.
		setGridBagLayout(1,0,1,1,1.,1.,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,10,0,12,0,
							this, getPanel2(), gbl1, c1);
		// The unit column also has weightx 1 but NONE fill, so it takes a share of spare width
		// without stretching its labels, and it adds the 12 px right margin.
		setGridBagLayout(2,0,1,1,1.,1.,GridBagConstraints.WEST,GridBagConstraints.NONE,10,0,12,12,
							this, getPanel3(), gbl1, c1);
	}
	
	/**
	 * <p>コンポーネント生成処理を行います。</p>
	 */
	private JPanel getPanel1() {
		
		JPanel ret = new JPanel();
		
		// Rows run in the same order as the spinners in getPanel2 and units in getPanel3: send
		// count, interval, timeout, retry, TTL.
		JLabel jLabel0 = new JLabel(bundle.getString("Menu.SendNum"));
		JLabel jLabel1 = new JLabel(bundle.getString("Menu.SendInterval"));
		JLabel jLabel2 = new JLabel(bundle.getString("Menu.Timeout"));
		JLabel jLabel3 = new JLabel(bundle.getString("Menu.Retry"));
		JLabel jLabel4 = new JLabel(bundle.getString("Menu.TTL"));
		
		GridBagLayout gbl1 = new GridBagLayout();
		ret.setLayout(gbl1);
		
		GridBagConstraints c1 = new GridBagConstraints();
		
		// Labels are right-aligned against the spinner column. Top insets vary by row (5, 14, 14,
		// 12, 12), while every spinner uses 10.
		setGridBagLayout(0,0,1,1,1.,0.,GridBagConstraints.EAST,GridBagConstraints.NONE,5,0,0,0,ret, jLabel0, gbl1, c1);
		setGridBagLayout(0,1,1,1,1.,0.,GridBagConstraints.EAST,GridBagConstraints.NONE,14,0,0,0,ret, jLabel1, gbl1, c1);
		setGridBagLayout(0,2,1,1,1.,0.,GridBagConstraints.EAST,GridBagConstraints.NONE,14,0,0,0,ret, jLabel2, gbl1, c1);
		setGridBagLayout(0,3,1,1,1.,0.,GridBagConstraints.EAST,GridBagConstraints.NONE,12,0,0,0,ret, jLabel3, gbl1, c1);
		// The hidden label keeps its grid cell at y 3, matching the hidden retry spinner and unit
		// label.
		jLabel3.setVisible(false);
		setGridBagLayout(0,4,1,1,1.,0.,GridBagConstraints.EAST,GridBagConstraints.NONE,12,0,0,0,ret, jLabel4, gbl1, c1);
		jLabel4.setVisible(false);
		
		return ret;
	}
	
	/**
	 * <p>コンポーネント生成処理を行います。</p>
	 */
	private JPanel getPanel2() {
		
		JPanel ret = new JPanel();
		
		spListener = new SpinnerListener();
		// Each model is (initial, minimum, maximum, step): send count starts at 4 within 0 to 999,
		// interval at 1000 within 1000 to 9999, timeout at 2000 within 1000 to 9999, retry at 2
		// within 0 to 10, and TTL at 128 within 1 to 255.
		modelSendTime = new SpinnerNumberModel(4,0,999,STEP);
		jSpinnerSendTime = new JSpinner(modelSendTime);
		jSpinnerSendTime.addChangeListener(spListener);
		modelSendInterval = new SpinnerNumberModel(1000,1000,9999,STEP);
		jSpinnerSendInterval = new JSpinner(modelSendInterval);
		modelTimeout = new SpinnerNumberModel(2000,1000,9999,STEP);
		jSpinnerTimeout = new JSpinner(modelTimeout);
		jSpinnerTimeout.addChangeListener(spListener);
		modelRetry = new SpinnerNumberModel(2,0,10,STEP);
		jSpinnerRetry = new JSpinner(modelRetry);
		jSpinnerRetry.addChangeListener(spListener);
		modelTTL = new SpinnerNumberModel(128,1,255,STEP);
		jSpinnerTTL = new JSpinner(modelTTL);
		jSpinnerTTL.addChangeListener(spListener);
		
		GridBagLayout gbl1 = new GridBagLayout();
		ret.setLayout(gbl1);
		
		GridBagConstraints c1 = new GridBagConstraints();
		
		setGridBagLayout(0,0,1,1,1.,0.,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,10,12,0,0,ret, jSpinnerSendTime, gbl1, c1);
		setGridBagLayout(0,1,1,1,1.,0.,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,10,12,0,0,ret, jSpinnerSendInterval, gbl1, c1);
		setGridBagLayout(0,2,1,1,1.,0.,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,10,12,0,0,ret, jSpinnerTimeout, gbl1, c1);
		setGridBagLayout(0,3,1,1,1.,0.,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,10,12,0,0,ret, jSpinnerRetry, gbl1, c1);
		// Hidden but still created, so setRetry and getRetry, and likewise the TTL pair, keep
		// working.
		jSpinnerRetry.setVisible(false);
		setGridBagLayout(0,4,1,1,1.,0.,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,10,12,0,0,ret, jSpinnerTTL, gbl1, c1);
		jSpinnerTTL.setVisible(false);
		
		return ret;
	}
	
	/**
	 * <p>コンポーネント生成処理を行います。</p>
	 */
	private JPanel getPanel3() {
		
		JPanel ret = new JPanel();
		
		// Unit labels share keys by meaning: send count and retry use the Times text, interval and
		// timeout use MiliSeconds, and the TTL row gets a blank four-space label.
		JLabel jLabel0 = new JLabel(bundle.getString("Menu.Times"));
		JLabel jLabel1 = new JLabel(bundle.getString("Menu.MiliSeconds"));
		JLabel jLabel2 = new JLabel(bundle.getString("Menu.MiliSeconds"));
		JLabel jLabel3 = new JLabel(bundle.getString("Menu.Times"));
		JLabel jLabel4 = new JLabel("    ");
		
		GridBagLayout gbl1 = new GridBagLayout();
		ret.setLayout(gbl1);
		
		GridBagConstraints c1 = new GridBagConstraints();
		
		// Unit labels are left-aligned with a 12 px gap from the spinners and use the same per-row
		// top insets as the label column.
		setGridBagLayout(0,0,1,1,1.,0.,GridBagConstraints.WEST,GridBagConstraints.NONE,5,12,0,0,ret, jLabel0, gbl1, c1);
		setGridBagLayout(0,1,1,1,1.,0.,GridBagConstraints.WEST,GridBagConstraints.NONE,14,12,0,0,ret, jLabel1, gbl1, c1);
		setGridBagLayout(0,2,1,1,1.,0.,GridBagConstraints.WEST,GridBagConstraints.NONE,14,12,0,0,ret, jLabel2, gbl1, c1);
		setGridBagLayout(0,3,1,1,1.,0.,GridBagConstraints.WEST,GridBagConstraints.NONE,12,12,0,0,ret, jLabel3, gbl1, c1);
		jLabel3.setVisible(false);
		setGridBagLayout(0,4,1,1,1.,0.,GridBagConstraints.WEST,GridBagConstraints.NONE,12,12,0,0,ret, jLabel4, gbl1, c1);
		jLabel4.setVisible(false);
		
		return ret;
	}
	
	/**
	 * <p>GridBagLayoutの設定を行います。</p>
	 * @param x X座標
	 * @param y Y座標
	 * @param w X方向のコンポーネント数(拡張させない場合は１)
	 * @param h Y方向のコンポーネント数(拡張させない場合は１)
	 * @param weightX 自信のXの比率
	 * @param weightY 自信のYの比率
	 * @param anchor オブジェクトの位置指定
	 * @param fill オブジェクトの拡大指定
	 * @param top  上の間隔をpx数で入力
	 * @param left 左の間隔をpx数で入力
	 * @param bottom 下の間隔をpx数で入力
	 * @param right 右の間隔をpx数で入力
	 * @param base ベースとなるContainer
	 * @param parts コンポーネント
	 * @param gbl GridBagLayoutクラス
	 * @param c GridBagConstraintsクラス
	 */
	private void setGridBagLayout(int x, int y, int w, int h,
									double weightX, double weightY,int anchor, int fill,
									int top, int left, int bottom, int right,
									Container base, Component parts, GridBagLayout gbl,
									GridBagConstraints c) {	
		// Every call sets position, span, weights, anchor, fill and insets, so values from an
		// earlier call on the shared constraints never leak into these fields.
		c.gridx=x; c.gridy=y;
		c.gridwidth=w; c.gridheight=h;
		c.weightx=weightX; c.weighty=weightY;
		c.anchor=anchor; c.fill=fill;
		c.insets = new Insets(top,left,bottom,right);
		
		// setConstraints stores a copy for this component, which is why the same constraints
		// object can be reused for the next one.
		gbl.setConstraints(parts,c);
		// add without a constraint argument relies on the constraints registered just above.
		base.add(parts);
	}
}
