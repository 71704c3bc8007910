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
				Arrays.asList("127.0.0.1", "core,1", "say \"hi\""));
		new CSVParser().create(rows, file.toString());

		List parsed = new CSVParser().parse(Files.readString(file));
		assertEquals(rows, parsed);
	}

	@Test
	void tsvSplitsOnTabs() {
		List parsed = new TSVParser().parse("a\tb c\t\n");
		assertEquals(Arrays.asList(Arrays.asList("a", "b c", "")), parsed);
	}
}
