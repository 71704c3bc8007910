package jp.co.cydelix.nms.sac.viewer.logviewer.table;

import java.util.List;

/**
 * <p>タイトル: ExportIF</p>
 * <p>
 * 説明: ログビューア ファイルエクスポート用インターフェース。
 * </p>
 *
 */
public interface ExportIF {

	/**
	 * 一覧のヘッダーをセット。
	 * @param header ヘッダー
	 */
	public void setHeader(List<String> header);

	/**
	 * 一覧のデータをセット。
	 * @param data データ
	 */
	public void setData(List<List<Object>> data);

	/**
	 * ファイル名をセット。
	 * @param filename ファイル名
	 */
	public void setFilename(String filename);

	/**
	 * 詳細ログを出力するかをセット。
	 * @param detail true:詳細ログをエクスポートする。
	 */
	public void setDetailLog(boolean detail);

	/**
	 * 詳細ログをセット。
	 * @param detailLogList 詳細ログデータリスト
	 */
	public void setDetailLogList(List<String> detailLogList);
	
	/**
	 * ログのIDをセット。
	 * @param idList ログのIDリスト
	 */
	public void setIDList(List<Integer> idList);

	/**
	 * 出力する内容を作成。
	 */
	public void createContents();

	/**
	 * ファイルに出力する。
	 * 
	 * @exception Exception ファイルI/O失敗ほか
	 */
	public void write() throws Exception;
}
