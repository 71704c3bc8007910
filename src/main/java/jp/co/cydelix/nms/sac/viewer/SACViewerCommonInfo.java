/*
 * Holds constants shared by the viewer: two resource bundles loaded once when the class
 * initializes, the default define and machine names, pixel sizes for dialogs and spinners, codes
 * for button actions and machine status, and the server directory path.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.util.ResourceBundle;

import jp.co.cydelix.nms.sac.common.SACCommonInfo;

public class SACViewerCommonInfo {
	// Define
	/** 日本語        リソース */
	public static final ResourceBundle RES = Res.getBundle("jp.co.cydelix.nms.sac.viewer.Res");
	/** メッセジ用リソース */
	public static final ResourceBundle RES_MESSAGE = Res.getBundle("jp.co.cydelix.nms.sac.viewer.ResMessage");

	/**	Defineファイルのデフォルト名	*/
	public static final String DEFINE_DEFAULT = "Default";

	/**	マシン名のデフォルト名	*/
	public static final String MACHINE_DEFAULT = "Unknown";


	// Dialog関連
	/**	New用Dialogの横幅サイズ		*/
	public static final int DIALOG_NEW_XSIZE = 200;
	/**	New用Dialogの縦幅サイズ		*/
	public static final int DIALOG_NEW_YSIZE = 100;
	/**	Setup用Dialogの横幅サイズ	*/
	public static final int DIALOG_SETUP_XSIZE = 500;
	/**	Setup用Dialogの縦幅サイズ	*/
	public static final int DIALOG_SETUP_YSIZE = 340;
	/**	IPアドレス設定Dialogの横幅サイズ	*/
	public static final int DIALOG_IPADD_XSIZE = 320;
	/**	IPアドレス設定Dialogの縦幅サイズ	*/
	public static final int DIALOG_IPADD_YSIZE = 340;
	/**	マシン選択用Dialogの横幅サイズ	*/
	public static final int DIALOG_GETMACHINE_XSIZE = 200;
	/**	マシン選択用Dialogの縦幅サイズ	*/
	public static final int DIALOG_GETMACHINE_YSIZE = 100;
	/**	インポート用Dialogの横幅サイズ	*/
	public static final int DIALOG_IMPORT_XSIZE = 360;
	/**	インポート用Dialogの縦幅サイズ	*/
	public static final int DIALOG_IMPORT_YSIZE = 200;


	// JSpinner関連
	/**	JSpinnerの横幅サイズ	*/
	public static final int SUPINNER_XSIZE = 163;
	/**	JSpinnerの縦幅サイズ	*/
	public static final int SUPINNER_YSIZE = 24;


	/** タスク実行ボタン押下		*/
	public static final int BUTTON_EXECUTE_TASK = 0;

	/** タスク選択実行ボタン押下	*/
	public static final int BUTTON_EXECUTE_SELECT = 1;

	/** タスククリアボタン押下		*/
	public static final int BUTTON_EXECUTE_NG = 2;

	/** ジョブ実行ボタン押下		*/
	public static final int BUTTON_EXECUTE_JOB = 3;


	/**	マシンステータス [Error]	*/
	public static final int MACHINE_STATUS_ERROR = 0;

	/**	マシンステータス [Success]	*/
	public static final int MACHINE_STATUS_SUCCESS = 1;


	/**
	 * Computed once at class load from the home directory. For a home of /opt/sac with a "/"
	 * separator, the result is /opt/sac/server.
	 */
	public static final String SAC_SERVER_HOME_DIR = SACCommonInfo.getHomeDirPath() + SACCommonInfo.FILE_SEPARATOR + "server";
}
