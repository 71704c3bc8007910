package jp.co.cydelix.nms.compiler;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/** Mib file import class */
public class MibImportManager {
    /** Hashtable list of name transration */
    public Vector 	AllNameList 	= new Vector(0, 1);
    /** Hashtable list of TC */
    public Vector 	AllTcList 	= new Vector(0, 1);
    /** FROM-IMPORTs List */
    public Vector 	ImportModuleList = new Vector(0, 1);

    /** Constructor */
    public MibImportManager() {
    }

    /** Deserialize MibModule object
	@param		filename Serialized file name */
    public void SerializeFromFile(String filename) {
	ObjectInput objectIn = null;
	FileInputStream fileStream = null;

	try {
	    fileStream = new FileInputStream(filename);
	    InputStream in = new BufferedInputStream(fileStream, 10240);
	    objectIn = new ObjectInputStream(in);

	    // Deserialize
	    MibModule obj = (MibModule) objectIn.readObject();

	    this.AllNameList.addElement(obj._nodeNameList);
	    this.AllTcList.addElement(obj._tcList);

	    this.ImportModuleList.addElement(obj);

	    mib_debug.debug_print("MIBIMPORT:filename = "+filename);


        } catch (FileNotFoundException e) {
            System.err.println("Import file(FileNotFoundException): " + filename);
	} catch (IOException e) {
            System.err.println("Import file error(IOException) : " + filename);
	} catch (ClassNotFoundException e) {
            System.err.println("Import file error(ClassNotFound): " + e.getMessage());
	} finally {
	    try {
		if (objectIn != null) {
		    objectIn.close();
		} else if (fileStream != null) {
		    fileStream.close();
		}
	    } catch (IOException e) {
		System.err.println(e);
	    }
	}
    }

    /** Translate name to oid
	@param		String name : name to translate
	@return 
	String  oid of the name, or empty string if not found */
    /*  NAMEはすべてOIDで持っているというお約束を利用して、名称をOIDに変換する */
    public String translateToOid(String name) {
	Enumeration e;
	Hashtable htable;

	e = AllNameList.elements();
	while (e.hasMoreElements()) {
	    htable = (Hashtable) e.nextElement();
	    if ( htable.containsKey(name) == true ) {
		MibObject node = (MibObject) htable.get(name);
		return node._subid;
	    }
	}
	return "";
    }

    /** Nomalize numeric expression name 
	@param		String name : name to nomalize
	@return 
	String  nomalized name */
    /*  NAMEはすべてOIDで持っているというお約束を利用して、NUMでOIDが渡されたものを.区切りの名称付きOIDに変換する */
    /* 途中まで数値で逝っているものもあり。
	v2-bridge-mib --> dot1EdgeRstpMib(247) dot1dRstp(2) dot1dRstpObjects(1) dot1dRstpForceVersion(2)
    */
    public String numOidTostrOid(String name) {
	Enumeration e;
	Hashtable htable;
	MibObject node = null;
	String parent_name;
	String oidname = "";

	parent_name = name;
	while (parent_name.equals("") != true) {

		e = AllNameList.elements();
		while (e.hasMoreElements()) {

		    htable = (Hashtable) e.nextElement();
		    if ( htable.containsKey(parent_name) == true ) {
			    node = (MibObject) htable.get(parent_name);
			    break;
		    }
		}

		/* no parent , return step by step value, oidname */
		if ( node == null ) return oidname;

		parent_name = node._parent;

		if ( oidname.equals("") ) {
		   oidname = name;
		   if ( node._stringSubid.equals("") != true ) {
		       oidname = node._stringSubid;
		       parent_name = "";
		   }
		} else {
		    if ( node._stringSubid.equals("") ) {
			oidname = node._label + "." + oidname;
		    } else {
			oidname = node._stringSubid + "." + oidname;
			parent_name = "";
		    }
		}
		node = null;
	}

	return oidname;
    }

    /** Add child name to parent node and serialize the module holding it
	@param		parent name of parent node
	@param		cname child name to add
	@param		fileNameParent directory of serialized file */
    public void addChildList(String parent, MibChildName cname, String fileNameParent) {
	Enumeration e;
	MibModule module;
	MibObject obj;

	mib_debug.debug_err_print("addChildList1 " + parent + "  " + cname._label + "  " + fileNameParent);
	e = ImportModuleList.elements();
	while (true) {
	    if (!e.hasMoreElements()) {
		return;
	    }
	    module = (MibModule) e.nextElement();
	    if (module._nodeNameList.containsKey(parent)) {
		break;
	    }
	}
	obj = (MibObject) module._nodeNameList.get(parent);
	if (obj._childList.contains(cname)) {
	    obj._childList.setElementAt(cname, obj._childList.indexOf(cname));
	} else {
	    obj._childList.addElement(cname);
	}

	mib_debug.debug_err_print("addChildList2 " + fileNameParent + module._name + "  " + obj._label + "  " + module._serfilename);

	if (module._serfilename.equals("")) {
	    SerializeToFile(module, fileNameParent + module._name + ".ser");
	} else {
	    SerializeToFile(module, fileNameParent + module._serfilename);
	}
    }


    public void SerializeToFile(MibModule module, String filename){
	String st = filename;
	ObjectOutput objectOut = null;

	mib_debug.debug_err_print(st);
	try {
	    FileOutputStream fileStream = new FileOutputStream(st);
	    OutputStream out = new BufferedOutputStream(fileStream, 10240);
	    objectOut = new ObjectOutputStream(out);
	    objectOut.writeObject(module);
	    objectOut.flush();
	} catch (FileNotFoundException e) {
	    System.err.println("Serialize error(FileNotFoundException): " + st);
	} catch (IOException e) {
	    System.err.println("Serialize error(IOException): " + st);
	} finally  {
	    try {
		if (objectOut != null) {
		    objectOut.close();
		}
	    } catch (IOException e){
		System.err.println(e);
	    }
	}
    }
}
