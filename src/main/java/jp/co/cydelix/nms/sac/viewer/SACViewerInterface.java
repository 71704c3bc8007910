package jp.co.cydelix.nms.sac.viewer;

/**
 * The TAB_ constants come in two sets that reuse 0 and 1 for different tabbed panes. RETURN_OK is
 * what TabDefineBase checks after the new-name dialog.
 */
public interface SACViewerInterface {

	// Define TabbedPane関連
	/**	タスクテーブルのタブ位置		*/
	int TAB_TASK_LIST = 0;

	/**	ジョブのタブ位置				*/
	int TAB_JOB_LIST  = 1;

	/**	定義一覧のタブ位置				*/
	int TAB_DEFINE_LIST   = 0;

	/**	マシン別定義情報のタブ位置		*/
	int TAB_DEFINE_DETAIL = 1;

	/**	タスク情報のタブ位置			*/
	int TAB_TASKINFO = 2;


	/**	保存なし			*/
	int SAVE_NONE   = 0;

	/**	タスク情報の保存	*/
	int SAVE_TASK   = 1;

	/**	定義の保存			*/
	int SAVE_DEFINE = 2;

	/**	タスクと定義の保存	*/
	int SAVE_TASK_AND_DEFINE = 3;

	/**	ジョブの保存		*/
	int SAVE_JOB   = 4;

	/**	タスク情報の保存	*/
	int SAVE_TASKINFO = 5;


	/**	キャンセルして変更が無い	*/
	int RETURN_CANCEL = 0;

	/**	OKして変更があった			*/
	int RETURN_OK = 1;
	
	/**	制御情報の例外が発生した	*/
	int RETURN_EXCEPTION = 2;

	/**	機器名	*/
	public static final String DEVICE_AR260S = "AR260S";
}
