/*
 * Maps login definitions to and from the login_define table over JDBC, where each definition is a
 * define name plus a login user name and password, and subclasses supply the SQL text through
 * three abstract query getters. insertAll and updateAll validate every entry with the static check
 * methods first. They then reuse one prepared statement for the whole list, binding parameters by
 * position with a running counter. getDefine runs the search query for one name and builds a new
 * object from the first row. SQL failures are sorted through AccessUtilities into duplicate-key,
 * missing-table and other database errors, and statements and result sets are closed in finally
 * blocks.
 */
package jp.co.cydelix.nms.sac.db.dbtaskaccess;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import jp.co.cydelix.nms.sac.db.AccessUtilities;
import jp.co.cydelix.nms.sac.db.DataConstraint;
import jp.co.cydelix.nms.sac.definedata.SACDefineDataBase;
import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;
import jp.co.cydelix.nms.sac.msgres.SACException;

public abstract class AbstractLoginDefineTableAccess extends AbstractDefineTableAccess{

	/**
	 * These column names serve as result-set labels in getDefine, and DEFINE_NAME is also the key
	 * column returned by getDefineNameColumn.
	 */
	public static final String TABLE_NAME = "login_define";
	public static final String DEFINE_NAME = "defineName";
	public static final String LOGIN_USER_NAME = "loginUserName";
	public static final String LOGIN_USER_PASSWORD = "loginUserPassword";

	/**
	 * Subclass queries must follow the binding order used below: insert takes name, user and
	 * password as placeholders 1 to 3, update takes user and password and then the name, and
	 * search takes the name as its only placeholder.
	 */
	abstract protected String getInsertQuery();
	abstract protected String getUpdateQuery();
	abstract protected String getSearchQuery();

	@Override
	public Type getType() {
		return DefineTableAccess.Type.LOGIN_DEFINE;
	}

	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	@Override
	public String getDefineNameColumn() {
		return DEFINE_NAME;
	}

	@Override
	public SACDefineDataBase getDefaultData() {
		// Builds a new object on each call with the define name "Default" and fixed login values,
		// so callers can change it without affecting later calls.
		SACLoginDefine data = new SACLoginDefine();
		//初期作業定義の作成
		data.setDefineName("Default");
		data.setLoginUserName("manager");
		data.setLoginUserPassword("friend");

		return data;
	}

	@Override
	public <T extends SACDefineDataBase> void insertAll(Connection conn, List<T> defineDataBaseList)
			throws SACException {
		// A null or empty list is a no-op, so nothing is validated and no statement is prepared.
		if(defineDataBaseList == null || defineDataBaseList.size() == 0){
			return;
		}

		//作業定義データの検証
		checkDefineData(defineDataBaseList);

		PreparedStatement pstmt = null;
		// Declared outside the loop so the catch block can name the failing entry; for a list A,
		// B, C where B already exists, it holds B when the duplicate-key error arrives.
		String defineName = "";

		try{
			pstmt = conn.prepareStatement(getInsertQuery());

			int len = defineDataBaseList.size();
			// The same prepared statement is rebound for each entry, and entries before a failing
			// one have already been executed.
			for(int i = 0 ; i < len ; i ++ ){
				SACLoginDefine defineData =
						(SACLoginDefine)defineDataBaseList.get(i);
				defineName = defineData.getDefineName();
				int count = 0;
				pstmt.setString(++count, defineName);
				pstmt.setString(++count, defineData.getLoginUserName());
				pstmt.setString(++count, defineData.getLoginUserPassword());

				pstmt.executeUpdate();
			}
		} catch(SQLException e){
			// Duplicate keys and a missing table get their own message keys, and any other SQL
			// error goes to the generic database-error path.
			if(AccessUtilities.sameErrorType(e,DataConstraint.ErrorType.DUPLEX_KEY)){
				AccessUtilities.throwWarning("TaskDB.LoginDef.ExistData", defineName);
			} else if(AccessUtilities.sameErrorType(e,DataConstraint.ErrorType.TABLE_NOT_EXIST)){
				AccessUtilities.throwWarning("TaskDB.LoginDef.TableNotFound");
			} else{
				AccessUtilities.throwDatabaseError(e);
			}
		} finally {
			AccessUtilities.closeStatement(pstmt);
		}
	}

	@Override
	public <T extends SACDefineDataBase> void updateAll(Connection conn, List<T> defineDataBaseList)
			throws SACException {
		if(defineDataBaseList == null || defineDataBaseList.size() == 0){
			return;
		}

		//作業定義データの検証
		checkDefineData(defineDataBaseList);

		PreparedStatement pstmt = null;

		try{
			pstmt = conn.prepareStatement(getUpdateQuery());

			int len = defineDataBaseList.size();

			for(int i = 0 ; i < len ; i ++ ){
				SACLoginDefine defineData =
						(SACLoginDefine)defineDataBaseList.get(i);
				int count = 0;
				String defineName = defineData.getDefineName();
				pstmt.setString(++count, defineData.getLoginUserName());
				pstmt.setString(++count, defineData.getLoginUserPassword());
				// The define name is bound last, as placeholder 3, after the two values being
				// written.
				pstmt.setString(++count, defineData.getDefineName());

				int result = pstmt.executeUpdate();

				// Zero affected rows means no row has this define name, and that is reported for
				// the entry instead of being skipped.
				if(result == 0){
					AccessUtilities.throwWarning("TaskDB.LoginDef.NotExistData",defineName);
				}
			}
		} catch(SQLException e){
			if(AccessUtilities.sameErrorType(e,DataConstraint.ErrorType.TABLE_NOT_EXIST)){
				AccessUtilities.throwWarning("TaskDB.LoginDef.TableNotFound");
			} else{
				AccessUtilities.throwDatabaseError(e);
			}
		} finally {
			AccessUtilities.closeStatement(pstmt);
		}
	}

	@Override
	public SACDefineDataBase getDefine(Connection conn, String defName) throws SACException {
		SACLoginDefine defineData = null;
		PreparedStatement pstmt = null;
		ResultSet result = null;
		try{
			pstmt = conn.prepareStatement(getSearchQuery());

			pstmt.setString(1, defName);

			result = pstmt.executeQuery();

			// Only the first row is used, and the object takes the requested name rather than a
			// name read from the row.
			if(result.next()){
				defineData = new SACLoginDefine(defName);
				String userName = result.getString(LOGIN_USER_NAME);
				String password = result.getString(LOGIN_USER_PASSWORD);

				defineData.setLoginUserName(userName);
				defineData.setLoginUserPassword(password);
			} else{
				AccessUtilities.throwWarning("TaskDB.LoginDef.NotFound", defName);
			}

		} catch(SQLException e){
			if(AccessUtilities.sameErrorType(e,DataConstraint.ErrorType.TABLE_NOT_EXIST)){
				AccessUtilities.throwWarning("TaskDB.LoginDef.TableNotFound");
			} else{
				AccessUtilities.throwDatabaseError(e);
			}
		} finally {
			AccessUtilities.closeResultSet(result);
			AccessUtilities.closeStatement(pstmt);
		}
		// Stays null unless a matching row was read.
		return defineData;
	}

	/**
	 * 作業定義データが有効であることを検証
	 * @param defineDataBaseList 作業定義データのリスト
	 */
	public static <T extends SACDefineDataBase> void checkDefineData(List<T> defineDataBaseList)
			throws SACException {
		if(defineDataBaseList == null){
			AccessUtilities.throwError(new Exception());
		}

		for(SACDefineDataBase data : defineDataBaseList){
			checkDefineData(data);
		}
	}

	/**
	 * 作業定義データが有効データであることを検証
	 * @param defineDataBase 作業定義データ
	 */
	public static void checkDefineData(SACDefineDataBase defineDataBase) throws SACException {
		// The type is checked before the cast, so a null or foreign definition goes through
		// throwError instead of raising a ClassCastException.
		checkDefineObject(defineDataBase);
		SACLoginDefine defineData = (SACLoginDefine)defineDataBase;

		checkDefineName(defineData.getDefineName());
		checkLoginUserName(defineData.getLoginUserName());
		checkLoginUserPassword(defineData.getLoginUserPassword());
	}

	/**
	 * SACDefineDataBaseが想定する型であるか
	 * @param defineDataBase
	 * @throws SACException
	 */
	public static void checkDefineObject(SACDefineDataBase defineDataBase)
			throws SACException {
		if(defineDataBase == null
				|| !(defineDataBase instanceof SACLoginDefine)){
			AccessUtilities.throwError(new Exception());
		}
	}

	/**
	 * 作業名が有効なデータか
	 * @param defineName 作業定義名
	 * @throws SACException 作業名が無効のデータの場合
	 */
	public static void checkDefineName(String defineName) throws SACException{

		if((defineName == null) || (defineName.length() <= 0)){
			AccessUtilities.throwWarning("TaskDB.LoginDef.NotInput");
		}

		// Length is tested before spaces, so a 300-character name that contains a space is
		// reported only as too long.
		if((defineName.length() > 255)){
			AccessUtilities.throwWarning("TaskDB.LoginDef.LessThan255");
		} else if(defineName.indexOf(' ') != -1){
			AccessUtilities.throwWarning("TaskDB.LoginDef.NameIncludeSpace");
		}
	}

	/**
	 * ログインユーザ名が有効なデータか
	 * @param userName ログインユーザ名
	 * @throws SACException ログインユーザ名が無効のデータの場合
	 */
	public static void checkLoginUserName(String userName) throws SACException{

		// Null is accepted, and only lengths above 255 are rejected, so 255 characters pass and
		// 256 fail.
		if(userName != null){
			if(userName.length() > 255){
				AccessUtilities.throwWarning("TaskDB.LoginDef.UserName");
			}
		}
	}

	/**
	 * ログインパスワードが有効なデータか
	 * @param password ログインパスワード
	 * @throws SACException ログインパスワードが無効のデータの場合
	 */
	public static void checkLoginUserPassword(String password) throws SACException{

		// Same rule as the user name: null is allowed, and more than 255 characters is rejected.
		if(password != null){
			if(password.length() > 255){
				AccessUtilities.throwWarning("TaskDB.LoginDef.Password");
			}
		}
	}
}
