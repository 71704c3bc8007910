/*
 * Builds the log viewer's filter panel and holds its state. An all-display check box can switch
 * every filter off; the filters are task name, IP address, machine name, user name, processing
 * result and a start/end time range. init() must run before any other method, because it creates
 * the listener objects and then the widgets that every getter and setter reads or writes. The
 * combo, text and time setters detach this panel's own listeners while they change a widget, so
 * changes made in code are not echoed back as events. User actions reach ActListener or one of the
 * document listeners, which forward a ComponentEvent to the single registered
 * ComponentEventListener. updateComponentEnabled keeps the enabled state of every input in step
 * with the check boxes and radio buttons.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.display;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import jp.co.cydelix.nms.sac.common.AtkkApplication;
import jp.co.cydelix.nms.sac.common.SACCommonInfo;

/**
 * There is no explicit constructor. The field initializers further down load the result texts and
 * icons at construction, while every widget field stays null until init() is called.
 */
class PanelFilter extends JPanel {

	/**
	 * Each filter check box enables or disables its own input in updateComponentEnabled.
	 * jCheckBoxAllDisplay overrides all of them and, when checked, disables every other control.
	 */
	private JCheckBox jCheckBoxAllDisplay = null;
	private JCheckBox jCheckBoxTaskname = null;
	private JCheckBox jCheckBoxIpAddress = null;
	private JCheckBox jCheckBoxMachinename = null;
	private JCheckBox jCheckBoxUsername = null;
	private JCheckBox jCheckBoxResult = null;
	private JCheckBox jCheckBoxTerm = null;
	/**
	 * These three combos are editable. Their editor text fields are kept in the jTextField fields
	 * below, so that typing can be watched through the document.
	 */
	private JComboBox<String> jComboBoxTaskname = null;
	private JComboBox<String> jComboBoxMachinename = null;
	private JComboBox<String> jComboBoxUsername = null;
	/**
	 * Its items are the Integers 0 to 4, so the selected index equals the result code that
	 * getProcess returns. jComboBoxEach2 holds 0 to 3 only.
	 */
	private JComboBox<Integer> jComboBoxProcess = null;
	/**
	 * Holds twelve step names, and its selected index, 0 to 11, is the code that getEach1 returns.
	 */
	private JComboBox<String> jComboBoxEach1 = null;
	private JComboBox<Integer> jComboBoxEach2 = null;
	/**
	 * The task, machine and user fields are the editor components of the matching combos, not
	 * separate widgets. Only jTextFieldIpAddress is a standalone field.
	 */
	private JTextField jTextFieldTaskname = null;
	private JTextField jTextFieldIpAddress = null;
	private JTextField jTextFieldMachinename = null;
	private JTextField jTextFieldUsername = null;
	private JRadioButton jRadioButtonProcess = null;
	private JRadioButton jRadioButtonEach = null;
	private JLabel jLabelMenuStartTime = null;
	/**
	 * jLabelStartTime and jLabelEndTime hold the chosen range as text in the form yyyy-mm-dd
	 * hh:mm:ss. The getters parse that text back, so these labels are the only store of the chosen
	 * times.
	 */
	private JLabel jLabelStartTime = null;
	private JLabel jLabelMenuEndTime = null;
	private JLabel jLabelEndTime = null;

	private JButton jButtonStartConf = null;
	private JButton jButtonEndConf = null;

	/**
	 * Set only at the end of init(). isValidTime reads it so that it does not touch widgets that
	 * do not exist yet.
	 */
	private boolean bInit = false;
	/**
	 * Records which time button was pressed last. ActListener sets it before notifying the
	 * receiver, so the receiver can call isSetStartTime while it handles the event.
	 */
	private boolean bStartTime = true;

	/**
	 * Passed to setSelectedIndex, where -1 clears the combo's selection.
	 */
	private final int UNSELECTED = -1;
	private final long INVALID_TIME = 0;

	/**
	 * Index of the last entry in jComboBoxProcess. Only that selection switches the combo to the
	 * SACCommonInfo.DEVICE_UNSUPPORT background.
	 */
	private final int DEVICE_UNSUPPORT = 4;

	/**
	 * The single receiver of every ComponentEvent. Adding another replaces it, and while it is
	 * null all events are dropped.
	 */
	private ComponentEventListener listener = null;

	/**
	 * One instance serves every check box, radio button, button and combo, and it tells them apart
	 * by comparing the event source by identity.
	 */
	private ActListener actListener = null;
	private IPAddressTextListener ipAddressTextListener = null;
	private MachinenameTextListener machinenameTextListener = null;
	private TasknameTextListener tasknameTextListener = null;
	private UsernameTextListener usernameTextListener = null;

	private static ResourceBundle bundle = Res.getBundle("jp.co.cydelix.nms.sac.viewer.logviewer.display.Res");


	/**
	 * 初期化済みかの判定
	 *
	 * @return 初期化済みの場合 true, それ以外 false
	 */
	public boolean isInit() {
		return bInit;
	}


	/**
	 * コンポーネントの初期化
	 */
	public void init() {
		// The listener objects must exist before createGUI runs, because createGUI registers these
		// very instances on the widgets it builds. Created afterwards, the widgets would have been
		// given the still-null fields.
		actListener = new ActListener();
		ipAddressTextListener = new IPAddressTextListener();
		machinenameTextListener = new MachinenameTextListener();
		tasknameTextListener = new TasknameTextListener();
		usernameTextListener = new UsernameTextListener();
		createGUI();
		// Set last, so isInit stays false if building the GUI throws.
		bInit = true;
	}

	/**
	 * 「全表示」を設定します。
	 * @param flag 選択状態
	 */
	void setAllDisplay( boolean flag ) {
		// Calling setSelected in code fires no action event, so the enabled states are refreshed
		// here directly and no ComponentEvent is sent. The other flag setters below work the same
		// way.
		jCheckBoxAllDisplay.setSelected( flag );
		updateComponentEnabled();
	}

	/**
	 * 「全表示」の選択状態を取得します。
	 * @return flag 選択状態
	 */
	boolean isAllDisplay() {
		return jCheckBoxAllDisplay.isSelected();
	}

	/**
	 * タスク名フラグを設定します。
	 * @param flag 選択状態
	 */
	void setTasknameFlag( boolean flag ) {
		jCheckBoxTaskname.setSelected( flag );
		updateComponentEnabled();
	}

	/**
	 * タスク名フラグの選択状態を取得します。
	 * @return flag 選択状態
	 */
	boolean isTasknameFlag() {
		return jCheckBoxTaskname.isSelected();
	}

	/**
	 * タスク名のリストに項目を追加します。
	 * @param taskNameList タスク名リスト
	 */
	void setTasknameItem( Set<String> taskNameList ) {
		// Both listeners are detached while items are added. This keeps the selection and
		// editor-text changes that adding items can cause from going out as FILTER_ACTION events.
		jComboBoxTaskname.removeActionListener( actListener );
		jTextFieldTaskname.getDocument().removeDocumentListener( tasknameTextListener );
		// A null or empty set unchecks the filter and disables the combo. Items already in the
		// combo are left in place.
		if ( ( taskNameList == null ) || ( taskNameList.size() == 0 ) ) {
			jCheckBoxTaskname.setSelected( false );
			jComboBoxTaskname.setEnabled( false );
			updateComponentEnabled();
		} else {
			// Items are appended in the set's iteration order. Nothing is cleared first, so a
			// second call adds to the existing list, repeats included.
			Iterator<String> itr = taskNameList.iterator();
			while ( itr.hasNext() ) {
				jComboBoxTaskname.addItem( itr.next() );
			}
		}
		jComboBoxTaskname.addActionListener( actListener );
		jTextFieldTaskname.getDocument().addDocumentListener( tasknameTextListener );
	}

	/**
	 * タスク名を設定します。
	 * @param taskname タスク名
	 */
	void setTaskname( String taskname ) {
		jComboBoxTaskname.removeActionListener( actListener );
		jTextFieldTaskname.getDocument().removeDocumentListener( tasknameTextListener );
		// Scans every item for an exact string match, and a null name never matches.
		int count = jComboBoxTaskname.getItemCount();
		boolean b = false;
		for ( int i = 0 ; i < count ; i++ ) {
			Object obj = jComboBoxTaskname.getItemAt( i );
			if ( ( obj != null ) && ( taskname != null ) && taskname.equals( obj.toString() ) ) {
				b = true;
			}
		}
		jComboBoxTaskname.setEditable( false );
		if ( b ) {
			jComboBoxTaskname.setSelectedItem( taskname );
		} else {
			// An unknown or null name unchecks the filter, disables the combo and selects a newly
			// inserted empty entry at the top. Each such call inserts one more empty entry.
			jCheckBoxTaskname.setSelected( false );
			jComboBoxTaskname.setEnabled( false );
			jComboBoxTaskname.insertItemAt( "", 0 );
			jComboBoxTaskname.setSelectedIndex( 0 );
		}
		jComboBoxTaskname.setEditable( true );
		jComboBoxTaskname.addActionListener( actListener );
		jTextFieldTaskname.getDocument().addDocumentListener( tasknameTextListener );
	}

	/**
	 * タスク名を取得します。
	 * @return taskname タスク名
	 */
	String getTaskname() {
		// Returns the selected item's text, or null when nothing is selected. The value comes back
		// even while the filter check box is off, so callers must consult isTasknameFlag.
		String ret = null;
		Object tmp = jComboBoxTaskname.getSelectedItem();
		if ( tmp != null ) {
			ret = tmp.toString();
		}
		return ret;
	}

	/**
	 * IPアドレスフラグを設定します。
	 * @param flag 選択状態
	 */
	void setIpAddressFlag( boolean flag ) {
		jCheckBoxIpAddress.setSelected( flag );
		updateComponentEnabled();
	}

	/**
	 * IPアドレスフラグの選択状態を取得します。
	 * @return flag 選択状態
	 */
	boolean isIpAddressFlag() {
		return jCheckBoxIpAddress.isSelected();
	}

	/**
	 * IPアドレスを設定します。
	 * @param ipAddress IPアドレス
	 */
	void setIpAddress( String ipAddress ) {
		// Detached because setText replaces the contents with a remove and an insert, each of
		// which would otherwise raise its own FILTER_ACTION.
		jTextFieldIpAddress.getDocument().removeDocumentListener( ipAddressTextListener );
		jTextFieldIpAddress.setText( ipAddress );
		jTextFieldIpAddress.getDocument().addDocumentListener( ipAddressTextListener );
	}

	/**
	 * IPアドレスを取得します。
	 * @return ipAddress IPアドレス
	 */
	String getIpAddress() {
		// Returns the raw field text, which may be empty.
		return jTextFieldIpAddress.getText();
	}

	/**
	 * 機器名フラグを設定します。
	 * @param flag 選択状態
	 */
	void setMachinenameFlag( boolean flag ) {
		jCheckBoxMachinename.setSelected( flag );
		updateComponentEnabled();
	}

	/**
	 * 機器名フラグの選択状態を取得します。
	 * @return flag 選択状態
	 */
	boolean isMachinenameFlag() {
		return jCheckBoxMachinename.isSelected();
	}

	/**
	 * 機器名のリストに項目を追加します。
	 * @param machineNameList 機器名リスト
	 */
	void setMachinenameItem( Set<String> machineNameList ) {
		jComboBoxMachinename.removeActionListener( actListener );
		jTextFieldMachinename.getDocument().removeDocumentListener( machinenameTextListener );
		// Same handling of a null or empty set as setTasknameItem, applied to the machine-name
		// combo.
		if ( ( machineNameList == null ) || ( machineNameList.size() == 0 ) ) {
			jCheckBoxMachinename.setSelected( false );
			jComboBoxMachinename.setEnabled( false );
			updateComponentEnabled();
		} else {
			Iterator<String> itr = machineNameList.iterator();
			while ( itr.hasNext() ) {
				jComboBoxMachinename.addItem( itr.next() );
			}
		}
		jComboBoxMachinename.addActionListener( actListener );
		jTextFieldMachinename.getDocument().addDocumentListener( machinenameTextListener );
	}

	/**
	 * 機器名を設定します。
	 * @param machinename 機器名
	 */
	void setMachinename( String machinename ) {
		jComboBoxMachinename.removeActionListener( actListener );
		jTextFieldMachinename.getDocument().removeDocumentListener( machinenameTextListener );
		// Same matching and empty-entry fallback as setTaskname.
		int count = jComboBoxMachinename.getItemCount();
		boolean b = false;
		for ( int i = 0 ; i < count ; i++ ) {
			Object obj = jComboBoxMachinename.getItemAt( i );
			if ( ( obj != null ) && ( machinename != null ) && machinename.equals( obj.toString() ) ) {
				b = true;
			}
		}
		jComboBoxMachinename.setEditable( false );
		if ( b ) {
			jComboBoxMachinename.setSelectedItem( machinename );
		} else {
			jCheckBoxMachinename.setSelected( false );
			jComboBoxMachinename.setEnabled( false );
			jComboBoxMachinename.insertItemAt( "", 0 );
			jComboBoxMachinename.setSelectedIndex( 0 );
		}
		jComboBoxMachinename.setEditable( true );
		jComboBoxMachinename.addActionListener( actListener );
		jTextFieldMachinename.getDocument().addDocumentListener( machinenameTextListener );
	}

	/**
	 * 機器名を取得します。
	 * @return machinename 機器名
	 */
	String getMachinename() {
		String ret = null;
		Object tmp = jComboBoxMachinename.getSelectedItem();
		if ( tmp != null ) {
			ret = tmp.toString();
		}
		return ret;
	}

	/**
	 * ユーザ名フラグを設定します。
	 * @param flag 選択状態
	 */
	void setUsernameFlag( boolean flag ) {
		jCheckBoxUsername.setSelected( flag );
		updateComponentEnabled();
	}

	/**
	 * ユーザ名フラグの選択状態を取得します。
	 * @return flag 選択状態
	 */
	boolean isUsernameFlag() {
		return jCheckBoxUsername.isSelected();
	}

	/**
	 * ユーザ名のリストに項目を追加します。
	 * @param userNameList ユーザ名リスト
	 */
	void setUsernameItem( Set<String> userNameList ) {
		jComboBoxUsername.removeActionListener( actListener );
		jTextFieldUsername.getDocument().removeDocumentListener( usernameTextListener );
		// Same handling of a null or empty set as setTasknameItem, applied to the user-name combo.
		if ( ( userNameList == null ) || ( userNameList.size() == 0 ) ) {
			jCheckBoxUsername.setSelected( false );
			jComboBoxUsername.setEnabled( false );
			updateComponentEnabled();
		} else {
			Iterator<String> itr = userNameList.iterator();
			while ( itr.hasNext() ) {
				jComboBoxUsername.addItem( itr.next() );
			}
		}
		jComboBoxUsername.addActionListener( actListener );
		jTextFieldUsername.getDocument().addDocumentListener( usernameTextListener );
	}

	/**
	 * ユーザ名を設定します。
	 * @param username ユーザ名
	 */
	void setUsername( String username ) {
		jComboBoxUsername.removeActionListener( actListener );
		jTextFieldUsername.getDocument().removeDocumentListener( usernameTextListener );
		// Same matching and empty-entry fallback as setTaskname.
		int count = jComboBoxUsername.getItemCount();
		boolean b = false;
		for ( int i = 0 ; i < count ; i++ ) {
			Object obj = jComboBoxUsername.getItemAt( i );
			if ( ( obj != null ) && ( username != null ) && username.equals( obj.toString() ) ) {
				b = true;
			}
		}
		jComboBoxUsername.setEditable( false );
		if ( b ) {
			jComboBoxUsername.setSelectedItem( username );
		} else {
			jCheckBoxUsername.setSelected( false );
			jComboBoxUsername.setEnabled( false );
			jComboBoxUsername.insertItemAt( "", 0 );
			jComboBoxUsername.setSelectedIndex( 0 );
		}
		jComboBoxUsername.setEditable( true );
		jComboBoxUsername.addActionListener( actListener );
		jTextFieldUsername.getDocument().addDocumentListener( usernameTextListener );
	}

	/**
	 * ユーザ名を取得します。
	 * @return username ユーザ名
	 */
	String getUsername() {
		String ret = null;
		Object tmp = jComboBoxUsername.getSelectedItem();
		if ( tmp != null ) {
			ret = tmp.toString();
		}
		return ret;
	}

	/**
	 * 結果フラグを設定します。
	 * @param flag 選択状態
	 */
	void setResult( boolean flag ) {
		jCheckBoxResult.setSelected( flag );
		updateComponentEnabled();
	}

	/**
	 * 結果フラグの選択状態を取得します。
	 * @return flag 選択状態
	 */
	boolean isResult() {
		return jCheckBoxResult.isSelected();
	}

	/**
	 * 工程(全処理)の設定を行います。
	 * @param flag false:工程(個別) true:工程(全処理)の設定
	 */
	void setResultForAll( boolean flag ) {
		// Selecting one radio button deselects the other through their ButtonGroup. No action
		// event fires, so the combos' enabled states are refreshed here.
		if ( flag ) {
			jRadioButtonProcess.setSelected( true );
		} else {
			jRadioButtonEach.setSelected( true );
		}
		updateComponentEnabled();
	}

	/**
	 * 工程(全処理)の設定を取得します。
	 * @return flag false:工程(個別) true:工程(全処理)の設定
	 */
	boolean isResultForAll() {
		// Also returns false while neither radio button has been selected, since the group starts
		// with no selection.
		return jRadioButtonProcess.isSelected();
	}

	/**
	 * 工程(全処理)の結果を選択します。
	 * @param type -1:未選択 、0:未処理 、1:処理済 、2:エラー 、3:ウォーニング 、4:未サポート
	 */
	void setProcess( int type ) {
		// Valid codes are -1 to 4; -1 clears the selection. An index outside the list makes
		// setSelectedIndex throw, and the selection is then cleared instead. The action listener
		// is detached, so neither the receiver nor the colour update in ActListener sees this
		// change; that is why the colour is set here.
		jComboBoxProcess.removeActionListener( actListener );
		try {
			jComboBoxProcess.setSelectedIndex( type );
		} catch ( IllegalArgumentException ie ) {
			jComboBoxProcess.setSelectedIndex( UNSELECTED );
		}
		setBackgroundColor( jComboBoxProcess.getSelectedIndex() );
		jComboBoxProcess.addActionListener( actListener );
	}

	/**
	 * 背景色の設定を行います。
	 * @param index DEVICE_UNSUPPORTの場合のみ背景を設定します。それ以外の場合は、通常色に設定します。
	 */
	private void setBackgroundColor( int index ) {
		// Any other index, including -1, restores the look-and-feel default combo background.
		if ( index == DEVICE_UNSUPPORT ) {
			jComboBoxProcess.setBackground( SACCommonInfo.DEVICE_UNSUPPORT );
		} else {
			jComboBoxProcess.setBackground( UIManager.getColor( "ComboBox.background" ) );
		}
	}

	/**
	 * 工程(全処理)の設定を取得します。
	 * @return flag -1:未選択 、0:未処理 、1:処理済 、2:エラー 、3:ウォーニング 、4:未サポート
	 */
	int getProcess() {
		// Returns -1 when nothing is selected; otherwise the index equals the Integer item, 0 to
		// 4.
		return jComboBoxProcess.getSelectedIndex();
	}

	/**
	 * 工程(個別)の説明1を選択します。
	 * @param type -1:未選択 、0:Ping 、1:設定ログ収集（実行前）、2:バージョン確認 、
	 * 			   3:不要ファイル削除（収集ログ） 、4:機器ログ圧縮 、5:バックアップ 、
	 * 			   6:ファイル転送 、7:ファイルサイズ確認 、8:ライセンス登録 、9:機器ログ収集（再起動）、
	 * 			   10:設定ログ収集（実行後） 、11:設定ログ比較
	 */
	void setEach1( int type ) {
		jComboBoxEach1.removeActionListener( actListener );
		try {
			// Valid codes are -1 to 11. Any other value makes setSelectedIndex throw, and the
			// selection is cleared instead, with no FILTER_ACTION sent.
			jComboBoxEach1.setSelectedIndex( type );
		} catch ( IllegalArgumentException ie ) {
			jComboBoxEach1.setSelectedIndex( UNSELECTED );
		}
		jComboBoxEach1.addActionListener( actListener );
	}

	/**
	 * 工程(個別)の説明1を取得します。
	 * @return flag -1:未選択 、0:Ping 、1:設定ログ収集（実行前）、2:バージョン確認 、
	 * 			   3:不要ファイル削除（収集ログ） 、4:機器ログ圧縮 、5:バックアップ 、
	 * 			   6:ファイル転送 、7:ファイルサイズ確認 、8:ライセンス登録 、9:機器ログ収集（再起動）、
	 * 			   10:設定ログ収集（実行後） 、11:設定ログ比較
	 */
	int getEach1() {
		return jComboBoxEach1.getSelectedIndex();
	}

	/**
	 * 工程(個別)の結果を選択します。
	 * @param type -1:未選択 、0:未処理 、1:処理済 、2:エラー 、3:ウォーニング
	 */
	void setEach2( int type ) {
		jComboBoxEach2.removeActionListener( actListener );
		try {
			// This combo has only four items, so code 4 (unsupported) is out of range here: it
			// throws, and the selection is cleared.
			jComboBoxEach2.setSelectedIndex( type );
		} catch ( IllegalArgumentException ie ) {
			jComboBoxEach2.setSelectedIndex( UNSELECTED );
		}
		jComboBoxEach2.addActionListener( actListener );
	}

	/**
	 * 工程(個別)の結果を取得します。
	 * @return flag -1:未選択 、0:未処理 、1:処理済 、2:エラー 、3:ウォーニング
	 */
	int getEach2() {
		return jComboBoxEach2.getSelectedIndex();
	}

	/**
	 * 期間設定の選択を設定します。
	 * @param flag 選択状態
	 */
	void setTerm( boolean flag ) {
		jCheckBoxTerm.setSelected( flag );
		updateComponentEnabled();
	}

	/**
	 * 期間設定の選択状態を取得します。
	 * @return flag 選択状態
	 */
	boolean isTerm() {
		return jCheckBoxTerm.isSelected();
	}

	/**
	 * 開始日時を設定します。
	 * @param time 日時
	 */
	void setStartTime( long time ) {
		// A value of zero or less is replaced by the current time.
		if ( time <= 0 ) {
			time = Calendar.getInstance().getTimeInMillis();
		}
		// Timestamp.toString gives yyyy-mm-dd hh:mm:ss.fffffffff in the default time zone. Cutting
		// at the dot drops the fraction, so the label keeps whole seconds only.
		Timestamp t = new Timestamp( time );
		String s = t.toString();
		if ( s != null ) {
			int index = s.indexOf( "." );
			if ( index != -1 ) {
				s = s.substring( 0, index );
			}
		}
		jLabelStartTime.setText( s );
	}

	/**
	 * 開始日時を取得します。
	 * @return 日時
	 */
	long getStartTime() {
		Timestamp ret = null;
		try {
			// Parses the label in the default time zone. Because the label dropped the fraction, a
			// stored value comes back truncated to the second: setStartTime(12345) later reads as
			// 12000. Empty or unparseable text yields the current time.
			ret = Timestamp.valueOf( jLabelStartTime.getText() );
		} catch ( IllegalArgumentException ie ) {
			return Calendar.getInstance().getTimeInMillis();
		}
		return ret.getTime();
	}

	/**
	 * 終了日時を設定します。
	 * <p>
	 * 0以下の値が指定された場合には、現在時刻の1秒後を設定します。
	 * </p>
	 * @param time 日時
	 */
	void setEndTime( long time ) {
		if ( time <= 0 ) {
			time = Calendar.getInstance().getTimeInMillis();
			// Adding one second means that when both times are defaulted, start is below end even
			// after both are truncated to whole seconds, so isValidTime passes.
			time += 1000;
		}
		Timestamp t = new Timestamp( time );
		String s = t.toString();
		if ( s != null ) {
			int index = s.indexOf( "." );
			if ( index != -1 ) {
				s = s.substring( 0, index );
			}
		}
		jLabelEndTime.setText( s );
	}

	/**
	 * 終了日時を取得します。
	 * <p>
	 * 日時を解釈できない場合には、現在時刻を返します。
	 * </p>
	 * @return 日時
	 */
	long getEndTime() {
		Timestamp ret = null;
		try {
			// Truncated to whole seconds in the same way as getStartTime.
			ret = Timestamp.valueOf( jLabelEndTime.getText() );
		} catch ( IllegalArgumentException ie ) {
			return Calendar.getInstance().getTimeInMillis();
		}
		return ret.getTime();
	}

	/**
	 * 妥当なIPアドレスかの判別を行います。<br>
	 * 現在は常に適正値とします。
	 *
	 * @return true: 適正値
	 */
	boolean isValidIpAddress() {
		return true;
	}

	/**
	 * 妥当な時間かの判別を行います。<br>
	 * 期間設定を有効とした場合、開始日時 >= 終了日時という場合には不正とします。
	 *
	 * @return true: 適正値  false: 不正値
	 */
	boolean isValidTime() {
		boolean ret = true;
		// Before init the widgets are null, so the check is skipped and the range is reported as
		// valid.
		if ( !isInit() ) {
			return ret;
		}
		// Checked only while all-display is off and the range filter is on; otherwise any pair of
		// times passes.
		if ( ( !jCheckBoxAllDisplay.isSelected() ) && isTerm() ) {
			if ( getStartTime() >= getEndTime() ) {
				ret = false;
			}
		}
		return ret;
	}

	/**
	 * 設定データの種別を取得する。
	 *
	 * @return true: 開始日時  false: 終了日時
	 */
	boolean isSetStartTime() {
		// Keeps its last value between presses and stays true until the end-time button is first
		// used.
		return bStartTime;
	}

	/**
	 * コンポーネントイベントリスナの登録を行います。
	 * @param listener イベントリスナ
	 */
	void addComponentEventListener( ComponentEventListener listener ) {
		this.listener = listener;
	}

	/**
	 * コンポーネントイベントリスナの削除を行います。
	 */
	void removeComponentEventListener() {
		this.listener = null;
	}

	/**
	 * Routes action events by source. The time buttons report START_TIME or END_TIME; check boxes
	 * and radio buttons refresh enabled states and report FILTER_ACTION; combos report
	 * FILTER_ACTION only. Each event carries this inner object as its source, not the panel.
	 */
	class ActListener implements ActionListener {
		@Override
		public void actionPerformed( ActionEvent e ) {
			// This early return also skips the background update for jComboBoxProcess at the end
			// of the method.
			if ( listener == null ) {
				return;
			}
			Object source = e.getSource();
			if ( source == jButtonStartConf ) {
				// Set before notifying, so isSetStartTime already gives the right answer inside
				// the receiver.
				bStartTime = true;
				listener.actionPerformed( new ComponentEvent( this, ComponentEvent.START_TIME ) );
			} else if ( source == jButtonEndConf ) {
				bStartTime = false;
				listener.actionPerformed( new ComponentEvent( this, ComponentEvent.END_TIME ) );
			} else if ( ( source == jCheckBoxAllDisplay )
						|| ( source == jCheckBoxTaskname )
						|| ( source == jCheckBoxIpAddress )
						|| ( source == jCheckBoxUsername )
						|| ( source == jCheckBoxMachinename )
						|| ( source == jCheckBoxResult )
						|| ( source == jCheckBoxTerm )
						|| ( source == jRadioButtonProcess )
						|| ( source == jRadioButtonEach ) ) {
				// Enabled states are refreshed before the receiver runs, so it sees the panel in
				// its new state.
				updateComponentEnabled();
				listener.actionPerformed( new ComponentEvent( this, ComponentEvent.FILTER_ACTION ) );
			} else if ( ( source == jComboBoxTaskname )
						|| ( source == jComboBoxUsername )
						|| ( source == jComboBoxMachinename )
						|| ( source == jComboBoxProcess )
						|| ( source == jComboBoxEach1 )
						|| ( source == jComboBoxEach2 ) ) {
				listener.actionPerformed( new ComponentEvent( this, ComponentEvent.FILTER_ACTION ) );
			}
			// 選択された結果に応じて背景色を設定します。
			if ( source == jComboBoxProcess ) {
				int index = jComboBoxProcess.getSelectedIndex();
				PanelFilter.this.setBackgroundColor( index );
			}
		}
	}

	/**
	 * Any insert, remove or attribute change in the IP field's document is reported as
	 * FILTER_ACTION, so typing sends one event per edit rather than one per committed value.
	 */
	class IPAddressTextListener implements DocumentListener {
		@Override
		public void changedUpdate( DocumentEvent e ) {
			if ( listener != null ) {
				listener.actionPerformed( new ComponentEvent( this, ComponentEvent.FILTER_ACTION ) );
			}
		}
		@Override
		public void insertUpdate( DocumentEvent e ) {
			if ( listener != null ) {
				listener.actionPerformed( new ComponentEvent( this, ComponentEvent.FILTER_ACTION ) );
			}
		}
		@Override
		public void removeUpdate( DocumentEvent e ) {
			if ( listener != null ) {
				listener.actionPerformed( new ComponentEvent( this, ComponentEvent.FILTER_ACTION ) );
			}
		}
	}

	/**
	 * Same forwarding as IPAddressTextListener, for the task-name combo's editor text.
	 */
	class TasknameTextListener implements DocumentListener {
		@Override
		public void changedUpdate( DocumentEvent e ) {
			if ( listener != null ) {
				listener.actionPerformed( new ComponentEvent( this, ComponentEvent.FILTER_ACTION ) );
			}
		}
		@Override
		public void insertUpdate( DocumentEvent e ) {
			if ( listener != null ) {
				listener.actionPerformed( new ComponentEvent( this, ComponentEvent.FILTER_ACTION ) );
			}
		}
		@Override
		public void removeUpdate( DocumentEvent e ) {
			if ( listener != null ) {
				listener.actionPerformed( new ComponentEvent( this, ComponentEvent.FILTER_ACTION ) );
			}
		}
	}

	/**
	 * Same forwarding as IPAddressTextListener, for the machine-name combo's editor text.
	 */
	class MachinenameTextListener implements DocumentListener {
		@Override
		public void changedUpdate( DocumentEvent e ) {
			if ( listener != null ) {
				listener.actionPerformed( new ComponentEvent( this, ComponentEvent.FILTER_ACTION ) );
			}
		}
		@Override
		public void insertUpdate( DocumentEvent e ) {
			if ( listener != null ) {
				listener.actionPerformed( new ComponentEvent( this, ComponentEvent.FILTER_ACTION ) );
			}
		}
		@Override
		public void removeUpdate( DocumentEvent e ) {
			if ( listener != null ) {
				listener.actionPerformed( new ComponentEvent( this, ComponentEvent.FILTER_ACTION ) );
			}
		}
	}

	/**
	 * Same forwarding as IPAddressTextListener, for the user-name combo's editor text.
	 */
	class UsernameTextListener implements DocumentListener {
		@Override
		public void changedUpdate( DocumentEvent e ) {
			if ( listener != null ) {
				listener.actionPerformed( new ComponentEvent( this, ComponentEvent.FILTER_ACTION ) );
			}
		}
		@Override
		public void insertUpdate( DocumentEvent e ) {
			if ( listener != null ) {
				listener.actionPerformed( new ComponentEvent( this, ComponentEvent.FILTER_ACTION ) );
			}
		}
		@Override
		public void removeUpdate( DocumentEvent e ) {
			if ( listener != null ) {
				listener.actionPerformed( new ComponentEvent( this, ComponentEvent.FILTER_ACTION ) );
			}
		}
	}


	/**
	 * コンポーネントの有効無効を切り替えます。
	 */
	private void updateComponentEnabled() {
		// With all-display on, every other control is disabled whatever its own state. With it
		// off, each filter check box is enabled and its input follows that box's checked state.
		boolean isSelected = jCheckBoxAllDisplay.isSelected();
		if ( !isSelected ) {
			// タスク名
			jCheckBoxTaskname.setEnabled( true );
			isSelected = jCheckBoxTaskname.isSelected();
			if ( isSelected ) {
				jComboBoxTaskname.setEnabled( true );
			} else {
				jComboBoxTaskname.setEnabled( false );
			}
			// IPアドレス
			jCheckBoxIpAddress.setEnabled( true );
			isSelected = jCheckBoxIpAddress.isSelected();
			if ( isSelected ) {
				jTextFieldIpAddress.setEnabled( true );
			} else {
				jTextFieldIpAddress.setEnabled( false );
			}
			// 機器名
			jCheckBoxMachinename.setEnabled( true );
			isSelected = jCheckBoxMachinename.isSelected();
			if ( isSelected ) {
				jComboBoxMachinename.setEnabled( true );
			} else {
				jComboBoxMachinename.setEnabled( false );
			}
			// ユーザ名
			jCheckBoxUsername.setEnabled( true );
			isSelected = jCheckBoxUsername.isSelected();
			if ( isSelected ) {
				jComboBoxUsername.setEnabled( true );
			} else {
				jComboBoxUsername.setEnabled( false );
			}
			// 結果
			jCheckBoxResult.setEnabled( true );
			isSelected = jCheckBoxResult.isSelected();
			if ( isSelected ) {
				jRadioButtonProcess.setEnabled( true );
				jRadioButtonEach.setEnabled( true );
				// If neither radio button is selected yet, the else branch runs and enables the
				// two per-step combos.
				isSelected = jRadioButtonProcess.isSelected();
				if ( isSelected ) {
					jComboBoxProcess.setEnabled( true );
					jComboBoxEach1.setEnabled( false );
					jComboBoxEach2.setEnabled( false );
				} else {
					jComboBoxProcess.setEnabled( false );
					jComboBoxEach1.setEnabled( true );
					jComboBoxEach2.setEnabled( true );
				}
			} else {
				jRadioButtonProcess.setEnabled( false );
				jComboBoxProcess.setEnabled( false );
				jRadioButtonEach.setEnabled( false );
				jComboBoxEach1.setEnabled( false );
				jComboBoxEach2.setEnabled( false );
			}
			// 期間
			jCheckBoxTerm.setEnabled( true );
			// The term box governs both time labels, their captions and both setting buttons
			// together.
			isSelected = jCheckBoxTerm.isSelected();
			if ( isSelected ) {
				jLabelMenuStartTime.setEnabled( true );
				jLabelStartTime.setEnabled( true );
				jButtonStartConf.setEnabled( true );
				jLabelMenuEndTime.setEnabled( true );
				jLabelEndTime.setEnabled( true );
				jButtonEndConf.setEnabled( true );
			} else {
				jLabelMenuStartTime.setEnabled( false );
				jLabelStartTime.setEnabled( false );
				jButtonStartConf.setEnabled( false );
				jLabelMenuEndTime.setEnabled( false );
				jLabelEndTime.setEnabled( false );
				jButtonEndConf.setEnabled( false );
			}
		} else {
			// タスク名
			jCheckBoxTaskname.setEnabled( false );
			jComboBoxTaskname.setEnabled( false );
			// IPアドレス
			jCheckBoxIpAddress.setEnabled( false );
			jTextFieldIpAddress.setEnabled( false );
			// 機器名
			jCheckBoxMachinename.setEnabled( false );
			jComboBoxMachinename.setEnabled( false );
			// ユーザ名
			jCheckBoxUsername.setEnabled( false );
			jComboBoxUsername.setEnabled( false );
			// 結果
			jCheckBoxResult.setEnabled( false );
			jRadioButtonProcess.setEnabled( false );
			jComboBoxProcess.setEnabled( false );
			jRadioButtonEach.setEnabled( false );
			jComboBoxEach1.setEnabled( false );
			jComboBoxEach2.setEnabled( false );
			// 期間
			jCheckBoxTerm.setEnabled( false );
			jLabelMenuStartTime.setEnabled( false );
			jLabelStartTime.setEnabled( false );
			jButtonStartConf.setEnabled( false );
			jLabelMenuEndTime.setEnabled( false );
			jLabelEndTime.setEnabled( false );
			jButtonEndConf.setEnabled( false );
		}
	}

	/**
	 * Display texts for result codes 0 to 4, paired by position with the icons below. Both result
	 * combos hand the same pair to ComboBoxRenderer.
	 */
	private String[] items = {
						 bundle.getString( "Menu.NotDone" ),
						 bundle.getString( "Menu.Done" ),
						 bundle.getString( "Menu.Error" ),
						 bundle.getString( "Menu.Warning" ),
						 bundle.getString( "Menu.DeviceUnsupport" )
						 };

	private ImageIcon iconGray = AtkkApplication.getImageIcon( bundle.getString( "Image.Gray" ) );
	private ImageIcon iconBlue = AtkkApplication.getImageIcon( bundle.getString( "Image.Blue" ) );
	private ImageIcon iconRed = AtkkApplication.getImageIcon( bundle.getString( "Image.Red" ) );
	private ImageIcon iconYellow = AtkkApplication.getImageIcon( bundle.getString( "Image.Yellow" ) );

	/**
	 * Must stay below the four icon fields it names, since instance initializers run in textual
	 * order. The fifth slot, for the unsupported result, has no icon.
	 */
	private Icon[] icons = {
						 iconGray,
						 iconBlue,
						 iconRed,
						 iconYellow,
						 null };


	/**
	 * GUIを作成します。
	 */
	private void createGUI() {
		// The top row holds the all-display box. The panel from getPanel1 sits below it with
		// weighty 1.0, so it takes all extra height.
		jCheckBoxAllDisplay = new JCheckBox( bundle.getString( "Menu.AllDisplay" ) );
		jCheckBoxAllDisplay.addActionListener( actListener );
		GridBagLayout gbl1 = new GridBagLayout();
		setLayout( gbl1 );
		GridBagConstraints c1 = new GridBagConstraints();
		setGridBagLayout( 0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 10, 12, 0, 12, this, jCheckBoxAllDisplay, gbl1, c1 );
		setGridBagLayout( 0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, 10, 12, 12, 12, this, getPanel1(), gbl1, c1 );
	}


	/**
	 * GUIを作成します。<br>
	 * Panel1を作成します。
	 */
	private JPanel getPanel1() {
		// Lays out a two-column grid. Row 0 puts the check boxes from getPanel2 beside their
		// inputs from getPanel3; below come the result box, result panel, term box and time panel,
		// each spanning both columns. The two panels share extra height half and half.
		JPanel ret = new JPanel();
		ret.setBorder( new TitledBorder( bundle.getString( "Menu.DisplaySetting" ) ) );
		GridBagLayout gbl1 = new GridBagLayout();
		ret.setLayout( gbl1 );
		GridBagConstraints c1 = new GridBagConstraints();
		setGridBagLayout( 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 0, 12, 12, 0, ret, getPanel2(), gbl1, c1 );
		setGridBagLayout( 1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, 0, 12, 12, 12, ret, getPanel3(), gbl1, c1 );
		jCheckBoxResult = new JCheckBox( bundle.getString( "Menu.Result" ) );
		jCheckBoxResult.addActionListener( actListener );
		setGridBagLayout( 0, 1, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 10, 8, 0, 12, ret, jCheckBoxResult, gbl1, c1 );
		setGridBagLayout( 0, 2, 2, 1, 1.0, 0.5, GridBagConstraints.WEST, GridBagConstraints.BOTH, 0, 12, 0, 12, ret, getPanel4(), gbl1, c1 );
		jCheckBoxTerm = new JCheckBox( bundle.getString( "Menu.Term" ) );
		jCheckBoxTerm.addActionListener( actListener );
		setGridBagLayout( 0, 3, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 10, 8, 0, 12, ret, jCheckBoxTerm, gbl1, c1 );
		setGridBagLayout( 0, 4, 2, 1, 1.0, 0.5, GridBagConstraints.WEST, GridBagConstraints.BOTH, 0, 12, 12, 12, ret, getPanel5(), gbl1, c1 );
		return ret;
	}

	/**
	 * GUIを作成します。<br>
	 * Panel1-2を作成します。
	 */
	private JPanel getPanel2() {
		JPanel ret = new JPanel();
		// Rows 0 to 3 here match rows 0 to 3 of getPanel3, so each check box sits beside its own
		// input.
		jCheckBoxTaskname = new JCheckBox( bundle.getString( "Menu.Taskname" ) );
		jCheckBoxTaskname.addActionListener( actListener );
		jCheckBoxIpAddress = new JCheckBox( bundle.getString( "Menu.IpAddress" ) );
		jCheckBoxIpAddress.addActionListener( actListener );
		jCheckBoxMachinename = new JCheckBox( bundle.getString( "Menu.Machinename" ) );
		jCheckBoxMachinename.addActionListener( actListener );
		jCheckBoxUsername = new JCheckBox( bundle.getString( "Menu.Username" ) );
		jCheckBoxUsername.addActionListener( actListener );
		GridBagLayout gbl1 = new GridBagLayout();
		ret.setLayout( gbl1 );
		GridBagConstraints c1 = new GridBagConstraints();
		setGridBagLayout( 0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 12, 12, 0, 12, ret, jCheckBoxTaskname, gbl1, c1 );
		setGridBagLayout( 0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 8, 12, 0, 12, ret, jCheckBoxIpAddress, gbl1, c1 );
		setGridBagLayout( 0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 8, 12, 0, 12, ret, jCheckBoxMachinename, gbl1, c1 );
		setGridBagLayout( 0, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 8, 12, 0, 12, ret, jCheckBoxUsername, gbl1, c1 );
		return ret;
	}

	/**
	 * GUIを作成します。<br>
	 * Panel1-3を作成します。
	 */
	private JPanel getPanel3() {
		JPanel ret = new JPanel();
		jComboBoxTaskname = new JComboBox<String>();
		jComboBoxTaskname.setEditable( true );
		jComboBoxTaskname.addActionListener( actListener );
		// The cast relies on the combo's editor component being a JTextField. The document
		// listener then sees every keystroke, not only committed selections.
		jTextFieldTaskname = (JTextField)jComboBoxTaskname.getEditor().getEditorComponent();
		jTextFieldTaskname.getDocument().addDocumentListener( tasknameTextListener );
		jTextFieldIpAddress = new JTextField();
		jTextFieldIpAddress.getDocument().addDocumentListener( ipAddressTextListener );
		jComboBoxMachinename = new JComboBox<String>();
		jComboBoxMachinename.setEditable( true );
		jComboBoxMachinename.addActionListener( actListener );
		jTextFieldMachinename = (JTextField)jComboBoxMachinename.getEditor().getEditorComponent();
		jTextFieldMachinename.getDocument().addDocumentListener( machinenameTextListener );
		jComboBoxUsername = new JComboBox<String>();
		jComboBoxUsername.setEditable( true );
		jComboBoxUsername.addActionListener( actListener );
		jTextFieldUsername = (JTextField)jComboBoxUsername.getEditor().getEditorComponent();
		jTextFieldUsername.getDocument().addDocumentListener( usernameTextListener );
		GridBagLayout gbl1 = new GridBagLayout();
		ret.setLayout( gbl1 );
		GridBagConstraints c1 = new GridBagConstraints();
		setGridBagLayout( 0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 10, 12, 0, 12, ret, jComboBoxTaskname, gbl1, c1 );
		setGridBagLayout( 0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 10, 12, 0, 12, ret, jTextFieldIpAddress, gbl1, c1 );
		setGridBagLayout( 0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 10, 12, 0, 12, ret, jComboBoxMachinename, gbl1, c1 );
		setGridBagLayout( 0, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 10, 12, 0, 12, ret, jComboBoxUsername, gbl1, c1 );
		return ret;
	}

	/**
	 * GUIを作成します。<br>
	 * Panel1-4を作成します。
	 */
	@SuppressWarnings("unchecked")
	private JPanel getPanel4() {
		JPanel ret = new JPanel();
		ret.setBorder( new BevelBorder( BevelBorder.LOWERED ) );
		jRadioButtonProcess = new JRadioButton( bundle.getString( "Menu.Process" ) );
		jRadioButtonProcess.addActionListener( actListener );
		jComboBoxProcess = new JComboBox<Integer>();
		// The Integers 0 to 4 are the result codes; the renderer supplies their texts and icons.
		jComboBoxProcess.addItem( new Integer( 0 ) );
		jComboBoxProcess.addItem( new Integer( 1 ) );
		jComboBoxProcess.addItem( new Integer( 2 ) );
		jComboBoxProcess.addItem( new Integer( 3 ) );
		jComboBoxProcess.addItem( new Integer( 4 ) );
		jComboBoxProcess.setRenderer( new ComboBoxRenderer( icons, items ) );
		jComboBoxProcess.addActionListener( actListener );
		jRadioButtonEach = new JRadioButton( bundle.getString( "Menu.Each" ) );
		jRadioButtonEach.addActionListener( actListener );
		// Item order fixes the step codes 0 to 11 used by setEach1 and getEach1, so inserting or
		// reordering items changes those codes.
		jComboBoxEach1 = new JComboBox<String>();
		jComboBoxEach1.addItem( bundle.getString( "Menu.Ping" ) );
		jComboBoxEach1.addItem( bundle.getString( "Menu.BeforeLog" ) );
		jComboBoxEach1.addItem( bundle.getString( "Menu.VersionCheck" ) );
		jComboBoxEach1.addItem( bundle.getString( "Menu.FileRemove" ) );
		jComboBoxEach1.addItem( bundle.getString( "Menu.Compaction" ) );
		jComboBoxEach1.addItem( bundle.getString( "Menu.Backup" ) );
		jComboBoxEach1.addItem( bundle.getString( "Menu.Transmit" ) );
		jComboBoxEach1.addItem( bundle.getString( "Menu.Size" ) );
		jComboBoxEach1.addItem( bundle.getString( "Menu.License" ) );
		jComboBoxEach1.addItem( bundle.getString( "Menu.Reboot" ) );
		jComboBoxEach1.addItem( bundle.getString( "Menu.AfterLog" ) );
		jComboBoxEach1.addItem( bundle.getString( "Menu.CompareLog" ) );
		jComboBoxEach1.addActionListener( actListener );
		JLabel jLabelIs = new JLabel( bundle.getString( "Menu.IS" ) );
		jComboBoxEach2 = new JComboBox<Integer>();
		jComboBoxEach2.addItem( new Integer( 0 ) );
		jComboBoxEach2.addItem( new Integer( 1 ) );
		jComboBoxEach2.addItem( new Integer( 2 ) );
		jComboBoxEach2.addItem( new Integer( 3 ) );
		jComboBoxEach2.setRenderer( new ComboBoxRenderer( icons, items ) );
		jComboBoxEach2.addActionListener( actListener );
		// The ButtonGroup keeps the two radio buttons exclusive, and neither starts selected.
		ButtonGroup group = new ButtonGroup();
		group.add( jRadioButtonProcess );
		group.add( jRadioButtonEach );
		JPanel sub1 = new JPanel();
		GridBagLayout gbl1 = new GridBagLayout();
		sub1.setLayout( gbl1 );
		GridBagConstraints c1 = new GridBagConstraints();
		setGridBagLayout( 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 0, 12, 0, 0, sub1, jRadioButtonProcess, gbl1, c1 );
		setGridBagLayout( 1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 0, 12, 0, 12, sub1, jComboBoxProcess, gbl1, c1 );
		JPanel sub2 = new JPanel();
		GridBagLayout gbl2 = new GridBagLayout();
		sub2.setLayout( gbl2 );
		GridBagConstraints c2 = new GridBagConstraints();
		setGridBagLayout( 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 0, 12, 0, 12, sub2, jRadioButtonEach, gbl2, c2 );
		setGridBagLayout( 0, 1, 1, 1, 0.5, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 0, 35, 0, 12, sub2, jComboBoxEach1, gbl2, c2 );
		setGridBagLayout( 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 0, 0, 0, 12, sub2, jLabelIs, gbl2, c2 );
		setGridBagLayout( 2, 1, 1, 1, 0.5, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 0, 0, 0, 12, sub2, jComboBoxEach2, gbl2, c2 );
		GridBagLayout gbl3 = new GridBagLayout();
		ret.setLayout( gbl3 );
		GridBagConstraints c3 = new GridBagConstraints();
		// Extra height is split 0.35 to the all-steps row and 0.65 to the per-step rows.
		setGridBagLayout( 0, 0, 1, 1, 1.0, 0.35, GridBagConstraints.WEST, GridBagConstraints.BOTH, 10, 12, 0, 12, ret, sub1, gbl3, c3 );
		setGridBagLayout( 0, 1, 1, 1, 1.0, 0.65, GridBagConstraints.WEST, GridBagConstraints.BOTH, 5, 12, 12, 12, ret, sub2, gbl3, c3 );
		return ret;
	}


	/**
	 * GUIを作成します。<br>
	 * Panel1-5を作成します。
	 */
	private JPanel getPanel5() {
		JPanel ret = new JPanel();
		ret.setBorder( new BevelBorder( BevelBorder.LOWERED ) );
		jLabelMenuStartTime = new JLabel( bundle.getString( "Menu.StartTime" ) );
		jLabelStartTime = new JLabel();
		// An empty TitledBorder only frames the time text.
		jLabelStartTime.setBorder( new TitledBorder( "" ) );
		// Both setting buttons share the same text, and ActListener tells them apart by identity.
		jButtonStartConf = new JButton( bundle.getString( "Menu.Setting" ) );
		jButtonStartConf.addActionListener( actListener );
		jLabelMenuEndTime = new JLabel( bundle.getString( "Menu.EndTime" ) );
		jLabelEndTime = new JLabel();
		jLabelEndTime.setBorder( new TitledBorder( "" ) );
		jButtonEndConf = new JButton( bundle.getString( "Menu.Setting" ) );
		jButtonEndConf.addActionListener( actListener );
		GridBagLayout gbl1 = new GridBagLayout();
		ret.setLayout( gbl1 );
		GridBagConstraints c1 = new GridBagConstraints();
		setGridBagLayout( 0, 0, 1, 1, 0.0, 0.5, GridBagConstraints.WEST, GridBagConstraints.NONE, 10, 12, 0, 0, ret, jLabelMenuStartTime, gbl1, c1 );
		setGridBagLayout( 1, 0, 1, 1, 1.0, 0.5, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 10, 12, 0, 0, ret, jLabelStartTime, gbl1, c1 );
		setGridBagLayout( 2, 0, 1, 1, 0.0, 0.5, GridBagConstraints.WEST, GridBagConstraints.NONE, 10, 12, 0, 12, ret, jButtonStartConf, gbl1, c1 );
		setGridBagLayout( 0, 1, 1, 1, 0.0, 0.5, GridBagConstraints.WEST, GridBagConstraints.NONE, 10, 12, 0, 0, ret, jLabelMenuEndTime, gbl1, c1 );
		setGridBagLayout( 1, 1, 1, 1, 1.0, 0.5, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 10, 12, 0, 0, ret, jLabelEndTime, gbl1, c1 );
		setGridBagLayout( 2, 1, 1, 1, 0.0, 0.5, GridBagConstraints.WEST, GridBagConstraints.NONE, 15, 12, 12, 12, ret, jButtonEndConf, gbl1, c1 );
		return ret;
	}

	/**
	 * GBLの配置設定を行います。
	 */
	private void setGridBagLayout( int x, int y, int w, int h, double weightX, double weightY, int anchor, int fill, int top, int left, int bottom, int right, Container base, Component parts, GridBagLayout gbl, GridBagConstraints c ) {
		// Callers reuse one constraints object for a whole container. This works because
		// setConstraints stores a copy and each call overwrites every field that varies between
		// components.
		c.gridx = x;
		c.gridy = y;
		c.gridwidth = w;
		c.gridheight = h;
		c.weightx = weightX;
		c.weighty = weightY;
		c.anchor = anchor;
		c.fill = fill;
		c.insets = new Insets( top, left, bottom, right );
		gbl.setConstraints( parts, c );
		base.add( parts );
	}


}
