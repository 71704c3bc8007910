/*
 * Adapts AtTq24xxHtmlParser for a model whose log page needs cleanup and whose version needs a
 * build number. beforeAfterLogParse drops blank lines, overwrites empty interfaces.html comment
 * pairs, and removes the text between the real interfaces.html comment and its first table. It
 * then hands the result to the parent as UTF-8 bytes. checkVersionParse keeps the parent's result
 * and, on SUCCESS, appends the build number read from the same response.
 */
package jp.co.cydelix.nms.sac.engine.httpoperation;

import java.util.StringTokenizer;

import jp.co.cydelix.nms.sac.engine.httpoperation.CommunicationResult.JUDGMENT;

public class AtTq2450HtmlParser extends AtTq24xxHtmlParser {

	/* （非 Javadoc）
	 * @see jp.co.cydelix.nms.sac.engine.httpoperation.AtTq24xxHtmlParser#beforeAfterLogParse(byte[])
	 */
	public CommunicationResult beforeAfterLogParse(byte[] src) {
		// 0:Byte配列⇒String
		String htmlSrc = getEncodeString(src);

		// 空行を取り除く
		StringBuilder log = new StringBuilder();
		// Each character of the line separator is a delimiter and runs of delimiters are skipped,
		// so with \r\n both characters split lines; lines holding only whitespace are dropped by
		// the trim test.
		StringTokenizer st = new StringTokenizer(htmlSrc, System.getProperty("line.separator") );
		while(st.hasMoreTokens()) {
			String temp = st.nextToken();
			String trim = temp.trim();
			if(trim.length()>0) {
				log.append(temp);
			log.append(System.getProperty("line.separator"));
			}
		}


		// 非表示にするデータ部分のタグ
		String deleteString = "<!--- interfaces.html... -->" + System.getProperty("line.separator") + "<!--- ...interfaces.html -->";
		int unnecessaryIntarfaceIndex = -1;
		while(true){
			unnecessaryIntarfaceIndex = log.indexOf(deleteString);
			if(unnecessaryIntarfaceIndex == -1){
				break;
			}
			// Each empty start/end comment pair is overwritten with a fixed literal that does not
			// contain the pair, so the loop ends once no pair is left, and the later mark1 search
			// can only land on a non-empty block.
			log = log.replace(unnecessaryIntarfaceIndex, unnecessaryIntarfaceIndex+deleteString.length(), "VVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVV");
		} 

		// 本当のインターフェース設定画面のタグ
		String mark1 = "<!--- interfaces.html... -->" + System.getProperty("line.separator");
		String mark2 = "  <table border=\"0\"";

		int index = log.indexOf(mark1);
		if(index!=-1){
			int index2 = log.indexOf(mark2, index);
			if(index2!=-1){
				// Cuts from just after the first remaining start comment line up to, but not
				// including, the first table tag after it; nothing changes if either marker is
				// absent.
				log = log.replace(index+mark1.length(), index2, "");
			}
		}

		try{
			// 親クラスのparse実行
			return super.beforeAfterLogParse(log.toString().getBytes("UTF-8"));
		}catch(Exception eee){
			// An exception from encoding or from the parent becomes FAILURE with no message
			// argument.
			return new CommunicationResult(JUDGMENT.FAILURE);
		}
		
	}

	/* （非 Javadoc）
	 * @see jp.co.cydelix.nms.sac.engine.httpoperation.AtTq24xxHtmlParser#checkVersionParse(byte[])
	 */
	public CommunicationResult checkVersionParse(byte[] src) {
		CommunicationResult result = super.checkVersionParse(src);
		if(result.getResult()==JUDGMENT.SUCCESS){
			// 0:Byte配列 ⇒ 文字列
			String htmlSrc = getEncodeString(src);
			String buildNumber = "";
			final String BUILD_NUMBER_STRING = "ビルド番号:";
			final String START_MARK_OF_BUILD_NUMBER = "<td align=\"left\" class=\"label\">";
			final String END_MARK_OF_BUILD_NUMBER = "</td>";
			// Example: a parent version of 1.2 and, after BUILD_NUMBER_STRING, the cell <td
			// align="left" class="label"> 345 </td> give "1.2 345"; if any marker is missing, the
			// version is returned unchanged.
			int buildNumberIndex = htmlSrc.indexOf(BUILD_NUMBER_STRING);
			if(buildNumberIndex == -1) {
				// ビルド番号の文字列が存在しない場合
			}else{
				// 文字列「ビルド番号:」の後ろで
				// START_MARK_OF_BUILD_NUMBERとEND_MARK_OF_BUILD_NUMBERで囲まれた範囲を取得
				int startIndex = htmlSrc.indexOf(START_MARK_OF_BUILD_NUMBER, buildNumberIndex+BUILD_NUMBER_STRING.length());
				if(startIndex != -1){
					int endIndex = htmlSrc.indexOf(END_MARK_OF_BUILD_NUMBER, startIndex+START_MARK_OF_BUILD_NUMBER.length());
					if(endIndex != -1){
						buildNumber = htmlSrc.substring(startIndex+START_MARK_OF_BUILD_NUMBER.length(), endIndex).trim();
					}
				}
			}
			
			// バージョンの後ろにビルド番号を付加する
			if(buildNumber.length()>0){
				result = new CommunicationResult(result.getResult(), result.getMessage() + " " + buildNumber, result.getCode());
			}
		}
		return result;
	}
	
}
