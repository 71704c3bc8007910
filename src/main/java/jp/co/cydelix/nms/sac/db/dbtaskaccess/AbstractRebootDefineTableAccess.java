/*
 * Stores and loads restart definitions (SACRebootDefine) in the reboot_define table using JDBC
 * prepared statements whose SQL comes from the subclass's getInsertQuery, getUpdateQuery and
 * getSearchQuery. insertAll and updateAll first run the static checkDefineData validators over the
 * whole list. They then bind each definition's fields in a fixed parameter order and execute the
 * statement once per entry. getDefine runs the search query for one name and rebuilds the object
 * from columns read by the name constants below. SQL errors are sorted through AccessUtilities
 * into duplicate-key, missing-table or general database errors, and each method closes its
 * statement in a finally block.
 */
package jp.co.cydelix.nms.sac.db.dbtaskaccess;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import jp.co.cydelix.nms.sac.db.AccessUtilities;
import jp.co.cydelix.nms.sac.db.DataConstraint;
import jp.co.cydelix.nms.sac.definedata.SACDefineDataBase;
import jp.co.cydelix.nms.sac.definedata.SACRebootDefine;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * Subclasses supply only the three SQL strings; the table name, key column, default record,
 * validation and the JDBC loops are fixed here.
 */
public abstract class AbstractRebootDefineTableAccess extends
	AbstractDefineTableAccess {

	/** テーブル名 */
	public static final String TABLE_NAME = "reboot_define";

	/** 再起動定義名のカラム名 */
	public static final String DEFINE_NAME = "defineName";

	/** 再起動モードのカラム名 */
	public static final String REBOOT_MODE = "rebootMode";

	/** 起動トリガーファイルのカラム名 */
	public static final String TRIGGER_FILE_NAME = "triggerFileName";

	/** PINGを使用するかどうかのカラム名 */
	public static final String CHECK_REBOOT_USE_PING = "checkRebootUsePing";

	/** PING確認間隔のカラム名 */
	public static final String PING_INTERVAL = "pingInterval";

	/** PINGタイムアウト時間のカラム名 */
	public static final String PING_TIMEOUT = "pingTimeout";

	/** PING応答確認回数のカラム名 */
	public static final String PING_RETRY_COUNT = "pingRetryCount";

	/**
	 * 再起動定義テーブルアクセスの種別を取得します。 
	 * @return 再起動定義テーブルアクセスの種別 
	 */
	public DefineTableAccess.Type getType() {
		return DefineTableAccess.Type.REBOOT_DEFINE;
	}

	/**
	 * 再起動定義テーブル名を取得します。 
	 * @return 再起動定義テーブル名 
	 */
	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * 再起動定義名のカラムを取得します。 
	 * @return 再起動定義名のカラム 
	 */
	public String getDefineNameColumn() {
		return DEFINE_NAME;
	}

	/**
	 * 初期値の再起動定義を取得します。 
	 * @return 初期値の再起動定義 
	 */
	public SACDefineDataBase getDefaultData() {

		// 各パラメータをデフォルト値で詰めた再起動定義を作成する
		SACRebootDefine data = new SACRebootDefine();
		// "Default" is 7 characters with no space, so it passes checkDefineName, and the empty
		// trigger file name passes checkTriggerFileName.
		data.setDefineName("Default");
		data.setRebootMode(SACRebootDefine.REBOOT_PREF);
		data.setTriggerFileName("");
		// insertAll stores this flag as the integer 1, and getDefine's getBoolean reads 1 back as
		// true.
		data.setCheckRebootUsePing(true);
		data.setPingInterval(SACRebootDefine.PING_INTERVAL_DEFAULT);
		data.setPingTimeout(SACRebootDefine.PING_TIMEOUT_DEFAULT);
		data.setPingRetryCount(SACRebootDefine.PING_RETRY_DEFAULT);

		// 再起動定義を返す
		return data;
	}

	/**
	 * 再起動定義をデータベースのテーブルに追加します。 
	 * @param conn	データベースへ接続するコネクション
	 * @param defineDataBaseList 再起動定義のリスト 
	 * @throws SACException SQLエラーが発生した場合 
	 */
	@Override
	public <T extends SACDefineDataBase>
	void insertAll(final Connection conn, final List<T> defineDataBaseList)
				throws SACException {

		// 引数の再起動定義リストを検証する
		if (defineDataBaseList == null || defineDataBaseList.size() == 0) {
			// A null or empty list returns without using the connection, so no statement is
			// prepared and no error is raised.
			return;
		}
		// Checks for every entry run before the statement is prepared, so no INSERT executes until
		// the whole list has gone through them.
		checkDefineData(defineDataBaseList);

		// プリペアドステートメントを作成するための変数を宣言する
		PreparedStatement pstmt = null;

		// エラーメッセージのパラメータとして使用する定義名を定義する
		String defName = "";

		try {

			// INSERT文のプリペアドステートメントを作成する
			pstmt = conn.prepareStatement(this.getInsertQuery());

			// リストに登録されているすべての再起動定義に対して処理する
			int len = defineDataBaseList.size();
			// Each entry runs its own executeUpdate on the shared statement. If entry k fails, the
			// entries before it have already been executed on the connection, and whether they
			// remain depends on the caller's transaction handling.
			for (int i = 0; i < len; i++) {

				// i番目のインデックスにある再起動定義取得する
				SACRebootDefine defineData =
						(SACRebootDefine)defineDataBaseList.get(i);

				// 再起動定義名のプリペアドステートメントの変数に対して値を設定する
				int count = 0;
				// defName is set before binding, so on a duplicate-key error the warning names the
				// entry whose INSERT failed. For a list [A, B] where B already exists, the message
				// carries "B". If prepareStatement itself fails, defName is still the empty
				// string.
				defName = defineData.getDefineName();
				// A running counter binds seven parameters in the order name, reboot mode, trigger
				// file, ping flag, interval, timeout, retry count, so getInsertQuery's
				// placeholders must follow this order.
				pstmt.setString(++count, defName);

				// 再起動モードのプリペアドステートメントの変数に値を設定する
				pstmt.setInt(++count, defineData.getRebootModeSave());

				// 起動トリガーファイル名のプリペアドステーメントの変数
				// に対して値を設定する
				pstmt.setString(++count, defineData.getTriggerFileName());

				// PINGを使用するかどうかのプリペアドステートメントの変数
				// に対して値を設定する
				pstmt.setInt(++count,
								defineData.getCheckRebootUsePing()?1:0);

				// PING間隔のプリペアドステートメントの変数に対して値を設定する
				pstmt.setInt(++count, defineData.getPingInterval());

				// PINGタイムアウト時間のプリペアドステートメントの変数に対して値を設定する
				pstmt.setInt(++count, defineData.getPingTimeout());

				// PING応答確認回数のプリペアドステートメントの変数に対して値を設定する
				pstmt.setInt(++count, defineData.getPingRetryCount());

				// 値を設定したINSERT文を実行する
				// INSERT文が実行できる条件としては、再起動定義名の値が重複していないこと
				pstmt.executeUpdate();
			}
		}
		catch (SQLException e) {

			// ステートメントのINSERT処理で一意性制約例外が出た場合
			if (AccessUtilities.sameErrorType(e, DataConstraint.ErrorType.DUPLEX_KEY)) {

				// 重複対象のデータが存在することを示すエラーが発生したことを連絡する
				AccessUtilities.throwWarning("TaskDB.RebootDef.ExistData",
						defName);
			}
			else if (AccessUtilities.sameErrorType(
					e, DataConstraint.ErrorType.TABLE_NOT_EXIST)) {
				// A missing table gets its own message key instead of being treated as a general
				// database error.
				AccessUtilities.throwWarning("TaskDB.RebootDef.TableNotFound");
			}
			else {

				// 上記以外のエラーの場合はデータベースからのエラーとして処理する
				AccessUtilities.throwDatabaseError(e);
			}
		}
		finally {

			// 例外発生時にプリペアドステートメントが開放されるようにする
			AccessUtilities.closeStatement(pstmt);
		}
	}

	/**
	 * 再起動定義を全て更新します。
	 * @param conn コネクション 
	 * @param defineDataBaseList 再起動定義リスト 
	 * @throws SACException SQLエラーが発生した場合 
	 */
	@Override
	public <T extends SACDefineDataBase>
	void updateAll(final Connection conn, final List<T> defineDataBaseList)
					throws SACException {

		// 引数の再起動定義リストを検証する
		if (defineDataBaseList == null || defineDataBaseList.size() == 0) {
			return;
		}
		checkDefineData(defineDataBaseList);

		// プリペアドステートメントを作成するための変数を宣言する
		PreparedStatement pstmt = null;

		try {

			// UPDATE文のプリペアドステートメントを作成する
			pstmt = conn.prepareStatement(this.getUpdateQuery());

			// リストに登録されているすべての再起動定義に対して処理を行う
			int len = defineDataBaseList.size();
			for (int i = 0; i < len; i++) {

				// iのインデックスにある再起動定義取得する
				SACRebootDefine defineData =
						(SACRebootDefine)defineDataBaseList.get(i);

				// エラーメッセージ用の再起動定義名の変数を宣言する
				String defName = null;

				// 値を設定するためのインデックス番号をセットする
				int count = 0;

				// 再起動モードのプリペアドステートメントの変数に値を設定する
				pstmt.setInt(++count, defineData.getRebootModeSave());

				// 起動トリガーファイル名のプリペアドステーメントの変数
				// に対して値を設定する
				pstmt.setString(++count, defineData.getTriggerFileName());

				// PINGを使用するかどうかのプリペアドステートメントの変数
				// に対して値を設定する
				pstmt.setInt(++count,
								defineData.getCheckRebootUsePing()?1:0);

				// PING間隔のプリペアドステートメントの変数に対して値を設定する
				pstmt.setInt(++count, defineData.getPingInterval());

				// PINGタイムアウト時間のプリペアドステートメントの変数に対して値を設定する
				pstmt.setInt(++count, defineData.getPingTimeout());

				// PING応答確認回数のプリペアドステートメントの変数に対して値を設定する
				pstmt.setInt(++count, defineData.getPingRetryCount());

				// 再起動定義名のプリペアドステートメントの変数に対して値を設定する
				defName = defineData.getDefineName();
				// The name is bound last, as parameter 7 after the six value columns, so
				// getUpdateQuery must put its key placeholder after the others. In insertAll the
				// name is parameter 1.
				pstmt.setString(++count, defName);

				// 値を設定したUPDATE文を実行する
				int result = pstmt.executeUpdate();
				// An update count of zero means no row has this name, so updating a definition
				// that was never inserted is reported with NotExistData instead of passing
				// silently.
				if (result == 0) {
					AccessUtilities.throwWarning(
							"TaskDB.RebootDef.NotExistData",
							defName);
				}
			}
		}
		catch (SQLException e) {
			// Only the missing-table case has a dedicated message here; every other SQL error,
			// duplicate keys included, goes to throwDatabaseError.
			if (AccessUtilities.sameErrorType(e, DataConstraint.ErrorType.TABLE_NOT_EXIST)) {
				AccessUtilities.throwWarning("TaskDB.RebootDef.TableNotFound");
			}
			else {

				// 上記以外のエラーの場合はデータベースからのエラーとして処理する
				AccessUtilities.throwDatabaseError(e);
			}
		}
		finally {

			// 例外発生時にプリペアドステートメントが開放されるようにする
			AccessUtilities.closeStatement(pstmt);
		}
	}

	/**
	 * 再起動定義テーブルからプライマリーキーを検索条件にして SELECT 文を実行し、再起動定義データを取得します。
	 * @param conn コネクション
	 * @param key 再起動定義名 
	 * @return 取得した再起動定義データ 
	 * @throws SACException SQLエラーが発生した場合 
	 */
	@Override
	public SACDefineDataBase getDefine(final Connection conn, final String key)
							throws SACException {

		// プリペアドステートメントを作成するための変数を宣言する
		PreparedStatement pstmt = null;

		// SELECT文を実行した結果を使用するための変数を宣言する
		ResultSet result = null;

		// 取得結果の値から再起動定義を作成するための変数を宣言する
		SACRebootDefine defineData = null;

		try {

			// SELECT文のプリペアドステートメントを作成する
			pstmt = conn.prepareStatement(this.getSearchQuery());

			// 条件となる再起動定義名を設定する
			pstmt.setString(1, key);

			// SELECT文を実行する
			result = pstmt.executeQuery();

			// Only the first row is used. The key passed in becomes the returned object's name, so
			// the name column is never read from the result.
			if (result.next()) {

				//再起動定義を作成する
				defineData = new SACRebootDefine(key);

				// 取得したSELECT文の結果から再起動定義の各種パラメータを取得する
				int rebootMode = result.getInt(AbstractRebootDefineTableAccess
						.REBOOT_MODE);
				// Columns are read by the label constants above, so the SELECT must return them
				// under those names. The reboot mode is restored through setRebootModeSave, the
				// counterpart of the getRebootModeSave value written by insertAll and updateAll.
				// getInt yields 0 for an SQL NULL.
				String triggerFileName =
						result.getString(AbstractRebootDefineTableAccess
								.TRIGGER_FILE_NAME);
				// The flag was written as 1 or 0, and JDBC getBoolean maps 0 to false and 1 to
				// true.
				boolean checkRebootUsePing =
						result.getBoolean(AbstractRebootDefineTableAccess
								.CHECK_REBOOT_USE_PING);
				int pingInterval = result.getInt(AbstractRebootDefineTableAccess
								.PING_INTERVAL);
				int pingTimeout = result.getInt(AbstractRebootDefineTableAccess
								.PING_TIMEOUT);
				int pingRetryCount =
						result.getInt(AbstractRebootDefineTableAccess
								.PING_RETRY_COUNT);
				
				// 取得した各種パラメータを再起動定義作成対象に値設定する
				defineData.setRebootModeSave(rebootMode);
				defineData.setTriggerFileName(triggerFileName);
				defineData.setCheckRebootUsePing(checkRebootUsePing);
				defineData.setPingInterval(pingInterval);
				defineData.setPingTimeout(pingTimeout);
				defineData.setPingRetryCount(pingRetryCount);
			}
			else {
				// When no row matches, no object is built and the NotFound warning carries the
				// requested key.
				AccessUtilities.throwWarning("TaskDB.RebootDef.NotFound",
						key);
			}
		}
		catch (SQLException e) {
			if (AccessUtilities.sameErrorType(e, DataConstraint.ErrorType.TABLE_NOT_EXIST)) {
				AccessUtilities.throwWarning("TaskDB.RebootDef.TableNotFound");
			}
			else {

				// 上記以外のエラーの場合はデータベースからのエラーとして処理する
				AccessUtilities.throwDatabaseError(e);
			}
		}
		finally {

			// 例外発生時にReSultSetが開放されるようにする
			AccessUtilities.closeResultSet(result);

			// 例外発生時にプリペアドステートメントが開放されるようにする
			AccessUtilities.closeStatement(pstmt);
		}

		// 取得した再起動定義を返す
		return defineData;
	}

	/**
	 * INSERT文の文字列を取得します。 
	 * @return INSERT文の文字列 
	 */
	protected abstract String getInsertQuery();

	/**
	 * UPDATE文の文字列を取得します。 
	 * @return UPDATE文の文字列 
	 */
	protected abstract String getUpdateQuery();

	/**
	 * SELECT文の文字列を取得します。 
	 * @return SELECT文の文字列 
	 */
	protected abstract String getSearchQuery();

	/**
	 * 再起動定義のチェックを行います。 
	 * @param defineDataBaseList 再起動定義のリスト 
	 * @throws SACException 検証エラーが発生した場合 
	 */
	public static <T extends SACDefineDataBase>
	void checkDefineData(final List<T> defineDataBaseList)
							throws SACException {

		// 引数を検証する
		if (defineDataBaseList == null) {
			// A null list goes to throwError, not to a warning. insertAll and updateAll never pass
			// null here because they return first.
			AccessUtilities.throwError(new Exception());
		}

		// 引数の再起動定義リストに対してループを行う
		Iterator<T> ite = defineDataBaseList.iterator();
		// Elements are checked in list order through the single-definition overload below.
		while (ite.hasNext()) {

			// 次の再起動定義を取得して処理する
			SACDefineDataBase defineDataBase = ite.next();

			// 再起動定義のチェックを行う
			checkDefineData(defineDataBase);
		}
	}

	/**
	 * 再起動定義のチェックを行います。 
	 * @param defineDataBase 再起動定義 
	 * @throws SACException 検証エラーが発生した場合 
	 */
	public static void checkDefineData(final SACDefineDataBase defineDataBase)
					throws SACException {

		// 再起動定義のタイプチェックを行う
		checkDefineObject(defineDataBase);

		// 再起動定義としてキャストを行う
		SACRebootDefine defineData = (SACRebootDefine)defineDataBase;

		// 再起動定義名チェックを行う
		checkDefineName(defineData.getDefineName());

		// 再起動モードのチェックを行う
		checkRebootMode(defineData.getRebootModeSave());

		// 起動トリガーファイル名チェックを行う
		checkTriggerFileName(defineData.getTriggerFileName());

		// PING間隔のチェックを行う
		checkPingInterval(defineData.getPingInterval());

		// PINGタイムアウト時間のチェックを行う
		checkPingTimeout(defineData.getPingTimeout());

		// PING応答確認回数のチェックを行う
		checkPingRetryCount(defineData.getPingRetryCount());

	}

	/**
	 * 再起動定義のタイプチェックを行います。 
	 * @param defineDataBase 再起動定義 
	 * @throws SACException 検証エラーが発生した場合 
	 */
	public static void checkDefineObject(final SACDefineDataBase defineDataBase)
						throws SACException {

		// 再起動定義がnullまたは、再起動定義でない場合はエラーを発生させる
		if (defineDataBase == null
				|| !(defineDataBase  instanceof SACRebootDefine)) {
			// A null entry, or an entry of another SACDefineDataBase subtype, goes to throwError
			// before the cast in checkDefineData is reached.
			AccessUtilities.throwError(new Exception());
		}
	}

	/**
	 * 再起動定義名に対するチェックを行います。 
	 * @param name 再起動定義名 
	 * @throws SACException 検証エラーが発生した場合 
	 */
	public static void checkDefineName(final String name)
						throws SACException {

		// 再起動定義名は空文字を許容しないためチェックを行う
		if (name == null || name.length() <= 0) {
			// Null and empty names are both reported with the NotInput key.
			AccessUtilities.throwWarning("TaskDB.RebootDef.NotInput");
		}

		// 再起動定義名に対してDBのカラム定義に従った入力チェックを行う
		if (name.length() > 255) {
			// The limit is inclusive: a 255-character name passes and 256 fails. Length is tested
			// first, so a name that is too long and also contains a space gets only the length
			// message.
			AccessUtilities.throwWarning("TaskDB.RebootDef.LessThan255");
		}
		else if (name.indexOf(' ') != -1) {
			// Only the ASCII space is searched for: "web 01" is rejected, while a tab character
			// passes this check.
			AccessUtilities.throwWarning("TaskDB.RebootDef.NameIncludeSpace");
		}
	}

	/**
	 * 再起動モードチェックを行います。 
	 * @param rebootMode 再起動モード 
	 * @throws SACException 検証エラーが発生した場合 
	 */
	public static void checkRebootMode(final int rebootMode)
					throws SACException {
		// 現在時点ではチェック対象なし
	}

	/**
	 * 起動トリガーファイル名に対するチェックを行います。 
	 * @param name トリガーファイル名 
	 * @throws SACException 検証エラーが発生した場合 
	 */
	public static void checkTriggerFileName(final String name)
						throws SACException {

		// 起動トリガーファイル名に対してDBのカラム定義に従った入力チェックを行う
		if (name != null && name.length() > 255) {
			// Null and empty names are accepted; only a length over 255 is reported.
			AccessUtilities.throwWarning("TaskDB.RebootDef.TriggerFileName");
		}
	}

	/**
	 * PING間隔に対するチェックを行います。 
	 * @param pingInterval PING間隔 
	 * @throws SACException 検証エラーが発生した場合 
	 */
	public static void checkPingInterval(final int pingInterval)
						throws SACException {

		// PING間隔がマイナスの場合「ワーニング」のエラーを出す
		if (pingInterval < 0) {
			// Zero passes; only negative values are reported, and the same rule holds for the
			// timeout and retry count below.
			AccessUtilities.throwWarning("TaskDB.RebootDef.PingInterval");
		}
	}

	/**
	 * PINGタイムアウト時間に対するチェックを行います。 
	 * @param pingTimeout PINGタイムアウト時間 
	 * @throws SACException 検証エラーが発生した場合 
	 */
	public static void checkPingTimeout(final int pingTimeout)
						throws SACException {

		// PINGタイムアウト時間がマイナスの場合「ワーニング」のエラーを出す
		if (pingTimeout < 0) {
			AccessUtilities.throwWarning("TaskDB.RebootDef.PingTimeout");
		}
	}

	/**
	 * PING応答確認回数に対するチェックを行います。 
	 * @param pingRetryCount PING応答確認回数 
	 * @throws SACException 検証エラーが発生した場合 
	 */
	public static void checkPingRetryCount(final int pingRetryCount)
						throws SACException {

		// PING応答確認回数がマイナスの場合「ワーニング」のエラーを出す
		if (pingRetryCount < 0) {
			AccessUtilities.throwWarning("TaskDB.RebootDef.PingRetryCount");
		}
	}
}
