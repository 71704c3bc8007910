/*
 * Pages rows of the config-file table for a list view: the constructor connects, prepares the
 * table and caches the total row count, and getData then fetches one page of at most maxRowCount
 * rows, sorted by file name or by creation time. The current zero-based page index lives in
 * pageCount. It is moved by the top, previous, next and bottom requests, by the post-delete fetch
 * and by the file-name search, and getDataNumber reads it to number rows. The cached totalNumber
 * changes only in updateInternalData; deleteData does not touch it, so after rows change it stays
 * stale until that method runs.
 */
package jp.co.cydelix.nms.sac.viewer.configfile;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import javax.swing.SortOrder;

import jp.co.cydelix.nms.sac.db.dbconfigaccess.ConfigFileAccessManager;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * データベースのテーブル情報を提供するMODEL
 *
 */
class EditSearchModel {
    private final int DEFAULT_PAGE_COUNT = 0;
    private ConfigFileAccessManager dbManager = new ConfigFileAccessManager();
    /**
     * Rows per page; the constructor overwrites this default, and the bottom-page arithmetic
     * divides by it, so it must not be zero.
     */
    private int maxRowCount = 100;

    /**
     * Cached row count of the table; it is 0 after a failed count.
     */
    private long totalNumber = 0;
    /**
     * Zero-based index of the page last fetched; page n starts at row offset n * maxRowCount.
     */
    private int pageCount = 0;

    EditSearchModel(int maxRowCount) throws SACException, NullPointerException {
        this.maxRowCount = maxRowCount;
        dbManager.connect();
        boolean prepared = false;
        try {
            // Both table preparation and statement release must succeed before the flag is set; if
            // either throws, the finally block disconnects so the connection opened above does not
            // stay open.
            dbManager.createTable();
            dbManager.closeStatement();
            prepared = true;
        } finally {
            if (!prepared) {
                try {
                    // A failure while disconnecting is dropped so that the exception from table
                    // preparation is the one that reaches the caller.
                    disconnect();
                } catch (SACException ignore) {
                    // 元の例外を優先する
                }
            }
        }

        // Runs only after successful preparation, filling totalNumber before the first page
        // request.
        updateInternalData();
    }

    /**
     * 内部データ（総行数）更新
     */
    public void updateInternalData() {
        try {
            totalNumber = getTotalNumber();
        } catch(SACException sace) {
            // Any count failure is treated as an empty table, so getDataNumber returns -1 for
            // every index and the file-name search scans no page.
            totalNumber = 0L;
        } catch (SQLException sqle) {
            totalNumber = 0L;
        }
    }

    /**
     * エントリのデータベースを切断する
     *
     * @throws SACException
     */
    void disconnect() throws SACException {
        dbManager.disconnect();
    }

    /**
     * 検索コマンドと、ソートコマンドをもとにデータを取得する<br>
     * @param condition 検索条件
     * @return ソート済みのコンフィグデータ<br>
     * @throws SACException
     * @throws SQLException
     */
    List<List<Object>> getData(SelectCondition condition) throws SACException, SQLException {
        List<List<Object>> ret = null;

        // A null condition or an unrecognised search flag falls through with ret still null.
        if (condition != null) {
            switch(condition.getSearchFlag()) {
            case ConfigFileConstants.SEARCH_TOP:
                pageCount = DEFAULT_PAGE_COUNT;
                ret = getSearchTopData(condition);
                break;
            case ConfigFileConstants.SEARCH_PREV:
                // Moves relative to the page last shown; the product is computed in int and then
                // widened to long. With maxRowCount 100 and pageCount 3, a previous request gives
                // pageCount 2 and offset 200.
                pageCount--;
                long offset = pageCount * maxRowCount;
                ret = getSearchPrevNextData(condition, offset);
                break;
            case ConfigFileConstants.SEARCH_NEXT:
                pageCount++;
                offset = pageCount * maxRowCount;
                ret = getSearchPrevNextData(condition, offset);
                break;
            case ConfigFileConstants.SEARCH_BOTTOM:
                // Finds the last page index: 250 rows at 100 per page give quo 2 and dif 50, so
                // pageCount 2; exactly 200 rows give quo 2 and dif 0, so pageCount 1 because page
                // 2 would be empty; 0 rows keep pageCount 0.
                int quo = (int)(totalNumber/maxRowCount);
                int dif = (int)(totalNumber%maxRowCount);
                if (dif == 0 && quo != 0) {
                    pageCount = quo - 1;
                } else {
                    pageCount = quo;
                }
                // getSearchBottomData repeats the same division to turn this page into a row
                // offset.
                ret = getSearchBottomData(condition);
                break;
            }
        }

        return  ret;
    }

    /**
     * 検索コマンドと、ソートコマンドをもとにデータを取得する<br>
     * 削除後は常に次データを取得かつ、Index位置を変更しない<br>
     * <br>
     * @param condition 検索条件
     * @param offset インデックス変換用ページカウント
     * @return ソート済みのコンフィグデータ<br>
     * @throws SACException
     * @throws SQLException
     */
    List<List<Object>> getDataAfterDelete(SelectCondition condition, long offset) throws SACException, SQLException {
        List<List<Object>> ret = null;

        if (condition != null) {
            switch(condition.getSearchFlag()) {
            case ConfigFileConstants.SEARCH_NEXT:
                // The caller supplies the row offset so the view stays where it was; pageCount is
                // derived afterwards by integer division, so offset 250 at 100 rows per page
                // yields page 2.
                ret = getSearchPrevNextData(condition, offset);
                pageCount = (int)(offset / maxRowCount);
                break;
            // Only a next request is served after deletion; any other flag returns null and leaves
            // pageCount as it was.
            default:
                break;
            }
        }

        return ret;
    }

    /**
     * データベース内に存在するフィアル名を使用し、次データを取得する<br>
     *
     * @param condition 検索条件
     * @return ソート済みのコンフィグデータ<br>
     * @throws SACException
     * @throws SQLException
     */
    List<List<Object>> getData(String filename, SelectCondition condition) throws SACException, SQLException {
        List<List<Object>> ret = null;
        // Saved so that an unsuccessful search leaves the current page unchanged.
        int buffPageCount = pageCount;
        long offset = 0L;
        pageCount = 0;
        // Scans pages from the top in the condition's sort order until one contains the file name;
        // with 100 rows per page and the file at row 150, offset 0 misses, offset 100 matches and
        // pageCount ends at 1.
        while(offset < totalNumber) {
            ret = getSearchDataIncludedFilename(condition, offset, filename);

            if (ret != null) {
                break;
            }
            offset += maxRowCount;
            pageCount++;
        }

        // No page held the name, or totalNumber was 0, so the saved page index is restored and
        // null is returned.
        if (ret == null) {
            pageCount = buffPageCount;
        }

        return  ret;
    }

    /**
     * 現在位置がDB範囲の一番上かどうか確認する。<br>
     *
     * @param topFilename 現在位置の一番上のファイル名
     * @param sortHeaderIndex ソートするカラムインデックス(GUI)
     * @param sortOrder ソート昇順・降順指定
     * @return データが一番上かの判定の結果
     * @throws SACException
     * @throws SQLException
     */
    boolean isTop(String topFilename, int sortHeaderIndex, SortOrder sortOrder)
             throws SACException, SQLException {
        // The cached total and the GUI sort column and order are passed through, so the check uses
        // the same ordering as the page queries.
        return dbManager.isTop(totalNumber, topFilename, getSortDataName(sortHeaderIndex), isAscendingOrder(sortOrder));
    }

    /**
     * 現在位置がDB範囲の一番下かどうか確認する。<br>
     *
     * @param lastFilename 現在位置の一番下のファイル名
     * @param sortHeaderIndex ソートするカラムインデックス(GUI)
     * @param sortOrder ソート昇順・降順指定
     * @return データが一番下かの判定の結果
     * @throws SACException
     * @throws SQLException
     */
    boolean isBottom(String lastFilename, int sortHeaderIndex, SortOrder sortOrder)
            throws SACException, SQLException{
        return dbManager.isBottom(totalNumber, lastFilename, getSortDataName(sortHeaderIndex), isAscendingOrder(sortOrder));
    }

    /**
     * 現在のページ内インデックスから全体での通し番号を取得する。取得出来ない場合-1を返す<br>
     *
     * @param	index 現在のページ内のインデックス
     * @return 通し番号
     */
    long getDataNumber(int index) {
        // One-based running number across pages: pageCount 2, maxRowCount 100 and index 4 give
        // 205; a value past the cached total, as on a short last page, becomes -1.
        int ret = pageCount * maxRowCount + (index+1);
        if (ret > totalNumber) {
            ret = -1;
        }
        return ret;
    }

    /**
     * ファイル名に一致したファイルコンテンツを読み出す .
     *
     * @throws SACException
     * @throws SQLException
     */
    String getFileContents(String filename) throws SACException, SQLException {
        return dbManager.getFileContents(filename);
    }

    /**
     * ファイル名に一致したファイルコンテンツサイズを読み出す .
     *
     * @throws SACException
     * @throws SQLException
     */
    long getFileSize(String filename) throws SACException, SQLException {
        return dbManager.getFileSize(filename);
    }

    long getTotalNumber() throws SACException, SQLException {
        // Queries the database for the current row count each time; the result is stored only when
        // updateInternalData calls this.
        return dbManager.getRowCount();
    }


    /**
     * 削除の準備を行う .
     *
     * @throws SACException
     */
    public void readyToDelete() throws SACException {
        dbManager.readyToDelete();
    }

    /**
     * ファイル名に一致したデータを削除する .
     *
     * @param filename 削除するファイル名
     * @throws SACException
     */
    void deleteData(String filename) throws SACException {
        // Removes rows in the database only; totalNumber and pageCount keep their values until
        // updateInternalData or a page request changes them.
        dbManager.deleteData(filename);
    }

    /**
     * ストートメントを解放（Update時に呼び出す） .
     *
     * @throws SACException
     */
    public void closeStatement() throws SACException {
        dbManager.closeStatement();
    }

    /**
     * 入力文字列に部分一致するファイル名を取得する .
     *
     * @throws SACException
     * @throws SQLException
     */
    String isMatchFilename(String inputedStr) throws SACException, SQLException {
        return dbManager.getLikeConfigFileName(inputedStr);
    }


    /**
     * ファイル名に一致したファイルを保有しているか判定する .
     *
     * @throws SACException
     * @throws SQLException
     */
    boolean isExistFile(String filename) throws SACException, SQLException {
        return dbManager.hasConfigFile(filename);
    }

    /**
     * 先頭ページデータを取得する
     *
     * @param condition
     * @return データのリスト
     * @throws SACException
     * @throws SQLException
     */
    private List<List<Object>> getSearchTopData(SelectCondition condition) throws SACException, SQLException {
        String sortedColumnName = getSortDataName(condition.getSortHeaderIndex());
        boolean ascendingOrder = isAscendingOrder(condition.getSortOrder());
        // Offset 0 and a limit of maxRowCount give the first page in the chosen order.
        return dbManager.getFileNameAndCreateTimeList(sortedColumnName, ascendingOrder, maxRowCount, 0);
    }

    /**
     * 次、前ページデータを取得する
     *
     * @param condition
     * @return データのリスト
     * @throws SACException
     * @throws SQLException
     */
    private List<List<Object>> getSearchPrevNextData(SelectCondition condition, long offset)
            throws SACException, SQLException {
        String sortedColumnName = getSortDataName(condition.getSortHeaderIndex());
        boolean ascendingOrder = isAscendingOrder(condition.getSortOrder());
        // Every page query goes through here, so the sort column and direction are resolved the
        // same way for all page moves.
        return dbManager.getFileNameAndCreateTimeList(sortedColumnName, ascendingOrder, maxRowCount, offset);
    }

    /**
     * 最後ページデータを取得する
     *
     * @param condition
     * @return データのリスト
     * @throws SACException
     * @throws SQLException
     */
    private List<List<Object>> getSearchBottomData(SelectCondition condition) throws SACException, SQLException {
        long offset = 0;
        int quo = (int)(totalNumber/maxRowCount);
        int dif = (int)(totalNumber%maxRowCount);
        // With fewer rows than one page, or none, the offset stays 0; an exact multiple such as
        // 200 rows steps back one page to offset 100, while 250 rows give offset 200.
        if (quo == 0) {
            // データがmaxRowCount以下
        } else if (dif == 0) {
            quo = quo - 1;
            offset = quo * maxRowCount;
        } else {
            offset = quo * maxRowCount;
        }

        return getSearchPrevNextData(condition, offset);
    }

    /**
     * データベース内に存在するフィアル名を使用し、次データを取得する<br>
     *
     * @param condition 検索条件
     * @return ソート済みのコンフィグデータ<br>
     * @throws SACException
     * @throws SQLException
     */
    private List<List<Object>> getSearchDataIncludedFilename(SelectCondition condition, long offset, String filename) throws SACException, SQLException {
        List<List<Object>> ret = getSearchPrevNextData(condition, offset);

        // Only the first column of each row is compared, by exact string equality, and the whole
        // page is returned when it matches.
        Iterator<List<Object>> it = ret.iterator();
        String tmpFileName;
        boolean existsFileName = false;
        while(it.hasNext()) {
            tmpFileName = it.next().get(0).toString();

            if (tmpFileName != null && tmpFileName.equals(filename)) {
                existsFileName = true;
                break;
            }
        }

        // A null result tells the caller to try the next page.
        if (!existsFileName) {
            ret = null;
        }

        return ret;
    }

    private String getSortDataName(int sortHeaderIndex) {
        // Column 0 of the view sorts by file name; every other column index sorts by creation
        // time.
        String ret = "create_time";

        switch(sortHeaderIndex) {
        case 0:
            ret = "filename";
            break;
        default:
            break;
        }

        return ret;
    }

    private boolean isAscendingOrder(SortOrder ascendingOrder) {
        // Only SortOrder.ASCENDING maps to true; DESCENDING, UNSORTED and null all map to false.
        if (SortOrder.ASCENDING == ascendingOrder) {
            return  true;
        }
        return false;
    }
}
