package jp.co.cydelix.nms.compiler;

 /*
  * parameter: [-dN] dir file name
  *   -dN  : debug level (only the first parameter is checked)
  *   dir  : location of the MIB source
  *   file : file name of MIB source
  *   name : object name to look up
  */ 
class WithFileMain {

    public static String infile	= "";
    
    public static void main(String[] args) {
        int	count = args.length;
        int 	i = 0;
        MibTreeManager      mtree;
        MibLoader           mibload;

        String              oid;
        String              name;

        mtree = new MibTreeManager();
        mibload = new MibLoader(mtree);
        
        // An optional -dN as the first argument shifts the rest by one. After it, args[i] is the
        // directory, args[i+1] the file and args[i+2] the name to look up.
        if( 0 < count ) {
            //debug level change
            if( true == args[i].equals("-d0") ) {
                mib_debug.set_debug_flag( 0 );
                i++;
            } else if( true == args[i].equals("-d1") ) {
                mib_debug.set_debug_flag( 1 );
                i++;
            } else if( true == args[i].equals("-d2") ) {
                mib_debug.set_debug_flag( 2 );
                i++;
            } else if( true == args[i].equals("-d3") ) {
                mib_debug.set_debug_flag( 3 );
                i++;
            } else if( true == args[i].equals("-d4") ) {
                mib_debug.set_debug_flag( 4 );
                i++;
            }
        
            // MIB read
            String outputFilename = args[i+1];
        
            try {
                System.out.println(" " + args[i] + outputFilename);
	        mibload.SerializeWithFileName( args[i], outputFilename  );
   
                // i moves past the directory and the file only when loading succeeded; on failure
                // the program exits.
                i++;
                i++;

            } catch( SnmpMibException e ) {
                System.out.println(
                    "(SnmpMibException)File not found : " + args[i] + 
                    outputFilename + e.getMessage() );
                System.exit(1);
                return;
            }
        }

	    // test OIDtoID
        if( i >= count ) {
            return;
        }
        System.out.println( "parameter is " + args[i] );
        // With no arguments, i stays 0 and the lookup is skipped above.
        oid = mtree.translateToOid( args[i] );
        System.out.println( "oid is " + oid );
        name = mtree.translateToName( oid );
        System.out.println( "name is " + name + "\n" );
           
	    // test getMibObjectByName
        MibObject node = mtree.getMibObjectByName( args[i] );
        System.out.println(
        	"label=" + node._label + "  subid=" + node._subid );
        
        node = mtree.getMibObjectByOid( oid );
        System.out.println(
            "label=" + node._label + "  subid=" + node._subid );
       mibload.printModuleIndexFileToSer();
    }
}
