/*
 * Keeps a registry table named jobinfo that maps each job name to a numeric id. Each job also has
 * its own data table, named after that id with the suffix _job, whose rows hold a job name, a task
 * name and two reserve values. Every job operation first validates the name, then resolves the
 * per-job table through getJobNameInJobInfo, and only then runs the SQL that a database-specific
 * subclass supplies through the abstract query methods. Creation registers the name before
 * building the table and removes the registration again if the build fails, while dropping removes
 * the registration before the table. init must run first so the registry table exists, and SQL
 * errors are sorted by ErrorType into SACException messages through AccessUtilities.
 */
package jp.co.cydelix.nms.sac.db.dbtaskaccess;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.List;
import java.util.Vector;

import jp.co.cydelix.nms.sac.common.SACJobObject;
import jp.co.cydelix.nms.sac.common.SACJobObjectList;
import jp.co.cydelix.nms.sac.db.AccessUtilities;
import jp.co.cydelix.nms.sac.db.DataConstraint;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * シナリオDBにアクセスする共通メソッドを実装したAbstractクラス.
 */
public abstract class AbstractJobTableAccess implements DataConstraint {
    
    // jobテーブルのテーブル名・カラム名
    /** ジョブINFOテーブル名 */
    protected final String JOB_INFO_TABLE_NAME = "jobinfo";
    /** ジョブID */
    protected final String JOB_ID = "jobid";
    /** ジョブテーブル名末尾文字列 */
    protected final String TABLE_NAME_TAIL_JOB = "_job";
    /** ジョブ名 */
    protected final String JOB_NAME = "jobName";
    /** タスク名 */
    protected final String TASK_NAME = "taskName";
    /** 予約領域1 */
    protected final String RESERVE_1 = "reserve1";
    /** 予約領域2 */
    protected final String RESERVE_2 = "reserve2";
    
    /**
     * 最初に呼ばれる初期化.
     * @param conn 設定DBへのコネクション
     * @exception SACException DBDリソースから取得されたエラーメッセージ.
     */
    void init(Connection conn) throws SACException {
        // Only the registry table is created here; init does not call createJobInfoIndex, and the
        // per-job tables are created later by createTable.
        if (!AccessUtilities.existTable(conn, JOB_INFO_TABLE_NAME)) {
            createJobInfoTable(conn);
        }
    }
    
    /**
     * ジョブ名のリストを保持するテーブルを作成する.
     * (内部処理用、ユーザーに公開しない)
     * @param conn DBのコネクション
     * @throws SACException TABLE作成に失敗した場合
     */
    void createJobInfoTable(Connection conn) throws SACException {
        // Builds the jobinfo table with the subclass's database-specific DDL.
        AccessUtilities.createTable(conn, JOB_INFO_TABLE_NAME,
                                    getCreateJobInfoTableQuery(), null);
    }

    /**
     * ジョブINFOテーブルのインデックスを作成する.
     * @param conn DBのコネクション
     * @throws SACException インデックス作成に失敗した場合
     */
    protected abstract void createJobInfoIndex(Connection conn) throws SACException;

    /**
     * ジョブ名のリストを保持するテーブルを削除する.
     * (内部処理用、ユーザーに公開しない)
     * @param conn DBのコネクション
     * @throws SACException TABLE削除に失敗した場合
     */
    void dropJobInfoTable(Connection conn) throws SACException {
        // Drops only the registry; the id_job tables it pointed to are left in place, so after
        // this their job names can no longer be resolved through getJobNameInJobInfo.
        AccessUtilities.dropTable(conn, JOB_INFO_TABLE_NAME,
                                    getDropJobInfoTableQuery(), null);
    }
    
    /**
     * ジョブ名のリストを保持するテーブルをクリアし、再作成する.
     * (内部処理用、ユーザーに公開しない)
     * @param conn DBのコネクション
     * @throws SACException tableのクリアに失敗した場合
     */
    void clearJobInfoTable(Connection conn) throws SACException {
        // Dropping before recreating empties the registry; later registrations get their ids from
        // the fresh table.
        dropJobInfoTable(conn);
        createJobInfoTable(conn);
    }
    
    /**
     * ジョブ名のInfoを取得する.
     * (内部処理用、ユーザーに公開しない)
     * @param conn DBのコネクション
     * @param jobName ジョブ名
     * @return テーブルに登録されたジョブ名
     * @throws SACException ジョブが存在しない場合
     */
    private String getJobNameInJobInfo(Connection conn,
                                       String jobName) throws SACException {
        // Starts at 0 and is only replaced when the lookup returns a row.
        int id = 0;
        PreparedStatement pstmt = null;
        ResultSet resultSet = null;
        try {
            // The subclass query takes the job name as its single parameter and must return the id
            // as the first column.
            pstmt = conn.prepareStatement(getJobNameInJobInfoQuery());
            pstmt.setString(1, jobName);
            resultSet = pstmt.executeQuery();
            
            if (resultSet.next()) {
                id = resultSet.getInt(1);
            } else {
                // No registry row means the job was never created or has been dropped, and this is
                // reported as TaskDB.Job.NotFound with the name.
                AccessUtilities.throwWarning("TaskDB.Job.NotFound", jobName);
            }
        } catch (SQLException e) {
            AccessUtilities.throwDatabaseError(e);
        } finally {
            AccessUtilities.closeResultSet(resultSet);
            AccessUtilities.closeStatement(pstmt);
        }
        // Returns the per-job table name, not the job name: id 12 gives 12_job. Every data-table
        // query in this class is built from this string.
        return Integer.toString(id) + TABLE_NAME_TAIL_JOB;
    }
    
    /**
     * ジョブ名リストを保持するテーブルにジョブ名を登録する.
     * (内部処理用、ユーザーに公開しない)
     * @param conn DBのコネクション
     * @param jobName ジョブ名
     * @return 登録した場合jobidを返す
     * @throws SACException tableに既に登録されたjobNameの場合
     */
    private int insertJobNameInJobInfo(Connection conn,
                                       String jobName) throws SACException {
        // Remains -1 when the driver returns no generated-key row.
        int id = -1;
        PreparedStatement pstmt = null;
        ResultSet resultSet = null;
        try {
            // RETURN_GENERATED_KEYS lets the id assigned by the database be read back right after
            // the insert, so the registry table must generate the id itself.
            pstmt = conn.prepareStatement(getInsertJobNameInJobInfoQuery(),
                                          Statement.RETURN_GENERATED_KEYS);
            pstmt.setString(1, jobName);
            pstmt.executeUpdate();
            resultSet = pstmt.getGeneratedKeys();
            if (resultSet != null && resultSet.next()) {
                id = resultSet.getInt(1);
            }
        } catch (SQLFeatureNotSupportedException e) {
            // A driver that cannot return generated keys raises this subclass of SQLException;
            // catching it first keeps it out of the duplicate-key test below.
            AccessUtilities.throwError(e);
        } catch (SQLException e) {
            // A duplicate key means the job name is already registered, which is reported as
            // TaskDB.Job.Exist rather than as a raw database error.
            if (AccessUtilities.sameErrorType(e, ErrorType.DUPLEX_KEY)) {
                AccessUtilities.throwWarning("TaskDB.Job.Exist", jobName);
            } else {
                AccessUtilities.throwDatabaseError(e);
            }
        } finally {
            AccessUtilities.closeResultSet(resultSet);
            AccessUtilities.closeStatement(pstmt);
        }
        return id;
    }

    /**
     * ジョブ名リストを保持するテーブルからジョブ名を削除する.
     * (内部処理用、ユーザーに公開しない)
     * @param conn DBのコネクション
     * @param jobName ジョブ名
     * @return 削除した場合jobid
     * @throws SACException 登録されていないjobNameの場合
     */
    private int deleteJobNameInJobInfo(Connection conn,
                                       String jobName) throws SACException {
        int id = 0;
        PreparedStatement pstmt = null;
        ResultSet resultSet = null;
        try {
            // The delete query is a select run through a scrollable, updatable result set, so the
            // id can be read from the row before deleteRow removes that same row.
            pstmt = conn.prepareStatement(getDeleteJobNameInJobInfoQuery(),
                                          ResultSet.TYPE_SCROLL_SENSITIVE,
                                          ResultSet.CONCUR_UPDATABLE
                                          );
            pstmt.setString(1, jobName);
            resultSet = pstmt.executeQuery();
            if (resultSet.next()) {
                // Read by the column name jobid, so the subclass select must include that column.
                id = resultSet.getInt(JOB_ID);
                resultSet.deleteRow();
            }
        } catch (SQLException e) {
            AccessUtilities.throwDatabaseError(e);
        } finally {
            AccessUtilities.closeResultSet(resultSet);
            AccessUtilities.closeStatement(pstmt);
        }
        // Returns 0 when no row matched; nothing is reported in that case.
        return id;
    }

    /**
     * 設定されたジョブ名に対応するテーブルを作成する.
     * @param conn  DBのコネクション
     * @param jobName 登録したいジョブ名
     * @exception SACException DBDリソースから取得されたエラーメッセージ.
     */
    void createTable(Connection conn, String jobName) throws SACException {
        boolean result = false;
        // Validation runs before anything is written, so a bad name leaves the registry untouched.
        checkJobName(jobName);
        // Registering first yields the id that names the new table; for example, id 7 makes table
        // 7_job.
        int id = insertJobNameInJobInfo(conn, jobName);
        String tableName = Integer.toString(id) + TABLE_NAME_TAIL_JOB;
        
        try {
            // The table is created and then indexed; result becomes true only after both steps
            // complete.
            AccessUtilities.createTable(conn, tableName,
                                        getCreateTableQuery(tableName));
            createIndex(conn, tableName);
            result = true;
        } catch (SQLException e) {
            // Duplicate-key and syntax errors get their own messages, and the syntax case is
            // reported as TaskDB.Job.OkeyName.
            if (AccessUtilities.sameErrorType(e, ErrorType.DUPLEX_KEY)) {
                AccessUtilities.throwWarning("TaskDB.Job.Exist", jobName);
            } else if (AccessUtilities.sameErrorType(e, ErrorType.SYNTAX_ERROR)) {
                AccessUtilities.throwWarning("TaskDB.Job.OkeyName");
            }
            AccessUtilities.throwDatabaseError(e);
        } finally {
            // When the steps after registration do not complete, the registry row is removed again
            // so the name does not point at a missing table. Failures of that removal are
            // swallowed, so the exception already in flight is the one that leaves the method.
            if (!result) {
                try {
                    deleteJobNameInJobInfo(conn, jobName);
                } catch (Exception ignore) {
                    // 無視: jobNameは登録しているので、既にDeleteされた場合を考慮しない
                }
            }
        }
        
    }
    /**
     * ジョブIDのインデックスを作成
     * @param conn DBのコネクション
     * @param tableName テーブル名
     * @throws SACException インデックス作成に失敗した場合
     */
    protected abstract void createIndex(Connection conn, String tableName) throws SACException;

    /**
     * 設定されたジョブ名に対応するテーブルを削除する.
     * (ジョブ名リストからも該当ジョブ名を削除する)
     * @param conn DBのコネクション
     * @param jobName DBに設定されたジョブ名
     * @exception SACException DBDリソースから取得されたエラーメッセージ.
     */
    void dropTable(Connection conn, String jobName) throws SACException {
        // The registry row is removed first and its id names the table to drop. With no registry
        // row the id is 0 and the name becomes 0_job; dropTable is also given the key
        // TaskDB.Job.NotExist and the job name.
        int id = deleteJobNameInJobInfo(conn, jobName);
        String tableName = Integer.toString(id) + TABLE_NAME_TAIL_JOB;
        
        AccessUtilities.dropTable(conn, tableName, getDropTableQuery(tableName),
                                  "TaskDB.Job.NotExist", jobName);
    }
    
    /**
     * 指定されたジョブのテーブルを削除(Drop)し、再作成する.
     * @param conn DBのコネクション
     * @param jobName ジョブ名
     * @exception SACException DBDリソースから取得されたエラーメッセージ.
     */
    void clearTable(Connection conn, String jobName) throws SACException {
        // Drop then create: all rows are discarded and the job is registered again under a newly
        // generated id, so its table name can differ from before.
        dropTable(conn, jobName);
        createTable(conn, jobName);
    }
    
    /**
     * 指定されたジョブに対応するのテーブルがあるかチェックする.
     * @param conn DBのコネクション
     * @param jobName ジョブ名
     * @return 指定されたジョブに対応するテーブルが存在する場合はtrue
     * @exception SACException エラーメッセージ.
     */
    boolean existJobTable(Connection conn, String jobName) throws SACException {
        boolean result = false;
        PreparedStatement pstmt = null;
        ResultSet resultSet = null;
        try {
            // Existence is decided by whether the subclass query, given the job name as its one
            // parameter, returns any row; the row content is not read.
            pstmt = conn.prepareStatement(getExistJobTableQuery());
            pstmt.setString(1, jobName);
            resultSet = pstmt.executeQuery();
            if (resultSet.next()) {
                result = true;
            }
        } catch (SQLException e) {
            AccessUtilities.throwDatabaseError(e);
        } finally {
            AccessUtilities.closeResultSet(resultSet);
            AccessUtilities.closeStatement(pstmt);
        }
        return result;
    }
    
    /**
     * 設定されているすべてのジョブ名のリストを取得する.<BR>
     * この取得できたジョブ名リストを本IFが呼ばれた際の情報として、以降の処理は実装すること.
     * @param conn DBのコネクション
     * @return ジョブ名称のリスト
     * @exception SACException DBDリソースから取得されたエラーメッセージ.
     */
    Vector<String> getJobNameList(Connection conn) throws SACException {
        // Copies the returned names into a new Vector, a snapshot taken at call time that later
        // registrations do not change.
        return new Vector<String>(AccessUtilities.getAnyDataList(conn, getJobNameListQuery(), null));
    }

    // ======================================================================
    // SACJobDB に関連するSQL処理
    // ======================================================================    
    /**
     * ジョブニーモニック情報をすべて登録する(追記).
     * @param conn DBのコネクション
     * @param sacJobObjectList 登録したいSACJobObjectのリスト
     * @exception SACException 登録済みのタグを含んでいる場合/DBDリソースから取得されたエラーメッセージ.
     */
    void insertAll(Connection conn,
                   SACJobObjectList sacJobObjectList) throws SACException {
        // A null or empty list does nothing: no validation, no lookup, no SQL.
        if (sacJobObjectList == null) {
            return;
        }
        List<SACJobObject> jobObjectList = sacJobObjectList.getJobObjectList();
        if (jobObjectList == null || jobObjectList.size() == 0) {
            return;
        }
        // Every element is validated before the job table is looked up, so one bad row stops the
        // whole batch before any insert.
        checkJobData(jobObjectList);
        PreparedStatement pstmt = null;
        // The target table comes from the list's job name; each object's own job name is stored in
        // its row but does not choose the table.
        String tableName = getJobNameInJobInfo(conn, sacJobObjectList.getJobName());
        try {
            // One prepared statement is reused for all rows. Parameters 1 to 4 are job name, task
            // name, reserve 1 and reserve 2, and must match the column order of the subclass
            // insert query.
            pstmt = conn.prepareStatement(getInsertQuery(tableName));
            int len = jobObjectList.size();
            int count = 0;
            for (int i = 0; i < len; i++) {
                SACJobObject jobObject = jobObjectList.get(i);
                int add = 0;
                String jobName = jobObject.getJobName();
                String taskName = jobObject.getTaskName();
                
                // Resetting the counter for each row makes every row bind positions 1 through 4
                // again.
                count = 0;
                add = ++count;
                pstmt.setString(add, jobName);
                
                add = ++count;
                pstmt.setString(add, taskName);
                
                add = ++count;
                pstmt.setString(add, jobObject.getReserve1Name());
                
                add = ++count;
                pstmt.setString(add, jobObject.getReserve2Name());
                
                // Rows are executed one at a time; if a later row fails, rows already executed are
                // not undone by this method.
                pstmt.executeUpdate();
            }
        } catch (SQLException e) {
            // A missing table means the registry still names the job but its data table is gone,
            // which is reported as TaskDB.Job.NotFound.
            if (AccessUtilities.sameErrorType(e, ErrorType.TABLE_NOT_EXIST)) {
                AccessUtilities.throwWarning("TaskDB.Job.NotFound", sacJobObjectList.getJobName());
            } else {
                AccessUtilities.throwDatabaseError(e);
            }
        } finally {
            AccessUtilities.closeStatement(pstmt);
        }
    }
    
    /**
     * ジョブ情報を一行登録する.
     * @param conn DBのコネクション
     * @param jobObject 登録したいSACJobObject
     * @exception SACException 登録済みのタグを含んでいる場合/DBDリソースから取得されたエラーメッセージ.
     */
    void insert(Connection conn, SACJobObject jobObject) throws SACException {
        // Wraps the single object in a list keyed by its own job name, so insertAll sends the row
        // to that job's table.
        SACJobObjectList jobObjectList = new SACJobObjectList(jobObject.getJobName());
        jobObjectList.addJobObjectToList(jobObject);
        insertAll(conn, jobObjectList);
    }
    
    /**
     * 設定されているジョブ情報内のタスク名のリストを取得する.
     * @param conn DBのコネクション
     * @param jobName ジョブ名
     * @return 指定されたジョブ内に記述されたTaskのリスト
     * @exception SACException 指定されたジョブが存在していない場合/DBDリソースから取得されたエラーメッセージ.
     */
    Vector<String> getTaskNameList(Connection conn, String jobName) throws SACException {
        checkJobName(jobName);
        String tableName = getJobNameInJobInfo(conn, jobName);
        // The subclass query reads task names from the resolved id_job table; the message key and
        // job name are passed to getAnyDataList along with it.
        String query = getSearchNameListQuery(tableName);
        return new Vector<String>(AccessUtilities.getAnyDataList(conn, query,
                                                              "TaskDB.Job.NotFound", jobName));
    }
    
    /**
     * 指定したセル情報を取得する.
     * @param conn DBのコネクション
     * @param columnName カラム名
     * @param jobName ジョブ名
     * @param taskName タスク名
     * @return jobCell情報(DB内に格納されている文字列情報)
     * @throws SACException ジョブが存在しない場合
     */
    String getCellData(Connection conn,
                               String columnName,
                               String jobName,
                               String taskName) throws SACException {
        checkJobName(jobName);
        // The task name is checked as well because it is bound as the query's only parameter.
        AccessUtilities.checkTaskName(taskName);
        String tableName = getJobNameInJobInfo(conn, jobName);
        String cellData = null;
        PreparedStatement pstmt = null;
        ResultSet result = null;
        try {
            // columnName is used both to build the query and to read the result, so it must be a
            // real column of the job table, such as taskName, reserve1 or reserve2.
            pstmt = conn.prepareStatement(getSearchCellDataBasedIpQuery(tableName, columnName));
            pstmt.setString(1, taskName);
            result = pstmt.executeQuery();
            if (result.next()) {
                cellData = result.getString(columnName);
            } else {
                // The job exists but no row has this task name, which is reported as
                // TaskDB.Job.NotExistTask.
                AccessUtilities.throwWarning("TaskDB.Job.NotExistTask", taskName);
            }
        } catch (SQLException e) {
            if (AccessUtilities.sameErrorType(e, ErrorType.TABLE_NOT_EXIST)) {
                AccessUtilities.throwWarning("TaskDB.Job.NotFound", jobName);
            } else {
                AccessUtilities.throwDatabaseError(e);
            }
        } finally {
            AccessUtilities.closeResultSet(result);
            AccessUtilities.closeStatement(pstmt);
        }
        // The stored value may itself be null, because insertAll accepts a null reserve value.
        return cellData;
    }
    
    /**
     * 指定されたジョブ情報のコード領域内の命令セットを取得する.
     * @param conn DBのコネクション
     * @param jobName ジョブ名
     * @return 指定されたジョブ情報のコード領域のすべて
     * @throws SACException ジョブが存在しない場合
     */
    Vector<SACJobObject> getAllJobObjects(Connection conn, String jobName) throws SACException {
        checkJobName(jobName);
        Vector<SACJobObject> jobObjs = new Vector<SACJobObject>();
        String tableName = getJobNameInJobInfo(conn, jobName);
        PreparedStatement pstmt = null;
        ResultSet result = null;
        try {
            pstmt = conn.prepareStatement(getSearchQuery(tableName));
            result = pstmt.executeQuery();
            // Each row becomes a new SACJobObject; a table with no rows gives an empty Vector
            // rather than a warning.
            while (result.next()) {
                SACJobObject jobObj = getJobObjectInResultSet(result);
                jobObjs.add(jobObj);
            }
        } catch (SQLException e) {
            if (AccessUtilities.sameErrorType(e, ErrorType.TABLE_NOT_EXIST)) {
                AccessUtilities.throwWarning("TaskDB.Job.NotFound", jobName);
            } else {
                AccessUtilities.throwDatabaseError(e);
            }
        } finally {
            AccessUtilities.closeResultSet(result);
            AccessUtilities.closeStatement(pstmt);
        }
        return jobObjs;
    }

    /**
     * 現在のResultSet内のsetを抽出する.
     * @param result 処理結果
     * @return JobObjectのインスタンス
     * @throws SQLException
     */
    private SACJobObject getJobObjectInResultSet(ResultSet result) throws SQLException {
        SACJobObject jobObj = new SACJobObject();
        // Columns are read by name, so the subclass search query must return jobName, taskName,
        // reserve1 and reserve2.
        String jobName = result.getString(JOB_NAME);
        String taskName = result.getString(TASK_NAME);
        String reserve1 = result.getString(RESERVE_1);
        String reserve2 = result.getString(RESERVE_2);
        
        jobObj.setJobName(jobName);
        jobObj.setTaskName(taskName);
        jobObj.setReserve1Name(reserve1);
        jobObj.setReserve2Name(reserve2);
        return jobObj;
    }

    /**
     * 現在のDBに記載されているジョブ内の行数を取得する.
     * @param conn DBのコネクション
     * @param jobName ジョブ名
     * @return 指定されたテーブル内のレコード数(行数)
     * @throws SACException ジョブが存在しない場合
     */
    int getRowCount(Connection conn, String jobName) throws SACException {
        checkJobName(jobName);
        String tableName = getJobNameInJobInfo(conn, jobName);
        // The count from AccessUtilities is narrowed to int by the cast.
        return (int)AccessUtilities.getRowCount(conn, getRowCountQuery(tableName),
                                      "TaskDB.Job.NotFound", jobName);
    }
    
    /**
     * (タスク名、予約１、予約２の)Cellの項目名の変更を行う.
     * @param conn DBのコネクション
     * @param jobName ジョブ名
     * @param lineName 変更したいカラム名
     * @param oldName 変更前のタスク名
     * @param newName 変更後のタスク名
     * @throws SACException ジョブが存在しない、または、ネーミングルールに従っていないセルを含んでいる場合など
     */
    void updateLineName(Connection conn,
                        String jobName,
                        String lineName,
                        String oldName,
                        String newName) throws SACException {
        checkJobName(jobName);
        // ニーモニック名のチェック。
        if (TASK_NAME.equals(lineName)) {
            AccessUtilities.checkTaskName(newName);
        } else if (RESERVE_1.equals(lineName)) {
            // Both reserve columns share the same 255-character limit and message key.
            checkReserveName(newName, "TaskDB.Reserve.LessThan255");
        } else if (RESERVE_2.equals(lineName)) {
            checkReserveName(newName, "TaskDB.Reserve.LessThan255");
        }
        
        String tableName = getJobNameInJobInfo(conn, jobName);
        PreparedStatement pstmt = null;
        try {
            String query = getUpdateLineNameQuery(tableName, lineName);
            int count = 0;
            int add = 0;
            pstmt = conn.prepareStatement(query);
            // Parameter 1 is the new value and parameter 2 the old one, so the subclass update
            // query must set the column before matching on it.
            add = ++count;
            pstmt.setString(add, newName);
            add = ++count;
            pstmt.setString(add, oldName);
            // The update count is ignored, so an oldName that matches no row ends without any
            // warning.
            pstmt.executeUpdate();
        } catch (SQLException e) {
            if (AccessUtilities.sameErrorType(e, ErrorType.TABLE_NOT_EXIST)) {
                AccessUtilities.throwWarning("TaskDB.Job.NotFound", jobName);
            } else {
                AccessUtilities.throwDatabaseError(e);
            }
        } finally {
            AccessUtilities.closeStatement(pstmt);
        }
        
    }

    // ======================================================================
    // チェック処理
    // ======================================================================
    /**
     * ジョブ情報のオブジェクトリストのチェック.
     * @param jobObjectList ジョブ名称のリスト
     * @exception SACException データが不正な場合
     */
    protected static void checkJobData(List<SACJobObject> jobObjectList) throws SACException {
        if (jobObjectList == null) {
            // A null list is treated as an internal error through throwError rather than as a user
            // warning.
            AccessUtilities.throwError(new Exception());
        }
        // Walks from the last element to the first, so when several rows are invalid the one
        // nearest the end is reported.
        for (int i = jobObjectList.size() - 1; i >= 0; i--) {
            SACJobObject jobObject = jobObjectList.get(i);
            checkJobData(jobObject);
        }
    }
    
    /**
     * ジョブ情報のチェック.
     * @param jobObject ジョブ情報
     * @exception SACException データが不正な場合
     */
    protected static void checkJobData(SACJobObject jobObject) throws SACException {
        // The object check comes first so the getters below run on a non-null object; then come
        // the task name and both reserve values.
        checkJobObject(jobObject);
        AccessUtilities.checkTaskName(jobObject.getTaskName());
        checkReserveName(jobObject.getReserve1Name(), "TaskDB.Reserve.LessThan255");
        checkReserveName(jobObject.getReserve2Name(), "TaskDB.Reserve.LessThan255");
    }
    
    /**
     * ジョブ情報のオブジェクトチェック.
     * @param jobObject ジョブ情報
     * @exception SACException データが不正な場合
     */
    protected static void checkJobObject(SACJobObject jobObject) throws SACException {
        if (jobObject == null) {
            AccessUtilities.throwError(new Exception());
        }
    }
    
    /**
     * ジョブ名称のチェック.
     * @param jobName ジョブ名称
     * @exception SACException jobNameが不正な場合
     */
    protected static void checkJobName(String jobName) throws SACException {
        // A missing or empty name has its own warning, checked before the length and character
        // rules.
        if (jobName == null || jobName.length() <= 0) {
            AccessUtilities.throwWarning("TaskDB.Job.NotInput");
        }
        
        // Length is counted in bytes of the platform default charset, not in characters: under
        // UTF-8, 20 three-byte characters make 60 bytes and are rejected, while 59 ASCII
        // characters pass.
        if (jobName.getBytes().length > 59) {
            AccessUtilities.throwWarning("TaskDB.Job.LessThan59", jobName);
        } else if (jobName.indexOf('.') != -1 || jobName.indexOf('/') != -1) {
            AccessUtilities.throwWarning("TaskDB.Job.OkeyName");
        } else if (jobName.indexOf(' ') != -1) {
            AccessUtilities.throwWarning("TaskDB.Job.NameIncludeSpace");
        }
    }

    /**
     * 予約領域の内容をチェック.
     * @param reserveName チェックする予約領域の内容
     * @param keyLessThan255 毎に異なる255以下を促すkey
     * @exception SACException 内容が不正な場合
     */
    protected static void checkReserveName(String reserveName,
                                           String keyLessThan255) throws SACException {
        // Reserve values are optional, so null or empty passes.
        if (reserveName == null || reserveName.length() <= 0) {
            // 入力しなくてもよい
            return;
        }
        // Counted in characters, unlike the job name's byte limit: 256 characters are rejected and
        // 255 pass.
        if (reserveName.length() > 255) {
            AccessUtilities.throwWarning(keyLessThan255);
        }
    }
    
    // ======================================================================
    // テーブル内のカラムを操作するSQL 定義
    // ======================================================================
    /**
     * TaskのInfoテーブルのCreate用Queryの生成（DB別）.
     * @return テーブル作成用Query
     */
    protected abstract String getCreateJobInfoTableQuery();
    
    /**
     * TaskのInfoテーブルのDrop用Queryの生成（DB別）.
     * (DB別)
     * @return テーブル削除用Query
     */
    protected abstract String getDropJobInfoTableQuery();
    
    /**
     * TaskのInfo内からjobIDを取り出すQueryの生成（DB別）.
     * @return SQL
     */
    protected abstract String getJobNameInJobInfoQuery();

    /**
     * Task情報のInfo内へのjobName登録Queryの生成（DB別）.
     * @return SQL
     */
    protected abstract String getInsertJobNameInJobInfoQuery();

    /**
     * Task情報のInfo内からのjobName削除Queryの生成（DB別）.
     * @return SQL
     */
    protected abstract String getDeleteJobNameInJobInfoQuery();
    
    /**
     * Task情報テーブルを作成するsql生成（DB別）.
     * @param tableName テーブル名(jobid_jobを想定)
     * @return テーブル作成用Query
     */
    protected abstract String getCreateTableQuery(String tableName);
    
    /**
     * Task情報テーブルを削除するSQL生成（DB別）.
     * @param tableName テーブル名(jobid_jobを想定)
     * @return テーブル削除用Query
     */
    protected abstract String getDropTableQuery(String tableName);
    
    /**
     * 指定されたjobが存在するかを取得するSQLを生成する.
     * @return SQL
     */
    protected abstract String getExistJobTableQuery();
    
    /**
     * Task情報追記InsertQueryの生成（DB別）.
     * @param tableName テーブル名(jobid_jobを想定)
     * @return 更新用Query
     */
    protected abstract String getInsertQuery(String tableName);

    /**
     * ジョブ名称リストを取得するSQL.
     * @return SQL
     */
    protected abstract String getJobNameListQuery();

    /**
     * 設定されているジョブ情報内のタスク名のリストを取得するSQL.
     * @param tableName テーブル名（jobid_jobを想定）
     * @return SQL
     */
    protected abstract String getSearchNameListQuery(String tableName);
    
    /**
     * 指定したセル情報を取得するSQL.
     * @param tableName テーブル名
     * @param columnName カラム名
     * @return SQL
     */
    protected abstract String getSearchCellDataBasedIpQuery(String tableName, String columnName);
    
    /**
     * 設定DBのジョブ情報のすべてのレコードを取得するSQLを生成する.
     * @param tableName テーブル名
     * @return Query
     */
    protected abstract String getSearchQuery(String tableName);
    
    /**
     * 現在のDBに記載されている指定のジョブの行数を取得するSQL.
     * @param tableName テーブル名
     * @return SQL
     */
    protected abstract String getRowCountQuery(String tableName);
    
    /**
     * Task情報のLineName単位での変更Queryを作成する(DB別).
     * @param tableName テーブル名
     * @param lineName 変更するカラム名
     * @return Query
     */
    protected abstract String getUpdateLineNameQuery(String tableName, String lineName);
    
}
