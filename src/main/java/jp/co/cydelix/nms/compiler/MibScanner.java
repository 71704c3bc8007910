/*
 * Turns MIB text into tokens in two layers. word cuts raw lexemes using a one-character lookahead
 * in next, plus a mark/reset peek for the character after it, which tells a "--" comment from a
 * single '-'. next_token classifies each lexeme, drops ASN.1 noise, tracks bracket depth, and may
 * read one word ahead to join two-word types. A word read ahead but not joined waits in pending
 * and is classified on the next call. The fields next, line, depth and pending carry this state
 * between calls.
 */
package jp.co.cydelix.nms.compiler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Hashtable;

import java_cup.runtime.Scanner;
import java_cup.runtime.Symbol;

/**
 * Scanner of MIB module text for the CUP parser (mib.cup). Each token's value is its text, its
 * left position the line it starts on. A word is MIB_String unless it is a keyword of sym;
 * "OBJECT IDENTIFIER", "OCTET STRING" and "SEQUENCE OF" are single tokens. Inside braces or
 * parentheses every word is MIB_String, keywords too. A quoted text is
 * EXPLAIN. A MACRO definition is read whole and given as SMI. Comments, EXPORTS, and ASN.1 tags
 * such as "[APPLICATION 0] IMPLICIT" are skipped.
 */
public class MibScanner implements Scanner {

	/**
	 * Exact, case-sensitive lookup from word to sym id; for example, "integer" is not found and
	 * stays MIB_String.
	 */
	private static final Hashtable keywords = new Hashtable();

	private static void key(String word, int id) {
		keywords.put(word, Integer.valueOf(id));
	}

	static {
		key("ACCESS", sym.ACCESS); key("BEGIN", sym.BEGIN); key("DEFINITIONS", sym.DEFINITIONS);
		key("DEFVAL", sym.DEFVAL); key("DESCRIPTION", sym.DESCRIPTION); key("END", sym.END);
		key("ENTERPRISE", sym.ENTERPRISE); key("FROM", sym.FROM); key("IMPORTS", sym.IMPORTS);
		key("INDEX", sym.INDEX); key("OBJECT", sym.OBJECT); key("OBJECT-TYPE", sym.OBJECTTYPE);
		key("REFERENCE", sym.REFERENCE); key("SEQUENCE", sym.SEQUENCE); key("SIZE", sym.SIZE);
		key("STATUS", sym.STATUS); key("SYNTAX", sym.SYNTAX); key("TRAP-TYPE", sym.TRAPTYPE);
		key("VARIABLES", sym.VARIABLES); key("AGENT-CAPABILITIES", sym.AGENTCAPABILITIES);
		key("AUGMENTS", sym.AUGMENTS); key("CONTACT-INFO", sym.CONTACTINFO);
		key("CREATION-REQUIRES", sym.CREATIONREQUIRES); key("DISPLAY-HINT", sym.DISPLAYHINT);
		key("GROUP", sym.GROUP); key("INCLUDES", sym.INCLUDES); key("IMPLIED", sym.IMPLIED);
		key("LAST-UPDATED", sym.LASTUPDATED); key("MIN-ACCESS", sym.MINACCESS);
		key("MAX-ACCESS", sym.MAXACCESS); key("MODULE-IDENTITY", sym.MODULEIDENTITY);
		key("MODULE-COMPLIANCE", sym.MODULECOMPLIANCE); key("MODULE", sym.MODULE);
		key("MANDATORY-GROUPS", sym.MANDATORYGROUPS); key("NOTIFICATION-GROUP", sym.NOTIFICATIONGROUP);
		key("NOTIFICATIONS", sym.NOTIFICATIONS); key("NOTIFICATION-TYPE", sym.NOTIFICATIONTYPE);
		key("ORGANIZATION", sym.ORGANIZATION); key("OBJECT-IDENTITY", sym.OBJECTIDENTITY);
		key("OBJECT-GROUP", sym.OBJECTGROUP); key("OBJECTS", sym.OBJECTS);
		key("PRODUCT-RELEASE", sym.PRODUCTRELEASE); key("REVISION", sym.REVISION);
		key("SUPPORTS", sym.SUPPORTS); key("TEXTUAL-CONVENTION", sym.TEXTUALCONVENTION);
		key("UNITS", sym.UNITS); key("VARIATION", sym.VARIATION); key("WRITE-SYNTAX", sym.WRITESYNTAX);
		key("INTEGER", sym.INTEGER); key("Integer32", sym.Integer32); key("Unsigned32", sym.Unsigned32);
		key("Counter", sym.Counter); key("Counter32", sym.Counter32); key("Counter64", sym.Counter64);
		key("Gauge", sym.Gauge); key("Gauge32", sym.Gauge32); key("TimeTicks", sym.TimeTicks);
		key("IpAddress", sym.IpAddress); key("NetworkAddress", sym.NetworkAddress);
		key("Opaque", sym.Opaque); key("BITS", sym.BITS); key("DisplayString", sym.DisplayString);
		key("PhysAddress", sym.PhysAddress); key("MacAddress", sym.MacAddress);
		key("TruthValue", sym.TruthValue); key("TestAndIncr", sym.TestAndIncr);
		key("AutonomousType", sym.AutonomusType); key("VariablePointer", sym.VariablePointer);
		key("RowPointer", sym.RowPointer); key("RowStatus", sym.RowStatus);
		key("TimeStamp", sym.TimeStamp); key("TimeInterval", sym.TimeInterval);
		key("DateAndTime", sym.DateAndTime); key("StorageType", sym.StrageType);
		key("TDomain", sym.TDomain); key("TAddress", sym.TAddress);
	}

	private final Reader in;
	/**
	 * The character read() will return next, or -1 at the end.
	 */
	private int next;
	/** How many braces and parentheses are open. */
	private int depth = 0;
	/**
	 * Counts each '\n' consumed by read(), starting at 1.
	 */
	private int line = 1;
	/** A word read ahead to join "OBJECT IDENTIFIER" and the like, given back next. */
	private String pending = null;
	private int pendingLine;

	public MibScanner(Reader in) throws IOException {
		this.in = new BufferedReader(in);
		// This reads from the parameter before the buffered reader has read anything, so the
		// buffer starts at the second character.
		next = in.read();
	}

	/**
	 * Consumes next, refills it from the stream, and bumps line when the consumed character is a
	 * newline.
	 */
	private int read() throws IOException {
		int c = next;
		if (c == '\n') line++;
		next = in.read();
		return c;
	}

	private static boolean isWordChar(int c) {
		// Including '-' and '.' keeps names like OBJECT-TYPE and ranges like 0..255 as one word.
		return Character.isLetterOrDigit(c) || c == '-' || c == '_' || c == '.';
	}

	/** Skips blanks and comments: "--" to the end of the line or to the next "--". */
	private void skipBlank() throws IOException {
		// For example, "-- a -- b" skips through the second "--" and stops at "b". An unclosed
		// comment ends at the newline, which is left for the whitespace branch.
		while (next != -1) {
			if (Character.isWhitespace(next)) {
				read();
			} else if (next == '-' && peekDash()) {
				read();
				read();
				while (next != -1 && next != '\n') {
					if (read() == '-' && next == '-') {
						read();
						break;
					}
				}
			} else {
				return;
			}
		}
	}

	private boolean peekDash() throws IOException {
		// Peeks at the character after next without consuming it; this relies on the
		// BufferedReader's mark support.
		in.mark(1);
		int c = in.read();
		in.reset();
		return c == '-';
	}

	/** The next word, or a one-character string for punctuation, or null at the end. */
	private String word() throws IOException {
		skipBlank();
		if (next == -1) return null;
		StringBuilder sb = new StringBuilder();
		// Returns the content with a leading '"' as a marker for next_token, and the closing quote
		// is consumed. Newlines inside the text still advance line.
		if (next == '"') {
			read();
			while (next != -1 && next != '"') sb.append((char) read());
			read();
			return "\"" + sb;
		}
		// For example, '0A'H becomes the single string "'0A'H", with the quotes and the trailing
		// letters kept.
		if (next == '\'') {
			sb.append((char) read());
			while (next != -1 && next != '\'') sb.append((char) read());
			sb.append((char) read());
			while (Character.isLetter(next)) sb.append((char) read());
			return sb.toString();
		}
		// For example, "::=" is gathered into one string.
		if (next == ':') {
			while (next == ':' || next == '=') sb.append((char) read());
			return sb.toString();
		}
		// Any other character stands alone, for example "(" or "{".
		if (!isWordChar(next)) return String.valueOf((char) read());
		while (isWordChar(next) && !(next == '-' && peekDash())) sb.append((char) read());
		return sb.toString();
	}

	public Symbol next_token() throws IOException {
		// The skip rules below continue this loop, so each call returns exactly one Symbol.
		while (true) {
			int startLine;
			String w;
			// The word read ahead keeps the line it started on and is classified like a fresh one,
			// so a pending "{" still raises depth.
			if (pending != null) {
				w = pending;
				startLine = pendingLine;
				pending = null;
			} else {
				skipBlank();
				// Taken after the blanks are skipped, so a token's line is where it starts, not
				// where the previous one ended.
				startLine = line;
				w = word();
			}
			if (w == null) return new Symbol(sym.EOF, startLine, startLine, null);
			if (w.startsWith("\"")) return new Symbol(sym.EXPLAIN, startLine, startLine, w.substring(1));
			// For example, "[APPLICATION 0]" is consumed character by character through the ']'.
			if (w.equals("[")) {
				while (next != -1 && next != ']') read();
				read();
				continue;
			}
			if (w.equals("IMPLICIT") || w.equals("EXPLICIT")) continue;
			if (w.equals("EXPORTS")) {
				while (next != -1 && next != ';') read();
				read();
				continue;
			}
			if (w.equals("MACRO")) {
				String m;
				// Words are consumed up to and including END. A quoted "END" carries its '"'
				// marker and does not stop the loop.
				while ((m = word()) != null && !m.equals("END")) {
				}
				return new Symbol(sym.SMI, startLine, startLine, w);
			}
			int id = punctuation(w);
			// The brackets change depth before classification, so they themselves keep their
			// punctuation ids.
			if (id == sym.LEFT_KAKKO || id == sym.LEFT_CYUU_KAKKO) depth++;
			if (id == sym.RIGHT_KAKKO || id == sym.RIGHT_CYUU_KAKKO) depth--;
			// For example, in "{ iso org(3) }" the words iso and org are MIB_String even if they
			// match a keyword.
			if (id < 0 && depth > 0) {
				id = sym.MIB_String;
			} else if (id < 0) {
				Integer k = (Integer) keywords.get(w);
				id = k == null ? sym.MIB_String : k.intValue();
			}
			// OBJECT and SEQUENCE can only get their ids at depth 0. OCTET is no keyword, so its
			// depth is checked directly.
			if (id == sym.OBJECT || id == sym.SEQUENCE || (depth == 0 && w.equals("OCTET"))) {
				skipBlank();
				pendingLine = line;
				// For example, "OCTET STRING (SIZE(0..255))" joins into OCTETSTRING "OCTET
				// STRING". A non-matching word such as "{" after SEQUENCE stays pending for the
				// next call.
				pending = word();
				String joined = id == sym.OBJECT ? "IDENTIFIER" : id == sym.SEQUENCE ? "OF" : "STRING";
				if (joined.equals(pending)) {
					pending = null;
					id = id == sym.OBJECT ? sym.OBJECTIDENTIFIER : id == sym.SEQUENCE ? sym.SEQUENCEOF : sym.OCTETSTRING;
					w = w + " " + joined;
				}
			}
			return new Symbol(id, startLine, startLine, w);
		}
	}

	/**
	 * Returns -1 for anything that is not listed punctuation, so the word goes on to the keyword
	 * lookup.
	 */
	private static int punctuation(String w) {
		if (w.equals("::=")) return sym.SEMI_SEMI_EQUAL;
		if (w.equals(",")) return sym.COMMA;
		if (w.equals(";")) return sym.SEMI_COLON;
		if (w.equals("(")) return sym.LEFT_KAKKO;
		if (w.equals(")")) return sym.RIGHT_KAKKO;
		if (w.equals("{")) return sym.LEFT_CYUU_KAKKO;
		if (w.equals("}")) return sym.RIGHT_CYUU_KAKKO;
		if (w.equals("|")) return sym.BAR;
		return -1;
	}
}
