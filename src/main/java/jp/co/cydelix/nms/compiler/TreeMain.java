/*
 * Test driver that loads the files named on the command line and checks name-to-OID lookups both
 * ways, first across all modules and then within one module. The last two arguments are reserved:
 * args[count-2] is a module name and args[count-1] an object name. Each earlier argument is either
 * a -d0 to -d4 debug level or a file passed to SerializeFromFile, and they are handled left to
 * right.
 */
package jp.co.cydelix.nms.compiler;

class TreeMain {
    public static String infile	= "";
    
    public static void main(String[] args) {
        int 	i;
        int	    count = args.length;
        MibTreeManager      mtree;
        MibLoader           mibload;

        String              oid;
        String              name;


        mtree = new MibTreeManager();
        mibload = new MibLoader(mtree);
        
        if( 0 < count ) {
            // The bound count-2 stops before the two reserved arguments; with fewer than two
            // arguments, the args[count-1] or args[count-2] reads below throw
            // ArrayIndexOutOfBoundsException.
            for(i=0;i<count-2;i++) {
                // A debug option only affects the files named after it, because each file is
                // loaded as soon as it is reached.
                if( true == args[i].equals("-d0") ) {
                    mib_debug.set_debug_flag( 0 );
                } else if( true == args[i].equals("-d1") ) {
                    mib_debug.set_debug_flag( 1 );
                } else if( true == args[i].equals("-d2") ) {
                    mib_debug.set_debug_flag( 2 );
                } else if( true == args[i].equals("-d3") ) {
                    mib_debug.set_debug_flag( 3 );
                } else if( true == args[i].equals("-d4") ) {
                    mib_debug.set_debug_flag( 4 );
                } else {
                    String outputFilename = args[i];
                     
                    try {
                        // A load failure prints its message to standard output and exits with
                        // status 1, so the later files are not loaded.
                        mibload.SerializeFromFile( outputFilename );
                    } catch( SnmpMibException e ) {
                        System.out.println(e.getMessage());
                        System.exit(1);
                        return;
                    }
                }
            }
        }
        
	    // test OIDtoID
        System.out.println( "\n parameter is " + args[count-1] );
        // translateToOid returns the first matching object's _subid, or an empty string when no
        // module defines the name; translateToName then searches every module's ID table for that
        // value, closing the round trip.
        oid = mtree.translateToOid( args[count-1] );
        System.out.println( "oid is " + oid );
        name = mtree.translateToName( oid );
        System.out.println( "name is " + name + "\n" );
            
        System.out.println( "parameter2 is " + args[count-2] );
        // The same round trip restricted to the named module; this oid is reused for the
        // getMibObjectByOid tests below.
        oid = mtree.translateToOid( args[count-2], args[count-1] );
        System.out.println( "oid is " + oid );
        name = mtree.translateToName( args[count-2], oid );        
        System.out.println( "name is " + name + "\n" );
         
        
	    // test getMibObjectByName
        System.out.println( "parameter3 is " + args[count-1] );
        // getMibObjectByName returns null when nothing matches, so these prints need the name to
        // exist in a loaded module, and in module args[count-2] for the second lookup.
        MibObject node = mtree.getMibObjectByName( args[count-1] );
        System.out.println(
        	"label=" + node._label + "  subid=" + node._subid );
        
        node = mtree.getMibObjectByName( args[count-2], args[count-1] );
        System.out.println(
            "label=" + node._label + "  subid=" + node._subid +"\n" );  
        
        System.out.println( "***********************************************" ); 
        System.out.println( "description=" + node._description );        
        System.out.println( "***********************************************" );        
            
	    // test getMibObjectByOid
        System.out.println( "parameter4 is " + oid );
        node = mtree.getMibObjectByOid( oid );
        System.out.println(
            "label=" + node._label + "  subid=" + node._subid );
            
        node = mtree.getMibObjectByOid( args[count-2], oid );
        System.out.println(
            "label=" + node._label + "  subid=" + node._subid +"\n" );
    }
}
