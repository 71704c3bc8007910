/*
 * Holds the outcome of a configuration backup: a judgment plus the file's text, name and folder
 * path. The four constructors fill a growing prefix of these in that order, and anything not
 * passed keeps its default of NOT_SET or an empty string. Getters return all four values; the
 * three string fields are package-private, so classes in the same package can also read or set
 * them directly.
 */
package jp.co.cydelix.nms.sac.engine.httpoperation;

/**
 *  コンフィグファイルバックアップ時の結果情報を格納するクラス
 **/
public class BackupResult {
    /**
     * サマリー判定。
     **/
    public enum JUDGMENT {
        SUCCESS, // 操作成功
        WARNING, // 操作警告
        FAILURE, // 操作失敗
        NOT_SET, // 未決定
    }

    /**
     * 操作結果
     */
    private JUDGMENT result = JUDGMENT.NOT_SET;
    /**
     * コンフィグファイルのテキストデータ
     */
    String fileData = "";
    /**
     * コンフィグファイルの名前
     */
    String fileName = "";
    /**
     * コンフィグファイルを格納しているフォルダのパス
     */
    String filePath = "";

    /**
     * BackupResultコンストラクタ
     */
    public BackupResult(JUDGMENT result) {
        // A null result is stored as given, so getResult() then returns null rather than NOT_SET.
        this.result = result;
    }

    /**
     * BackupResultコンストラクタ
     */
    public BackupResult(JUDGMENT result, String fileData) {
        this.result = result;
        this.fileData = fileData;
    }

    /**
     * BackupResultコンストラクタ
     */
    public BackupResult(JUDGMENT result, String fileData, String fileName) {
        this.result = result;
        this.fileData = fileData;
        this.fileName = fileName;
    }

    /**
     * BackupResultコンストラクタ
     */
    public BackupResult(JUDGMENT result, String fileData, String fileName, String filePath) {
        this.result = result;
        this.fileData = fileData;
        this.fileName = fileName;
        this.filePath = filePath;
    }

    /**
     * 操作結果を取得するメソッド
     * @return result
     */
    public JUDGMENT getResult() {
        return result;
    }

    /**
     * コンフィグファイルのテキストデータを取得するメソッド
     * @return fileData
     */
    public String getFileData() {
        return fileData;
    }

    /**
     * コンフィグファイルの名前を取得するメソッド
     * @return fileName
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * コンフィグファイルを格納しているフォルダのパスを取得するメソッド
     * @return filePath
     */
    public String getFilePath() {
        return filePath;
    }

}
