/*
 * Loads a fixed series of MIB files in order through one MibLoader built on one MibTreeManager,
 * printing a progress number to standard output after each load. The first argument is the
 * directory holding RFC1155-SMI.mib, and every later file comes from a fixed directory. Any
 * SnmpMibException stops the sequence, prints its message and exits with status 1.
 */
package jp.co.cydelix.nms.compiler;

/**
 * MIB file load for SIMPLE
 */
class WithFileMain2 {
	/** MIBファイルの入力先 */
	public static String infile="";
	/**
	 * Main method
	 * @param args Arguments
	 */
  public static void main(String args[]) {
    int count = args.length;
    int i = 0;
    // The loader is built on this tree, and every load below goes through that same loader.
    MibTreeManager mtree = new MibTreeManager();
    MibLoader mibload = new MibLoader(mtree);

    // With no arguments a usage message is printed and no file is loaded.
    if (count < 1) {
      System.out.println("Usage: WithFileMain2 <directory of RFC1155-SMI.mib>");
      System.exit(1);
    }
    System.out.println(args[i]);
    try {
     // Only the first argument is read; any further arguments are ignored.
     mibload.SerializeWithFileName(args[i++], "RFC1155-SMI.mib");
	System.out.println(args[0]);
	//個別にMIBをロードする  
	
		mibload.SerializeWithFileName("e:\\Compiler_java2_V1_3\\jp\\co\\atkk\\nms\\compiler\\mibdata\\", "RFC-1212.mib");
		System.out.println("2");
		mibload.SerializeWithFileName("e:\\Compiler_java2_V1_3\\jp\\co\\atkk\\nms\\compiler\\mibdata\\","rfc1213.mib");
		System.out.println("3");
	
		mibload.SerializeWithFileName("e:\\Compiler_java2_V1_3\\jp\\co\\atkk\\nms\\compiler\\mibdata\\", "SNMPv2-SMI.mib");
		System.out.println("5");
		mibload.SerializeWithFileName("e:\\Compiler_java2_V1_3\\jp\\co\\atkk\\nms\\compiler\\mibdata\\","SNMPv2-TC.mib");
		System.out.println("6");
		mibload.SerializeWithFileName("e:\\Compiler_java2_V1_3\\jp\\co\\atkk\\nms\\compiler\\mibdata\\","SNMPv2-CONF.mib");
		System.out.println("7");
		System.out.println("8");
		mibload.SerializeWithFileName("e:\\Compiler_java2_V1_3\\jp\\co\\atkk\\nms\\compiler\\mibdata\\","SNMPv2-MIB.mib");
		System.out.println("9");
		mibload.SerializeWithFileName("e:\\Compiler_java2_V1_3\\jp\\co\\atkk\\nms\\compiler\\mibdata\\","rfc1573.mib");
		System.out.println("10");
    } catch (SnmpMibException e) {
		System.out.println("(SnmpMibException)File not found : " + e.getMessage());
		System.exit(1);
    }
  }
}
