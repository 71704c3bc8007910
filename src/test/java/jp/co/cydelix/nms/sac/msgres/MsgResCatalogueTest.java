/*
 * Scans the main sources for message keys the program asks for, and checks that the default and
 * the Japanese catalogues define each one and that neither gives a key twice. Keys are found with
 * a regular expression over the source text, not by running the code. A last test checks that an
 * exception built from a message event shows its argument values.
 */
package jp.co.cydelix.nms.sac.msgres;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

class MsgResCatalogueTest {

	/** Keys handed to SACMsgResEvent, setMsgKey and the DB helpers, and the DB key families. */
	private static final Pattern ASKED = Pattern.compile(
			"(?:SACMsgResEvent\\s*\\(\\s*[^,()\"]*,\\s*|setMsgKey\\s*\\(\\s*"
			+ "|throw(?:Warning|Error)\\s*\\(\\s*(?:\\w+\\s*,\\s*)?)\"([^\"]+)\""
			+ "|\"((?:TaskDB|LogDB|DB)\\.[A-Za-z0-9.%]+)\"");

	/** The table parts that 009 puts into "TaskDB.%s.*" keys. */
	private static final String[] DEFINE_PARTS =
			{"ConnectDef", "FileDef", "LogDef", "LoginDef", "OperDef", "RebootDef", "ServDef"};

	/**
	 * Collects the first column of each catalogue row; a repeated key is counted once, which the
	 * duplicate check relies on.
	 */
	private static Set<String> keysOf(Object[][] contents) {
		Set<String> keys = new HashSet<String>();
		for (Object[] row : contents) {
			keys.add((String) row[0]);
		}
		return keys;
	}

	@Test
	void everyKeyTheProgramAsksForIsInBothCatalogues() throws IOException {
		Set<String> asked = new TreeSet<String>();
		// The path is relative, so the test must run from the project root.
		Path src = Paths.get("src/main/java");
		try (Stream<Path> files = Files.walk(src)) {
			// Sources under sac/msgres/ are skipped, so the catalogues' own keys are not counted
			// as asked for.
			for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".java") && !p.toString().contains("sac/msgres/"))::iterator) {
				String text = new String(Files.readAllBytes(f), "UTF-8").replaceAll("(?s)/\\*.*?\\*/", "");
				Matcher m = ASKED.matcher(text);
				while (m.find()) {
					// Group 1 holds a key passed to a message call and group 2 any literal
					// starting TaskDB., LogDB. or DB.; each match sets exactly one.
					String key = m.group(1) != null ? m.group(1) : m.group(2);
					// A key with %s stands for a family: each of the seven DEFINE_PARTS is put in
					// its place, giving seven keys.
					if (key.contains("%s")) {
						for (String part2 : DEFINE_PARTS) {
							asked.add(String.format(key, part2));
						}
					} else {
						asked.add(key);
					}
				}
			}
		}
		// Makes sure the scan found keys at all, since an empty set would let the check below pass
		// with nothing tested.
		assertTrue(asked.contains("TaskDB.CreCSV.TableNotFound"));
		Set<String> res = keysOf(new Res().getContents());
		Set<String> resJa = keysOf(new Res_ja().getContents());
		Set<String> missing = new TreeSet<String>();
		// Each missing key is tagged with the catalogue that lacks it, so one failure lists every
		// gap in both.
		for (String key : asked) {
			if (!res.contains(key)) {
				missing.add("Res:" + key);
			}
			if (!resJa.contains(key)) {
				missing.add("Res_ja:" + key);
			}
		}
		assertEquals(new TreeSet<String>(), missing);
	}

	/** A key given twice keeps only its later text, so the earlier message is never shown. */
	@Test
	void eachKeyStandsOnceInEachCatalogue() {
		Object[][] res = new Res().getContents();
		Object[][] resJa = new Res_ja().getContents();
		// Equal counts mean no key repeats: 5 rows holding 4 distinct keys would fail.
		assertEquals(res.length, keysOf(res).size());
		assertEquals(resJa.length, keysOf(resJa).size());
	}

	@Test
	void exceptionTextFillsTheValues() {
		// The file name is passed as the event's value, so it must show up in the exception's
		// text.
		SACException e = new SACException(new SACMsgResEvent(-1, "XML.Error.Read", new Object[] {"sac_task.xml"}));
		assertTrue(e.toString().contains("sac_task.xml"), e.toString());
	}
}
