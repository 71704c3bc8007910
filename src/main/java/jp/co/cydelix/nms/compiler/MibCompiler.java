/*
 * Command-line entry that reads its arguments left to right. Debug flags and the -s and -a options
 * set state, and any other argument starts a compile. That argument is the home directory and the
 * next one is the MIB file; both are passed, with the current serialization and alias file names,
 * into a MibManagerSerializer that the parser is given before parsing.
 */
package jp.co.cydelix.nms.compiler;

import java.io.FileNotFoundException;

import java_cup.runtime.Symbol;

/** Mib compiler main class */
public class MibCompiler {
	
	/**
	 * Chooses debug_parse over parse; nothing in this class sets it to true.
	 */
	static boolean do_debug_parse = false;
	
	public static String infile = "";
	public static String homedirectory = "";

	public static void main(String[] argv) {
		
		int i;
		parser par;
		Symbol pt = null;
		String serfile = "";
		String aliasfile = "";
		
		int argc = argv.length;
		
		if (argc > 0) {
			par = new parser();
			
			for (i = 0; i < argc; i++) {
				if ( argv[i].equals("-d0")) { 
					mib_debug.set_debug_flag(0);
				} else if ( argv[i].equals("-d1")) { 
					mib_debug.set_debug_flag(1);
				} else if ( argv[i].equals("-d2")) { 
					mib_debug.set_debug_flag(2);
				} else if ( argv[i].equals("-d3")) { 
					mib_debug.set_debug_flag(3);
				} else if ( argv[i].equals("-d4")) { 
					mib_debug.set_debug_flag(4);
				} else if ( argv[i].equals("-s") ) 
				{
					// These names apply only to compiles whose directory argument comes after
					// them, since each compile reads serfile and aliasfile as they stand at that
					// point.
					i++;
					serfile = argv[i];
				} else if ( argv[i].equals("-a") )
				{
					i++;
					aliasfile = argv[i];
				} else {
					mib_debug.debug_print("Start Compile");
					pt = null;
					homedirectory = argv[i];
					// Consumes the file argument here, so the loop's own increment moves past the
					// pair and further pairs compile in turn.
					i++;
					if (i >= argc) {
						System.err.println("Mib file not specified");
						return;
					}
					infile = argv[i];
					mib_debug.debug_print("homedirectory = " + homedirectory);
					mib_debug.debug_print("infile = " + infile);
					try {
						MibManagerSerializer manager =
							new MibManagerSerializer(homedirectory, infile, serfile, aliasfile);
						parser.setMibManager(manager);
						try {
						    if (do_debug_parse) {
							pt = par.debug_parse();	
						    } else {
							pt = par.parse();
						    }
						} catch (FileNotFoundException e) {
							System.err.println("Mib file not found : " + infile);
							return;
						} catch (Exception e) {
							System.err.println(e);
							return;
						} finally {
							mib_debug.debug_print("End Compile");
						}
						manager.deleteAll();
					} catch (SnmpMibException exc) {
						System.err.println(exc);
						return;
					}
					
				}
			}
		}
	}
}
