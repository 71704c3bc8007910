/*
 * Compiles MIB modules with MibCompiler.main into .ser files in a shared temporary directory. It
 * then reads them back through MibLoader into a MibTreeManager and checks names, OIDs, leaf
 * syntax, traps and parent-child links. The @BeforeAll step compiles the base modules once for all
 * tests. The other tests write variants of those sources into the same directory, so they also see
 * every .ser file that earlier steps left there. Compiler errors and tree dumps go to System.err
 * and System.out, which the tests redirect temporarily and restore in finally blocks.
 */
package jp.co.cydelix.nms.compiler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** MibCompiler on the test MIB modules, then the .ser files loaded back as PrintAllTree does. */
class MibCompilerTest {

	@TempDir
	static Path dir;

	static void compile(String mib) {
		// The arguments are the directory, with a trailing separator, and the name of the source
		// file inside it.
		MibCompiler.main(new String[] { dir + "/", mib });
	}

	@BeforeAll
	static void compileAll() throws Exception {
		// The modules are copied and compiled one at a time in this order, so the modules that
		// later ones import are compiled before them.
		for (String mib : new String[] { "rfc1155.mib", "rfc1215.mib", "SNMPv2-SMI.mib", "TEST-MIB.mib", "TEST-V1-MIB.mib" }) {
			Files.copy(Paths.get("src/test/resources/mibs", mib), dir.resolve(mib));
			compile(mib);
		}
	}

	static MibTreeManager load(String... files) throws Exception {
		MibTreeManager tree = new MibTreeManager();
		MibLoader loader = new MibLoader(tree);
		for (String file : files) {
			// Each call loads one compiled module into the same tree, so modules loaded later can
			// resolve names from earlier ones.
			loader.SerializeWithFileName(dir + "/", file);
		}
		return tree;
	}

	@Test
	void compiledModulesLoadAndPrintAsATree() throws Exception {
		// rfc1215.mib is compiled in setup but not loaded here.
		MibTreeManager tree = load("rfc1155.mib", "SNMPv2-SMI.mib", "TEST-MIB.mib", "TEST-V1-MIB.mib");

		// translateToOid looks a name up within the given module and returns its dotted numeric
		// OID.
		assertEquals("1.3.6.1.4.1.99999.1.2.1.2", tree.translateToOid("TEST-MIB", "testPortStatus"));
		assertEquals("iso.org.dod.internet.private.enterprises.testV1.testV1Count",
				tree.getOIDString(tree.getMibObjectByName("testV1Count")));

		MibObject status = tree.getMibObjectByName("testPortStatus");
		// As the assertions show, the leaf fields hold comma-joined enumeration labels and
		// numbers, and access and status are stored as single-letter codes.
		assertEquals("INTEGER", status._leafSyntax._Leaf_equivName);
		assertEquals("up,down", status._leafSyntax._Leaf_enumLabel);
		assertEquals("1,2", status._leafSyntax._Leaf_enumInt);
		assertEquals("r", status._access);
		assertEquals("c", status._status);
		MibObject name = tree.getMibObjectByName("testName");
		assertEquals("OCTET STRING", name._leafSyntax._Leaf_equivName);
		assertEquals("0..64", name._leafSyntax._Leaf_size);
		assertEquals("TestPortEntry", tree.getMibObjectByName("testPortTable")._tableSequence);
		assertEquals("testPortIndex", tree.getMibObjectByName("testPortEntry")._indexNames.get(0));

		// v1 traps and v2 notifications both end up in the module's _trapNameList. The v1 trap's
		// value is its enterprise OID (enterprises.99998) followed by the trap number 1.
		MibTrap v1Trap = (MibTrap) ((MibModule) tree._MibModuleList.get("TEST-V1-MIB"))._trapNameList.get("testV1Reset");
		assertEquals("1.3.6.1.4.1.99998.1", v1Trap._value);
		MibTrap v2Trap = (MibTrap) ((MibModule) tree._MibModuleList.get("TEST-MIB"))._trapNameList.get("testPortDown");
		assertEquals("1.3.6.1.4.1.99999.2.1", v2Trap._value);

		// the importing module is recorded as a child of the imported module's node
		MibObject enterprises = (MibObject) ((MibModule) tree._MibModuleList.get("SNMPv2-SMI"))._nodeNameList.get("enterprises");
		// found is OR-ed over every child, so the loop needs no early exit.
		boolean found = false;
		for (Enumeration e = enterprises._childList.elements(); e.hasMoreElements();) {
			found |= ((MibChildName) e.nextElement())._label.equals("testMib");
		}
		assertTrue(found);

		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		// printAllName's output is captured with the debug flag at 1. The flag is reset to 0 and
		// System.out restored even if printing throws.
		mib_debug.set_debug_flag(1);
		try {
			tree.printAllName();
		} finally {
			mib_debug.set_debug_flag(0);
			System.setOut(out);
		}
		// Each dump line holds the module, label and numeric OID; testPortInOctets is column 3
		// under the entry 1.3.6.1.4.1.99999.1.2.1.
		assertTrue(printed.toString().contains("Module Name:TEST-MIB  label=testPortInOctets  oid(Number)=1.3.6.1.4.1.99999.1.2.1.3"));
	}

	@Test
	void brokenModulesAreReportedAndNotWritten() throws Exception {
		// Both broken variants are derived from the TEST-V1-MIB source: one loses a closing brace,
		// the other names an undefined parent.
		String good = new String(Files.readAllBytes(dir.resolve("TEST-V1-MIB.mib")));
		Files.write(dir.resolve("BAD-SYNTAX.mib"),
				good.replace("TEST-V1-MIB", "BAD-SYNTAX").replace("::= { enterprises 99998 }", "::= { enterprises 99998").getBytes());
		Files.write(dir.resolve("BAD-PARENT.mib"),
				good.replace("TEST-V1-MIB", "BAD-PARENT").replace("{ enterprises 99998 }", "{ nowhere 99998 }").getBytes());

		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setErr(new PrintStream(printed, true));
		try {
			compile("BAD-SYNTAX.mib");
			compile("BAD-PARENT.mib");
		} finally {
			System.setErr(err);
		}
		// The compiler reports through System.err rather than throwing, since main returns
		// normally; the expected line number follows the layout of the TEST-V1-MIB source.
		assertTrue(printed.toString().contains("BAD-SYNTAX.mib: Syntax error at line 15"), printed.toString());
		assertTrue(printed.toString().contains("unknown parent nowhere"), printed.toString());
		// A failed compile must write no .ser file, so a later directory-wide load cannot pick up
		// a broken module.
		assertFalse(Files.exists(dir.resolve("BAD-SYNTAX.ser")));
		assertFalse(Files.exists(dir.resolve("BAD-PARENT.ser")));
		MibLoader loader = new MibLoader(new MibTreeManager());
		// AllSerializeFromFile scans the whole shared directory, and its index must hold no entry
		// for either broken module.
		loader.AllSerializeFromFile(dir + "/");
		assertFalse(loader._mibModuleIndex._FileToSer.containsKey("BAD-SYNTAX.mib"));
		assertFalse(loader._mibModuleIndex._ImportList.containsKey("BAD-PARENT"));
	}

	@Test
	void sequenceWithAnOctetStringMemberCompiles() throws Exception {
		String good = new String(Files.readAllBytes(dir.resolve("TEST-MIB.mib")));
		// The module name, root label and enterprise number are all renamed so the copy does not
		// clash with TEST-MIB in the shared directory. The only real change is an OCTET STRING
		// member in the SEQUENCE.
		Files.write(dir.resolve("SEQ-MIB.mib"), good.replace("TEST-MIB", "SEQ-MIB").replace("testMib", "seqMib")
				.replace("99999", "99997").replace("testPortInOctets Counter32", "testPortInOctets OCTET STRING").getBytes());

		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setErr(new PrintStream(printed, true));
		try {
			compile("SEQ-MIB.mib");
		} finally {
			System.setErr(err);
		}
		assertFalse(printed.toString().contains("Syntax error"), printed.toString());
		assertTrue(Files.exists(dir.resolve("SEQ-MIB.ser")));
	}

	@Test
	void recompilingAnImportedModuleKeepsTheChildrenOfItsImporters(@TempDir Path own) throws Exception {
		for (String mib : new String[] { "SNMPv2-SMI.mib", "TEST-MIB.mib" }) {
			Files.copy(Paths.get("src/test/resources/mibs", mib), own.resolve(mib));
		}
		// the imported module is compiled again after the module that adds a child to it
		for (String mib : new String[] { "SNMPv2-SMI.mib", "TEST-MIB.mib", "SNMPv2-SMI.mib" }) {
			// Compiling SNMPv2-SMI last overwrites its .ser file. The testMib child link recorded
			// when TEST-MIB was compiled must survive that.
			MibCompiler.main(new String[] { own + "/", mib });
		}
		MibTreeManager tree = new MibTreeManager();
		new MibLoader(tree).SerializeWithFileName(own + "/", "SNMPv2-SMI.mib");
		MibObject enterprises = (MibObject) ((MibModule) tree._MibModuleList.get("SNMPv2-SMI"))._nodeNameList.get("enterprises");
		boolean found = false;
		for (Enumeration e = enterprises._childList.elements(); e.hasMoreElements();) {
			found |= ((MibChildName) e.nextElement())._label.equals("testMib");
		}
		assertTrue(found);
	}
}
