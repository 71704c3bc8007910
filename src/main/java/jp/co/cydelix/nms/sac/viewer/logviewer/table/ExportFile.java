package jp.co.cydelix.nms.sac.viewer.logviewer.table;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.sql.Timestamp;
import java.util.List;
import java.util.ResourceBundle;

import jp.co.cydelix.nms.sac.logdata.SACLogObjectInterface;

/**
 * <p>タイトル: ExportFile</p>
 * <p>
 * 説明: 一覧データからファイル出力行う際の基本クラス。
 * </p>
 *
 */
public class ExportFile implements SACLogObjectInterface {

	/**
	 * ヘッダー
	 */
	protected List<String> header = null;

	/**
	 * データ
	 */
	protected List<List<Object>> data = null;

	/**
	 * ファイル名
	 */
	protected String filename = null;

	/**
	 * ファイル出力する内容
	 */
	protected StringBuffer contents = new StringBuffer();

	/**
	 * 詳細ログをエクスポートするか
	 */
	protected boolean bDetail = false;

	/**
	 * rcsログコンテンツの入ったリスト
	 */
	protected List<String> detailLogList = null;
	
	/**
	 * dbログのID
	 */
	protected List<Integer> idList = null;

	// システムプロパティより取得
	protected final String FS = System.getProperty("file.separator");
	/**
	 * Every generated line ends with this, so exported files use the platform's line endings.
	 */
	protected final String LS = System.getProperty("line.separator");

	// 出力ストリーム
	private Writer writer = null;

	// リソースバンドル
	protected static ResourceBundle bundle = Res.getBundle("jp.co.cydelix.nms.sac.viewer.logviewer.table.Res");

	/**
	 * 一覧のヘッダーをセット。
	 * @param header ヘッダー
	 */
	public void setHeader(List<String> header) {
		this.header = header;
	}

	/**
	 * 一覧のデータをセット。
	 * @param data データ
	 */
	public void setData(List<List<Object>> data) {
		this.data = data;
	}

	/**
	 * ファイル名をセット。
	 * @param filename ファイル名
	 */
	public void setFilename(String filename) {
		this.filename = filename;
	}

	/**
	 * 詳細ログを出力するかをセット。
	 * @param bDetail true:詳細ログをエクスポートする。
	 */
	public void setDetailLog(boolean bDetail) {
		this.bDetail = bDetail;
	}

	/**
	 * 詳細ログをセット。
	 * @param detailLogList 詳細ログデータリスト
	 */
	public void setDetailLogList(List<String> detailLogList) {
		this.detailLogList = detailLogList;
	}

	/**
	 * ログのIDをセット。
	 * @param idList ログのIDリスト
	 */
	public void setIDList(List<Integer> idList) {
		this.idList = idList;
	}

	/**
	 * タイムスタンプを時、分、秒の文字列に変換。
	 * @param t タイムスタンプ
	 * @return 変換した文字列
	 */
	public String getTimestampString(Timestamp t) {
		// A null timestamp gives null. Otherwise Timestamp.toString() yields "yyyy-mm-dd
		// hh:mm:ss.f…", and cutting at the first '.' leaves "yyyy-mm-dd hh:mm:ss" with no
		// fractional seconds.
		String ret = null;

		if (t != null) {
			ret = t.toString();
			// '.'以降切捨て
			int index = ret.indexOf(".");
			if (index != -1)
				ret = ret.substring(0, index);
		}

		return ret;
	}

	/**
	 * write() encodes the file in this; the platform default unless a subclass names one.
	 */
	protected String getEncoding() {
		return Charset.defaultCharset().name();
	}

	/**
	 * ファイルに出力する。
	 * 
	 * @throws Exception ファイルI/O失敗ほか
	 */
	public void write() throws Exception {
		try {
			// The file is written in getEncoding(). A null filename makes FileOutputStream throw
			// NullPointerException, which is rethrown to the caller.
			writer = new OutputStreamWriter(new FileOutputStream(filename), getEncoding());
			writer.write(contents.toString());
			writer.flush();
			writer.close();
		} catch (IOException ioe) {
			throw ioe;
		} catch (NullPointerException ne) {
			throw ne;
		} finally {
			// Runs on success and on failure. The buffer is dropped, so each instance exports
			// once; createContents() or write() called again afterwards would meet a null
			// contents.
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
				}
			}
			writer = null;
			contents = null;
		}
	}
}
