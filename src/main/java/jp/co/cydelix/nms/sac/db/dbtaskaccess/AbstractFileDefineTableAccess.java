/*
 * Reads and writes file-transfer definitions in the file_define table, with subclasses supplying
 * the insert, update and search SQL. insertAll and updateAll first validate the whole list through
 * the static checkDefineData methods. They then bind seventeen parameters per item on one prepared
 * statement and execute each row in turn. getDefine reads one row by name back into an
 * SACFileDefine. SQL errors such as a duplicate key or a missing table become warnings keyed under
 * TaskDB.FileDef, and any other error is passed to throwDatabaseError.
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
import jp.co.cydelix.nms.sac.definedata.SACFileDefine;
import jp.co.cydelix.nms.sac.msgres.SACException;

public abstract class AbstractFileDefineTableAccess extends AbstractDefineTableAccess {

    // -- テーブル定義 --

    public static final String TABLE_NAME = "file_define";
    /**
     * These are the column names of file_define. getDefine reads each field by these names, so
     * they must match the columns the subclass SQL creates and selects.
     */
    public static final String DEFINE_NAME = "defineName";
    public static final String TRANSFER_FIRM = "transferFirm";
    public static final String FIRM_VERSION = "firmVersion";
    public static final String FIRM_SIZE = "firmSize";
    public static final String FIRM_FILE_NAME = "firmFileName";
    public static final String TRANSFER_PATCH = "transferPatch";
    public static final String PATCH_VERSION = "patchVersion";
    public static final String PATCH_SIZE = "patchSize";
    public static final String PATCH_FILE_NAME = "patchFileName";
    public static final String TRANSFER_HELP = "transferHelp";
    public static final String HELP_SIZE = "helpSize";
    public static final String HELP_FILE_NAME = "helpFileName";
    public static final String TRANSFER_CONFIG = "transferConfig";
    public static final String CONFIG_FILE_NAME = "configFileName";
    public static final String CONFIG_FILE_SIZE = "configFileSize";
    public static final String TRANSFER_OTHER_FILE = "transferOtherFile";
    public static final String OTHER_FILE_LIST = "otherFileList";

    // -- SQL文 --

    protected abstract String getInsertQuery();

    /**
     * The update query must take its 17 parameters in the order updateAll binds them: the 16 data
     * fields first, then the define name, which picks the row.
     */
    protected abstract String getUpdateQuery();

    /**
     * The search query takes the define name as its single parameter.
     */
    protected abstract String getSearchQuery();

    @Override
    public Type getType() {
        // FILE_DEFINE makes the base class build message keys under TaskDB.FileDef.
        return Type.FILE_DEFINE;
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
        // This is the seed row that init inserts: named Default, with transfer settings off or
        // TRANS_NO_SET_NO and every text field empty. It passes checkDefineData because the name
        // has no space and no field exceeds 255 characters.
        SACFileDefine data = new SACFileDefine();

        data.setDefineName("Default");
        data.setTransferFirm(SACFileDefine.TRANS_NO_SET_NO);
        data.setFirmVersion("");
        data.setFirmSize("");
        data.setFirmFileName("");
        data.setTransferPatch(SACFileDefine.TRANS_NO_SET_NO);
        data.setPatchVersion("");
        data.setPatchSize("");
        data.setPatchFileName("");
        data.setTransferHelp(false);
        data.setHelpSize("");
        data.setHelpFileName("");
        data.setTransferConfig(SACFileDefine.TRANS_NO_SET_NO);
        data.setConfigFileName("");
        data.setConfigSize("");
        data.setTransferOtherFile(false);
        data.setOtherFileList("");

        return data;
    }

    // -- 操作 --

    @Override
    public <T extends SACDefineDataBase>
    void insertAll(final Connection conn, final List<T> defineDataBaseList) throws SACException {
        // A null or empty list does nothing: there is no validation and no statement.
        if (defineDataBaseList == null || defineDataBaseList.size() == 0) {
            return;
        }

        //  -- 入力チェック --
        checkDefineData(defineDataBaseList);

        PreparedStatement pstmt = null;
        // Holds the name of the row being bound so a duplicate-key failure can name it; it stays
        // empty if preparing the statement fails before the loop.
        String defineName = "";

        try {
            // One statement is prepared and reused for every item, but each item is executed on
            // its own, so rows before a failing one have already run on the connection.
            pstmt = conn.prepareStatement(getInsertQuery());

            int len = defineDataBaseList.size();
            for (int i = 0; i < len; i++) {
                // The cast is covered by checkDefineData, which rejects any item that is not an
                // SACFileDefine.
                SACFileDefine defineData = (SACFileDefine) defineDataBaseList.get(i);

                // count is reset for each row and pre-incremented, so the parameters run from 1 to
                // 17 in the order below; that order must match the insert query's placeholders.
                int count = 0;
                defineName = defineData.getDefineName();

                pstmt.setString(++count, defineName);
                pstmt.setInt(++count, defineData.getTransferFirmSave());
                pstmt.setString(++count, defineData.getFirmVersion());
                pstmt.setString(++count, defineData.getFirmSize());
                pstmt.setString(++count, defineData.getFirmFileName());
                pstmt.setInt(++count, defineData.getTransferPatch());
                pstmt.setString(++count, defineData.getPatchVersion());
                pstmt.setString(++count, defineData.getPatchSize());
                pstmt.setString(++count, defineData.getPatchFileName());
                // Booleans are stored as 1 or 0, and getDefine reads them back with getBoolean.
                pstmt.setInt(++count, defineData.getTransferHelp() ? 1 : 0);
                pstmt.setString(++count, defineData.getHelpSize());
                pstmt.setString(++count, defineData.getHelpFileName());
                pstmt.setInt(++count, defineData.getTransferConfigSave());
                pstmt.setString(++count, defineData.getConfigFileName());
                pstmt.setString(++count, defineData.getConfigSize());
                pstmt.setInt(++count, defineData.getTransferOtherFile() ? 1 : 0);
                pstmt.setString(++count, defineData.getOtherFileList());

                pstmt.executeUpdate();
            }
        } catch (SQLException e) {
            // A duplicate key reports ExistData with the offending name, a missing table reports
            // TableNotFound, and anything else is a database error.
            if (AccessUtilities.sameErrorType(e, DataConstraint.ErrorType.DUPLEX_KEY)) {
                AccessUtilities.throwWarning("TaskDB.FileDef.ExistData", defineName);
            } else if (AccessUtilities.sameErrorType(e, DataConstraint.ErrorType.TABLE_NOT_EXIST)) {
                AccessUtilities.throwWarning("TaskDB.FileDef.TableNotFound");
            } else {
                AccessUtilities.throwDatabaseError(e);
            }
        } finally {
            AccessUtilities.closeStatement(pstmt);
        }
    }

    @Override
    public <T extends SACDefineDataBase>
    void updateAll(final Connection conn, final List<T> defineDataBaseList) throws SACException {
        // As in insertAll, a null or empty list does nothing.
        if (defineDataBaseList == null || defineDataBaseList.size() == 0) {
            return;
        }

        //  -- 入力チェック --
        checkDefineData(defineDataBaseList);

        PreparedStatement pstmt = null;

        try {
            pstmt = conn.prepareStatement(getUpdateQuery());

            int len = defineDataBaseList.size();
            for (int i = 0; i < len; i++) {
                SACFileDefine defineData = (SACFileDefine) defineDataBaseList.get(i);

                int count = 0;
                // Kept for the not-found warning below.
                String defineName = defineData.getDefineName();

                pstmt.setInt(++count, defineData.getTransferFirmSave());
                pstmt.setString(++count, defineData.getFirmVersion());
                pstmt.setString(++count, defineData.getFirmSize());
                pstmt.setString(++count, defineData.getFirmFileName());
                pstmt.setInt(++count, defineData.getTransferPatch());
                pstmt.setString(++count, defineData.getPatchVersion());
                pstmt.setString(++count, defineData.getPatchSize());
                pstmt.setString(++count, defineData.getPatchFileName());
                pstmt.setInt(++count, defineData.getTransferHelp() ? 1 : 0);
                pstmt.setString(++count, defineData.getHelpSize());
                pstmt.setString(++count, defineData.getHelpFileName());
                pstmt.setInt(++count, defineData.getTransferConfigSave());
                pstmt.setString(++count, defineData.getConfigFileName());
                pstmt.setString(++count, defineData.getConfigSize());
                pstmt.setInt(++count, defineData.getTransferOtherFile() ? 1 : 0);
                pstmt.setString(++count, defineData.getOtherFileList());
                // The 17th parameter is the define name, bound after the 16 data fields.
                pstmt.setString(++count, defineData.getDefineName());

                int result = pstmt.executeUpdate();
                // Zero affected rows means no row has this name, and it is reported as
                // NotExistData with that name.
                if (result == 0) {
                    AccessUtilities.throwWarning("TaskDB.FileDef.NotExistData", defineName);
                }
            }
        } catch (SQLException e) {
            // Unlike insertAll, no duplicate-key case is mapped here; a missing table gives
            // TableNotFound and other errors go to throwDatabaseError.
            if (AccessUtilities.sameErrorType(e, DataConstraint.ErrorType.TABLE_NOT_EXIST)) {
                AccessUtilities.throwWarning("TaskDB.FileDef.TableNotFound");
            } else {
                AccessUtilities.throwDatabaseError(e);
            }
        } finally {
            AccessUtilities.closeStatement(pstmt);
        }
    }

    @Override
    public SACDefineDataBase getDefine(final Connection conn, final String defName) throws SACException {
        SACFileDefine defineData = null;
        PreparedStatement pstmt = null;
        ResultSet result = null;

        try {
            pstmt = conn.prepareStatement(getSearchQuery());
            pstmt.setString(1, defName);
            result = pstmt.executeQuery();
            // Only the first returned row is copied; no row leads to the NotFound warning with the
            // requested name.
            if (result.next()) {
                // -- SACFileDefineオブジェクトの生成 --
                defineData = new SACFileDefine(defName);

                // -- データの取得 --
                int isTransferFirm = result.getInt(TRANSFER_FIRM);
                String firmVersion = result.getString(FIRM_VERSION);
                String firmSize = result.getString(FIRM_SIZE);
                String firmName = result.getString(FIRM_FILE_NAME);
                int isTransferPatch = result.getInt(TRANSFER_PATCH);
                String patchVersion = result.getString(PATCH_VERSION);
                String patchSize = result.getString(PATCH_SIZE);
                String patchName = result.getString(PATCH_FILE_NAME);
                // The help and other-file flags, stored as 1 or 0, are read as booleans, while the
                // firmware, patch and config transfer columns are read as int.
                boolean isTransferHelp = result.getBoolean(TRANSFER_HELP);
                String helpSize = result.getString(HELP_SIZE);
                String helpName = result.getString(HELP_FILE_NAME);
                int isTransferConfig = result.getInt(TRANSFER_CONFIG);
                String configName = result.getString(CONFIG_FILE_NAME);
                String configSize = result.getString(CONFIG_FILE_SIZE);
                boolean isTransferOtherFile = result.getBoolean(TRANSFER_OTHER_FILE);
                String otherFileList = result.getString(OTHER_FILE_LIST);

                // -- データの設定 --
                defineData.setTransferFirmSave(isTransferFirm);
                defineData.setFirmVersion(firmVersion);
                defineData.setFirmSize(firmSize);
                defineData.setFirmFileName(firmName);
                defineData.setTransferPatch(isTransferPatch);
                defineData.setPatchVersion(patchVersion);
                defineData.setPatchSize(patchSize);
                defineData.setPatchFileName(patchName);
                defineData.setTransferHelp(isTransferHelp);
                defineData.setHelpSize(helpSize);
                defineData.setHelpFileName(helpName);
                defineData.setTransferConfigSave(isTransferConfig);
                defineData.setConfigFileName(configName);
                defineData.setConfigSize(configSize);
                defineData.setTransferOtherFile(isTransferOtherFile);
                defineData.setOtherFileList(otherFileList);
            } else {
                AccessUtilities.throwWarning("TaskDB.FileDef.NotFound", defName);
            }
        } catch (SQLException e) {
            if (AccessUtilities.sameErrorType(e, DataConstraint.ErrorType.TABLE_NOT_EXIST)) {
                AccessUtilities.throwWarning("TaskDB.FileDef.TableNotFound");
            } else {
                AccessUtilities.throwDatabaseError(e);
            }
        } finally {
            AccessUtilities.closeResultSet(result);
            AccessUtilities.closeStatement(pstmt);
        }

        // Null unless a row was found and copied.
        return defineData;
    }

    // -- データチェック --

    public static <T extends SACDefineDataBase>
    void checkDefineData(final List<T> defineDataBaseList) throws SACException {
        // A null list raises an error, but insertAll and updateAll return early on null before
        // reaching this.
        if (defineDataBaseList == null) {
            AccessUtilities.throwError(new Exception());
        }

        // Each item is checked in turn, and any warning for a bad item is raised before the
        // callers prepare a statement.
        for (SACDefineDataBase defineDataBase: defineDataBaseList) {
            checkDefineData(defineDataBase);
        }
    }

    public static void checkDefineData(final SACDefineDataBase defineDataBase) throws SACException {
        // The type check comes first so the cast below cannot fail; then the name and the eleven
        // length-limited text fields are checked in turn.
        checkDefineObject(defineDataBase);

        SACFileDefine defineData = (SACFileDefine) defineDataBase;

        checkDefineName(defineData.getDefineName());
        checkFirmwareFileVersion(defineData.getFirmVersion());
        checkFirmwareFileSize(defineData.getFirmSize());
        checkFirmwareFileName(defineData.getFirmFileName());
        checkPatchFileVersion(defineData.getPatchVersion());
        checkPatchFileSize(defineData.getPatchSize());
        checkPatchFileName(defineData.getPatchFileName());
        checkHelpFileSize(defineData.getHelpSize());
        checkHelpFileName(defineData.getHelpFileName());
        checkConfigFileName(defineData.getConfigFileName());
        checkConfigFileSize(defineData.getConfigSize());
        checkOtherList(defineData.getOtherFileList());
    }

    public static void checkDefineObject(final SACDefineDataBase defineDataBase) throws SACException {
        // Rejects null and any other SACDefineDataBase subtype with a generic error rather than a
        // warning.
        if (defineDataBase == null || !(defineDataBase instanceof SACFileDefine)) {
            AccessUtilities.throwError(new Exception());
        }
    }

    public static void checkDefineName(final String defineName) throws SACException {
        // Name rules: required, at most 255 characters, and no space character. For example, "my
        // def" fails the space check and a 256-character name fails the length check.
        if (defineName == null || defineName.length() <= 0) {
            AccessUtilities.throwWarning("TaskDB.FileDef.NotInput");
        }
        // Length is tested before spaces, so a name that is both too long and contains a space
        // reports LessThan255; only the plain space character is tested, not tabs or other
        // whitespace.
        if (defineName.length() > 255) {
            AccessUtilities.throwWarning("TaskDB.FileDef.LessThan255");
        } else if (defineName.indexOf(' ') != -1) {
            AccessUtilities.throwWarning("TaskDB.FileDef.NameIncludeSpace");
        }
    }

    public static void checkFirmwareFileVersion(final String version) throws SACException {
        // Null is accepted, and the limit is inclusive: 255 characters pass and 256 raise the
        // warning. The size, name and list checks below follow the same rule with their own
        // message keys.
        if (version != null && version.length() > 255) {
            AccessUtilities.throwWarning("TaskDB.FileDef.FirmVersion");
        }
    }

    public static void checkFirmwareFileSize(final String size) throws SACException {
        if (size != null && size.length() > 255) {
            AccessUtilities.throwWarning("TaskDB.FileDef.FirmSize");
        }
    }

    public static void checkFirmwareFileName(final String fileName) throws SACException {
        if (fileName != null && fileName.length() > 255) {
            AccessUtilities.throwWarning("TaskDB.FileDef.FirmName");
        }
    }

    public static void checkPatchFileVersion(final String version) throws SACException {
        if (version != null && version.length() > 255) {
            AccessUtilities.throwWarning("TaskDB.FileDef.PatchVersion");
        }
    }

    public static void checkPatchFileSize(final String size) throws SACException {
        if (size != null && size.length() > 255) {
            AccessUtilities.throwWarning("TaskDB.FileDef.PatchSize");
        }
    }

    public static void checkPatchFileName(final String fileName) throws SACException {
        if (fileName != null && fileName.length() > 255) {
            AccessUtilities.throwWarning("TaskDB.FileDef.PatchName");
        }
    }

    public static void checkHelpFileSize(final String size) throws SACException {
        if (size != null && size.length() > 255) {
            AccessUtilities.throwWarning("TaskDB.FileDef.HelpSize");
        }
    }

    public static void checkHelpFileName(final String fileName) throws SACException {
        if (fileName != null && fileName.length() > 255) {
            AccessUtilities.throwWarning("TaskDB.FileDef.HelpName");
        }
    }

    public static void checkConfigFileName(final String fileName) throws SACException {
        if (fileName != null && fileName.length() > 255) {
            AccessUtilities.throwWarning("TaskDB.FileDef.ConfName");
        }
    }

    public static void checkConfigFileSize(final String size) throws SACException {
        if (size != null && size.length() > 255) {
            AccessUtilities.throwWarning("TaskDB.FileDef.ConfSize");
        }
    }

    public static void checkOtherList(final String list) throws SACException {
        // The other-file list is checked as one string, so the 255-character limit applies to the
        // whole list, not to each entry.
        if (list != null && list.length() > 255) {
            AccessUtilities.throwWarning("TaskDB.FileDef.OtherFileList");
        }
    }
}
