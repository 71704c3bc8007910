/*
 * Modal or modeless Swing dialog for trap-forwarding settings, built around a JTable that the
 * caller supplies and owns. It turns each button or checkbox action into a DialogEvent code and
 * sends it to one DialogEventListener, without changing the table or settings itself. The receiver
 * of those events reads the current choices back through the getters such as isBootOn and
 * getTrapReceivePort. The constructor must run its steps in order: build the controls, load the
 * config into them, then wire the listener. close unregisters everything, nulls the fields
 * (including the static bundle) and disposes, so the instance cannot be reused afterwards.
 */
package jp.co.cydelix.nms.sac.trapreceivergui;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

import jp.co.cydelix.nms.sac.common.AtkkApplication;
import jp.co.cydelix.nms.sac.common.TrapReceiverConfig;

/**
 * SNMP障害転送先IPアドレスリスト メインダイアログ
 */
class TrapReceiverDialog extends JDialog {
	/** コンストラクタ */
	TrapReceiverDialog(Frame parent, boolean modal, JTable table, TrapReceiverConfig config) {
		super(parent, modal);
		// bundle is static and shared by all instances; close sets it to null, so each new dialog
		// reloads it here before createGUI reads labels from it.
		bundle = Res.getBundle("jp.co.cydelix.nms.sac.trapreceivergui.Res");
		this.table = table;
		// createGUI must come first because it creates the checkboxes and spinner that
		// setTrapReceiverConfig and addActionListener dereference; the config and table arguments
		// must be non-null.
		createGUI();
		setTrapReceiverConfig(config);
		addActionListener();
		// Packing last sizes the dialog from the preferred sizes of the finished controls and
		// texts.
		pack();
	}

	/** テーブル */
	private JTable table = null;
	
	/** 起動時実行 */
	private JCheckBox jCheckBoxBootOn = null;
	/** 受信ポート番号設定 */
	private JSpinner jSpinnerReceivePort = null;
	/** ローカルホストアドレス */
	private JLabel jLabelLocalIp = null;
	/** すべてのTrapチェックボタン */
	private JButton jButtonTrapAll = null;
	/** すべてのTrapチェック解除ボタン */
	private JButton jButtonTrapNoCheck = null;
	/** すべてのSyslogチェックボタン */
	private JButton jButtonSyslogAll = null;
	/** すべてのSyslogチェック解除ボタン */
	private JButton jButtonSyslogNoCheck = null;
	/** IPアドレスリスト更新チェックボックス */
	private JCheckBox jCheckBoxListUpdate = null;
	/** IPアドレスリスト編集 */
	private JButton jButtonSummary = null;
	/** DB記録チェックボックス */
	private JCheckBox jCheckBoxDBRecord = null;

	/** OK */
	private JButton jButtonOK = null;
	/** キャンセル */
	private JButton jButtonCancel = null;
	/** パーツに対するイベントリスナー */
	private PartsListener partsListener = null;

	/** ポート番号のスピナーモデル */
	private SpinnerModel spinnerModel = null;

	/** ダイアログイベントリスナ */
	private DialogEventListener listener = null;

	/** リソースバンドル */
	private static ResourceBundle bundle = null;

	/** Trap受信ポート番号の上下矢印ボタンを押下したときの加算カウント値 */
	private final int TRAP_RECEIVE_PORT_STEP_COUNT = 1;

	/**
	 * テーブルを設定する
	 * @param table
	 */
	void setTable(JTable table) {
		// Only the reference changes; the scroll pane built in tablePanel keeps showing the table
		// that was passed to the constructor.
		this.table = table;
	}

	/**
	 * ダイアログタイトルを設定する
	 * @param title
	 */
	void setDialogTitle(String title) {
		// A null title falls back to "Window.Title", looked up afresh rather than through the
		// static field, which close may have cleared.
		if (title == null) {
			setTitle(Res.getBundle("jp.co.cydelix.nms.sac.trapreceivergui.Res").getString("Window.Title"));
		} else {
			setTitle(title);
		}
	}

	/**
	 * リスナーを追加する
	 * @param listener
	 */
	void addDialogActionEventListener(DialogEventListener listener) {
		// Only one listener is held, so a second call replaces the first instead of adding to it.
		this.listener = listener;
	}

	/**
	 * リスナーを削除する
	 * @param listener
	 */
	@SuppressWarnings("unused")
	void removeDialogActionEventListener(DialogEventListener listener) {
		// Clears the held listener whatever argument is passed; after this, PartsListener returns
		// early on every action.
		this.listener = null;
		listener = null;
	}

	/**
	 * TrapReceiverConfig のデータをダイアログのデータ構造に設定する
	 * @param config
	 */
	void setTrapReceiverConfig(TrapReceiverConfig config) {
		// Overwrites the spinner's default port and the three checkboxes with the stored values;
		// the Trap and Syslog columns live in the table, not here.
		jCheckBoxBootOn.setSelected(config.isBootOn());
		jSpinnerReceivePort.setValue(new Integer(config.getReceivePort()));
		jCheckBoxListUpdate.setSelected(config.isUpdateIpList());
		jCheckBoxDBRecord.setSelected(config.isLogRecord());
	}

	/**
	 * ローカルホストIPアドレスを設定する
	 * @param ipAddress ipアドレス文字列
	 */
	void setLocalIpAddress(String ipAddress) {
		jLabelLocalIp.setText(ipAddress);
	}	
	
	/**
	 * 次回の起動時にもTrap転送機能をONにするかどうか
	 * @return true ONにする false ONにしない
	 */
	boolean isBootOn() {
		return jCheckBoxBootOn.isSelected();
	}

	/**
	 * 選択されているポート番号を返す
	 * @return ポート番号
	 */	
	int getTrapReceivePort() {
		// The spinner model was built from int arguments and values are set as Integer, so the
		// value is an Integer here and is unboxed to int.
		return (Integer)jSpinnerReceivePort.getValue();
	}
	
	/**
	 * ポート番号を設定する
	 * @param port ポート番号
	 */
	void setTrapReceivePort(int port) {
		jSpinnerReceivePort.setValue(new Integer(port));
	}

	/**
	 * IPアドレスリストを受信Trapで更新するかどうか取得する
	 * @return true 更新する
	 */
	boolean isUpdateIpList() {
		return jCheckBoxListUpdate.isSelected();
	}

	/**
	 * DBに記録するかどうか取得する
	 * @return true 記録する
	 */
	boolean isDBRecord() {
		return jCheckBoxDBRecord.isSelected();
	}
	
	/**
	 * クローズ処理
	 */
	void close() {
		// Listeners must be removed before the fields are nulled, because removeActionListener
		// dereferences every control.
		removeActionListener();
		table = null;
		jCheckBoxBootOn = null;
		jSpinnerReceivePort = null;
		jLabelLocalIp = null;
		jButtonTrapAll = null;
		jButtonTrapNoCheck = null;
		jButtonSyslogAll = null;
		jButtonSyslogNoCheck = null;
		jCheckBoxListUpdate = null;
		jButtonSummary = null;
		jCheckBoxDBRecord = null;
		jButtonOK = null;
		jButtonCancel = null;
		partsListener = null;
		listener = null;
		// Clearing the static bundle affects every instance; a later constructor reloads it.
		bundle = null;
		setVisible(false);
		dispose();
	}
	
	/**
	 * window をセンタリングする
	 * @param window センタリングするwindow
	 * @param parent window を中央寄りにするための基準となるwindow
	 */
	void moveCenter(Window window, Window parent) {
		// Before the window has been packed or shown its size can be zero, so the preferred size
		// stands in.
		Dimension windowSize = window.getSize();
		if (windowSize == null || windowSize.width <= 0 || windowSize.height <= 0) {
			windowSize = window.getPreferredSize();
		}
		Point location = new Point(0, 0);
		Dimension parentSize;
		// With no parent the screen is the reference area and its origin (0,0) the offset;
		// otherwise the parent's bounds are used.
		if (parent == null) {
			parentSize = Toolkit.getDefaultToolkit().getScreenSize();
		} else {
			parentSize = parent.getSize();
			location = parent.getLocation();
		}

		if (windowSize != null && parentSize != null) {
			// Example: parent at (100,50) sized 800x600 and window 400x300 give
			// x=(800-400)/2+100=300 and y=(600-300)/2+50=200.
			int width = (parentSize.width - windowSize.width) / 2 + location.x; 
			int height = (parentSize.height - windowSize.height) / 2 + location.y; 
			// A window larger than a parent near the screen edge yields a negative coordinate,
			// e.g. parent width 300 at x=0 with window width 500 gives -100, which is clamped to 0
			// so the title bar stays reachable.
			if (width < 0) {
				width = 0;
			}
			if (height < 0) {
				height = 0;
			}

			window.setLocation(width, height);
		}
	}
	
	/**
	 * 自身をセンタリングする
	 * @param parent 自身を中央寄りにするための基準となるwindow
	 */
	void moveCenter(Window parent) {
		// Centres this dialog on the parent, or on the screen when the parent is null.
		moveCenter(this, parent);
	}

	/**
	 * パーツリスナーを追加する
	 */
	private void addActionListener() {
		// One shared PartsListener serves all ten controls and tells them apart by comparing the
		// event source with each field.
		partsListener = new PartsListener();
		jCheckBoxBootOn.addActionListener(partsListener);
		jButtonTrapAll.addActionListener(partsListener);
		jButtonTrapNoCheck.addActionListener(partsListener);
		jButtonSyslogAll.addActionListener(partsListener);
		jButtonSyslogNoCheck.addActionListener(partsListener);
		jCheckBoxListUpdate.addActionListener(partsListener);
		jButtonSummary.addActionListener(partsListener);
		jCheckBoxDBRecord.addActionListener(partsListener);
		jButtonOK.addActionListener(partsListener);
		jButtonCancel.addActionListener(partsListener);
	}
	/**
	 * パーツリスナーを削除する
	 */
	private void removeActionListener() {
		// The same PartsListener instance that was added must be removed, which is why it is kept
		// in a field.
		jCheckBoxBootOn.removeActionListener(partsListener);
		jButtonTrapAll.removeActionListener(partsListener);
		jButtonTrapNoCheck.removeActionListener(partsListener);
		jButtonSyslogAll.removeActionListener(partsListener);
		jButtonSyslogNoCheck.removeActionListener(partsListener);
		jCheckBoxListUpdate.removeActionListener(partsListener);
		jButtonSummary.removeActionListener(partsListener);
		jCheckBoxDBRecord.removeActionListener(partsListener);
		jButtonOK.removeActionListener(partsListener);
		jButtonCancel.removeActionListener(partsListener);
	}

	/**
	 * パーツリスナー
	 */
	class PartsListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// With no listener registered, user actions are silently ignored.
			if (listener == null) {
				return;
			}
			Object source = e.getSource();
			if (source == jCheckBoxBootOn) {
				// The event source is this PartsListener instance, not the dialog; each control
				// maps to exactly one DialogEvent code.
				listener.actionPerformed(new DialogEvent(this, DialogEvent.BOOT_ON));
			} else if (source == jButtonTrapAll) {
				listener.actionPerformed(new DialogEvent(this, DialogEvent.TRAP_TRANSMIT_ALL));
			} else if (source == jButtonTrapNoCheck) {
				listener.actionPerformed(new DialogEvent(this, DialogEvent.NOT_TRAP_TRANSMIT_ALL));
			} else if (source == jButtonSyslogAll) {
				listener.actionPerformed(new DialogEvent(this, DialogEvent.SYSLOG_TRANSMIT_ALL));
			} else if (source == jButtonSyslogNoCheck) {
				listener.actionPerformed(new DialogEvent(this, DialogEvent.NOT_SYSLOG_TRANSMIT_ALL));
			} else if (source == jCheckBoxListUpdate) {
				listener.actionPerformed(new DialogEvent(this, DialogEvent.IP_ADDRESS_LIST_UPDATE));
			} else if (source == jButtonSummary) {
				listener.actionPerformed(new DialogEvent(this, DialogEvent.SUMMARY));
			} else if (source == jCheckBoxDBRecord) {
				listener.actionPerformed(new DialogEvent(this, DialogEvent.WRITE_DB));
			} else if (source == jButtonOK) {
				listener.actionPerformed(new DialogEvent(this, DialogEvent.OK));
			} else if (source == jButtonCancel) {
				listener.actionPerformed(new DialogEvent(this, DialogEvent.CANCEL));
			}
		}
	}

	/**
	 * カスタマイズドコンポーネントを配置する
	 */
	private void createGUI() {
		// Stacks six rows in a single column at gridy 0 to 5. Only the table row has weighty 1.0
		// and fills both ways, so extra height from resizing goes to the table.
		GridBagLayout gb = new GridBagLayout();
		this.getContentPane().setLayout(gb);
		GridBagConstraints c = new GridBagConstraints();

		// Each panel method also assigns the control fields as a side effect. The one constraints
		// object c is reused across rows, so each block resets every constraint it relies on.
		JPanel jPanel1 = panel1();
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.weightx = 1.0;
		c.weighty = 0.0;
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.NONE;
		c.insets = new Insets(8,12,0,12);
		gb.setConstraints(jPanel1, c);
		this.getContentPane().add(jPanel1);

		JPanel jPanel2 = panel2();
		c.gridx = 0;
		c.gridy = 1;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.weightx = 1.0;
		c.weighty = 0.0;
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.NONE;
		c.insets = new Insets(4,12,0,12);
		gb.setConstraints(jPanel2, c);
		this.getContentPane().add(jPanel2);

		JPanel jPanelTable = tablePanel();
		c.gridx = 0;
		c.gridy = 2;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.BOTH;
		c.insets = new Insets(4,12,0,12);
		gb.setConstraints(jPanelTable, c);
		this.getContentPane().add(jPanelTable);

		JPanel jPanel6 = panel6();
		c.gridx = 0;
		c.gridy = 3;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.weightx = 1.0;
		c.weighty = 0.0;
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.NONE;
		c.insets = new Insets(4,12,0,12);
		gb.setConstraints(jPanel6, c);
		this.getContentPane().add(jPanel6);

		JPanel jPanel7 = panel7();
		c.gridx = 0;
		c.gridy = 4;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.weightx = 1.0;
		c.weighty = 0.0;
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.NONE;
		c.insets = new Insets(4,12,0,12);
		gb.setConstraints(jPanel7, c);
		this.getContentPane().add(jPanel7);

		JPanel jPanel8 = panel8();
		c.gridx = 0;
		c.gridy = 5;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.weightx = 1.0;
		c.weighty = 0.0;
		c.anchor = GridBagConstraints.CENTER;
		c.fill = GridBagConstraints.HORIZONTAL;
		// The last row gets a 12-pixel bottom margin and stretches horizontally so the OK/Cancel
		// panel stays centred in the dialog's width.
		c.insets = new Insets(8,12,12,12);
		gb.setConstraints(jPanel8, c);
		this.getContentPane().add(jPanel8);
	}

	/**
	 * 起動時実行パネル
	 * @return パネル
	 */
	private JPanel panel1() {
		JPanel ret = new JPanel();
		// MessageFormat replaces the {0} in "Menu.BootOn" with the application name.
		jCheckBoxBootOn = new JCheckBox(MessageFormat.format(bundle.getString("Menu.BootOn"), 
				AtkkApplication.getApplicationName()));
		ret.add(jCheckBoxBootOn);
		return ret;
	}

	/**
	 * Trap受信ポート設定パネル
	 * @return パネル
	 */
	private JPanel panel2() {
		JPanel ret = new JPanel();
		// A no-argument GridLayout makes one row with a column per component, so the label and
		// spinner get equal widths.
		ret.setLayout(new GridLayout());
		JLabel label = new JLabel(bundle.getString("Menu.TrapRecPort"));
		jSpinnerReceivePort = new JSpinner();
		// The spinner starts at the default port, is bounded by the min/max constants and steps by
		// 1; setTrapReceiverConfig overwrites the start value right after construction.
		spinnerModel = new SpinnerNumberModel(TrapReceiverGuiConstants.DEFAULT_TRAP_RECEIVE_PORT,
				TrapReceiverGuiConstants.MIN_PORT_NUM, TrapReceiverGuiConstants.MAX_PORT_NUM, TRAP_RECEIVE_PORT_STEP_COUNT);
        jSpinnerReceivePort.setModel(spinnerModel);
		ret.add(label);
		ret.add(jSpinnerReceivePort);
		return ret;
	}

	/**
	 * Trap、Syslog転送先設定テーブル
	 * @return パネル
	 */
	private JPanel tablePanel() {
		JPanel ret = new JPanel();
		ret.setBorder(new TitledBorder(bundle.getString("Menu.Transmit")));
		// Sets a preferred visible area of 430x160 pixels and disables row and column selection on
		// the caller's table; the table must be non-null here.
		table.setPreferredScrollableViewportSize(new Dimension(430, 160));
		table.setRowSelectionAllowed(false);
		table.setColumnSelectionAllowed(false);
		JScrollPane scrollPane = new JScrollPane(table);
		GridBagLayout gb = new GridBagLayout();
		ret.setLayout(gb);
		GridBagConstraints c = new GridBagConstraints();
		JLabel label = new JLabel(bundle.getString("Menu.LocalIpAddress"));
		jLabelLocalIp = new JLabel();
		jLabelLocalIp.setBorder(new BevelBorder(BevelBorder.LOWERED));

		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.weightx = 0.0;
		c.weighty = 0.0;
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.NONE;
		c.insets = new Insets(4, 12,0,0);
		gb.setConstraints(label, c);
		ret.add(label);		
		
		c.gridx = 1;
		c.gridy = 0;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.weightx = 1.0;
		// GridBagLayout uses each row's largest weighty, 0.2 here and 1.0 for the table row. For
		// example, 60 extra pixels of height give 10 to this row and 50 to the table row.
		c.weighty = 0.2;
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = new Insets(4,4,0,12);
		gb.setConstraints(jLabelLocalIp, c);
		ret.add(jLabelLocalIp);		
		
		c.gridx = 0;
		c.gridy = 1;
		// The scroll pane spans the label and value columns and fills its cell, while the button
		// column to its right keeps its preferred width.
		c.gridwidth = 2;
		c.gridheight = 1;
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.BOTH;
		c.insets = new Insets(8,2,4,0);
		gb.setConstraints(scrollPane, c);
		ret.add(scrollPane);

		JPanel jPanelRight = rightPanel();
		c.gridx = 2;
		c.gridy = 1;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.weightx = 0.0;
		c.weighty = 1.0;
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.NONE;
		c.insets = new Insets(8,4,0,2);
		gb.setConstraints(jPanelRight, c);
		ret.add(jPanelRight);
		
		return ret;
	}

	/**
	 * 全てチェック、外す、を配置する
	 * @return パネル
	 */
	private JPanel rightPanel() {
		// Stacks the Trap and Syslog button groups vertically in column 2 beside the table,
		// centred and not stretched.
		JPanel ret = new JPanel();
		JPanel jPanel4 = panel4();
		JPanel jPanel5 = panel5();

		GridBagLayout gb = new GridBagLayout();
		ret.setLayout(gb);
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.weightx = 0.0;
		c.weighty = 0.0;
		c.anchor = GridBagConstraints.CENTER;
		c.fill = GridBagConstraints.NONE;
		c.insets = new Insets(4,0,0,0);
		gb.setConstraints(jPanel4, c);
		ret.add(jPanel4);

		c.gridx = 0;
		c.gridy = 1;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.weightx = 0.0;
		c.weighty = 0.0;
		c.anchor = GridBagConstraints.CENTER;
		c.fill = GridBagConstraints.NONE;
		c.insets = new Insets(4,0,0,0);
		gb.setConstraints(jPanel5, c);
		ret.add(jPanel5);

		return ret;
	}
	
	/**
	 * TRAP転送設定チェックパネル
	 * @return パネル
	 */
	private JPanel panel4() {
		JPanel ret = new JPanel();
		ret.setBorder(new TitledBorder(bundle.getString("Menu.Trap")));
		// Two rows with a 3-pixel gap make the two buttons equal in size.
		GridLayout gl = new GridLayout(2, 1);
		gl.setVgap(3);
		ret.setLayout(gl);
		jButtonTrapAll = new JButton(bundle.getString("Menu.CheckAll"));
		jButtonTrapNoCheck = new JButton(bundle.getString("Menu.NotCheckAll"));
		ret.add(jButtonTrapAll);
		ret.add(jButtonTrapNoCheck);
		return ret;
	}

	/**
	 * SYSLOG転送設定チェックパネル
	 * @return パネル
	 */
	private JPanel panel5() {
		JPanel ret = new JPanel();
		ret.setBorder(new TitledBorder(bundle.getString("Menu.Syslog")));
		GridLayout gl = new GridLayout(2, 1);
		gl.setVgap(3);
		ret.setLayout(gl);
		// These buttons carry the same labels as the Trap ones; only the titled border and their
		// field identity in PartsListener tell them apart.
		jButtonSyslogAll = new JButton(bundle.getString("Menu.CheckAll"));
		jButtonSyslogNoCheck = new JButton(bundle.getString("Menu.NotCheckAll"));
		ret.add(jButtonSyslogAll);
		ret.add(jButtonSyslogNoCheck);
		return ret;
	}

	/**
	 * IPアドレスリスト編集
	 * @return パネル
	 */
	private JPanel panel6() {
		JPanel ret = new JPanel();
		// The checkbox and the edit button sit side by side in the panel's default FlowLayout.
		jCheckBoxListUpdate = new JCheckBox(
				bundle.getString("Menu.UpdateIpList"));
		jButtonSummary = new JButton(bundle.getString("Menu.Summary"));
		ret.add(jCheckBoxListUpdate);
		ret.add(jButtonSummary);
		return ret;
	}

	/**
	 * DB記録チェック
	 * @return パネル
	 */
	private JPanel panel7() {
		JPanel ret = new JPanel();
		// Its state is read back through isDBRecord and set from config.isLogRecord().
		jCheckBoxDBRecord = new JCheckBox(bundle.getString("Menu.RecordDB"));
		ret.add(jCheckBoxDBRecord);
		return ret;
	}

	/**
	 * OK/Cancel
	 * @return パネル
	 */
	private JPanel panel8() {
		JPanel ret = new JPanel();
		jButtonOK = new JButton(bundle.getString("Menu.OK"));
		jButtonCancel = new JButton(bundle.getString("Menu.Cancel"));
		// FlowLayout centres the two buttons within the horizontally stretched panel.
		ret.setLayout(new FlowLayout());
		ret.add(jButtonOK);
		ret.add(jButtonCancel);
		return ret;
	}
}
