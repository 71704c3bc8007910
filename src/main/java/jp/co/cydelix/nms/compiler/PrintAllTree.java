/*
 * Loads a fixed, ordered list of MIB files from the directory named by the first argument into one
 * shared tree, then prints each loaded object with its numeric and dotted-name OID. A
 * MibTreeManager is created first and handed to the MibLoader, so every SerializeWithFileName call
 * works with that same tree, and printAllName later reads whatever it holds. The first
 * SnmpMibException ends the run with exit status 1 before anything is printed, so the files after
 * it in the list are never attempted.
 */
package jp.co.cydelix.nms.compiler;

class PrintAllTree {
    public static String infile	= "";
    
    /*
     * Exec Parameter: dir
     *   dir : location of the MIB files
     */
    public static void main(String[] args) {
        int	    count = args.length;


	// Progress markers go straight to standard output, whatever the debug level is.
	System.out.println( " start1 ");
        // Level 1 is set before any loading, so every loader call and the closing printAllName run
        // at that level; printAllName writes its report through this same debug printer.
        mib_debug.set_debug_flag( 1 );
        
        MibTreeManager      mtree;
        mtree = new MibTreeManager();
        MibLoader           mibload;
        // The loader gets the tree created just above, and that is the tree printAllName reads at
        // the end.
        mibload = new MibLoader(mtree);
        
       System.out.println( " start2 ");
       try {

           // args[0] is the directory for every file below; with no arguments this access throws
           // ArrayIndexOutOfBoundsException before any file loads. printAllName later reports
           // modules in the order their names sit in LoadModuleNameList.
           mibload.SerializeWithFileName(args[0], "RFC1155-SMI.mib");
           mibload.SerializeWithFileName(args[0], "RFC-1215.mib");
           mibload.SerializeWithFileName(args[0], "RFC-1212.mib");
           mibload.SerializeWithFileName(args[0], "rfc1213.mib");
           mibload.SerializeWithFileName(args[0], "SNMPv2-CONF.mib");
           mibload.SerializeWithFileName(args[0], "SNMPv2-SMI.mib");
           mibload.SerializeWithFileName(args[0], "SNMPv2-TC.mib");
           mibload.SerializeWithFileName(args[0], "SNMPv2-MIB.mib");
           mibload.SerializeWithFileName(args[0], "SNMPv2-TM.mib");
           mibload.SerializeWithFileName(args[0], "rfc1493.mib");
           mibload.SerializeWithFileName(args[0], "RFC1514.MIB");
           mibload.SerializeWithFileName(args[0], "rfc1573.mib");
           mibload.SerializeWithFileName(args[0], "rfc2108.mib");
           mibload.SerializeWithFileName(args[0], "rfc2668.mib");
           mibload.SerializeWithFileName(args[0], "rfc1757.mib");
           mibload.SerializeWithFileName(args[0], "RFC1513.MIB");
           mibload.SerializeWithFileName(args[0], "rfc2021.mib");
           mibload.SerializeWithFileName(args[0], "athub.mib");
           mibload.SerializeWithFileName(args[0], "atrouter.mib");
           mibload.SerializeWithFileName(args[0], "atswtch2.mib");
           mibload.SerializeWithFileName(args[0], "fstswtch.mib");
           mibload.SerializeWithFileName(args[0], "ati_if.mib");
           mibload.SerializeWithFileName(args[0], "dhcp.mib");
	   mibload.SerializeWithFileName(args[0], "atkkactn.mib");
	   mibload.SerializeWithFileName(args[0], "atkkdl.mib");
	   mibload.SerializeWithFileName(args[0], "atkkext.mib");
	   mibload.SerializeWithFileName(args[0], "atkknb.mib");
	   mibload.SerializeWithFileName(args[0], "atkknbsw.mib");
	   mibload.SerializeWithFileName(args[0], "c8312.mib");
	   mibload.SerializeWithFileName(args[0], "extreme.mib");
	   mibload.SerializeWithFileName(args[0], "fh612tx.mib");
	   mibload.SerializeWithFileName(args[0], "fh800u.mib");
	   mibload.SerializeWithFileName(args[0], "nv_atkk.mib");
	   mibload.SerializeWithFileName(args[0], "ati8324SX.mib");
           
           mibload.SerializeWithFileName(args[0], "NS-SMI.mib" );
           mibload.SerializeWithFileName(args[0], "NS-PRODUCTS.mib" );
           mibload.SerializeWithFileName(args[0], "NS-TRAPS.mib" );
           mibload.SerializeWithFileName(args[0], "NS-IDS.mib" );
           mibload.SerializeWithFileName(args[0], "NS-VPN-CERT.mib" );
           mibload.SerializeWithFileName(args[0], "NS-VPN-GW.mib" );
           mibload.SerializeWithFileName(args[0], "NS-VPN-IKE.mib" );
           mibload.SerializeWithFileName(args[0], "NS-VPN-IPPOOL.mib" );
           mibload.SerializeWithFileName(args[0], "NS-VPN-L2TP.mib" );
           mibload.SerializeWithFileName(args[0], "NS-VPN-MANUAL.mib" );
           mibload.SerializeWithFileName(args[0], "NS-VPN-MON.mib" );
           mibload.SerializeWithFileName(args[0], "NS-VPN-PH1.mib" );
           mibload.SerializeWithFileName(args[0], "NS-VPN-PH2.mib" );
           mibload.SerializeWithFileName(args[0], "NS-VPN-USR.mib" );
           mibload.SerializeWithFileName(args[0], "NS-QOS.mib" );
           mibload.SerializeWithFileName(args[0], "NS-DHCP-CFG.mib" );
           mibload.SerializeWithFileName(args[0], "NS-SET-ADMIN-USR.mib" );
           mibload.SerializeWithFileName(args[0], "NS-SET-AUTH.mib" );
           mibload.SerializeWithFileName(args[0], "NS-SET-DHCP.mib" );
           mibload.SerializeWithFileName(args[0], "NS-SET-DNS.mib" );
           mibload.SerializeWithFileName(args[0], "NS-SET-EMAIL.mib" );
           mibload.SerializeWithFileName(args[0], "NS-SET-GEN.mib" );
           mibload.SerializeWithFileName(args[0], "NS-SET-GLB.mib" );
           mibload.SerializeWithFileName(args[0], "NS-SET-LOG.mib" );
           mibload.SerializeWithFileName(args[0], "NS-SET-SNMP.mib" );
           mibload.SerializeWithFileName(args[0], "NS-SET-SYSTIME.mib" );
           mibload.SerializeWithFileName(args[0], "NS-SET-URL-FILTER.mib" );
           mibload.SerializeWithFileName(args[0], "NS-SET-WEB.mib" );
           mibload.SerializeWithFileName(args[0], "NS-ZONE.mib" );
           mibload.SerializeWithFileName(args[0], "NS-INTERFACE.mib" );
           mibload.SerializeWithFileName(args[0], "NS-POLICY.mib" );
           mibload.SerializeWithFileName(args[0], "NS-NAT.mib" );
           mibload.SerializeWithFileName(args[0], "NS-ADDR.mib" );
           mibload.SerializeWithFileName(args[0], "NS-SERVICE.mib" );
           mibload.SerializeWithFileName(args[0], "NS-SCHEDULE.mib" );
           mibload.SerializeWithFileName(args[0], "NS-VSYS.mib" );
           mibload.SerializeWithFileName(args[0], "NS-RES.mib" );
           mibload.SerializeWithFileName(args[0], "NS-IP-ARP.mib" );

        } catch( SnmpMibException e ) {
           System.err.println(e.getMessage());
           System.exit(1);
           return;
       }

       // Reached only when every file loaded. Objects labelled iso or ccitt are skipped, and an
       // empty access is overwritten with n/a on the object itself. The string OID is built by
       // walking parents by label across all modules, and it is left empty when the chain ends at
       // anything other than a found object, mgmt or internet.
       mtree.printAllName();
    }       
}
