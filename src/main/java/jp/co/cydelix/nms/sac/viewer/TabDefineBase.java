package jp.co.cydelix.nms.sac.viewer;

import java.text.MessageFormat;
import java.util.TooManyListenersException;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import jp.co.cydelix.nms.sac.common.AtkkApplication;
import jp.co.cydelix.nms.sac.common.SACTaskObject;
import jp.co.cydelix.nms.sac.definedata.SACDefineDataBase;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.viewer.data.DefineNameList;

/**
 * Base for tabs that edit named definitions. Subclasses supply the current definition, add,
 * update, comparison and drawing. This class runs the save, save-as and load flows.
 */
public abstract class TabDefineBase extends JPanel
										implements TabDefineBaseInterface {
	/** 親フレーム				*/
	public JFrame parentFrame = null;

	/** マシン接続関連			*/
	public MachineAccess ma = null;

	/** 定義リスト				*/
	public DefineNameList defineList = null;

	/** 定義名リスト			*/
	public Vector<String> defineNameList = new Vector<String>();

	/** 定義共通部分 パネル		*/
	public PanelCommonDefine pnlCommonDefine = null;

	/**	パネル 共通イベント	*/
	protected PanelCommonEventListener commonListener = null;

	/** 親イベント受信		*/
	protected IParentEvent parentListener = null;
	
	/** 定義名					*/
	public String defineName = "";

	/** IPアドレス				*/
	public String ipAddress = "";

	/** タスクオブジェクト		*/
	public SACTaskObject taskObject = new SACTaskObject();

	/** 非表示処理済みか		*/
	public boolean panelInvisible = false;

	/**
	 * コンストラクタ
	 *
	 * @param parentFrame 親フレーム
	 * @param defineList 定義リスト情報
	 * @param ma 接続モニタ
	*/
	public TabDefineBase(JFrame parentFrame, DefineNameList defineList, MachineAccess ma) {
		this.parentFrame = parentFrame;
		this.defineList = defineList;
		this.ma = ma;
		pnlCommonDefine = new PanelCommonDefine(parentFrame);
	}

	/**
	 * 定義名のセット
	 *
	 * @param defineName 定義名
	 */
	public void setDefineName(String defineName) {
		this.defineName = defineName;
	}

	/**
	 * 定義名の取得
	 *
	 * @return 定義名
	 */
	public String getDefineName() {
		return this.defineName;
	}

	/**
	 * 定義名のクリア
	 *
	 */
	public void clearDefines() {
		pnlCommonDefine.clearDefineNames();
	}
	
	/**
	 * パネルの使用可否を設定する
	 *
	 * @param panel
	 * @param visible 使用可否
	 */
	public void setPanel(JPanel panel, boolean visible) {
		panel.setVisible(visible);
	}

	/**
	 * デフォルトの定義からデータ復元処理のチェック
	 *  
	 * @return true：デフォルトから復元
	 * 		   false：ファイルから復元
	 */
	public boolean checkDefault() {
		// Exact, case-sensitive match against "Default".
		return pnlCommonDefine.getDefineName().equals(SACViewerCommonInfo.DEFINE_DEFAULT);
	}
	/**
	 * タスクオブジェクトの取得
	 *
	 * @return SACTaskObject
	 */
	public SACTaskObject getTaskObject() {
		return taskObject;
	}

	/**
	 * 保存ボタンの有効・無効切り替え
	 *
	 * @param flg true：有効 false：無効
	 */
	public void changeSaveBtnState(boolean flg) {
		pnlCommonDefine.changeSaveBtnState(flg);
	}

	/**
	 * マシン名の取得
	 *
	 * @return マシン名
	 */
	public String getMachineName() {
		return taskObject.getMachineName();
	}

	/**
	 * インターフェース実装メソッド
	 *
	 * '保存'ボタン処理
	 * 1.現在の定義のclassをもらって、保存する。
	 *    保存については、デフォルト or その他に場合分け
	 *
	 */
	public void pnlCommon_notifySaveDefine() throws SACException {
		//	保存
		String saveDefineName = save(getCurrentDefine());

		//	定義再読み込み
		if (!saveDefineName.equals("")) {
			// An empty name means the user cancelled or the save failed. The reload is skipped and
			// the panel keeps its edits.
			setDefine(saveDefineName);
		}
	}

	/**
	 * インターフェース実装メソッド
	 *
	 * '別名保存'ボタン処理
	 * 1.現在の定義のclassをもらって、新しい定義名で保存する。
	 *
	 */
	public void pnlCommon_notifySaveAsDefine() throws SACException {
		//	保存
		SACDefineDataBase define = getCurrentDefine();
		// An empty name means the dialog was cancelled, and nothing has been changed yet.
		String newDefineName = getNewDefineName();
		if (newDefineName.equals("")) {
			return;
		}

		//	現在の定義名を'なし'に設定
		pnlCommonDefine.clearCurrentDefineName();

		//	新しい定義名
		define.setDefineName(newDefineName);
		// The current name is cleared before the add. If the add fails, the panel is left with no
		// current name.
		if (addDefine(define, true)) {
			 //	定義再読み込み
			setDefine(newDefineName);
		}
	}

	/**
	 * 定義情報の更新処理
	 *
	 * @param beforeDefineName 更新前定義ファイル名
	 * @param updateDefineName Load一覧で選択された定義ファイル名
	 * @throws SACException
	 */
	public void pnlCommon_notifyUpdateDefine(String beforeDefineName, String updateDefineName) throws SACException {
		// An empty old name skips the unsaved-change check. The definition is renamed to the old
		// name so the comparison and save target what was showing. updateDefineName is loaded even
		// if the user declines or the save fails.
		if (!beforeDefineName.equals("")) {
	        SACDefineDataBase define = getCurrentDefine();
	        define.setDefineName(beforeDefineName);
	        if (!isSameDefine(define, define.getDefineName())) {
	            //	変更があったので、保存確認
	            if (confirmSave()) {
	                //	保存
	                save(define);
	            }
	        }
		}
		//更新された定義ファイル名をセットする
        setDefine(updateDefineName);
	}
	
	/**
	 * 全チェックイベント
	 * オーバーライド前提メソッド
	 * 
	 * @param isCheck true: チェック false: チェックなし
	 */
	public void pnlCommon_notifyAllCheck(boolean isCheck) {
	}

	/**
	 * 一致チェックして保存処理
	 *
	 * @throws SACException
	 */
	public void checkAndSaveDefine() throws SACException {
		//	現在設定されている定義名
        SACDefineDataBase checkDefine = getCurrentDefine();
        // If the user declines, the old name is kept and that definition is reloaded, dropping the
        // edits. After a save-as, it is reloaded under the new name.
        String checkDefineName = checkDefine.getDefineName();

        //	保存
        if (!isSameDefine(checkDefine, checkDefineName)) {
            //	変更があったので、保存確認
            if (confirmSave()) {
                //	保存
                checkDefineName = save(checkDefine);
            }
        }
        if (!checkDefineName.equals("")) {
			setDefine(checkDefineName);
        }
	}

	/**
	 * 非表示処理
	 *
	 * @param panel 非表示をするパネル
	 */
	public void setInvisible(JPanel panel) {
		// setCGInfo runs only when the panel is shown, i.e. a real machine name is set.
		panelInvisible = setPanelInvisible(panel);
		if (panelInvisible) {
			setCGInfo();
		}
	}

	/**
	 * パネル非表示処理
	 *
	 * @param panel 非表示をするパネル
	 * @return true：表示 false：非表示
	 */
	public boolean setPanelInvisible(JPanel panel) {
		// An empty name or "Unknown" hides the panel. The method returns true only when the panel
		// is shown.
		String machine = getMachineName();
		if (machine.equals("")) {
			setPanel(panel, false);
			return false;
		}
		else if (machine.equals(SACViewerCommonInfo.MACHINE_DEFAULT)) {
			setPanel(panel, false);
			return false;
		}
		else {
			setPanel(panel, true);
			return true;
		}
	}

	/**
	 * 現在設定されている定義と保存されている定義の一致を確認
	 * 
	 * @return true : 一致
	 */
	public boolean isSameCurrentDefine() throws SACException {
		SACDefineDataBase define = getCurrentDefine();
		return isSameDefine(define, define.getDefineName());
	}

	/**
	 * 保存するか確認するダイアログ
	 *
	 * @return boolean 保存するか
	 */
	public boolean confirmSave() {
		int ans = JOptionPane.showConfirmDialog(
				parentFrame,
				SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.SaveConfirm.Define"),
				MessageFormat.format(SACViewerCommonInfo.RES.getString("WindowTitle.SACYESNODialog"), AtkkApplication.getApplicationName()),
				JOptionPane.YES_NO_OPTION);
		// Closing the dialog counts as No.
		if (ans == JOptionPane.YES_OPTION) {
			return true;
		}
		return false;
	}

	/**
	 * 保存
	 * 1.Default or その他
	 * 2.保存処理
	 *
	 * @param define インターフェースで保存するクラス引数
	 */
	public String save(SACDefineDataBase define) throws SACException {
		//	保存
		if (define.getDefineName().equals(SACViewerCommonInfo.DEFINE_DEFAULT)) {
			// "Default" is never overwritten; saving it always asks for a new name.
			return saveAsDefine(define);
		}
		else {
			return saveDefine(define);
		}
	}

	/**
	 * 保存処理
	 *
	 * @param define インターフェースで保存するクラス引数
	 */
	public String saveDefine(SACDefineDataBase define) throws SACException {
		if (updateDefine(define)) {
			return define.getDefineName();
		}

		// An empty string tells callers nothing was saved.
		return "";
	}

    /**
     * 別名保存処理
     *
     * @param define インターフェースで保存するクラス引数
     * @return 保存された定義ファイル名
     */
    public String saveAsDefine(SACDefineDataBase define) throws SACException {
        //	新しい定義名
        String newDefineName = getNewDefineName();
        // On cancel, the definition keeps its old name.
        if (newDefineName.equals("")) {
            return "";
        }

		//	新しい定義名
		define.setDefineName(newDefineName);
		if (addDefine(define, true)) {
            //	新しい定義名
            return define.getDefineName();
		}

		return "";
	}

	/**
	 * 新しい定義名を取得する処理
	 *
	 * @return String 新しい定義名
	 */
	public String getNewDefineName() {
		DialogNewDefine dlgNewDefine = new DialogNewDefine(parentFrame, defineNameList);
		dlgNewDefine.setTitle(SACViewerCommonInfo.RES.getString("WindowTitle.DialogNewDefine"));
		// The dialog is modal, so setVisible blocks and the return code is read after it closes.
		setDlg(dlgNewDefine);
		if (dlgNewDefine.getReturnCode() == SACViewerInterface.RETURN_OK) {
			return dlgNewDefine.getNewDefine();
		}
		return "";
	}

	/**
	 * ダイアログをモーダルで表示
	 *
	 * @param dlg 表示をするダイアログ
	 */
	private void setDlg(JDialog dlg) {
		if (dlg == null) {
			return;
		}

		dlg.setLocationRelativeTo(parentFrame);
		// Modality is set before setVisible; otherwise it would not apply to this showing.
		dlg.setModal(true);
		dlg.pack();
		dlg.setVisible(true);
	}

	/**
	 * イベント登録
	 *
	 * @param listener 親設定イベント
	 * @exception TooManyListenersException too many listeners
	 */
	public synchronized void addParentEventListener(IParentEvent listener) throws TooManyListenersException {
		// Only one parent listener is allowed; a second add throws until remove is called.
		if (parentListener != null) {
			throw new TooManyListenersException();
		}
		parentListener = listener;
	}

	/**
	 * イベント削除
	 *
	 */
	public synchronized void removeParentEventListener() {
		parentListener = null;
	}

	/**
	 * EventListener Setting
	 * 
	 * @param listener 親設定イベント
	 * @throws TooManyListenersException
	 */
	public void setParentEventListener(IParentEvent listener) throws TooManyListenersException {
		// Removing first lets a replacement go through without the single-listener exception. The
		// listener is also handed to the common panel.
		removeParentEventListener();
		addParentEventListener(listener);
		pnlCommonDefine.setParentEventListener(listener);
	}
}
