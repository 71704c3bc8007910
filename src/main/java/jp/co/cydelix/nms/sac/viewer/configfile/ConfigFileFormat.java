/*
 * Turns a template file and CSV rows into config file text. The constructor reads the template,
 * taking an optional placeholder delimiter from its first line, and keeps the CSV header items.
 * checkFormatFile cross-checks the template's placeholders against those items. createConfigFile
 * then builds one row at a time, replacing each column's delimited placeholder with its value, and
 * getConfigFilename and getConfigFileSize describe the last row built. Errors that stop processing
 * are thrown as CsvFormatException with a numeric code, and lesser ones go as warnings to the
 * single LoggingEventListener.
 */
package jp.co.cydelix.nms.sac.viewer.configfile;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.cydelix.nms.sac.common.cgdefine.MachineGroupBase;
import jp.co.cydelix.nms.sac.parser.CreateConfigPatternFileParser;
import jp.co.cydelix.nms.sac.parser.SACParserErrorInterface;
import jp.co.cydelix.nms.sac.parser.SACParserEvent;
import jp.co.cydelix.nms.sac.parser.SACParserEventListener;
import jp.co.cydelix.nms.sac.parser.SACParserException;
import jp.co.cydelix.nms.sac.parser.SACPatternFileData;
import jp.co.cydelix.nms.sac.parser.SACPatternFileParser;

class ConfigFileFormat implements SACParserErrorInterface, SACParserEventListener {

	/**
	 * A first template line <delimiter>X</delimiter> makes X the delimiter instead of the default
	 * %.
	 */
	private final String DELIMITER_START_TAG = "<delimiter>";
	private final String DELIMITER_CLOSE_TAG = "</delimiter>";
	private final int DELIMITER_LINE = 0;

	private final String LS = System.getProperty("line.separator");
	/**
	 * As a regex this matches a backslash followed by n, so those two characters typed in a CSV
	 * cell become a real platform line break.
	 */
	private final String STR_LINE_SEPARATOR = "\\\\n";
	private final String BACKSLASH = "\\";
	/**
	 * Regex for one backslash and a replacement yielding two; doubling keeps a backslash literal
	 * in both a pattern and a replaceAll replacement.
	 */
	private final String ESCAPE_BACKSLASH = "\\\\";
	private final String REPLACE_BACKSLASH = "\\\\\\\\";

	private final String ACCENT_CIRCONFLEXE = "^";
	/**
	 * Each ESCAPE_ regex matches its character literally, and each REPLACE_ inserts that character
	 * after a backslash; e.g. ^ becomes \^.
	 */
	private final String ESCAPE_ACCENT_CIRCONFLEXE = "\\^";
	private final String REPLACE_ACCENT_CIRCONFLEXE = "\\\\\\^";
	private final String DOLLAR = "$";
	private final String ESCAPE_DOLLAR = "\\$";
	private final String REPLACE_DOLLAR = "\\\\\\$";
	private final String QUESTION = "?";
	private final String ESCAPE_QUESTION = "\\?";
	private final String REPLACE_QUESTION = "\\\\\\?";
	private final String ASTERISK = "*";
	private final String ESCAPE_ASTERISK = "\\*";
	private final String REPLACE_ASTERISK = "\\\\\\*";
	private final String PLUS = "+";
	private final String ESCAPE_PLUS = "\\+";
	private final String REPLACE_PLUS = "\\\\\\+";

	private final String LEFT_PARENTHESIS = "(";
	private final String ESCAPE_LEFT_PARENTHESIS = "\\(";
	private final String REPLACE_LEFT_PARENTHESIS = "\\\\\\(";
	private final String RIGHT_PARENTHESIS = ")";
	private final String ESCAPE_RIGHT_PARENTHESIS = "\\)";
	private final String REPLACE_RIGHT_PARENTHESIS = "\\\\\\)";
	private final String PIPE = "|";
	private final String ESCAPE_PIPE = "\\|";
	private final String REPLACE_PIPE = "\\\\\\|";

	private final String LEFT_LARGE_PARENTHESIS = "{";
	private final String ESCAPE_LEFT_LARGE_PARENTHESIS = "\\{";
	private final String REPLACE_LEFT_LARGE_PARENTHESIS = "\\\\\\{";
	private final String RIGHT_LARGE_PARENTHESIS = "}";
	private final String ESCAPE_RIGHT_LARGE_PARENTHESIS = "\\}";
	private final String REPLACE_RIGHT_LARGE_PARENTHESIS = "\\\\\\}";

	private String delimiter = "%";
	private List<String> items = null;
	/**
	 * Template text without the delimiter line, with each line ending in the platform separator.
	 */
	private StringBuilder formatContents = null;
	private String configFilename = null;
	private String formatFileName = null;
	/**
	 * Last built text, restarted from formatContents on each createConfigFile call and measured by
	 * getConfigFileSize.
	 */
	private String configFileContents = null;

	private EncryptConfigManager ecMgr = null;

	/**
	 * LoggingEventListener
	 */
	LoggingEventListener listener = null;

	/**
	 * constructor
	 * @throws FileNotFoundException
	 * @throws IOException
	 * @throws CsvFormatException
	 */
	ConfigFileFormat(CreateSettingData createData, MachineGroupBase machineGruopBase, List<String> items)
			throws FileNotFoundException, IOException, CsvFormatException, EncryptedProcessException {

		ecMgr = new EncryptConfigManager(createData, machineGruopBase);

		this.items = items;
		readFormatFile(createData.getFormatFilename());
	}

	/**
	 * Only the first line read can define the delimiter, and a defining line is left out of the
	 * template. The loop ends after a pass with line null that appends nothing, so an empty file
	 * leaves the delimiter unchanged and the contents empty.
	 */
	void readFormatFile(String formatFilename) throws FileNotFoundException, IOException, CsvFormatException {
		formatFileName = formatFilename;
		formatContents = new StringBuilder();
		FileReader in = null;
		BufferedReader reader = null;
		try {
			in = new FileReader(formatFilename);
			reader = new BufferedReader(in);
			String line = null;
			int i = 0;
			do {
				line = reader.readLine();
				if (i == DELIMITER_LINE) {
					if (isDefinedDelimiter(line)) {
						delimiter = getDelimiter(line);
					}
					else if (line != null) {
						formatContents.append(line);
						formatContents.append(LS);
					}
				}
				else if (line != null) {
					formatContents.append(line);
					formatContents.append(LS);
				}
				i++;
			} while (line != null);
		} finally {
			if (reader != null) {
				reader.close();
			}
			if (in != null) {
				in.close();
			}
		}
	}

	/**
	 * Needs one value per item, else code 102 with the given row. Column 0 only sets
	 * configFilename, which later warnings name, so it must come first. Every other column
	 * replaces all occurrences of delimiter+item+delimiter; e.g. with % and item host, value web1
	 * replaces every %host%. Columns apply in order, so a value containing a later column's
	 * placeholder is replaced as well.
	 */
	String createConfigFile(List<String> rowData, int row) throws CsvFormatException, EncryptedProcessException {
		if ((items == null) || (rowData == null)
				|| (items.size() != rowData.size())) {
			throw new CsvFormatException(102, row);
		}
		configFileContents = formatContents.toString();
		for (int i = 0; i < items.size(); i++) {
			String itemOrg = items.get(i);
			String item = new StringBuilder(delimiter).append(itemOrg).append(delimiter).toString();
			// The item name is escaped so the placeholder matches literally; e.g. %a(b)% becomes
			// the pattern %a\(b\)%.
			item = checkRegularExpression(item);
			String value = rowData.get(i);
			// the first column holds the config file name
			if (i == 0) {
				configFilename = value;
			}
			else {
				if (value.length() == 0) {
					// An empty value is only a warning with row + 1, and it still replaces the
					// placeholder, removing it.
					notifyLoggingEvent(102, configFilename, row + 1);
				}
				value = value.replaceAll(STR_LINE_SEPARATOR, LS);

				if (ecMgr.isEncryptedItem(itemOrg)) {
					value = ecMgr.encryptString(value);
				}
				// These steps run after encryption so the encrypted text is inserted as is.
				// Backslashes are doubled before dollars are escaped, since the other order would
				// double the backslash just added before each $; e.g. C:\x becomes C:\\x, which
				// replaceAll writes back as C:\x.
				value = escapeBackSlash(value);
				value = value.replaceAll(ESCAPE_DOLLAR, REPLACE_DOLLAR);
				configFileContents = configFileContents.replaceAll(item, value);
			}
		}
		return (configFileContents);
	}

	String getConfigFilename() {
		return (configFilename);
	}

	/**
	 * Counts bytes in the platform default charset, not characters. It is 0 before any row is
	 * built, and a read failure becomes code 107.
	 */
	int getConfigFileSize() throws CsvFormatException {
		int ret = 0;
		if (configFileContents != null) {
			try {
				InputStream in = new ByteArrayInputStream(configFileContents.getBytes());
				while (in.read() != -1) {
					ret++;
				}
			} catch (Exception e) {
				throw new CsvFormatException(107, configFilename);
			}
		}
		return (ret);
	}

	/**
	 * Cuts from the start tag's length up to the close tag, so the line must begin with the tag;
	 * e.g. <delimiter>#</delimiter> gives #.
	 */
	private String getDelimiter(String line) {
		String ret = delimiter;
		if (line != null) {
			int closeDelimterIndex = line.indexOf(DELIMITER_CLOSE_TAG);
			if (closeDelimterIndex != -1) {
				ret = line.substring(DELIMITER_START_TAG.length(), closeDelimterIndex);
			}
		}
		return (ret);
	}

	/**
	 * True only when both tags are on the line. A line with just one of them throws code 200, and
	 * a line with neither is an ordinary template line.
	 */
	private boolean isDefinedDelimiter(String line) throws CsvFormatException {
		boolean ret = false;
		if (line != null) {
			if ((line.indexOf(DELIMITER_START_TAG) != -1)
					&& (line.indexOf(DELIMITER_CLOSE_TAG) != -1)) {
				ret = true;
			}
			else if ((line.indexOf(DELIMITER_START_TAG) != -1)
					&& (line.indexOf(DELIMITER_CLOSE_TAG) == -1)) {
				throw new CsvFormatException(200);
			}
			else if ((line.indexOf(DELIMITER_START_TAG) == -1)
					&& (line.indexOf(DELIMITER_CLOSE_TAG) != -1)) {
				throw new CsvFormatException(200);
			}
		}
		return (ret);
	}

	/**
	 * Doubles backslashes first so the backslashes added by the later steps are not doubled again.
	 */
	private String checkRegularExpression(String item) {
		if (item != null) {
			if (item.indexOf(BACKSLASH) != -1) {
				item = escapeBackSlash(item);
			}
			if (item.indexOf(ACCENT_CIRCONFLEXE) != -1) {
				item = item.replaceAll(ESCAPE_ACCENT_CIRCONFLEXE, REPLACE_ACCENT_CIRCONFLEXE);
			}
			if (item.indexOf(DOLLAR) != -1) {
				item = item.replaceAll(ESCAPE_DOLLAR, REPLACE_DOLLAR);
			}
			if (item.indexOf(QUESTION) != -1) {
				item = item.replaceAll(ESCAPE_QUESTION, REPLACE_QUESTION);
			}
			if (item.indexOf(ASTERISK) != -1) {
				item = item.replaceAll(ESCAPE_ASTERISK, REPLACE_ASTERISK);
			}
			if (item.indexOf(PLUS) != -1) {
				item = item.replaceAll(ESCAPE_PLUS, REPLACE_PLUS);
			}
			if (item.indexOf(LEFT_PARENTHESIS) != -1) {
				item = item.replaceAll(ESCAPE_LEFT_PARENTHESIS, REPLACE_LEFT_PARENTHESIS);
			}
			if (item.indexOf(RIGHT_PARENTHESIS) != -1) {
				item = item.replaceAll(ESCAPE_RIGHT_PARENTHESIS, REPLACE_RIGHT_PARENTHESIS);
			}
			if (item.indexOf(PIPE) != -1) {
				item = item.replaceAll(ESCAPE_PIPE, REPLACE_PIPE);
			}
			if (item.indexOf(LEFT_LARGE_PARENTHESIS) != -1) {
				item = item.replaceAll(ESCAPE_LEFT_LARGE_PARENTHESIS, REPLACE_LEFT_LARGE_PARENTHESIS);
			}
			if (item.indexOf(RIGHT_LARGE_PARENTHESIS) != -1) {
				item = item.replaceAll(ESCAPE_RIGHT_LARGE_PARENTHESIS, REPLACE_RIGHT_LARGE_PARENTHESIS);
			}
		}
		return (item);
	}

	/**
	 * Parses the loaded contents with the current delimiter, so it must run after readFormatFile.
	 * Only a NOT_CLOSE_DELIMITER error becomes code 301 with its line. Any other parser error ends
	 * the check silently and skips the cross-check.
	 */
	void checkFormatFile() throws CsvFormatException {
		SACPatternFileParser parser = new CreateConfigPatternFileParser(delimiter, formatContents.toString());
		try {
			List<SACPatternFileData> parsedData = new ArrayList<SACPatternFileData>();
			parser.addSACParserEventListener(this);
			parser.parse(parsedData);
			checkExistCsvPatternFileData(parsedData);
		} catch (SACParserException sace) {
			SAC_PARSE_ERROR_TYPE type = sace.getErrorType();
			switch (type) {
				case NOT_CLOSE_DELIMITER:
					throw new CsvFormatException(301, formatFileName, sace.getErrorLine());
				default:
					break;
			}
		}
	}

	/**
	 * Every template placeholder must name a CSV item from index 1 on, else code 300 at the key's
	 * position. A CSV item the template never uses is only warning 101.
	 */
	private void checkExistCsvPatternFileData(List<SACPatternFileData> pfParsedData) throws CsvFormatException {
		SACPatternFileData currentData = null;
		Iterator<SACPatternFileData> it = pfParsedData.iterator();
		while (it.hasNext()) {
			currentData = it.next();
			if (isExistCsvData(currentData) == false) {
				throw new CsvFormatException(300, formatFileName, currentData.getKeyPosition());
			}
		}
		for (int i = 1; i < items.size(); i++) {
			String currentData1 = items.get(i);
			if (isExistPatternFileData(pfParsedData, currentData1) == false) {
				notifyLoggingEvent(101, currentData1);
			}
		}
	}

	private boolean isExistCsvData(SACPatternFileData pfData) {
		boolean ret = false;
		// Starts at 1 because item 0 is the file name column.
		for (int i = 1; i < items.size(); i++) {
			String currentData = items.get(i);
			if (currentData.equals(pfData.getKey())) {
				ret = true;
				break;
			}
		}
		return (ret);
	}

	private boolean isExistPatternFileData(List<SACPatternFileData> pfData, String csvData) {
		boolean ret = false;
		Iterator<SACPatternFileData> it = pfData.iterator();
		while (it.hasNext()) {
			SACPatternFileData currentData = it.next();
			if (currentData.getKey().equals(csvData)) {
				ret = true;
				break;
			}
		}
		return (ret);
	}

	private String escapeBackSlash(String s) {
		if (s != null) {
			s = s.replaceAll(ESCAPE_BACKSLASH, REPLACE_BACKSLASH);
		}
		return (s);
	}

	/**
	 * addLoggingEventListener
	 * @param LoggingEventListener listener
	 */
	public void addLoggingEventListener(LoggingEventListener listener) {
		// Only the first listener is kept, and later calls are ignored until
		// removeLoggingEventListener clears it.
		if (this.listener == null) {
			this.listener = listener;
		}
	}

	/**
	 * removeLoggingEventListener
	 */
	public void removeLoggingEventListener() {
		if (listener != null) {
			listener = null;
		}
	}

	/**
	 * notifyLoggingEvent
	 * @param int type
	 * @param String data
	 */
	private void notifyLoggingEvent(int type, String data) {
		// Uses data as both item name and file name, then builds the message from the event's
		// toString; with no listener the event is dropped.
		LoggingEvent event = new LoggingEvent(this);
		event.setMessageType(LoggingEvent.TYPE_WARNING_MESSAGE);
		event.setWarningType(type);
		event.setItemName(data);
		event.setFilename(data);
		event.setMessage(event.toString());
		if (listener != null) {
			listener.logged(event);
		}
	}

	/**
	 * notifyLoggingEvent
	 * @param int type
	 * @param String data
	 * @param int line
	 */
	private void notifyLoggingEvent(int type, String data,
									int line) {
		LoggingEvent event = new LoggingEvent(this);
		event.setMessageType(LoggingEvent.TYPE_WARNING_MESSAGE);
		event.setWarningType(type);
		event.setItemName(data);
		event.setFilename(data);
		event.setLineCount(line);
		event.setMessage(event.toString());
		if (listener != null) {
			listener.logged(event);
		}
	}

	/**
	 * Parser callback that turns only NOT_FOUND_DELIMITER into warning 100, naming the template
	 * file.
	 */
	public void notifyEvent(SACParserEvent event) {
		SAC_PARSE_ERROR_TYPE type = event.getType();
		switch (type) {
			case NOT_FOUND_DELIMITER:
				notifyLoggingEvent(100, formatFileName);
				break;
			default:
				break;
		}
	}
}
