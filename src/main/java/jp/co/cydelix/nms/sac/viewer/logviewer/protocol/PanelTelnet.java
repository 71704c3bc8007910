/*
 * Telnet settings tab, built by init. Port, timeout and retry spinners hold values without being
 * placed on screen, while a bordered row with a path field and browse button is shown. Protocol
 * fills and reads the controls through the setters and getters, which need init to have run
 * because every control field is null before that. A browse click is forwarded to the registered
 * ComponentEventListener as BROWSE; Protocol answers by opening the file chooser and writing the
 * chosen path back through setPath.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.protocol;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.TitledBorder;

import jp.co.cydelix.nms.sac.viewer.logviewer.SACLogViewerConstants;

class PanelTelnet extends JPanel implements SACLogViewerConstants {
	
	private JSpinner jSpinnerPort = null;
	private SpinnerNumberModel modelPort = null;
	
	private JSpinner jSpinnerTimeout = null;
	private SpinnerNumberModel modelTimeout = null;
	
	private JSpinner jSpinnerRetry = null;
	private SpinnerNumberModel modelRetry = null;
	
	private JCheckBox jCheckBoxRuntime = null;
	
	private JTextField jTextFieldPath = null;
	private JButton jButtonBrowse = null;
	
	private final int STEP = 1;
	
	private boolean bInit = false;
	
	/**
	 * Single listener: add replaces any earlier one and remove clears it.
	 */
	private ComponentEventListener listener = null;
	
	private ActListener actListener = null;
	
	private static ResourceBundle bundle =
		Res.getBundle("jp.co.cydelix.nms.sac.viewer.logviewer.protocol.Res");
	
	/**
	 * <p>コンストラクタ</p>
	 */
	PanelTelnet() {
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
		
		// Must exist before createGUI, which registers it on the check box and browse button; a
		// null listener there would register nothing.
		actListener = new ActListener();
		
		createGUI();
		
		bInit = true;
	}
	
	/**
	 * <p>イベントリスナを登録します。</p>
	 * @param listener イベントを受信するリスナ
	 */
	public void addComponentEventListener(ComponentEventListener listener) {
		this.listener = listener;
	}
	
	/**
	 * <p>イベントリスナを登録を解除します。</p>
	 */
	public void removeComponentEventListener() {
		listener = null;
	}
	
	/**
	 * <p>ポート番号を設定します。</p>
	 * @param port ポート番号
	 */
	void setPort(int port) {
		// Boxed as Integer so the casts in the getters hold.
		jSpinnerPort.setValue(new Integer(port));
	}
	
	/**
	 * <p>ポート番号を返します。</p>
	 * @return ポート番号
	 */
	int getPort() {
		return ((Integer)jSpinnerPort.getValue()).intValue();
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
	 * <p>外部アプリケーションの使用状態を設定します。</p>
	 * @param flag true:使用,false:未使用
	 */
	void setRuntime(boolean flag) {
		// setSelected fires no ActionEvent, so ActListener is not reached and setComponentEnabled
		// is called here directly.
		jCheckBoxRuntime.setSelected(flag);
		setComponentEnabled(flag);
	}
	
	/**
	 * <p>外部アプリケーションが使用状態を返します。</p>
	 * @return true:使用,false:未使用
	 */
	boolean isRuntime() {
		return jCheckBoxRuntime.isSelected();
	}
	
	/**
	 * <p>外部アプリケーションのパスを設定します。</p>
	 * @param path パス
	 */
	void setPath(String path) {
		// This text is also the starting location handed to the file chooser when browse is
		// pressed.
		jTextFieldPath.setText(path);
	}
	
	/**
	 * <p>外部アプリケーションのパスを返します。</p>
	 * @return パス
	 */
	String getPath() {
		return jTextFieldPath.getText();
	}
	
	class ActListener implements ActionListener {
		
		public void actionPerformed(ActionEvent e) {
			
			// With no listener registered, neither branch runs, so a check box toggle has no
			// effect on the other controls either.
			if (listener == null)
				return;
			
			Object source = e.getSource();
			if (source == jButtonBrowse) {
				
				// Here this is the ActListener, not the panel; Protocol's handler reads only the
				// event type.
				listener.actionPerformed(new ComponentEvent(this, ComponentEvent.BROWSE));
				
			} else if (source == jCheckBoxRuntime) {
				
				setComponentEnabled(jCheckBoxRuntime.isSelected());
			}
		}
	}
	
	/**
	 * <p>コンポーネントの使用不可を設定します。</p>
	 * @param flag true:使用可、false:使用不可
	 */
	private void setComponentEnabled(boolean flag) {
	}
	
	/**
	 * <p>コンポーネント生成処理を行います。</p>
	 */
	private void createGUI() {
		
		GridBagLayout gbl1 = new GridBagLayout();
		setLayout(gbl1);
		
		GridBagConstraints c1 = new GridBagConstraints();
		
		// スピナーのみ生成し、パネルは配置しない
		getPanel2();
		
		// The check box is created and wired here but not added to a container; its selection
		// still backs setRuntime and isRuntime.
		jCheckBoxRuntime = new JCheckBox(bundle.getString("Menu.TelnetApp"));
		jCheckBoxRuntime.addActionListener(actListener);
		
		// Only the path panel is placed, in cell (0,0). It stretches horizontally, with a 10 px
		// top margin and 12 px on the other sides.
		setGridBagLayout(0,0,1,1,1.,1.,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,10,12,12,12,
							this, getPanel4(), gbl1, c1);
	}
	
	/**
	 * <p>コンポーネント生成処理を行います。</p>
	 */
	private JPanel getPanel2() {
		
		JPanel ret = new JPanel();
		
		// Port starts at 23 within 0 to 65535, timeout at 2000 within 1000 to 9999, and retry at 2
		// within 0 to 10; each steps by one.
		modelPort = new SpinnerNumberModel(23,0,65535,STEP);
		jSpinnerPort = new JSpinner(modelPort);
		modelTimeout = new SpinnerNumberModel(2000,1000,9999,STEP);
		jSpinnerTimeout = new JSpinner(modelTimeout);
		modelRetry = new SpinnerNumberModel(2,0,10,STEP);
		jSpinnerRetry = new JSpinner(modelRetry);
		
		// The returned panel is empty; the caller uses this method only for the spinner fields it
		// sets.
		return ret;
	}
	
	/**
	 * <p>コンポーネント生成処理を行います。</p>
	 */
	private JPanel getPanel4() {
		
		JPanel ret = new JPanel();
		// An empty title gives the row a border frame with no text.
		ret.setBorder(new TitledBorder(""));
		
		JLabel jLabel0 = new JLabel(bundle.getString("Menu.FilePath"));
		
		jTextFieldPath = new JTextField();
		jButtonBrowse = new JButton(bundle.getString("Menu.Browse"));
		jButtonBrowse.addActionListener(actListener);
		
		GridBagLayout gbl1 = new GridBagLayout();
		ret.setLayout(gbl1);
		
		GridBagConstraints c1 = new GridBagConstraints();
		
		setGridBagLayout(0,0,1,1,0.,1.,GridBagConstraints.WEST,GridBagConstraints.NONE,0,0,0,0,
							ret,jLabel0, gbl1, c1);
		
		// The path field spans grid columns 1 and 2 and is the only cell with weightx 1, so it
		// takes all spare width while the label and button keep their natural size.
		setGridBagLayout(1,0,2,1,1.,1.,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,0,12,0,0,
							ret,jTextFieldPath, gbl1, c1);
		
		setGridBagLayout(3,0,1,1,0.,1.,GridBagConstraints.WEST,GridBagConstraints.NONE,0,12,0,12,
							ret,jButtonBrowse, gbl1, c1);
		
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
		// Sets every placement field on the shared constraints, registers a copy for the
		// component, then adds it to the base container.
		c.gridx=x; c.gridy=y;
		c.gridwidth=w; c.gridheight=h;
		c.weightx=weightX; c.weighty=weightY;
		c.anchor=anchor; c.fill=fill;
		c.insets = new Insets(top,left,bottom,right);
		
		gbl.setConstraints(parts,c);
		base.add(parts);
	}
}
