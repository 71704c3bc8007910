/*
 * Loads MIB files through AllSerializeFromFile using args[0], then repeats the lookup tests with
 * output through the debug printer, lists the children of the named object and prints the whole
 * tree. args[count-2] is a module name and args[count-1] an object name, so with exactly two
 * arguments args[0] serves as both the load source and the module name.
 */
package jp.co.cydelix.nms.compiler;

import java.util.Enumeration;

/**
 * This program will read all MIB file.
 */
class TreeMainAll {
    public static String infile	= "";

    public static void main(String[] args) {
        int         count = args.length;
        MibTreeManager      mtree;
        MibLoader           mibload;

        String              oid;
        String              name;
	 MibChildName           cname;


        mtree = new MibTreeManager();
        mibload = new MibLoader(mtree);
        
	    try{
        	    // Whatever the cause, the message is prefixed with File not found, and the process
        	    // exits with status 1.
        	    mibload.AllSerializeFromFile( args[0] );
 	   }catch( SnmpMibException e ) {
	        System.err.println( "(SnmpMibException)File not found : " + e.getMessage() );
          	  System.exit(1);
          	  return;
        	}

        // Raised to 1 only after loading, so loading runs at the existing level and the tests
        // below print at level 1.
        mib_debug.set_debug_flag( 1 );
        
	    // test OIDtoID
        mib_debug.debug_print( "\n parameter is " + args[count-1] );
        oid = mtree.translateToOid( args[count-1] );
        mib_debug.debug_print( "oid is " + oid );
        name = mtree.translateToName( oid );
        mib_debug.debug_print( "name is " + name + "\n" );
            
        mib_debug.debug_print( "parameter2 is " + args[count-2] );
        oid = mtree.translateToOid( args[count-2], args[count-1] );
        mib_debug.debug_print( "oid is " + oid );
        name = mtree.translateToName( args[count-2], oid );        
        mib_debug.debug_print( "name is " + name + "\n" );
         
        
	    // test getMibObjectByName
        mib_debug.debug_print( "parameter3 is " + args[count-1] );
        MibObject node = mtree.getMibObjectByName( args[count-1] );
	    mib_debug.debug_print( "test1" );
        mib_debug.debug_print(
        	"label=" + node._label + "  subid=" + node._subid );

	    mib_debug.debug_print( "test2" );
        node = mtree.getMibObjectByName( args[count-2], args[count-1] );
        mib_debug.debug_print(
            "label=" + node._label + "  subid=" + node._subid +"\n" );  
        
            
	    // test getMibObjectByOid
        mib_debug.debug_print( "parameter4 is " + oid );
        node = mtree.getMibObjectByOid( oid );
        mib_debug.debug_print(
            "label=" + node._label + "  subid=" + node._subid );
            
        node = mtree.getMibObjectByOid( args[count-2], oid );
        mib_debug.debug_print(
            "label=" + node._label + "  subid=" + node._subid +"\n" );
	node = mtree.getMibObjectByName( args[count-1] );
	 // When modules are registered through insertModuleNameList, children of same-labelled nodes
	 // are merged into one shared Vector, so this list can hold children from other modules;
	 // _moduleName shows where each came from.
	 for( Enumeration e = node._childList.elements();
	        e.hasMoreElements(); ) {
		cname  = (MibChildName)e.nextElement();
		mib_debug.debug_print("label is " + cname._label );
		mib_debug.debug_print("modle file name is " + 
				cname._moduleName );
	}

	mtree.printAllName();
    }
}
