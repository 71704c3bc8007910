/*
 * Stores and loads file-server definitions (SACServerDefine: address, port, protocol) in the
 * server_define table with the same pattern as the reboot table access. Subclasses provide the
 * INSERT, UPDATE and SELECT text. insertAll and updateAll validate the whole list with the static
 * checks, then bind four parameters per entry and execute once per entry. getDefine rebuilds one
 * definition from the row found for a name. SQL errors are split into duplicate-key, missing-table
 * and general database errors through AccessUtilities, and statements and result sets are closed
 * in finally blocks.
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
import jp.co.cydelix.nms.sac.definedata.SACServerDefine;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * Only the three query strings are left to subclasses; table and column names, defaults,
 * validation and binding order are fixed here.
 */
public abstract class AbstractServerDefineTableAccess extends
		AbstractDefineTableAccess {

	/** テーブル名 */
	public static final String TABLE_NAME = "server_define";

	/** サーバ定義名のカラム名 */
	public static final String DEFINE_NAME = "defineName";

    /** ファイルサーバのアドレスのカラム名 */
    public static final String SERVER_ADDRESS = "serverAddress";

    /** ファイルサーバのポートのカラム名 */
    public static final String SERVER_PORT = "serverPort";

    /** ファイルサーバのプロトコルのカラム名 */
    public static final String SERVER_PROTOCOL = "serverProtocol";

	/**
	 * サーバ定義テーブルアクセスの種別を取得します。 
	 * @return サーバ定義テーブルアクセスの種別 
	 */
	public Type getType() {
		return DefineTableAccess.Type.SERVER_DEFINE;
	}

	/**
	 * サーバ定義テーブル名を取得します。 
	 * @return サーバ定義テーブル名 
	 */
	public String getTableName() {
		return AbstractServerDefineTableAccess.TABLE_NAME;
	}

	/**
	 * サーバ定義名のカラムを取得します。 
	 * @return サーバ定義名のカラム 
	 */
	public String getDefineNameColumn() {
		return DEFINE_NAME;
	}

	/**
	 * 初期値のサーバ定義を取得します。 
	 * @return 初期値のサーバ定義 
	 */
	public SACDefineDataBase getDefaultData() {

        // 各パラメータをデフォルト値で詰めたサーバ定義を作成する
        SACServerDefine data = new SACServerDefine();
        // The default passes validation on name and address: "Default" has no space, and an empty
        // address is within the 255-character limit.
        data.setDefineName("Default");
        data.setServerAddress("");
        data.setServerPort(SACServerDefine.SERVER_PORT_DEFAULT);
        data.setServerProtocol(SACServerDefine.PROTOCOL_TFTP);

        // サーバ定義を返す
		return data;
	}

	/**
	 * サーバ定義をデータベースのテーブルに追加します。 
	 * @param conn	データベースへ接続するコネクション
	 * @param defineDataBaseList サーバ定義のリスト 
	 * @throws SACException SQLエラーが発生した場合 
	 */
	@Override
	public <T extends SACDefineDataBase>
	void insertAll(final Connection conn, final List<T> defineDataBaseList)
				throws SACException {

		// 引数のサーバ定義リストを検証する
		if (defineDataBaseList == null || defineDataBaseList.size() == 0) {
			// A null or empty list is a no-op, with no statement prepared.
			return;
		}
		// All entries are checked before any INSERT runs.
		checkDefineData(defineDataBaseList);

		// プリペアドステートメントを作成するための変数を宣言する
		PreparedStatement pstmt = null;

		// エラーメッセージのパラメータとして使用する定義名を定義する
		String defName = "";

		try {

			// INSERT文のプリペアドステートメントを作成する
			pstmt = conn.prepareStatement(this.getInsertQuery());

			// リストに登録されているすべてのサーバ定義に対して処理する
			int len = defineDataBaseList.size();
			// Entries execute one by one on the same statement, so a failure at entry k leaves the
			// earlier entries already executed on the caller's connection.
			for (int i = 0; i < len; i++) {

				// サーバ定義取得する
				SACServerDefine defineData = (SACServerDefine)
						defineDataBaseList.get(i);

				// サーバ定義名のプリペアドステートメントの変数に対して値を設定する
				int count = 0;
				// Kept outside the loop's scope so that the catch block can name the entry that
				// hit a duplicate key; it is still "" if preparing the statement fails.
				defName = defineData.getDefineName();
				// Four parameters are bound in the order name, address, port, protocol, which
				// getInsertQuery's placeholders must match.
				pstmt.setString(++count, defName);

		        // ファイルサーバのアドレスのプリペアドステートメントの変数に対して値を設定する
                pstmt.setString(++count, defineData.getServerAddress());

                // ファイルサーバのポートのプリペアドステートメントの変数に値を設定する
                pstmt.setInt(++count, defineData.getServerPort());

                // ファイルサーバのプロトコルのプリペアドステートメントの変数に値を設定する
                pstmt.setInt(++count, defineData.getServerProtocol());

				// 値を設定したINSERT文を実行する
				// INSERT文が実行できる条件としては、サーバ定義名の値が重複していないこと
				pstmt.executeUpdate();
			}
		}
		catch (SQLException e) {

			// ステートメントのINSERT処理で一意性制約例外が出た場合
			if (AccessUtilities.sameErrorType(e, DataConstraint.ErrorType.DUPLEX_KEY)) {

				// 重複対象のデータが存在することを示すエラーが発生したことを連絡する
				AccessUtilities.throwWarning("TaskDB.ServDef.ExistData",
						defName);
			}
			else if (AccessUtilities.sameErrorType(
					e, DataConstraint.ErrorType.TABLE_NOT_EXIST)) {
				// A missing server_define table is reported with its own message key.
				AccessUtilities.throwWarning("TaskDB.ServDef.TableNotFound");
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
	 * サーバ定義を全て更新します。
	 * @param conn コネクション 
	 * @param defineDataBaseList サーバ定義リスト 
	 * @throws SACException SQLエラーが発生した場合 
	 */
	@Override
	public <T extends SACDefineDataBase>
	void updateAll(final Connection conn, final List<T> defineDataBaseList)
					throws SACException {

		// 引数のサーバ定義リストを検証する
		if (defineDataBaseList == null || defineDataBaseList.size() == 0) {
			return;
		}
		checkDefineData(defineDataBaseList);

		// プリペアドステートメントを作成するための変数を宣言する
		PreparedStatement pstmt = null;

		try {

			// UPDATE文のプリペアドステートメントを作成する
			pstmt = conn.prepareStatement(this.getUpdateQuery());

			// リストに登録されているすべてのサーバ定義に対して処理を行う
			int len = defineDataBaseList.size();
			for (int i = 0; i < len; i++) {

                // iのインデックスにあるサーバ定義取得する
                SACServerDefine defineData =
                        (SACServerDefine)defineDataBaseList.get(i);

				// エラーメッセージ用のサーバ定義名の変数を宣言する
				String defName = null;

				// 値を設定するためのインデックス番号をセットする
				int count = 0;

		        // ファイルサーバのアドレスのプリペアドステートメントの変数に対して値を設定する
                pstmt.setString(++count, defineData.getServerAddress());

                // ファイルサーバのポートのプリペアドステートメントの変数に値を設定する
                pstmt.setInt(++count, defineData.getServerPort());

                // ファイルサーバのプロトコルのプリペアドステートメントの変数に値を設定する
                pstmt.setInt(++count, defineData.getServerProtocol());

				// サーバ定義名のプリペアドステートメントの変数に対して値を設定する
                defName = defineData.getDefineName();
                // The name is parameter 4, after address, port and protocol, so getUpdateQuery
                // must put the key placeholder last. The INSERT order is different.
                pstmt.setString(++count, defName);

				// 値を設定したUPDATE文を実行する
				int result = pstmt.executeUpdate();
				// Zero updated rows means no definition has this name, which is reported as
				// NotExistData.
				if (result == 0) {
					AccessUtilities.throwWarning(
							"TaskDB.ServDef.NotExistData",
							defName);
				}
			}
		}
		catch (SQLException e) {
			// No duplicate-key branch exists here; any SQL error other than a missing table goes
			// to throwDatabaseError.
			if (AccessUtilities.sameErrorType(e, DataConstraint.ErrorType.TABLE_NOT_EXIST)) {
				AccessUtilities.throwWarning("TaskDB.ServDef.TableNotFound");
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
	 * サーバ定義テーブルからプライマリーキーを検索条件にして SELECT 文を実行し、サーバ定義データを取得します。
	 * @param conn コネクション
	 * @param key サーバ定義名 
	 * @return 取得したサーバ定義データ 
	 * @throws SACException SQLエラーが発生した場合 
	 */
	@Override
	public SACDefineDataBase getDefine(final Connection conn, final String key)
							throws SACException {

		// プリペアドステートメントを作成するための変数を宣言する
		PreparedStatement pstmt = null;

		// SELECT文を実行した結果を使用するための変数を宣言する
		ResultSet result = null;

		// 取得結果の値からサーバ定義を作成するための変数を宣言する
        SACServerDefine defineData = null;

		try {

			// SELECT文のプリペアドステートメントを作成する
			pstmt = conn.prepareStatement(this.getSearchQuery());

			// 条件となるサーバ定義名を設定する
			pstmt.setString(1, key);

			// SELECT文を実行する
			result = pstmt.executeQuery();

			// Only the first matching row is read, and the object takes its name from the key
			// argument rather than from a column.
			if (result.next()) {

				//サーバ定義を作成する
                defineData = new SACServerDefine(key);

				// 取得したSELECT文の結果からサーバ定義の各種パラメータを取得する
                String serverAddress = result.getString(AbstractServerDefineTableAccess
						.SERVER_ADDRESS);
                // Port and protocol are read by their label constants. getInt turns an SQL NULL
                // into 0, which is a valid port and protocol value for the checks below.
                int serverPort = result.getInt(AbstractServerDefineTableAccess
						.SERVER_PORT);
                int serverProtocol = result.getInt(AbstractServerDefineTableAccess
						.SERVER_PROTOCOL);

				// 取得した各種パラメータをサーバ定義作成対象に値設定する
                defineData.setServerAddress(serverAddress);
                defineData.setServerPort(serverPort);
                defineData.setServerProtocol(serverProtocol);
			}
			else {
				// A missing name produces the NotFound warning with the key and builds no object.
				AccessUtilities.throwWarning("TaskDB.ServDef.NotFound",
						key);
			}
		}
		catch (SQLException e) {
			if (AccessUtilities.sameErrorType(e, DataConstraint.ErrorType.TABLE_NOT_EXIST)) {
				AccessUtilities.throwWarning("TaskDB.ServDef.TableNotFound");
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

		// 取得したサーバ定義を返す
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
	 * サーバ定義のチェックを行います。 
	 * @param defineDataBaseList サーバ定義のリスト 
	 * @throws SACException 検証エラーが発生した場合 
	 */
	public static <T extends SACDefineDataBase>
	void checkDefineData(final List<T> defineDataBaseList)
							throws SACException {

		// 引数を検証する
		if (defineDataBaseList == null) {
			// A null list is sent to throwError. insertAll and updateAll return before reaching
			// this for null.
			AccessUtilities.throwError(new Exception());
		}

		// 引数のサーバ定義リストに対してループを行う
		Iterator<T> ite = defineDataBaseList.iterator();
		// Entries are checked in list order by the single-definition overload.
		while (ite.hasNext()) {

			// 次のサーバ定義を取得して処理する
			SACDefineDataBase defineDataBase = ite.next();

			// サーバ定義のチェックを行う
			checkDefineData(defineDataBase);
		}
	}

	/**
	 * サーバ定義のチェックを行います。 
	 * @param defineDataBase サーバ定義 
	 * @throws SACException 検証エラーが発生した場合 
	 */
	public static void checkDefineData(final SACDefineDataBase defineDataBase)
					throws SACException {

		// サーバ定義のタイプチェックを行う
		checkDefineObject(defineDataBase);

		// サーバ定義としてキャストを行う
        SACServerDefine defineData = (SACServerDefine)defineDataBase;

		// サーバ定義名チェックを行う
		checkDefineName(defineData.getDefineName());

		// ファイルサーバのアドレスのチェックを行う
		checkServerAddress(defineData.getServerAddress());

		// ファイルサーバのポートのチェックを行う
		checkServerPort(defineData.getServerPort());

		// ファイルサーバのプロトコルのチェックを行う
		checkServerProtocol(defineData.getServerProtocol());
	}

	/**
	 * サーバ定義のタイプチェックを行います。 
	 * @param defineDataBase サーバ定義 
	 * @throws SACException 検証エラーが発生した場合 
	 */
	public static void checkDefineObject(final SACDefineDataBase defineDataBase)
						throws SACException {

		// サーバ定義がnullまたは、サーバ定義でない場合はエラーを発生させる
		if (defineDataBase == null
				|| !(defineDataBase  instanceof SACServerDefine)) {
			// Null or wrong-subtype entries go to throwError before the cast in checkDefineData.
			AccessUtilities.throwError(new Exception());
		}
	}

	/**
	 * サーバ定義名に対するチェックを行います。 
	 * @param name サーバ定義名 
	 * @throws SACException 検証エラーが発生した場合 
	 */
	public static void checkDefineName(final String name)
						throws SACException {

		// サーバ定義名は空文字を許容しないためチェックを行う
		if (name == null || name.length() <= 0) {
			// Null and empty names share the NotInput key.
			AccessUtilities.throwWarning("TaskDB.ServDef.NotInput");
		}

		// サーバ定義名に対してDBのカラム定義に従った入力チェックを行う
		if (name.length() > 255) {
			// 255 characters pass and 256 fail. Length is tested before spaces, so only one of the
			// two messages is given.
			AccessUtilities.throwWarning("TaskDB.ServDef.LessThan255");
		}
		else if (name.indexOf(' ') != -1) {
			// Only the ASCII space character is rejected, for example in "srv 1".
			AccessUtilities.throwWarning("TaskDB.ServDef.NameIncludeSpace");
		}
	}

	/**
	 * ファイルサーバのアドレスに対するチェックを行います。 
	 * @param address ファイルサーバのアドレス 
	 * @throws SACException 検証エラーが発生した場合 
	 */
	public static void checkServerAddress(final String address)
						throws SACException {

		// ファイルサーバのアドレスに対してDBのカラム定義に従った入力チェックを行う
		if (address != null && address.length() > 255) {
			// A null or empty address is accepted; only a length over 255 is reported.
			AccessUtilities.throwWarning("TaskDB.ServDef.Address.LessThan255");
		}
	}

	/**
	 * ファイルサーバのポートに対するチェックを行います。 
	 * @param port ファイルサーバのポート 
	 * @throws SACException 検証エラーが発生した場合 
	 */
	public static void checkServerPort(final int port)
						throws SACException {

		// ファイルサーバのポートに対する入力チェックを行う
		if (port < 0 || port > 65535) {
			// The accepted range is 0 through 65535 inclusive: 65535 passes, while 65536 and -1
			// are reported.
			AccessUtilities.throwWarning("TaskDB.ServDef.Port");
		}
	}

	/**
	 * ファイルサーバのプロトコルに対するチェックを行います。 
	 * @param protocol ファイルサーバのプロトコル 
	 * @throws SACException 検証エラーが発生した場合 
	 */
	public static void checkServerProtocol(final int protocol)
							throws SACException {

		// ファイルサーバのプロトコルが0、1、2以外の場合はエラーを出す
		if (protocol != 0
				&& protocol != 1
				&& protocol != 2) {
			// Exactly three protocol codes pass: 0, 1 and 2. A value such as 3 or -1 is reported.
			AccessUtilities.throwWarning("TaskDB.ServDef.Protocol");
		}
	}
}
