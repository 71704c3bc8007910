/*
 * Builds a dialog in one of two layouts: the four-argument constructor shows a given JTable of IP
 * address and community name pairs above a community name field, and the three-argument
 * constructor shows IP address and community name fields with Read, Apply, OK and Cancel buttons.
 * The owner registers one DialogEventListener and then calls addActionListener, so that
 * PartsListener turns button clicks into the DialogEvent codes SUB_DLG_READ, SUB_DLG_APPLY,
 * SUB_DLG_OK or SUB_DLG_CANCEL. The text accessors read the second layout's fields and trim them.
 * close unregisters both listeners, drops the button references and disposes the window.
 */
package jp.co.cydelix.nms.sac.trapreceivergui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * IP アドレス - コミュニティ名ペアの一覧と、コミュニティ名(public除く)を 設定するためのダイアログです。
 */
class IpCommunityNameDialog extends JDialog {
	/*
	 * コンストラクタ
	 */
	IpCommunityNameDialog(
			JDialog parent,
			String  title,
			boolean modal,
			JTable table) {
    	super(parent, title, modal);
    	// The table has to be stored before createGUI runs, because panel1 wraps it in a scroll
    	// pane and would fail on a null table.
    	this.setTable(table);
    	createGUI();
	}

	/*
	 * コンストラクタ
	 */
	IpCommunityNameDialog(
			JDialog parent,
			String  title,
			boolean modal) {
    	super(parent, title, modal);
    	// This layout leaves table null and creates jButtonRead, jTextFieldIpAddress and
    	// jTextFieldCommunityName, which the accessors below depend on.
    	createGUI2();
	}
	
	/*
	 * イベントリスナ
	 */
	private DialogEventListener listener = null;
	
	/*
	 * アクションリスナ
	 */
	private ActionListener actListener = null;
	
	/*
	 * IP アドレス - コミュニティ名ペアを保持するのに使用するテーブルオブジェクト
	 */
	private JTable table = null;
	
	/*
	 * GUI コンポーネント部品
	 */
	private JTextField jTextField = null;		//コミュニティ名
	/**
	 * Created only by getPanel1, so this field stays null in the table layout and the IP and
	 * community accessors would then throw.
	 */
	private JTextField jTextFieldIpAddress = null;		//IPアドレス
	private JTextField jTextFieldCommunityName = null;	//コミュニティー名
	/**
	 * This button exists only in the createGUI2 layout; removeActionListener checks it for null
	 * for that reason.
	 */
	private JButton jButtonRead = null;					//読込み
	private JButton jButtonApply = null;				//適用
	private JButton jButtonOK = null;					//OK
	private JButton jButtonCancel = null;				//キャンセル
	
	/*
	 * メッセージ用リソースバンドル
	 */
	private static ResourceBundle bundle =
		Res.getBundle("jp.co.cydelix.nms.sac.trapreceivergui.Res");
	
	
	/**
	 * IP アドレス - コミュニティ名ペアの一覧のテーブルをセットします。
	 * @param table IP アドレス - コミュニティ名ペアの一覧のテーブル
	 */
	void setTable(JTable table) {
		this.table = table;
	}
	
	/**
	 * IP アドレスフィールドのテキストを返す
	 */
	String getIpAddress() {
		return this.jTextFieldIpAddress.getText().trim();
	}

	/**
	 * コミュニティ名フィールドのテキストを設定する
	 */
	void setCommunityName(String communityName) {
		// Unlike the getter, this writes the value as given, without trimming it.
		this.jTextFieldCommunityName.setText(communityName);
	}

	/**
	 * コミュニティ名フィールドのテキストを返す
	 */
	String getCommunityName() {
		return this.jTextFieldCommunityName.getText().trim();
	}
	
	/**
	 * アクションリスナを登録する
	 */
	void addDialogActionEventListener(DialogEventListener listener) {
		//リスナーに登録します
		this.listener = listener;
	}
	
	
	/**
	 * アクションリスナを解除する
	 */
	void removeDialogActionEventListener() {
		// Only one listener is held at a time, so clearing it silences PartsListener, which
		// returns early when listener is null.
		this.listener = null;
	}
	
	/**
	 * キャンセルボタンの有効/無効を設定する
	 * @param bool 有効無効フラグ(TRUE:有効、FALSE:無効)
	 */
	void setCancelButtonEnabled(boolean bool){
		//ボタンが生成されている場合
		if(this.jButtonCancel != null)
			//有効/無効の設定をします
			this.jButtonCancel.setEnabled(bool);
	}

	
	/**
	 * ダイアログを閉じる
	 */
	void close() {
		//リスナーを解除する
		removeDialogActionEventListener();
		//アクションリスナーを解除する
		removeActionListener();
		
		//各ボタンを解放します:ボタンのリスナーは解除されているはずです
		this.jButtonApply = null;					//適用
		// removeActionListener has already run by this point and needs these buttons to be
		// non-null, so a second call to close would fail on them.
		this.jButtonOK = null;						//OK
		this.jButtonCancel = null;					//キャンセル
		
		//ダイアログを解放します
		this.dispose();
	}

	/**
	 * 指定したウィンドウを親ウィンドウの中央に移動します。
	 * @param wnd 移動するウィンドウ
	 * @param parent 親ウィンドウ(または null)
	 */
	void moveCenter(Window wnd, Window parent) {

		// Before pack or show, getSize can report zero, which would centre the window's corner
		// rather than its middle.
		Dimension wndSize = wnd.getSize();
		// Size が取れない場合があるので、preferredSize を取得する。
		if (wndSize == null || wndSize.width <= 0 || wndSize.height <= 0) {
			wndSize = wnd.getPreferredSize();
		}

		Dimension parentSize;
		Point parentPos = new Point(0, 0);

		// With no parent the window is centred on the whole screen, with the origin left at (0,0).
		if (parent == null) {
			// 親ウィンドウの指定がない場合は、画面サイズを使用します。
			parentSize = Toolkit.getDefaultToolkit().getScreenSize();
		} else {
			parentSize = parent.getSize();
			parentPos = parent.getLocation();
		}
		// Guards the arithmetic below against either size being unavailable, leaving the window
		// where it is.
		if (wndSize == null || parentSize == null) {
			return;
		}

		// Example: with the parent at (100,50) and 800x600 and the window at 300x200, x = 100 +
		// (800-300)/2 = 350 and y = 50 + (600-200)/2 = 250.
		int x = parentPos.x + (parentSize.width - wndSize.width) / 2;
		int y = parentPos.y + (parentSize.height - wndSize.height) / 2;
		// A window bigger than its parent yields a negative offset; clamping it to 0 keeps the
		// top-left corner on screen.
		if (x < 0) {
			x = 0;
		}
		if (y < 0) {
			y = 0;
		}
		wnd.setLocation(x, y);
	}
	
	
	/**
	 * 自分自身を親ウィンドウの中央に移動します。
	 * @param parent 親ウィンドウ(または null)
	 */
	void moveCenter(Window parent) {
		// The dialog itself is the window being moved.
		moveCenter(this, parent);
	}
	
	/*
	 * アクションリスナを定義している内部クラス
	 */
	class PartsListener implements ActionListener {
		public PartsListener() {
	}
		
		/*
		 * ボタン(読込み、適用、OK、キャンセル)をアクションします。
		 */
		@Override
		public void actionPerformed(ActionEvent e) {
			//リスナーが存在しない場合は処理する必要がありません
			if(listener == null){
				// Clicks that arrive before a DialogEventListener is registered, or after close,
				// are ignored here.
				return;
			}

			//アクションイベントからオブジェクトを取得します
			Object source = e.getSource();
			// This stays -1 for any source other than the four buttons, so such events are not
			// forwarded.
			int event = -1;				//未定義
			
			//読込みボタンイベントの場合
			if(source == jButtonRead){
				//読込みをセット
				event = DialogEvent.SUB_DLG_READ;
			}
			//適用ボタンイベントの場合
			else if(source == jButtonApply){
				//適用をセット
				event = DialogEvent.SUB_DLG_APPLY;
			}
			//OKボタンイベントの場合
			else if(source == jButtonOK){
				//OKをセット
				event = DialogEvent.SUB_DLG_OK;
			}
			//キャンセルイベントの場合
			else if(source == jButtonCancel){
				//キャンセルをセット
				event = DialogEvent.SUB_DLG_CANCEL;
			}
			
			//イベントタイプが定義されている場合
			if(event > -1){
				//ダイアログイベントを発生させます
				listener.actionPerformed(new DialogEvent( this, event));
			}
			
			return;
		} 
	};
	
	/*
	 * 部品にアクションリスナを登録します。
	 */
	public void addActionListener(){
		//リスナーを新規に生成します
		actListener = new PartsListener();
		
		//各ボタンにアクションを定義します
		jButtonRead.addActionListener(actListener);
		// Reaching this line needs jButtonRead to exist, so the method works only on a dialog
		// built by the three-argument constructor.
		jButtonApply.addActionListener(actListener);
		jButtonOK.addActionListener(actListener);
		jButtonCancel.addActionListener(actListener);

		return;
	}
	
	/*
	 * 部品にアクションリスナを削除します。
	 */
	private void removeActionListener(){
		//各ボタンにアクションリスナーを解除します
		//読込みボタンが生成されている場合のみ解除します
		if(jButtonRead != null)
			jButtonRead.removeActionListener(actListener);
		// Both layouts create Apply, OK and Cancel, so only Read needs the null check above.
		jButtonApply.removeActionListener(actListener);
		jButtonOK.removeActionListener(actListener);
		jButtonCancel.removeActionListener(actListener);
		
		//リスナーを解除します
		actListener = null;
		
		return;
	}
	
	
	/*
	 * コミュニティ名更新用の画面を生成します
	 */
	private void createGUI2() {
		//レイアウトを設定します
		this.getContentPane().setLayout(new BorderLayout());
		// The input grid takes the centre, so it receives extra space when the dialog is resized,
		// and the button row stays at its preferred height at the bottom.
		this.getContentPane().add(this.getPanel1(),"Center");		//コミュニティ名、IPアドレスの入力
		this.getContentPane().add(this.getPanel2(),"South");		//OK/Cancelボタン
		// pack sizes the dialog from the components' preferred sizes, which moveCenter's fallback
		// also relies on.
		pack();
	}
	
	/**
	 * コミュニティ名更新用ダイアログパネルを取得する
	 * @return コミュニティ名更新用ダイアログパネル
	 */
	private javax.swing.JPanel getPanel1() {
		JPanel ret = new JPanel();
		JLabel	jLabel;
		JLabel	jLabelIpAddress;
		JLabel	jLabelCommunityName;
		GridBagLayout gb;
		GridBagConstraints c;

		//説明ラベルとIpアドレスのラベルを生成
		jLabel = new JLabel(bundle.getString("Menu.UpdateCommunityName"));
		jLabelIpAddress = new JLabel(bundle.getString("Menu.IpAddress"));

		//IPアドレステキストボックスを生成します
		jTextFieldIpAddress = new JTextField();
		
		//読込みボタンを生成します
		jButtonRead = new JButton(bundle.getString("Menu.Read"));
		// actListener is still null while the constructor runs, so this registration does not link
		// the button to PartsListener; addActionListener does that later.
		jButtonRead.addActionListener(actListener);
		
		//コミュニティ名のラベルを生成
		jLabelCommunityName = new JLabel(bundle.getString("Menu.CommunityName"));

		//テキストフィールドを生成
		jTextFieldCommunityName = new JTextField();
		
		//適用ボタンを生成
		jButtonApply = new JButton(bundle.getString("Menu.Apply"));
		jButtonApply.addActionListener(actListener);
		
		// The grid has three columns: labels, fields that stretch, and the Read button.
		gb = new GridBagLayout();
		ret.setLayout(gb);				//レイアウトを設定します
		
		//制約を生成します
		c = new GridBagConstraints();

		//ここで、「説明ラベル」をセットします
		c.gridx = 0;
		c.gridy = 0;
		// The description label spans all three columns of row 0.
		c.gridwidth = 3;
		c.gridheight = 1;
		c.weightx = 1.0;
		c.weighty = 0.0;
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.NONE;
		c.insets = new Insets(10, 12, 0, 12); //top left bottom right
		// GridBagLayout stores a copy of the constraints, which is why the single object c can be
		// reused for every cell.
		gb.setConstraints(jLabel, c);
		ret.add(jLabel);

		//ここで、「IPアドレスラベル」をセットします
		c.gridx = 0;
		c.gridy = 1;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.weightx = 0.0;
		// Rows 1 and 2 each have weighty 0.5, so they share any extra height equally while row 0
		// gets none.
		c.weighty = 0.5;
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.NONE;
		c.insets = new Insets(8, 12, 0, 0); //top left bottom right
		gb.setConstraints(jLabelIpAddress, c);
		ret.add(jLabelIpAddress);

		//ここで、「IPアドレステキストボックス」をセットします
		c.gridx = 1;
		c.gridy = 1;
		c.gridwidth = 1;
		c.gridheight = 1;
		// Only the field columns take horizontal weight, so widening the dialog grows the text
		// fields and leaves the labels and button the same size.
		c.weightx = 1.0;
		c.weighty = 0.5;
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = new Insets(8, 12, 0, 0); //top left bottom right
		gb.setConstraints(jTextFieldIpAddress, c);
		ret.add(jTextFieldIpAddress);

		//ここで、「読込みボタン」をセットします
		c.gridx = 2;
		c.gridy = 1;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.weightx = 0.0;
		c.weighty = 0.5;
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.NONE;
		c.insets = new Insets(8, 12, 0, 12); //top left bottom right
		gb.setConstraints(jButtonRead, c);
		ret.add(jButtonRead);

		//ここで、「コミュニティ名ラベル」をセットします
		c.gridx = 0;
		c.gridy = 2;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.weightx = 0.0;
		c.weighty = 0.5;
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.NONE;
		// The larger bottom inset gives space beneath the last row before the button panel.
		c.insets = new Insets(8, 12, 12, 0); //top left bottom right
		gb.setConstraints(jLabelCommunityName, c);
		ret.add(jLabelCommunityName);

		//ここで、「コミュニティ名テキストボックス」をセットします
		c.gridx = 1;
		c.gridy = 2;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.weightx = 1.0;
		c.weighty = 0.5;
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = new Insets(8, 12, 12, 0); //top left bottom right
		gb.setConstraints(jTextFieldCommunityName, c);
		ret.add(jTextFieldCommunityName);
		
		// The Apply button created above is moved to the button row by getPanel2.
		return ret;
	}
	
	/**
	 * コミュニティ名更新用のボタンパネルを取得する
	 * @return コミュニティ名更新用のボタンパネル
	 */
	private javax.swing.JPanel getPanel2() {
		JPanel ret = new JPanel();
		
		ret.setLayout(new FlowLayout());
		
		// ★「OK」ボタンの生成
		jButtonOK = new JButton(bundle.getString("Menu.OK"));
		// ★「Cancel」ボタンの生成
		jButtonCancel = new JButton(bundle.getString("Menu.Cancel"));

		//ボタンを追加します
		ret.add(jButtonOK);
		// A Swing component has only one parent, so adding jButtonApply here removes it from the
		// getPanel1 grid and it is shown between OK and Cancel.
		ret.add(jButtonApply);
		ret.add(jButtonCancel);

		return ret;
	}
	
	/*
	 * コミュニティ名一覧用の画面を生成します
	 */
	private void createGUI() {

		// Three stacked rows: the table, the community name setter, and the OK/Cancel buttons.
		GridBagLayout gb = new GridBagLayout();
    	this.getContentPane().setLayout(gb);
    	GridBagConstraints c = new GridBagConstraints();

    	//コミュニティ一覧をセットします
    	JPanel jPanel1 = this.panel1();
    	c.gridx = 0;
    	c.gridy = 0;
    	c.gridwidth = 1;
    	c.gridheight = 1;
		// Only this row has weights, so all extra width and height on resize goes to the table.
		c.weightx = 1;
		c.weighty = 1;
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.BOTH;
		c.insets = new Insets(8, 12 , 0, 12);  //top left bottom right
		gb.setConstraints(jPanel1, c);
		getContentPane().add(jPanel1);

		//コミュニティ名エリアをセットします
		JPanel jPanel2 = this.panel2();
		c.gridx = 0;
		c.gridy = 1;		//次の段
		c.gridwidth = 1;
		c.gridheight = 1;
		// Zero weights keep the setter and button rows at their preferred height; HORIZONTAL fill
		// still stretches them to the dialog's width.
		c.weightx = 0;
		c.weighty = 0;
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = new Insets(4, 12, 0, 12);  //top left bottom right
		gb.setConstraints(jPanel2, c);
		getContentPane().add(jPanel2);
		
		//OK/Cancelボタンをセットします
		JPanel jPanel3 = this.panel3();
		c.gridx = 0;
		c.gridy = 2;		//次の段
		c.gridwidth = 1;
		c.gridheight = 1;
		c.weightx = 0;
		c.weighty = 0;
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = new Insets(4, 12, 8, 12);  //top left bottom right
		gb.setConstraints(jPanel3, c);
		getContentPane().add(jPanel3);
		
		pack();
	}

	/**
	 * コミュニティ一覧用パネル
	 */
	private javax.swing.JPanel panel1() {
		JScrollPane scrollPane;
		
		GridBagLayout gb;
    	GridBagConstraints c;

    	JPanel ret = new JPanel();
 
    	//コミュニティ名エリア
    	ret.setBorder(new TitledBorder("コミュニティ名一覧"));

    	// This preferred viewport size decides how large pack makes the table area at first.
    	table.setPreferredScrollableViewportSize(new Dimension(300, 160));
		// Putting the table in a JScrollPane shows its column header and scrolls through rows
		// beyond the viewport.
		scrollPane = new JScrollPane(table);
   	
		gb = new GridBagLayout();
    	ret.setLayout(gb);
    	
    	//制約を生成します
    	c = new GridBagConstraints();

		//ここで、「スクロールパネル」をセットします
		c.gridx = 0;
    	c.gridy = 0;
    	c.gridwidth = 1;
    	c.gridheight = 1;
		c.weightx = 1;
		c.weighty = 1;
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.BOTH;
		c.insets = new Insets(2, 2, 2, 2);  //top left bottom right
		gb.setConstraints(scrollPane, c);
		ret.add(scrollPane);
    	
 		return ret;
	}
	
	/**
	 * コミュニティ名設定用パネル
	 */
	private javax.swing.JPanel panel2() {
		JLabel jLabel;
		GridBagLayout gb;
    	GridBagConstraints c;

    	JPanel ret = new JPanel();
 
    	//コミュニティ名エリア
    	ret.setBorder(new TitledBorder("コミュニティ名の設定"));

    	// This layout's labels and buttons use literal strings rather than bundle lookups, so they
    	// do not change with the locale.
    	jLabel = new JLabel("コミュニティ名");
		jTextField = new JTextField();
		jButtonApply = new JButton("適用");
    	
		gb = new GridBagLayout();
    	ret.setLayout(gb);
    	
    	//制約を生成します
    	c = new GridBagConstraints();

		//ここで、「コミュニティ名ラベル」をセットします
		c.gridx = 0;
    	c.gridy = 0;
    	c.gridwidth = 1;
    	c.gridheight = 1;
		c.weightx = 0;
		c.weighty = 0;
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.NONE;
		c.insets = new Insets(4, 2, 4, 0);  //top left bottom right
		gb.setConstraints(jLabel, c);
		ret.add(jLabel);

		//ここで、「コミュニティ名エリア」をセットします
		c.gridx = 1;
    	c.gridy = 0;
    	c.gridwidth = 1;
    	c.gridheight = 1;
		// The text field takes all the row's extra width, and the label and Apply button keep
		// their natural size.
		c.weightx = 1;
		c.weighty = 0;
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = new Insets(4, 2, 4, 0);  //top left bottom right
		gb.setConstraints(jTextField, c);
		ret.add(jTextField);

		//ここで、「適用ボタン」をセットします
		c.gridx = 2;
    	c.gridy = 0;
    	c.gridwidth = 1;
    	c.gridheight = 1;
		c.weightx = 0;
		c.weighty = 0;
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.NONE;
		c.insets = new Insets(4, 2, 4, 2);  //top left bottom right
		gb.setConstraints(jButtonApply, c);
		ret.add(jButtonApply);
		
 		// jButtonApply here is a separate button from the one getPanel1 creates; only one of the
 		// two constructors runs for a given dialog.
 		return ret;
	}
	
    /**
     * OK/Cancel ボタンパネル
     */
	private javax.swing.JPanel panel3() {
		JPanel jPanel;

    	jPanel = new javax.swing.JPanel();
		// FlowLayout centres OK and Cancel and keeps them at their natural size.
		jPanel.setLayout(new FlowLayout());

		// 「OK」ボタンの生成
    	jButtonOK = new JButton("OK");
		// 「Cancel」ボタンの生成
    	jButtonCancel = new JButton("キャンセル");

		//ボタンを追加します
    	jPanel.add(jButtonOK);
    	jPanel.add(jButtonCancel);

    	// The buttons have no listeners until addActionListener is called.
    	return jPanel;
	}
	
}
