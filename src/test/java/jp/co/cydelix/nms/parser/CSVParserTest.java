/*
 * Round-trips rows through CSVParser and TSVParser. create writes a list of string lists to a
 * file, and parse turns text back into the same nested lists. Fields that contain commas, quotes,
 * tabs or newlines are quoted so they survive the round trip. The tests also pin down how parse
 * treats an empty line, a final "null" line and text after the last line break.
 */
package jp.co.cydelix.nms.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CSVParserTest {

	@TempDir
	Path dir;

	@Test
	void writesAndReadsBackQuotedFields() throws Exception {
		Path file = dir.resolve("rows.csv");
		List rows = Arrays.asList(
				Arrays.asList("ip", "name", "note"),
				Arrays.asList("127.0.0.1", "core,1", "say \"hi\""),
				Arrays.asList("127.0.0.2", "edge", "line1\nline2"));
		// The fields hold a comma, quote characters and an embedded newline, and each of these
		// needs quoting to come back unchanged.
		new CSVParser().create(rows, file.toString());

		List parsed = new CSVParser().parse(Files.readString(file));
		assertEquals(rows, parsed);
	}

	@Test
	void readsLinesAsTheCsvAccessFeedsThem() {
		// SACCSVAccessBase appends a line separator after every readLine, the final null included.
		List parsed = new CSVParser().parse("a,\"b\"\"c\"\n\nlast,row\nnull\n");
		assertEquals(Arrays.asList(Arrays.asList("a", "b\"c"), Arrays.asList(""),
				Arrays.asList("last", "row")), parsed);
		// Text after the last line break is dropped, so "no line end" yields no row.
		assertEquals(Arrays.asList(Arrays.asList("x")), new CSVParser().parse("x\nno line end"));
	}

	@Test
	void tsvSplitsOnTabs() {
		// A trailing tab yields a final empty field, and spaces stay inside their field.
		List parsed = new TSVParser().parse("a\tb c\t\n");
		assertEquals(Arrays.asList(Arrays.asList("a", "b c", "")), parsed);
	}

	@Test
	void tsvWritesAndReadsBackTabsAndQuotes() throws Exception {
		Path file = dir.resolve("rows.tsv");
		List rows = Arrays.asList(Arrays.asList("in\ttab", "q\"uote", "a,b"));
		new TSVParser().create(rows, file.toString());

		assertEquals(rows, new TSVParser().parse(Files.readString(file)));
	}
}
