/*
 * Modal Swing dialog that shows the registered users from a caller-supplied DefaultListModel, with
 * fields for a username, a password and a re-entered password. It changes no data itself: each
 * button press, or closing the window, becomes a ComponentEvent code sent to the one listener
 * registered through addComponentEventListener. The controller then reads the fields and checks
 * them with getValidUsername, getValidPassword and isMatchPassword. When finished, it calls close.
 * Selecting a list row copies that name into the username field and clears both password fields.
 */
package jp.co.cydelix.nms.sac.viewer.login;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class UserManageDialog extends JDialog {

	/**
	 * 有効状態
	 */
	static final int VALID = 0;
	/**
	 * 無効状態( 長さ0 )
	 */
	static final int INVALID_LENGTH = 1;
	/**
	 * 無効状態( 無効な文字 )
	 */
	static final int INVALID_CHAR = 2;
	/**
	 * 無効状態( 長さ超え )
	 */
	static final int INVALID_MAX_LENGTH = 3;
	
	/**
	 * ユーザ名の最大設定文字数
	 */
	static final int MAX_USER_NAME_LENGTH = 1024;
	
	/**
	 * The fifteen characters rejected in usernames and passwords. Each is ASCII, so the byte cast
	 * keeps its code, and comparing with a char widens it back to an equal value.
	 */
	private final byte SLASH   = (byte) '/';
	private final byte EN = (byte) '\\';
	private final byte LEFT_BRACKET = (byte) '[';
	private final byte RIGHT_BRACKET = (byte) ']';
	private final byte DC = (byte) '"';
	private final byte COLON = (byte) ':';
	private final byte SEMI_COLON = (byte) ';';
	private final byte PIPE = (byte) '|';
	private final byte LT = (byte) '<';
	private final byte MT = (byte) '>';
	private final byte PLUS = (byte) '+';
	private final byte EQUAL = (byte) '=';
	private final byte COMMA = (byte) ',';
	private final byte QUESTION = (byte) '?';
	private final byte ASTERISK = (byte) '*';
	
	/**
	 * The constructor casts this to Frame and moveCenter casts it to Window, so it must be a
	 * Frame.
	 */
	private Component parent = null;
	private JLabel jLabelUsername = null;
	private JTextField jTextFieldUsername = null;
	private JLabel jLabelPassword = null;
	private JPasswordField jTextFieldPassword = null;
	private JLabel jLabelReEnter = null;
	private JPasswordField jTextFieldReEnter = null;
	
	private JPanel listPanel = null;
	private JList jListUser = null;
	/**
	 * Shared with the caller, and the JList displays it directly, so the caller's changes to the
	 * model appear without further calls.
	 */
	private DefaultListModel model = null;
	private JScrollPane jScrollPane = null;
	
	private JButton jButtonOK = null;
	private JButton jButtonUpdate = null;
	private JButton jButtonRemove = null;
	private JButton jButtonCancel = null;
	
	/**
	 * Only one listener is held; a later addComponentEventListener replaces the earlier one, and
	 * while it is null, every button press and the window close are ignored.
	 */
	private ComponentEventListener listener = null;
	private ActionListener actListener = null;
	private SelectionListener selectListener = null;
	private CloseListener closeListener = null;
	
	/**
	 * Loaded once for the class and shared by every instance.
	 */
	private static ResourceBundle bundle =
		Res.getBundle("jp.co.cydelix.nms.sac.viewer.login.Res");
	
	UserManageDialog(Component parent, DefaultListModel model){
		super( (Frame)parent, bundle.getString("Menu.UserManageTitle"), true );
		this.parent = parent;
		this.model = model;
		
		// The three listeners must exist before createGUI, because getPanel1 and getPanel3 attach
		// them; created afterwards, the list and buttons would be wired to null and handle
		// nothing.
		actListener = new ActListener();
		selectListener = new SelectionListener();
		closeListener = new CloseListener();
		addWindowListener(closeListener);
		
		createGUI();

		// pack fixes the size that moveCenter later reads.
		pack();
	}
	
	/**
	 * 選択したユーザ名を表示するために利用する
	 * @param username
	 */
	void setUsername(String username){
		jTextFieldUsername.setText(username);
	}
	
	/**
	 * 選択したユーザ名を取得する
	 * @return
	 */
	String getUsername(){
		String ret = jTextFieldUsername.getText();
		// 手動でTrimする
		if( ret != null ){
			// Leading and trailing blanks are dropped, e.g. "  user1 " gives "user1", and an
			// all-blank entry becomes "".
			ret = ret.trim();
		}
		return ret;
	}
	
	/**
	 * パスワードを取得する
	 * @return
	 */
	char[] getPassword(){
		return jTextFieldPassword.getPassword();
	}

	/**
	 * 確認用パスワードを取得する
	 * @return
	 */
	char[] getReEnterPassword(){
		return jTextFieldReEnter.getPassword();
	}
	
	/**
	 * A valid index fires SelectionListener, which fills the username field and clears both
	 * password fields; -1 clears the selection and leaves the fields unchanged.
	 */
	void setSelectedIndex(int index){
		jListUser.setSelectedIndex(index);
	}
	
	/**
	 * ダイアログを破棄する
	 */
	void close(){
		dispose();
	}
	
	/**
	 * イベント処理をさせるためにリスナを登録する
	 * @param listener
	 */
	void addComponentEventListener(ComponentEventListener listener){
		this.listener = listener;
	}
	
	/**
	 * リスナを削除する
	 */
	void removeComponentEventListener(){
		listener = null;
	}
	
	/**
	 * Centers the dialog over the parent window; call it after pack, once the size is known.
	 */
	void moveCenter(){
		moveCenter( this, (Window)parent );
	}

	/**
	 * 入力されたユーザ名が有効なものかチェックする。
	 * 以下の条件で無効とする。
	 * 1.ユーザ名の長さが0文字
	 * 2.ユーザ名の長さが最大文字数を超える場合
	 * 3.無効な文字が含まれる場合
	 * @return
	 */
	int getValidUsername(){
		// Checks run in order and the first failure returns: empty after trimming, then more than
		// MAX_USER_NAME_LENGTH characters, then a rejected character. "a:b" gives INVALID_CHAR,
		// and a 1025-character name gives INVALID_MAX_LENGTH even if it contains rejected
		// characters.
		int ret = VALID;
		String name = getUsername();
		if( name == null || name.length() == 0 ){
			// 長さが0の場合は無効とする
			ret = INVALID_LENGTH;
			return ret;
		}
		if( name.length() > MAX_USER_NAME_LENGTH ){
			ret = INVALID_MAX_LENGTH;
			return ret;
		}
		char[] bytes = name.toCharArray();
		for( int i=0;i<bytes.length;i++ ){
			if( bytes[i]==SLASH || bytes[i]==EN
				|| bytes[i]==LEFT_BRACKET || bytes[i]==RIGHT_BRACKET
				|| bytes[i]==DC || bytes[i]==COLON
				|| bytes[i]==SEMI_COLON || bytes[i]==PIPE
				|| bytes[i]==LT || bytes[i]==MT
				|| bytes[i]==PLUS || bytes[i]==EQUAL
				|| bytes[i]==COMMA || bytes[i]==QUESTION
				|| bytes[i]==ASTERISK ){
				ret = INVALID_CHAR;
				return ret;
			}
		}
		return ret;
	}
	
	/**
	 * パスワードと確認パスワードが一致しているかどうかを返す
	 * 以下の条件で一致とする
	 * 全ての文字が一致
	 * どちらかが length()==0の場合は不一致となる
	 * @return true:一致 / false:不一致
	 */
	boolean isMatchPassword(){
		// Two empty fields count as a mismatch, so an empty password never passes this check.
		// Otherwise, the lengths and every position must agree: "abc" against "abd" gives false.
		boolean ret = true;
		char[] pass = getPassword();
		char[] reEnt = getReEnterPassword();
		if( pass == null || pass.length == 0
			|| reEnt == null || reEnt.length == 0 ){
			ret = false;
			return ret;
		}
		if( pass.length != reEnt.length ){
			ret = false;
			return ret;
		}
		for( int i=0;i<pass.length;i++ ){
			if( pass[i] != reEnt[i] ){
				ret = false;
			}
		}
		return ret;
	}
	
	/**
	 * パスワードが有効な文字のみかどうかを返す<br>
	 * <br>
	 * @return VALID:有効 / INVALID_LENGTH:長さ0 / INVALID_CHAR:無効な文字を含む
	 */
	int getValidPassword(){
		// Unlike getUsername, the password is not trimmed and has no maximum length, so a space
		// counts as a valid character; the order is an empty check, then a rejected-character
		// scan.
		int ret = VALID;
		char[] ch = getPassword();
		String password = new String(ch);
		if( password == null || password.length() == 0 ){
			// 長さが0の場合は無効とする
			ret = INVALID_LENGTH;
			return ret;
		}
		char[] bytes = password.toCharArray();
		for( int i=0;i<bytes.length;i++ ){
			if( bytes[i]==SLASH || bytes[i]==EN
					|| bytes[i]==LEFT_BRACKET || bytes[i]==RIGHT_BRACKET
					|| bytes[i]==DC || bytes[i]==COLON
					|| bytes[i]==SEMI_COLON || bytes[i]==PIPE
					|| bytes[i]==LT || bytes[i]==MT
					|| bytes[i]==PLUS || bytes[i]==EQUAL
					|| bytes[i]==COMMA || bytes[i]==QUESTION
					|| bytes[i]==ASTERISK ){
				ret = INVALID_CHAR;
				return ret;
			}
		}
		return ret;
	}
	
	/**
	 * Maps the clicked button, matched by reference, to one of four codes. The event's source is
	 * this listener object, not the dialog or the button.
	 */
	class ActListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if( listener == null ){
				return;
			}
			Object source = e.getSource();
			if( source == jButtonOK ){
				listener.actionPerformed(new ComponentEvent(this,ComponentEvent.USER_MANAGE_OK));
			}else if( source == jButtonUpdate ){
				listener.actionPerformed(new ComponentEvent(this,ComponentEvent.USER_MANAGE_UPDATE));
			}else if( source == jButtonRemove ){
				listener.actionPerformed(new ComponentEvent(this,ComponentEvent.USER_MANAGE_REMOVE));
			}else if( source == jButtonCancel ){
				listener.actionPerformed(new ComponentEvent(this,ComponentEvent.USER_MANAGE_CANCEL));
			}
		}
	}
	
	class SelectionListener implements ListSelectionListener {
		public void valueChanged(ListSelectionEvent e) {
			// The index is -1 when the selection is cleared, for example after
			// setSelectedIndex(-1), and the fields are then left as they are.
			int index = jListUser.getSelectedIndex();
			if( index != -1 ){
				jTextFieldUsername.setText(model.get(index).toString());
				// パスワードはリセットしておく
				jTextFieldPassword.setText("");
				jTextFieldReEnter.setText("");
			}
		}
	}

	class CloseListener extends WindowAdapter {
		/**
		 * The title-bar close sends the same USER_MANAGE_CANCEL code as the Close button, so the
		 * controller handles both the same way.
		 */
		public void windowClosing(WindowEvent e) {
			if( listener != null ){
				listener.actionPerformed(new ComponentEvent(this,ComponentEvent.USER_MANAGE_CANCEL));
			}
		}
	}
	/**
	 * Centers window over parent, or over the screen when parent is null, whose origin is then
	 * (0,0). Example: a parent of 800x600 at (100,50) and a dialog of 300x200 give
	 * x=(800-300)/2+100=350 and y=(600-200)/2+50=250.
	 */
	private void moveCenter(Window window, Window parent){

		Dimension windowSize = window.getSize();
		// Before the window has been laid out, its size can be zero, so the preferred size is used
		// instead.
		if( windowSize == null || windowSize.width <= 0 || windowSize.height <= 0 ){
			windowSize = window.getPreferredSize();
		}
		Point location = new Point(0, 0);
		Dimension parentSize;

		if( parent == null ){
			parentSize = Toolkit.getDefaultToolkit().getScreenSize();
		}else{
			parentSize = parent.getSize();
			location = parent.getLocation();
		}
		if( windowSize == null || parentSize == null ){
			return;
		}
		int width  = (parentSize.width - windowSize.width) / 2 + location.x;
		int height = (parentSize.height - windowSize.height) / 2 + location.y;
		// 出来上がったダイアログのサイズが画面座標系x,y軸のマイナスにはみ出る場合、
		// その座標を0とする。画面座標系x,y軸のプラス方向にはみ出る場合は、何も処理しない。
		if( width < 0 ){
			width = 0;
		}
		if( height < 0 ){
			height = 0;
		}
		window.setLocation(width, height);
	}
	
	/**
	 * Three bands: the user list on top, the edit fields in the center and the buttons at the
	 * bottom.
	 */
	private void createGUI(){
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(getPanel1(), BorderLayout.NORTH);
		getContentPane().add(getPanel2(), BorderLayout.CENTER);
		getContentPane().add(getPanel3(), BorderLayout.SOUTH);
	}

	private JPanel getPanel1(){
		JPanel ret = new JPanel();
		ret.setBorder(new TitledBorder(bundle.getString("Menu.UserSummary")));

		listPanel = new JPanel();
		jListUser = new JList();
		jListUser.setModel(model);
		// Single selection keeps SelectionListener's one getSelectedIndex value meaningful.
		jListUser.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jListUser.addListSelectionListener(selectListener);
		jScrollPane = new JScrollPane(jListUser);
		listPanel.setLayout(new BorderLayout());
		listPanel.add(jScrollPane, BorderLayout.CENTER);

		GridBagLayout gbl1 = new GridBagLayout();
		ret.setLayout(gbl1);
		GridBagConstraints c1 = new GridBagConstraints();
		setGridBagLayout(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.EAST,
				GridBagConstraints.BOTH, 10, 12, 12, 12, ret, listPanel, gbl1, c1);
		
		return ret;
	}
	
	/**
	 * Two columns side by side: sub1 holds right-aligned labels, and sub2 holds fields that
	 * stretch horizontally. Row gaps are 18 on the label side and 12 on the field side.
	 */
	private JPanel getPanel2(){
		JPanel ret = new JPanel();
		ret.setBorder(new TitledBorder(bundle.getString("Menu.PasswordSetting")));

		// サブ１
		// ラベル
		JPanel sub1 = new JPanel();
		jLabelUsername = new JLabel(bundle.getString("Menu.Username"));
		jLabelPassword = new JLabel(bundle.getString("Menu.Password"));
		jLabelReEnter = new JLabel(bundle.getString("Menu.ReEnterPass"));

		GridBagLayout gbl1 = new GridBagLayout();
		sub1.setLayout(gbl1);
		GridBagConstraints c1 = new GridBagConstraints();
		setGridBagLayout(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.EAST,
				GridBagConstraints.NONE, 0, 0, 0, 0, sub1, jLabelUsername, gbl1, c1);
		setGridBagLayout(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.EAST,
				GridBagConstraints.NONE, 18, 0, 0, 0, sub1, jLabelPassword, gbl1, c1);
		setGridBagLayout(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.EAST,
				GridBagConstraints.NONE, 18, 0, 0, 0, sub1, jLabelReEnter, gbl1, c1);
		
		// サブ２
		// テキストボックス
		JPanel sub2 = new JPanel();
		jTextFieldUsername = new JTextField();
		jTextFieldPassword = new JPasswordField();
		jTextFieldReEnter = new JPasswordField();
		
		GridBagLayout gbl2 = new GridBagLayout();
		sub2.setLayout(gbl2);
		GridBagConstraints c2 = new GridBagConstraints();
		setGridBagLayout(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, 0, 0, 0, 0, sub2, jTextFieldUsername, gbl2, c2);
		setGridBagLayout(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, 12, 0, 0, 0, sub2, jTextFieldPassword, gbl2, c2);
		setGridBagLayout(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, 12, 0, 0, 0, sub2, jTextFieldReEnter, gbl2, c2);

		GridBagLayout gbl = new GridBagLayout();
		ret.setLayout(gbl);
		GridBagConstraints c = new GridBagConstraints();
		setGridBagLayout(0, 0, 1, 1, 0.0, 1.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, 10, 12, 12, 0, ret, sub1, gbl, c);
		setGridBagLayout(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, 10, 12, 12, 12, ret, sub2, gbl, c);
		
		return ret;
	}

	private JPanel getPanel3(){
		JPanel ret = new JPanel();
		ret.setBorder(new BevelBorder(BevelBorder.LOWERED));
		jButtonOK = new JButton(bundle.getString("Menu.OK"));
		jButtonOK.addActionListener(actListener);
		jButtonUpdate = new JButton(bundle.getString("Menu.Update"));
		jButtonUpdate.addActionListener(actListener);
		jButtonRemove = new JButton(bundle.getString("Menu.Remove"));
		jButtonRemove.addActionListener(actListener);
		// The button stored as jButtonCancel is captioned with Menu.Close, and it sends
		// USER_MANAGE_CANCEL.
		jButtonCancel = new JButton(bundle.getString("Menu.Close"));
		jButtonCancel.addActionListener(actListener);

		ret.setLayout(new FlowLayout());

		ret.add(jButtonOK);
		ret.add(jButtonUpdate);				
		ret.add(jButtonRemove);				
		ret.add(jButtonCancel);

		return ret;
	}
	
	/**
	 * Sets every constraint field and then adds parts to base. One GridBagConstraints object can
	 * be reused across calls because GridBagLayout.setConstraints stores a copy, and each call
	 * overwrites all the fields it uses.
	 */
	private void setGridBagLayout(int x, int y, int w, int h,
			double weightX, double weightY, int anchor, int fill,
			int top, int left, int bottom, int right, Container base,
			Component parts, GridBagLayout gbl, GridBagConstraints c){
		c.gridx = x;
		c.gridy = y;
		c.gridwidth = w;
		c.gridheight = h;
		c.weightx = weightX;
		c.weighty = weightY;
		c.anchor = anchor;
		c.fill = fill;
		c.insets = new Insets(top, left, bottom, right);
		gbl.setConstraints(parts, c);
		base.add(parts);
	}
	
}
