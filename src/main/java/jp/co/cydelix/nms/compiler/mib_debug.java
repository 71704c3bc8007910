/*
 * Static debug output gated by debug_flag: at levels 1 to 3 debug_print writes to standard output;
 * debug_err_print writes to standard error at 1 or 4 and standard output at 2; parser errors
 * always print, to standard output only at 2.
 */
package jp.co.cydelix.nms.compiler;

public class mib_debug {

	public static int debug_flag = 0;
	
	public static void mib_debug() {
	}
	
	public static void debug_print(String str) {
		if ((debug_flag == 1) || (debug_flag == 2) || (debug_flag == 3)) {
			System.out.println("// " + str);
		}
	}
	
	public static void debug_err_print(String str) {
		if ((debug_flag == 1) || (debug_flag == 4)) {
			System.err.println("// " + str);
		}
		if (debug_flag == 2) {
			System.out.println("// " + str);
		}
	}
	
	public static void debug_parser_err_print(String str) {
		if (debug_flag == 2) {
			System.out.println("// " + str);
		} else {
			System.err.println("// " + str);
		}
	}

	public static void set_debug_flag( int debug ) {
		debug_flag = debug;
	}
}
