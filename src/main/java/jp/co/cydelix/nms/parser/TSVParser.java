/*
 * Same state machine as CSVParser, but fields split on tab, so commas are ordinary text here;
 * create still quotes fields holding commas, and parse strips those quotes when reading them back.
 */
package jp.co.cydelix.nms.parser;

import java.util.ArrayList;
import java.util.List;

public class TSVParser extends AbstractCsvTsvParser {
	
	private List list = null;
	private List row = null;
	private StringBuffer sb = null;
	
	private int position = 0; //stringの場所
	
	private boolean bStartDoubleQuotation = false; //ダブルクォーテーションの開始（終了）フラグ
	
	public TSVParser() {
		setSeparator('\t');
	}
		
	@Override
	public List parse(String str) {
		
		if (str == null) {
			// A null input returns the previous call's list, or null before the first call.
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
							// When the closing quote is the last character, charAt throws; the
							// catch steps position back so the loop's increment ends the scan.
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
				case TAB:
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
						// Only rows ended by LF reach the list; a line of only null is skipped,
						// and a blank line gives one empty field.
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
