/*
 * Loads serialized MibModule objects from a directory and passes each one to the MibTreeManager
 * given at construction. A module index file is read once and cached. It maps module names to
 * serialized file names, and original MIB file names to lists of serialized files. The bulk loader
 * and the per-file loader each walk one of these maps and load the listed files in turn. Every
 * failure is reported as SnmpMibException, and the first failing file stops the rest.
 */
package jp.co.cydelix.nms.compiler;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class MibLoader {
    MibTreeManager mtreemanager;
    /**
     * Null until the first bulk or per-file load; after that the cached index is reused and the
     * index file is not read again.
     */
    MibModuleIndex _mibModuleIndex = null;

    public MibLoader(MibTreeManager mtree) {
        mtreemanager = mtree;
    }

    // Deserialize MibModule object
    public void SerializeFromFile(String filename) throws SnmpMibException {

	ObjectInput objectIn = null;
	
	try {
	    FileInputStream fileStream = new FileInputStream(filename);
	    InputStream in = new BufferedInputStream(fileStream, 20*1024);
	    
	    try {
		objectIn = new ObjectInputStream(in);
	    } catch (IOException ex) {
		// If the stream header cannot be read, the finally block only sees a null objectIn, so the
		// file stream is closed here before rethrowing.
		fileStream.close();
		throw ex;
	    }
	    
	    // Deserialize
	    MibModule obj = (MibModule) objectIn.readObject();
	    mib_debug.debug_print("_filename: " + obj._filename);
	    mib_debug.debug_print("_serfilename: " + obj._serfilename);
	    mib_debug.debug_print("_name: " + obj._name);
	    mib_debug.debug_print("_parent: " + obj._parent);
	    mib_debug.debug_print("_rootNode: " + obj._rootNode);
	    // The module is handed over only after the cast succeeds; a file holding another type ends
	    // in the generic Exception branch.
	    mtreemanager.insertModuleNameList(obj);  
	} catch (FileNotFoundException e) {
	    throw new SnmpMibException("File not found: " + e.getMessage());
	} catch (IOException e) {
	    throw new SnmpMibException("IOException: " + e.getMessage());
	} catch (ClassNotFoundException e) {
	    throw new SnmpMibException("Serialization error: " + e.getMessage());
	} catch (Exception e) {
	    throw new SnmpMibException("Exception: " + e.getMessage());
	} finally {
	    try {
		if (objectIn != null) {
		    // Closing the object stream also closes the buffered and file streams beneath it.
		    objectIn.close();
		}
	    } catch (IOException e) {
		System.err.println(e);
	    }
	}
    }
    
    public void AllSerializeFromFile(String directory) throws SnmpMibException 
    {
	ObjectInput objectIn = null;
	try 
	{
	    if (_mibModuleIndex == null)
	    {
		// The directory is prefixed verbatim, so it must end with a path separator, e.g.
		// "/var/mib/" gives "/var/mib/MibModuleIndex.ser".
		FileInputStream fis = new FileInputStream(directory + "MibModuleIndex.ser");
		try {
		    objectIn = new ObjectInputStream(fis);
		} catch (IOException ex) {
		    fis.close();
		    throw ex;
		}
		_mibModuleIndex = (MibModuleIndex) objectIn.readObject();
	    }
	    Hashtable _import = _mibModuleIndex._ImportList;
	    // Hashtable enumeration order is unspecified, so modules reach the tree manager in no
	    // fixed order.
	    Enumeration e = _import.elements();
	    while (e.hasMoreElements())
	    {
		String filename = ((MibFileInfo)e.nextElement())._serFileName;
                mib_debug.debug_print("File name : " + directory + filename);
		SerializeFromFile(directory + filename);
	    }
	} catch (FileNotFoundException e)
	{
	    throw new SnmpMibException("File not found: " + e.getMessage());
	} catch (IOException e)
	{
	    throw new SnmpMibException("IOException: " + e.getMessage());
	} catch (ClassNotFoundException e)
	{
	    throw new SnmpMibException("Serialization error: " + e.getMessage());
	} catch (Exception e)
	{
	    throw new SnmpMibException("Exception: " + e.getMessage());
	}finally 
	{
	    try 
	    {
		// objectIn is set only when the index was read during this call, so later calls have
		// nothing to close.
		if (objectIn != null) {
		    objectIn.close();
		}
	    } catch (IOException e) 
	    {
		System.err.println(e);
	    }
	}
    }

    public void SerializeWithFileName(String directory, String Filename) throws SnmpMibException 
    {
	ObjectInput objectIn = null;
	try 
	{
	    if (_mibModuleIndex == null)
	    {
		FileInputStream fis = new FileInputStream(directory + "MibModuleIndex.ser");
		try {
		    objectIn = new ObjectInputStream(fis);
		} catch (IOException ex) {
		    fis.close();
		    throw ex;
		}
		_mibModuleIndex = (MibModuleIndex) objectIn.readObject();
	    }
	    
	    // Keyed by the MIB file name; an unknown name gives null, and the following elements()
	    // call then fails with a NullPointerException that is reported as an SnmpMibException
	    // whose message starts with "Exception: ".
	    Vector servec = (Vector)_mibModuleIndex._FileToSer.get(Filename);
	    Enumeration e = servec.elements();
	    while (e.hasMoreElements())
	    {
	    	String serName = (String)e.nextElement();
	    	mib_debug.debug_print("File name : " + directory + serName);
                SerializeFromFile(directory + serName);
	    }
	} catch (FileNotFoundException e)
	{
	    throw new SnmpMibException("File not found: " + e.getMessage());
	} catch (IOException e)
	{
	    throw new SnmpMibException("IOException: " + e.getMessage());
	} catch (ClassNotFoundException e)
	{
	    throw new SnmpMibException("Serialization error: " + e.getMessage());
	} catch (Exception e)
	{
	    throw new SnmpMibException("Exception: " + e.getMessage());
	}finally 
	{
	    try 
	    {
		if (objectIn != null) 
		{
		    objectIn.close();
		}
	    } catch (IOException e) 
	    {
		System.err.println(e);
	    }
	}
	    
    }
    
    /**
     * Dumps both index maps through the debug printer; _mibModuleIndex must already be loaded by
     * one of the loaders above, or this fails on null.
     */
    public void printModuleIndexFileToSer()
    {
	mib_debug.debug_print("*** MibModuleIndex._ImportList hashtable ***");
	Enumeration keys = _mibModuleIndex._ImportList.keys();
	while (keys.hasMoreElements()) {
	    String key = (String) keys.nextElement();
	    MibFileInfo info = (MibFileInfo)_mibModuleIndex._ImportList.get(key);		
	    mib_debug.debug_print("MibModule name :" + key);
	    mib_debug.debug_print("  MibFileInfo._originalFileName :" + info._originalFileName);
	    mib_debug.debug_print("  MibFileInfo._serFileName :" + info._serFileName + "\n");		
	}
	mib_debug.debug_print("*** MibModuleIndex._FileToSer hashtable ***");
	keys = _mibModuleIndex._FileToSer.keys();
	while (keys.hasMoreElements())
	{
	    String key = (String) keys.nextElement();
	    Vector value = (Vector)_mibModuleIndex._FileToSer.get(key);
	    Enumeration e = value.elements();
	    while (e.hasMoreElements())
	    {
	    	String v = (String)e.nextElement();
	    	mib_debug.debug_print("MibFileInfo._FileToSer(key):" + key + " ->Mib ser file name " + v);
	    }
	    mib_debug.debug_print("\n");
	}
    }
}
