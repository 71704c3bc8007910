/*
 * Splits comma separated text into rows of String fields, with the parse state kept in fields that
 * each call resets. Quotes open and close quoted sections in which commas and LFs stay as text; a
 * doubled quote inside gives one quote, so "a""b",c yields a"b and c. Only rows ended by LF are
 * returned, so text after the last LF is dropped.
 */
package jp.co.cydelix.nms.parser;

import java.util.ArrayList;
import java.util.List;

public class CSVParser extends AbstractCsvTsvParser {

	private List list = null;
	private List row = null;
	private StringBuffer sb = null;
	
	private int position = 0; //stringの場所
	
	private boolean bStartDoubleQuotation = false; //ダブルクォーテーションの開始（終了）フラグ
	
	private final int COMMA = 0x2C;
	
	public CSVParser() {
		setSeparator(',');
	}
	
	
	@Override
	public List parse(String str) {
		
		if (str == null) {
			// A null input returns the list from the previous call, or null if parse has not yet
			// run.
			return list;
		}
		
		str = exchangeLineSeparator(str);
		
		list = new ArrayList(); 
		row = new ArrayList();
		sb = new StringBuffer();
		position = 0;
		bStartDoubleQuotation = false;
		long length = str.length();
		
		while (position < length) {
			char c = str.charAt(position);
			switch (c) {
				case DOUBLE_QUOTATION:
					if (!bStartDoubleQuotation) {
						bStartDoubleQuotation = true;
					} else {
						try {
							c = str.charAt(++position);
							if (c == DOUBLE_QUOTATION) {
								sb.append((char) DOUBLE_QUOTATION);
							} else {
								position--;
								bStartDoubleQuotation = false;
							}
						} catch (IndexOutOfBoundsException ioe) {
							//ここに来るってことは次がないってこと
							position--;
							bStartDoubleQuotation = false;							
						}
					}
					break;
				case COMMA:
					if (!bStartDoubleQuotation) {
						row.add(revivalLineSeparator(sb.toString()));
						
						sb = new StringBuffer();
					} else {
						sb.append(c);
					}
					break;
				case LF:
					//nullの時に改行が出たら改行とする　-> Javaの特査で
					if (bStartDoubleQuotation) {
						sb.append(c);
					} else {
						// A last field reading null, as create writes for a null value, is not
						// added; a line of only null is then skipped, while a blank line gives a
						// row with one empty string.
						if (!sb.toString().equals("null")) {
							row.add(revivalLineSeparator(sb.toString()));
						}
						//サイズが0以外(重複改行の場合)
						if (row.size() != 0)  {
							list.add(row);
						}
						sb = new StringBuffer();
						row = new ArrayList();
					}
					break;	
				default:
					sb.append(c);
					break;
			}
			position++;
		}
		return list;
	}
	
}
