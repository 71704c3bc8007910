/*
 * Shared base for the comma and tab separated parsers: it writes a list of rows to a file with
 * quoting, and converts line separators for the subclasses' parse methods. A subclass sets the
 * separator in its constructor, and create and charCheck then use it. Parsing first turns system
 * line separators into LF so that only LF ends a row, and revivalLineSeparator turns each parsed
 * field back.
 */
package jp.co.cydelix.nms.parser;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractCsvTsvParser implements ATKKParser {
	
	protected final int DOUBLE_QUOTATION = 0x22;
	protected final int COMMA = 0x2C;
	protected final int TAB = 0x09;
	protected final int LF = 0x0A;
	protected final String STR_NULL = "null";
	protected final String STR_DOUBLE_QUOTATION = "\"";

	private String separator = ",";
	
	private String STR_LF = new String(new char [] {'\n'});
	private String SYSTEM_LINE_SEPARATOR = System.getProperty("line.separator");

	@Override
	public abstract List parse(String line);
	
	protected String exchangeLineSeparator(String line) {
		
		String ret = null;
		if (line != null) {
			
			// replaceAll reads the separator as a regular expression; where the system separator
			// is CR LF, each CR LF pair becomes one LF and a lone CR is left as is.
			ret = line.replaceAll(SYSTEM_LINE_SEPARATOR, STR_LF);
		}
		return ret;
	}
	
	protected String revivalLineSeparator(String line) {
		
		String ret = null;
		if (line != null) {
			
			ret = line.replaceAll(STR_LF, SYSTEM_LINE_SEPARATOR);
		}
		return ret;
	}
	
	protected void setSeparator(char separator) {
		
		char [] c = {separator};
		
		this.separator = new String(c);
	}
	
	@Override
	public void create(List list, String fileName) throws IOException, NullPointerException, ClassCastException {
		
		// The file is opened before the list is read, so a null list still creates or truncates
		// the file before the NullPointerException; the finally block closes it either way.
		Writer w = new FileWriter(fileName);
		try {
		
		Iterator it = list.iterator();
		
		StringBuffer sbf = new StringBuffer();
		
		while (it.hasNext()) {
			// Each element must itself be a List, or a ClassCastException follows; a null field
			// comes back from charCheck as null, and StringBuffer appends it as the text null.
			List row = (List) it.next();
			
			Iterator it2 = row.iterator();
			
			int i = 0;
			
			while (it2.hasNext()) {
				Object obj = it2.next();
				
				sbf.append(charCheck(obj));
				
				// The separator goes only between fields, so a row of a, b, c gives a,b,c followed
				// by the system line separator.
				if (i != row.size() - 1) {
					sbf.append(separator);
				}
				
				i++;
			}
			sbf.append(System.getProperty("line.separator"));
		}

		w.write(sbf.toString());
		} finally {
			w.close();
		}
	}
	
	
	/**
	 * In a field with a quote, each quote is doubled and the field is wrapped, so say "hi" becomes
	 * "say ""hi"""; a comma, the separator or LF only wraps it.
	 */
	private String charCheck(Object obj) {
		
		String ret = null;
		if (obj != null) {
			StringBuffer sbf = new StringBuffer(obj.toString());
			//ダブルクォート・カンマ・改行を含む場合
			if (isDoubleQuotation(sbf.toString())) {
				sbf = new StringBuffer(replaceDoubleQuotation(sbf.toString()));
				//ダブルクォートで囲む
				sbf.insert(0, STR_DOUBLE_QUOTATION);
				sbf.insert(sbf.length(), STR_DOUBLE_QUOTATION);
			} else if (isComma(sbf.toString()) || sbf.indexOf(separator) != -1) {
				//ダブルクォートで囲む
				sbf.insert(0, STR_DOUBLE_QUOTATION);
				sbf.insert(sbf.length(), STR_DOUBLE_QUOTATION);
			} else if (isLF(sbf.toString())) {
				//ダブルクォートで囲む
				sbf.insert(0, STR_DOUBLE_QUOTATION);
				sbf.insert(sbf.length(), STR_DOUBLE_QUOTATION);
			}
			ret = sbf.toString();
		}
		return ret;
	}
	
	private String replaceDoubleQuotation(String str) {
		
		String ret = str;
		if (str != null) {
				// ダブルクォート1文字を2文字にする
				ret = str.replaceAll(STR_DOUBLE_QUOTATION, STR_DOUBLE_QUOTATION + STR_DOUBLE_QUOTATION);
		}
		return ret;		
	}
	
	private boolean isDoubleQuotation(String str) {
		
		boolean ret = false;
		if (str != null) {
			
			int start = 0;
			// The loop runs at most twice: a find returns true at once, and a miss sets start to
			// -1 so the next pass breaks, the same as one indexOf test.
			while (true) {
				//終了
				if (start == -1) {
					break;
				}
				start = str.indexOf(DOUBLE_QUOTATION, start);
				//ダブルクォート有り	
				if (start != -1) {
					ret = true;
					break;
				}
			}
		}
		return ret;		
	}

	private boolean isComma(String str) {
		
		boolean ret = false;
		if (str != null) {
			
			int start = 0;
			while (true) {
				//終了
				if (start == -1) {
					break;
				}
				start = str.indexOf(COMMA, start);
				//カンマ有り	
				if (start != -1) {
					ret = true;
					break;
				}
			}
		}
		return ret;		
	}
	
	private boolean isLF(String str) {
		
		boolean ret = false;
		if (str != null) {
			
			int start = 0;
			while (true) {
				//終了
				if (start == -1) {
					break;
				}
				start = str.indexOf(LF, start);
				//LF有り	
				if (start != -1) {
					ret = true;
					break;
				}
			}
		}
		return ret;		
	}
}
