/*
 * Supplies the file-level helpers behind the create dialog. Suffix sets and descriptions come from
 * the resource bundle and feed the chooser filters. It also checks whether files exist, reads a
 * file into one string, and parses and validates CSV, throwing a numbered CsvFormatException for
 * each rule broken. It also builds output paths from a directory and a file name, and writes or
 * deletes text output files there.
 */
package jp.co.cydelix.nms.sac.viewer.configfile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import jp.co.cydelix.nms.parser.ATKKParser;
import jp.co.cydelix.nms.parser.CSVParser;

class CreateModel implements ConfigFileConstants {
	private ResourceBundle res = Res.getBundle("jp.co.cydelix.nms.sac.viewer.configfile.Res");
	
	private final String FS = System.getProperty("file.separator");
	private final String LS = System.getProperty("line.separator");
	
	/**
	 * Returns two suffix groups in a fixed order, cfg then txt. They pair by index with
	 * getConfigFileSuffixDescriptions.
	 */
	List<Set<String>> getConfigFileSuffixList() {
		List<Set<String>> ret = new ArrayList<Set<String>>();
		Set<String> set1 = new HashSet<String>();
		set1.add(res.getString("Dlg.Create.cfg"));
		set1.add(res.getString("Dlg.Create.CFG"));
		ret.add(set1);
		Set<String> set2 = new HashSet<String>();
		set2.add(res.getString("Dlg.Create.txt"));
		set2.add(res.getString("Dlg.Create.TXT"));
		ret.add(set2);
		
		return ret;
	}
	
	List<String> getConfigFileSuffixDescriptions() {
		List<String> ret = new ArrayList<String>();
		ret.add(res.getString("Dlg.Create.SuffixCfgDescr"));
		ret.add(res.getString("Dlg.Create.SuffixTxtDescr"));
		return ret;
	}
	
	Set<String> getCSVFileSuffixs() {
		Set<String> ret = new HashSet<String>();
		ret.add(res.getString("Dlg.Create.csv"));
		ret.add(res.getString("Dlg.Create.CSV"));
		return ret;
	}
	
	String getCSVSuffixDescription() {
		return res.getString("Dlg.Create.SuffixCsvDescr");
	}
	
	boolean isExistFile(String filename) {
		boolean ret = true;
		
		try {
			// Any exception, such as the NullPointerException that new File(null) throws, makes
			// the result false instead of being propagated.
			File f = new File(filename);
			ret = f.exists();
		} catch (Exception e) {
			ret = false;
		}
		
		return ret;
	}
	
	List<List<String>> parseCsv(String filename) throws IOException {
		List<List<String>> ret = null;
		ATKKParser parser = new CSVParser();
		// The whole file is read into memory first and then handed to the CSV parser.
		ret = castList(parser.parse(getSpecificConfigFileContents(filename)));
		
		return ret;
	}
	
	void checkCsvFormat(List<List<String>> list, String filename) throws CsvFormatException {
		// Checks run in this order: a null or empty list gives 100, a header not starting with
		// FileName gives 101, a header with no data rows gives 102, and duplicate header names
		// give 103.
		if (list != null && list.size() > 0) {
			if (isStartsWithFileName(list) == false) throw new CsvFormatException(101, filename);
			if (isOnlyItemNameRow(list)) throw new CsvFormatException(102, filename);
			if (isExistSameItemName(list)) throw new CsvFormatException(103, filename);
			// The header width sets the required width of every data row. With a header of
			// FileName,A,B, a data row of two cells fails with 104 at row 1.
			int columnCount = list.get(0).size();
			int row = 0;
			for (Iterator<List<String>> it = list.iterator(); it.hasNext();) {
				if (row != 0) {
					List<String> rowList = it.next();
					if (rowList == null || rowList.size() != columnCount) {
						throw new CsvFormatException(104, filename, row);
					}
					int column = 0;
					for (Iterator<String> it2 = rowList.iterator(); it2.hasNext();) {
						Object obj = it2.next();
						if (column == 0) {
							// The first cell of each data row must be 1 to 255 characters long,
							// otherwise 106 is thrown with that row number.
							if (obj.toString().length() <= 0 || obj.toString().length() > 255) {
								throw new CsvFormatException(106, filename, row);
							}
						}
						column++;
					}
				}  else {
					it.next();
				}
				row++;
			}
		} else {
			throw new CsvFormatException(100, filename);
		}
	}
	
	boolean isCFGSuffix(String filename) {
		boolean ret = false;
		
		// A name matches if it ends with a dot plus any of the four cfg/txt suffixes from the
		// bundle; null gives false.
		if (filename != null
				&& (filename.endsWith("." + res.getString("Dlg.Create.cfg"))
						|| filename.endsWith("." + res.getString("Dlg.Create.CFG"))
						|| filename.endsWith("." + res.getString("Dlg.Create.txt"))
						|| filename.endsWith("." + res.getString("Dlg.Create.TXT"))
				)) {
			ret = true;
		}
		
		return ret;
	}
	
	String getSpecificConfigFileContents(String filename) throws IOException {
		StringBuffer ret = new StringBuffer();
		BufferedReader reader = new BufferedReader(new FileReader(filename));
		String s = null;
		try {
			do {
				s = reader.readLine();
				if(s != null) {
					// Every line, the last one included, is followed by the platform line
					// separator, so the original line endings are replaced; an empty file gives
					// "".
					ret.append(s);
					ret.append(LS);
				}
			} while(s != null);
		} finally {
			reader.close();
		}
		
		return ret.toString();
	}
	
	int getSpecificConfigFileSize(String filename) throws IOException {
		int ret = 0;
		
		File f = new File(filename);
		// File.length() returns a long, which is narrowed to int here; for a missing file it is 0.
		ret = (int)f.length();
		
		return ret;
	}
	
	String getOnlyFilename(String filename) {
		if (filename != null) {
			// Example: with separator "/", "/a/b/c.cfg" becomes "c.cfg"; a name with no separator
			// comes back unchanged.
			int index = filename.lastIndexOf(FS);
			if (index != -1) {
				index++;
				filename = filename.substring(index, filename.length());
			}
		}
		return filename;
	}
	
	void outputToText(String outputDir, String filename, String contents) throws IOException {
		// A separator is added only when missing, so "/tmp" and "/tmp/" both lead to "/tmp/x.txt"
		// for the name x.txt.
		if (outputDir != null && !outputDir.endsWith(FS)) {
			outputDir = outputDir + FS;
		}
		outputDir += filename;
		if (isExistFile(outputDir)) {
			// An existing file is deleted first and then rewritten with the contents, using the
			// platform default encoding of FileWriter.
			new File(outputDir).delete();
		}
		Writer writer = new FileWriter(outputDir);
		try {
			writer.write(contents);
		} finally {
			writer.close();
		}
	}
	
	boolean deleteText(String outputDir, String filename) throws IOException, SecurityException {
		if (outputDir != null && !outputDir.endsWith(FS)) {
			outputDir = outputDir + FS;
		}
		outputDir += filename;
		File f = new File(outputDir);
		// Returns File.delete's result, false when nothing was deleted, rather than throwing.
		return f.delete();
	}
	
	private boolean isStartsWithFileName(List<List<String>> list) {
		boolean ret = false;
		List<String> row = list.get(0);
		if (row != null && row.size() > 0) {
			Object obj = row.get(0);
			if (obj != null && obj.toString().equals("FileName")) {
				ret = true;
			}
		}
		return ret;
	}
	
	private boolean isOnlyItemNameRow(List<List<String>> list) {
		boolean ret = true;
		if (list.size() > 1) {
			ret = false;
		}
		return ret;
	}
	
	private boolean isExistSameItemName(List<List<String>> list) {
		boolean ret = false;
		List<String> row = list.get(0);
		if (row != null) {
			Map<String, String> map = new HashMap<String, String>();
			for (Iterator<String> it = row.iterator(); it.hasNext();) {
				String value = it.next();
				// Keys and values are the same string, so containsValue detects a repeated header
				// name. A null header row counts as a duplicate.
				if (map.containsValue(value)) {
					ret = true;
					break;
				} else {
					map.put(value, value);
				}
			}
		} else {
			ret = true;
		}
		return ret;
	}
	
	@Deprecated
	private static <E> List<E> castList(List<?> list) {
		return (List<E>)list;
	}
}
