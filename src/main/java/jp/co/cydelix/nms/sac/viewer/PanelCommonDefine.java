/*
 * Builds a Swing panel with a toolbar of definition buttons (new, save-as, redefine, delete, and
 * optionally check-all/uncheck-all) above a combo box of definition names. Every button and the
 * combo share one inner adapter, which routes each event by its source to a handler method. Each
 * handler forwards to the single registered PanelCommonEventListener; when that call throws
 * SACException, the exception's event goes to the registered IParentEvent as a stop notification.
 * The panel tracks the active name in currentDefine, apart from the combo selection, and the owner
 * keeps it current through setDefineName.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.TooManyListenersException;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import jp.co.cydelix.nms.sac.common.AtkkApplication;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;

/**
 * 共通定義パネル。<br>
 */
public class PanelCommonDefine extends JPanel {
	// 定義名
	private String currentDefine = "";

	// 親Frameクラスオブジェクト
	private JFrame parentFrame = null;

	// イベント通知先
	private PanelCommonEventListener defineListener = null;
	/**
	 * Receives the stop notification when a define-listener call throws SACException; the handlers
	 * call it without a null check, so it must be registered before such a call can fail.
	 */
	private IParentEvent parentListener = null;

	// アクション用アダプタ
	PanelCommonDefine_ActionAdapter actAdapter = null;

	/** 新規定義ボタン用アイコン */
	public static final ImageIcon imgNewDef =
		new javax.swing.ImageIcon(
				PanelCommonDefine.class.getResource(
						SACViewerCommonInfo.RES.getString("Image.NewDef")));

	/** 再定義ボタン用アイコン */
	public static final ImageIcon imgNewSaveDef =
		new javax.swing.ImageIcon(
				PanelCommonDefine.class.getResource(
						SACViewerCommonInfo.RES.getString("Image.NewSaveDef")));

	/** 別名保存ボタン用アイコン */
	public static final ImageIcon imgSaveDef =
		new javax.swing.ImageIcon(
				PanelCommonDefine.class.getResource(
						SACViewerCommonInfo.RES.getString("Image.SaveDef")));

	/** 削除ボタン用アイコン */
	public static final ImageIcon imgDel =
		new javax.swing.ImageIcon(
				PanelCommonDefine.class.getResource(
						SACViewerCommonInfo.RES.getString("Image.DeleteDef")));

	/** 全チェック 用アイコン */
	public static final ImageIcon imgAllCheck =
			new javax.swing.ImageIcon(
					PanelCommonDefine.class.getResource(
							SACViewerCommonInfo.RES.getString("Image.AllCheck")));
	/** 全チェック外し用アイコン */
	public static final ImageIcon imgAllNoCheck =
			new javax.swing.ImageIcon(
					PanelCommonDefine.class.getResource(
							SACViewerCommonInfo.RES.getString("Image.AllNoCheck")));
	
	// 定義名データモデル
	DefaultComboBoxModel cModelDefineName = new DefaultComboBoxModel<String>();

	/**
	 * Holds only the combo in a GridBagLayout and sits inside pnlBase, whose left-aligned
	 * FlowLayout gives it its preferred size rather than stretching it across the centre.
	 */
	JPanel jPanel1 = new JPanel();
	JPanel pnlBase = new JPanel();

	JToolBar jToolBar1 = new JToolBar();
	
	JButton btnNewDef = new JButton();
	JButton btnSaveDef = new JButton();
	JButton btnDel = new JButton();
	
	GridBagLayout gridBagLayout = new GridBagLayout();
	/**
	 * setDefineNames swaps in a new model and reassigns cModelDefineName, so the field and the
	 * combo's model stay the same object.
	 */
	JComboBox cmbDefineName = new JComboBox(cModelDefineName);
	BorderLayout borderLayout = new BorderLayout();
	JButton btnSaveAsDef = new JButton();
	FlowLayout flowLayout = new FlowLayout();
	
	JButton btnAllCheck = new JButton();
	JButton btnAllNoCheck = new JButton();

	/**
	 * クラスのコンストラクタ。<br>
	 * @param jFrame 親Frame
	 */
	public PanelCommonDefine(JFrame jFrame) {
		parentFrame = jFrame;

		// Any exception thrown while building the components is discarded, so the constructor
		// returns normally with whatever was added before the failure.
		try {
			jbInit();
		} catch (Exception ex) {
			;
		}
	}
	
	/**
	 * クラスのコンストラクタ。<br>
	 * @param jFrame 親Frame
	 * @param EnableAllChk 全チェックボタンを追加する場合true
	 */
	public PanelCommonDefine(JFrame jFrame,boolean EnableAllChk) {
		parentFrame = jFrame;
		
		try {
			jbInit();
			
			// The check buttons are appended after the four standard buttons, so they sit at the
			// right end of the toolbar; jbInit has already attached their action listener either
			// way.
			if( EnableAllChk ){
				addCheckButton();
			}
		} catch (Exception ex) {
			;
		}
	}

	void jbInit() throws Exception {
		// パネル生成
		this.setLayout(borderLayout);
		this.setBorder(null);

		btnNewDef.setBorder(null);
		btnNewDef.setIcon(imgNewDef);
		btnNewDef.setToolTipText(SACViewerCommonInfo.RES.getString("PanelCommonDefineBtnToolTip.NewDef"));
		btnSaveDef.setBorder(null);
		// The redefine button starts disabled and is enabled only through changeSaveBtnState.
		btnSaveDef.setEnabled(false);
		btnSaveDef.setIcon(imgNewSaveDef);
		btnSaveDef.setToolTipText(SACViewerCommonInfo.RES.getString("PanelCommonDefineBtnToolTip.SaveDef"));
		btnSaveAsDef.setBorder(null);
		btnSaveAsDef.setIcon(imgSaveDef);
		btnSaveAsDef.setToolTipText(SACViewerCommonInfo.RES.getString("PanelCommonDefineBtnToolTip.SaveAsDef"));
		btnDel.setBorder(null);
		btnDel.setIcon(imgDel);
		btnDel.setToolTipText(SACViewerCommonInfo.RES.getString("PanelCommonDefineBtnToolTip.Del"));
		pnlBase.setLayout(flowLayout);
		flowLayout.setAlignment(FlowLayout.LEFT);
		jPanel1.setLayout(gridBagLayout);

		// Column 0, row 0, filling horizontally, with insets of 5 above and below and 10 at the
		// sides; ipadx 80 widens the combo by 80 pixels beyond its preferred width.
		jPanel1.add(cmbDefineName,
				new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
						GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 10), 80, 0));

		// ツールバー生成
		jToolBar1.setEnabled(true);
		// Toolbar order is new, save-as, redefine, delete, which differs from the order the fields
		// are declared in.
		jToolBar1.add(btnNewDef, null);
		jToolBar1.add(btnSaveAsDef, null);
		jToolBar1.add(btnSaveDef, null);
		jToolBar1.add(btnDel, null);

		// 部品の貼り付け
		pnlBase.add(jPanel1, null);

		// 親Panelへのツールバー配置
		this.add(jToolBar1, BorderLayout.NORTH);
		this.add(pnlBase, BorderLayout.CENTER);

		// Listeners are attached only after every component exists; the check buttons get one even
		// when they are never added to the toolbar.
		setActAdapter();
	}
	
	/**
	 * 全チェック/全チェック外しボタン追加処理。<br>
	 */
	void addCheckButton() throws Exception{
		
		btnAllCheck.setBorder(null);
		btnAllCheck.setIcon(imgAllCheck);
		btnAllCheck.setToolTipText(SACViewerCommonInfo.RES.getString("TabDefineOperateBtnToolTip.AllCheck"));
		
		btnAllNoCheck.setBorder(null);
		btnAllNoCheck.setIcon(imgAllNoCheck);
		btnAllNoCheck.setToolTipText(SACViewerCommonInfo.RES.getString("TabDefineOperateBtnToolTip.AllNoCheck"));
		
		// ツールバー生成
		jToolBar1.add(btnAllCheck, null);
		jToolBar1.add(btnAllNoCheck, null);
	}

	/**
	 * 新規定義ボタン押下時処理。<br>
	 * @param e ActionEvent
	 */
	void btnNewDef_actionPerformed(ActionEvent e) {
		// 新規定義ボタン処理時
		if (defineListener != null) {
			// With no define listener registered, the click is ignored; the same holds for the
			// other notifying handlers.
			try {
				defineListener.notifyNewDefine();
			} catch (SACException exSAC) {
				// SAC停止イベント処理
				parentListener.notifyStopSAC(exSAC.getEvent());
			}
		}
	}

	/**
	 * 再定義ボタン押下時処理。<br>
	 */
	void btnSaveDef_actionPerformed(ActionEvent ae) {
		// 再定義ボタン押下時処理
		if (defineListener != null) {
			try {
				defineListener.notifySaveDefine();
			} catch (SACException exSAC) {
				// SAC停止イベント処理
				parentListener.notifyStopSAC(exSAC.getEvent());
			}
		}
	}

	/**
	 * 別名保存ボタン押下時処理。<br>
	 */
	void btnSaveAsDef_actionPerformed(ActionEvent ae) {
		// 別名保存ボタン押下時処理
		if (defineListener != null) {
			try {
				defineListener.notifySaveAsDefine();
			} catch (SACException exSAC) {
				// SAC停止イベント処理
				parentListener.notifyStopSAC(exSAC.getEvent());
			}
		}
	}

	/**
	 * 削除ボタン押下時処理。<br>
	 */
	void btnDel_actionPerformed(ActionEvent ae) {
		// デフォルトの場合は、処理しない
		if (currentDefine.equals("Default")) {
			// ...デフォルトは削除不可メッセージ
			SACMsgResEvent mre = new SACMsgResEvent();
			// The refusal depends on currentDefine, not the combo text; the error dialog is shown
			// and the listener is never told.
			mre.setMsgKey("Viewer.Define.CanNotDeleteDefault");

			// エラーメッセージ表示
			SACViewerDialog.showErrorDlg(mre);

			return;
		}

		// 削除後、選択する定義名を決定。<br>
		// 基本的に一つ前の定義が選択される
		// デフォルトの一つ前は存在しないので次の定義を選択する
		int updateIndex = cmbDefineName.getSelectedIndex();
		// ベース定義が未選択の場合は何もしない
		if( updateIndex < 0 ) {
			// With nothing selected, the handler returns before the confirmation dialog appears.
			return;
		}
		// Example: with [Default, A, B] and B at index 2, updateIndex becomes 1 and A is chosen;
		// index 0 moves forward to 1 because nothing precedes it.
		if( updateIndex == 0 ) {
			updateIndex = 1;
		}else{
			updateIndex--;
		}

		// The neighbour's name is read before the dialog so that both names can be passed to the
		// listener.
		String updateDefine = cModelDefineName.getElementAt(updateIndex).toString();

		// 削除確認ダイアログ
		int ans = JOptionPane.showConfirmDialog(this.parentFrame, SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.Delete.Define"),
				MessageFormat.format(SACViewerCommonInfo.RES.getString("WindowTitle.SACYESNODialog"), AtkkApplication.getApplicationName()),
				JOptionPane.YES_NO_OPTION);

		// 「いいえ」を押した場合。
		if (ans != JOptionPane.YES_OPTION) {
			// 削除操作を行わない
			return;
		}

		// 削除ボタン処理時
		if (defineListener != null) {
			// The panel removes nothing from the combo itself; the listener must rebuild the list
			// and selection, for example through setDefineNames and setDefineName.
			try {
				defineListener.notifyDeleteDefine(currentDefine, updateDefine);
			} catch (SACException exSAC) {
				// SAC停止イベント処理
				parentListener.notifyStopSAC(exSAC.getEvent());
			}
		}
	}

	/**
	 * 定義Combo選択時処理。<br>
	 * @param e ActionEvent
	 */
	void cmbDefineName_actionPerformed(ActionEvent e) {
		// currentDefine is not updated here; it changes only through setDefineName,
		// clearDefineNames or clearCurrentDefineName, so the listener must call setDefineName or
		// later events will compare against a stale name.
		String beforeDefine = currentDefine;
		String selectedDefine = "";

		// With one entry or none, "Default" is assumed without reading the combo, which avoids
		// calling toString on the null selection of an empty model.
		if (cModelDefineName.getSize() > 1) {
			selectedDefine = cmbDefineName.getSelectedItem().toString();
		} else {
			selectedDefine = "Default";
		}

		// 選択変更判定
		if( !beforeDefine.equals(selectedDefine)) {

			// 選択変更時処理
			if( defineListener != null ) {
				try {
					defineListener.notifyUpdateDefine (beforeDefine, selectedDefine);
				} catch (SACException exSAC) {
					// SAC停止イベント処理
					parentListener.notifyStopSAC(exSAC.getEvent());
				}
			}
		}
	}

	/**
	 * Unlike the other handlers, these two need a registered define listener, and the interface
	 * methods declare no SACException, so nothing is forwarded to the parent.
	 */
	void btnAllCheck_actionPerformed(ActionEvent ae) {
		defineListener.notifyAllCheck();
	}
	
	void btnAllNoCheck_actionPerformed(ActionEvent ae) {
		defineListener.notifyAllNoCheck();
	}
	
	/**
	 * 定義名クリア。<br>
	 */
	public void clearCurrentDefineName() {
		// An empty name matches no entry, so the next combo action notifies the listener even if
		// the same name is reselected.
		currentDefine = "";
	}

	/**
	 * 再定義ボタン状態変更処理。<br>
	 * @param enabled 有効にする場合true
	 */
	public void changeSaveBtnState(boolean enabled) {
		btnSaveDef.setEnabled(enabled);
	}

	/**
	 * 定義名設定処理。<br>
	 * コンボでは、選択のみを行う
	 * @param defineName 定義名
	 */
	public void setDefineName(String defineName) {
		// currentDefine is set before the selection because selecting through the model raises a
		// combo action; the handler then sees no change and does not notify the listener.
		currentDefine = defineName;
		cModelDefineName.setSelectedItem(currentDefine);
	}

	/**
	 * 定義名取得処理。<br>
	 * @return 選択中定義コンボ値
	 */
	public String getDefineName() {
		// Returns an empty string, never null, when the combo or its selection is missing.
		String defineName = "";

		if( cmbDefineName == null ) {
			return defineName;
		}
		
		if( cmbDefineName.getSelectedItem() == null ) {
			return defineName;
		}
		
		defineName = cmbDefineName.getSelectedItem().toString();
		return defineName;
	}

	/**
	 * 定義名コンボボックス設定処理。<br>
	 * @param vData 設定データ
	 */
	public void setDefineNames(Vector<String> vData) {
		// Because the combo listens to the new model, selecting "Default" below can raise a combo
		// action that notifies the listener if currentDefine differs.
		cModelDefineName = new DefaultComboBoxModel<>(vData);
		cmbDefineName.setModel(cModelDefineName);
		// An empty vector leaves the new model with no selection, so getDefineName then returns
		// "".
		if (vData.size() > 0) {
			cModelDefineName.setSelectedItem("Default");
		}
	}

	/**
	 * 定義名コンボボックスクリア処理。<br>
	 */
	public void clearDefineNames() {
		// Afterwards the list holds only "Default", and both the tracked name and the selection
		// are "Default".
		cModelDefineName.removeAllElements();
		cModelDefineName.addElement("Default");
		currentDefine = "Default";
		setDefineName("Default");
	}

	/**
	 * 定義名一覧取得処理。<br>
	 * @return 定義名一覧
	 */
	public Vector<String> getDefineNames() {
		// Builds a new Vector on each call, so editing the result does not change the combo's
		// entries.
		Vector<String> vDefineNames = new Vector<String>();

		for (int i = 0; i < cModelDefineName.getSize(); i++) {
			vDefineNames.addElement(cModelDefineName.getElementAt(i).toString());
		}
		return vDefineNames;
	}

	/**
	 * イベント登録処理。<br>
	 * @param listener PanelCommonEventListener
	 */
	public synchronized void addDefineEventListener(PanelCommonEventListener listener)
		throws java.util.TooManyListenersException {
		// Only one define listener is held; a second add throws TooManyListenersException until
		// removeDefineEventListener clears the slot.
		if (defineListener != null) {
			throw new java.util.TooManyListenersException();
		}

		// イベントリスナーを設定する
		defineListener = listener;
	}

	/**
	 * イベント削除処理。<br>
	 */
	public synchronized void removeDefineEventListener() {
		defineListener = null;
	}

	/**
	 * イベント登録処理。<br>
	 * @param listener IParentEvent
	 */
	public synchronized void addParentEventListener(IParentEvent listener)
		throws java.util.TooManyListenersException {
		if (parentListener != null) {
			throw new java.util.TooManyListenersException();
		}

		// イベントリスナーを設定する
		parentListener = listener;
	}

	/**
	 * イベント削除処理。<br>
	 */
	public synchronized void removeParentEventListener() {
		parentListener = null;
	}

	/**
	 * Clearing the slot first lets the add step find it empty, so an existing parent listener is
	 * replaced instead of causing TooManyListenersException.
	 */
	public void setParentEventListener(IParentEvent listener)throws TooManyListenersException{
		removeParentEventListener();
		addParentEventListener(listener);
	}

	private void setActAdapter() {
		// A single adapter instance serves all seven event sources.
		actAdapter = new PanelCommonDefine_ActionAdapter(this);
		
		btnNewDef.addActionListener(actAdapter); 
		btnSaveDef.addActionListener(actAdapter); 
		btnSaveAsDef.addActionListener(actAdapter); 
		btnDel.addActionListener(actAdapter); 
		cmbDefineName.addActionListener(actAdapter); 
		btnAllCheck.addActionListener(actAdapter); 
		btnAllNoCheck.addActionListener(actAdapter); 
	}

	class PanelCommonDefine_ActionAdapter implements ActionListener {
	    PanelCommonDefine adaptee;

	    PanelCommonDefine_ActionAdapter(PanelCommonDefine adaptee) {
	      this.adaptee = adaptee;
	    }
	    
	    @Override
	    public void actionPerformed(ActionEvent e) {
	      Object obj = e.getSource();

	      // Sources are matched by identity against the enclosing panel's fields; an event from
	      // any other source is ignored.
	      if(obj == btnNewDef) {
	        adaptee.btnNewDef_actionPerformed(e);
	      } else if (obj == btnSaveDef){
	        adaptee.btnSaveDef_actionPerformed(e);
	      } else if (obj == btnSaveAsDef){
		        adaptee.btnSaveAsDef_actionPerformed(e);
		  } else if (obj == btnDel){
	        adaptee.btnDel_actionPerformed(e);
	      } else if (obj == cmbDefineName){
	        adaptee.cmbDefineName_actionPerformed(e);
	      } else if (obj == btnAllCheck){
		        adaptee.btnAllCheck_actionPerformed(e);
		  } else if (obj == btnAllNoCheck){
		        adaptee.btnAllNoCheck_actionPerformed(e);
		  } 
	    }
	  }
}
