/*
 * Runs the config-format parser over short pattern texts with "#" as delimiter and checks the
 * records it produces or the error it raises. Each record holds the text before a #...# key, the
 * key itself and the text up to the next key.
 */
package jp.co.cydelix.nms.sac.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import jp.co.cydelix.nms.sac.parser.SACParserErrorInterface.SAC_PARSE_ERROR_TYPE;

/** The config-format parser as 006's ConfigFileFormat runs it: its own delimiter, tags not read. */
class CreateConfigPatternFileParserTest {

	/**
	 * The platform line separator, the same one that must appear inside the expected end text.
	 */
	private static final String LS = System.getProperty("line.separator");

	@Test
	void recordsCarryLeadingKeyAndTrailingText() throws Exception {
		List<SACPatternFileData> parsed = new ArrayList<SACPatternFileData>();
		// Two lines, hostname #Host# and snmp #Comm#, so two keys and two records.
		new CreateConfigPatternFileParser("#", "hostname #Host#" + LS + "snmp #Comm#" + LS).parse(parsed);

		assertEquals(2, parsed.size());
		assertEquals("hostname ", parsed.get(0).getFirstFindKey());
		assertEquals("Host", parsed.get(0).getKey());
		// Record 0's end text runs from after #Host# up to the next key: the line break, then
		// "snmp ".
		assertEquals(LS + "snmp ", parsed.get(0).getEndFindKey());
		assertEquals("Comm", parsed.get(1).getKey());
		// Comm, the second key and on the second line, has position 2.
		assertEquals(2, parsed.get(1).getKeyPosition());
	}

	@Test
	void unclosedDelimiterIsReported() {
		// The final #Comm has no closing #.
		SACParserException e = assertThrows(SACParserException.class, () -> new CreateConfigPatternFileParser(
				"#", "hostname #Host#" + LS + "snmp #Comm").parse(new ArrayList<SACPatternFileData>()));
		assertEquals(SAC_PARSE_ERROR_TYPE.NOT_CLOSE_DELIMITER, e.getErrorType());
	}
}
