package jp.co.cydelix.nms.sac.common;

/**
 *
 * 定期収集タスクにおけるインターフェース
 *
 */

public interface CreateCSVInterface {

	// 定期CSV作成をしない
	public static final int CREATE_CSV_NO = 0;
	// 定期CSV作成をする
	public static final int CREATE_CSV_YES = 1;
	// 定期策定実行時にファイル形式で保存
	public static final int SAVE_CONFIG_FILE = 1;
	// 定期策定実行時にDBに保存
	public static final int SAVE_CONFIG_DB = 2;
	// 定期策定実行時にファイルとDBに保存
	public static final int SAVE_CONFIG_BOTH = 3;
	// 定期策定保存ディレクトリ作成ルール 装置シスネーム名
	public static final int SAVE_CONF_DIR_NAME_SYSNAME = 1;
	// 定期策定保存ディレクトリ作成ルール IPアドレス名
	public static final int SAVE_CONF_DIR_NAME_IP = 2;
	// 定期策定保存ディレクトリ名に日時を付加しない
	public static final int SAVE_CONF_DIR_ADD_TIME_NO = 0;
	// 定期策定保存ディレクトリ名に日時を付加する
	public static final int SAVE_CONF_DIR_ADD_TIME_YES = 1;
	// 定期策定保存ファイル名に装置名を付加する
	public static final int SAVE_CONF_FILE_NAME_DEVICE_NAME = 1;
	// 定期策定保存ファイル名にIPアドレス名を付加する
	public static final int SAVE_CONF_FILE_NAME_USE_IP = 2;
	// 定期策定保存先に同じ命名が存在する場合、上書き保存をする
	public static final int SAVE_CONF_OVERWRITE_RULE_YES = 1;
	// 定期策定保存先に同じ命名が存在する場合、ファイル名を一部変更して保存
	public static final int SAVE_CONF_OVERWRITE_RULE_CHANGE_FILENAME = 2;
	// 定期策定保存先に同じ命名が存在する場合、収集しない
	public static final int SAVE_CONF_OVERWRITE_RULE_NO_SAVE = 3;

}
