/*
 * Builds a complete HTML page holding the log table in the inherited contents buffer, then relies
 * on the inherited write() to save it. The caller sets header and data, and optionally the detail
 * flag and list, before createContents(). table() emits one header row from the header list and
 * one row per data entry, adding a detail column when the flag is set. getEncoding() returns the
 * same charset the META tag declares, so the saved bytes match the page's declaration. write()
 * drops the buffer afterwards, so an instance produces one export.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.table;

import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.List;

import jp.co.cydelix.nms.sac.common.AtkkApplication;

/**
 * <p>タイトル: ExportHTML</p>
 * <p>説明: HTMLにエクスポートを行う。</p>
 *
 */
public class ExportHTML extends ExportFile implements ExportIF {

	/** html lang属性 */
	private String lang = "ja";
	/** html charset属性 */
	private String charset = "Shift_JIS";

	/**
	 * 言語設定セット（html:lang属性）。
	 * @param lang 言語
	 */
	public void setLang(String lang) {
		this.lang = lang;
	}

	/**
	 * コードセット設定セット（html:charset属性）。
	 * @param charset コードセット
	 */
	public void setCharset(String charset) {
		this.charset = charset;
	}

	/**
	 * The file is written in the charset that the page declares.
	 */
	protected String getEncoding() {
		// Keeps write()'s byte encoding in step with the declared META charset, so setCharset must
		// name a charset Java supports or write() fails with an IOException.
		return charset;
	}

	/**
	 * 出力する内容を作成。
	 */
	public void createContents() {
		// タイトルを設定
		String title = MessageFormat.format(bundle.getString("Menu.HtmlTitle"), new Object[] { AtkkApplication.getApplicationName() });

		// <html> contents </html>
		contents.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">");
		contents.append(LS);
		// lang is inserted without quotes or escaping, so it should be a bare language tag such as
		// the default ja.
		contents.append("<HTML lang=" + lang + ">");
		contents.append(LS);
		contents.append("<HEAD>");
		contents.append(LS);
		// write() encodes the bytes in this same charset.
		contents.append("<META http-equiv=\"Content-Type\" content=\"text/html; charset=" + charset + "\">");
		contents.append(LS);
		contents.append("<META http-equiv=\"Pragma\" content=\"no-cache\">");
		contents.append(LS);
		contents.append("<META http-equiv=\"Cache-Control\" content=\"no-cache\">");
		contents.append(LS);
		contents.append("<META http-equiv=\"Expires\" content=\"Fri, 24 Dec 1999 10:00:00 GMT\">");
		contents.append(LS);
		contents.append("<META name=\"robots\" content=\"noindex,nofollow\">");
		contents.append(LS);
		contents.append("<TITLE>");
		contents.append(title);
		contents.append("</TITLE>");
		contents.append(LS);
		contents.append("</HEAD>");
		contents.append(LS);
		contents.append(LS);
		contents.append("<BODY>");
		contents.append(LS);
		contents.append("<CENTER>");
		contents.append(LS);
		contents.append("<P>");
		contents.append(LS);
		contents.append("<TABLE border=\"1\">");
		contents.append(LS);
		contents.append("  <CAPTION><H4>");
		contents.append(LS);
		contents.append(title);
		contents.append("</H4></CAPTION>");
		contents.append(LS);

		// ログエクスポート
		table();

		contents.append("</TABLE>");
		contents.append(LS);
		contents.append("</CENTER>");
		contents.append(LS);
		contents.append("</BODY>");
		contents.append(LS);
		contents.append("</HTML>");
		contents.append(LS);
	}

	/**
	 * 内容を出力する。
	 */
	private void table() {
		// ログエクスポート
		// モデルデータの処理
		int row = data.size();
		// The header length sets the column count for every row: each data row needs at least this
		// many entries, and any beyond it are ignored.
		int column = header.size();

		// ヘッダー項目をセット
		contents.append("    <TR>");
		contents.append(LS);
		for (int i = 0; i < column; i++) {
			contents.append("      <TH>");
			String h = header.get(i);
			contents.append(h == null ? null : escapeHtml(h));
			contents.append("</TH>");
			contents.append(LS);
		}
		// 詳細ログをエクスポートするか
		if (bDetail) {
			// This header cell appears only when bDetail is set, matching the extra cell added to
			// each row below.
			contents.append("      <TH>");
			contents.append(bundle.getString("Menu.DetailLog"));
			contents.append("</TH>");
			contents.append(LS);
		}
		contents.append("    </TR>");
		contents.append(LS);

		// テーブルデータをセット
		for (int i = 0; i < row; i++) {
			contents.append("    <TR>");
			contents.append(LS);

			List<Object> tmp = data.get(i);
			for (int j = 0; j < column; j++) {
				contents.append("      <TD>");
				Object obj = tmp.get(j);
				String s = null;
				// A null cell is written as <BR> so the table cell is never empty.
				if (obj == null) {
					s = "<BR>";
				} else {
					if (obj instanceof Long) {
						// ミリ秒を日付に変換
						Timestamp t = new Timestamp(((Long)obj).longValue());
						s = getTimestampString(t);
					} else if (obj instanceof Integer) {
						// タスク結果を処理
						int n = ((Integer)obj).intValue();
						// Integers are task result codes: 0, 1, 2 and 4 map to their bundle
						// labels, and any other value, such as 3, maps to the undefined label.
						// These labels are inserted without escaping.
						switch (n) {
							case 0 :
								{
									s = bundle.getString("Menu.NotDone");
									break;
								}
							case 1 :
								{
									s = bundle.getString("Menu.Done");
									break;
								}
							case 2 :
								{
									s = bundle.getString("Menu.Error");
									break;
								}
							case 4 :
								{
									s = bundle.getString("Menu.Warning");
									break;
								}
							default :
								{
									s = bundle.getString("Menu.NotDefine");
									break;
								}
						}
					} else {
						// Other values use toString() and are escaped, so characters such as < or
						// & show as text rather than markup.
						s = obj.toString();
						if (s != null)
							s = escapeHtml(s);
					}
					if (s == null || (s != null && s.length() == 0)) {
						s = "<BR>";
					}
				}
				contents.append(s);
				contents.append("</TD>");
				contents.append(LS);
			}

			// 詳細ログをエクスポートするか
			if (bDetail) {
				String s = null;
				contents.append("      <TD>");
				contents.append(LS);
				// With no detail list the cell falls back to <BR>; with one, the list must hold an
				// entry for each data row index.
				if (detailLogList != null)
					s = detailLogList.get(i).toString();
				if (s != null)
					s = escapeHtml(s);
				if (s == null || (s != null && s.length() == 0)) {
					s = "<BR>";
				}
				contents.append(s);
				contents.append("</TD>");
				contents.append(LS);
			}

			contents.append("    </TR>");
			contents.append(LS);
		}
	}

	/**
	 * 文字列をHTMLのテキストとして出力できる形に変換する。
	 * @param s 文字列
	 * @return 変換した文字列
	 */
	private static String escapeHtml(String s) {
		// Replaces the five HTML-special characters, e.g. "a<b&'c" becomes "a&lt;b&amp;&#39;c". s
		// must not be null; callers check first.
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '<' :
					sb.append("&lt;");
					break;
				case '>' :
					sb.append("&gt;");
					break;
				case '&' :
					sb.append("&amp;");
					break;
				case '"' :
					sb.append("&quot;");
					break;
				case '\'' :
					sb.append("&#39;");
					break;
				default :
					sb.append(c);
					break;
			}
		}
		return sb.toString();
	}
}
