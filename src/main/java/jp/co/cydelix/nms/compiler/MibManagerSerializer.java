/*
 * Persists a compiled MIB module and the shared module index with Java serialization, and reads
 * modules back into the manager's lookup tables. SerializeToFile picks the .ser name for the
 * current module, merges cross-module children from any earlier .ser at that path, copies the
 * manager's tables into the module and writes it, recording the name under the MIB file in the
 * index's _FileToSer map. ImportSerializeToFile then writes the index itself, so index changes
 * stay in memory until it runs. Every read goes through openModuleStream, which admits only
 * classes from this package and a short list of JDK types.
 */
package jp.co.cydelix.nms.compiler;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Vector;

public class MibManagerSerializer extends MibManager {

	/**
	 * Module name and .ser name of the module written by the last SerializeToFile call. The next
	 * call with end_definition == 1 uses them to rename that module's file, and UpdateFile uses
	 * the module name to find the import manager's entry. Both stay empty until a first write.
	 */
	public String previous_mibModuleName = "";
	public String previous_serFileName = "";

	/**
	 * コンストラクタ
	 */

	public MibManagerSerializer() {	}
	/**
	 * コンストラクタ
	 */

	public MibManagerSerializer(String homeDirectory, String filename, String serfilename)throws SnmpMibException {
		super(homeDirectory, filename, serfilename);
	}
	public MibManagerSerializer(String homeDirectory, String filename, String serfilename, String aliasname) throws SnmpMibException {
		super(homeDirectory, filename, serfilename, aliasname);

	}

	/**
	 * MibModuleのserファイルを読むストリームを作成する
	 */
	private static ObjectInputStream openModuleStream(InputStream in) throws IOException {
		// Subclasses ObjectInputStream so each class descriptor in the stream is checked before
		// its class is loaded. A rejected name raises InvalidClassException, which is an
		// IOException, so callers report it through their IOException handlers and get no module.
		return new ObjectInputStream(in) {
			protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
				if (!isModuleClass(desc.getName())) {
					throw new InvalidClassException(desc.getName(), "unexpected class in MIB module file");
				}
				return super.resolveClass(desc);
			}
		};
	}

	/**
	 * Accepts names under this class's package prefix, derived from MibModule:
	 * "jp.co.cydelix.nms.compiler.MibModule" gives "jp.co.cydelix.nms.compiler.", which also
	 * matches subpackages. It also accepts the exact JDK type and array names listed.
	 */
	private static boolean isModuleClass(String name) {
		String own = MibModule.class.getName();
		String pkg = own.substring(0, own.lastIndexOf('.') + 1);
		return name.startsWith(pkg)
			|| name.equals("java.lang.String")
			|| name.equals("java.lang.Number")
			|| name.equals("java.lang.Integer")
			|| name.equals("java.lang.Long")
			|| name.equals("java.lang.Boolean")
			|| name.equals("java.util.Hashtable")
			|| name.equals("java.util.Vector")
			|| name.equals("[Ljava.lang.Object;")
			|| name.equals("[Ljava.lang.String;");
	}

	/**
	 * SerFileにシリアライズする
	 */
	public void SerializeToFile(String filename) {

		/*
		 * 同じMIBファイルを読みなおす場合の処理
		 */
		ObjectInput serIn = null;
		// end_definition == 1 means the same MIB file is being read again. The index entries made
		// under the previous call's names are rewritten to the "<module>.ser" form before this
		// module's names are chosen.
		if (end_definition == 1){
			//既にファイル名が登録済みならば削除または置換を行う
			if((_mibModuleIndex._FileToSer).containsKey(_mibmodule._filename)){	//すでにファイル名が登録済みの場合
				Vector vec = (Vector)(_mibModuleIndex._FileToSer).get(_mibmodule._filename);
    			// If the module-named file and the previous name are both already listed, the
    			// previous entry is dropped. Otherwise the previous name is replaced in place, so
    			// the list does not keep both.
    			if(vec.contains(previous_mibModuleName + ".ser") && vec.contains(previous_serFileName)){
    				vec.removeElement(previous_serFileName);
    			}else{
    				vec.setElementAt(previous_mibModuleName + ".ser", vec.indexOf(previous_serFileName));
    			}
			}

			//ImportListに存在する場合は
			if((_mibModuleIndex._ImportList).containsKey(previous_mibModuleName)){
				MibFileInfo fi = (MibFileInfo) (_mibModuleIndex._ImportList).get(previous_mibModuleName);
				String oldfilename = fi._serFileName;
				// Points the import entry at the new name and then moves the file on disk:
				// UpdateFile reads the old file, writes it under the new name and deletes the old
				// one.
				fi._serFileName = previous_mibModuleName + ".ser";

				/*２回めの読み込みの時のみ、ファイル名を<MibFileName>.serから<MiblModuleName>.serに変更する*/
				UpdateFile(fileNameParent,oldfilename, previous_mibModuleName + ".ser");
			}
		}else if (serfileName.equals("") && end_definition==0){
			// First read of a file that was loaded later (serfileName is empty). The import entry
			// gets the MIB file name with its last extension swapped, e.g. "TEST-MIB.mib" becomes
			// "TEST-MIB.ser".
			MibFileInfo fi = (MibFileInfo) _import.get(_mibmodule._name);
			fi._serFileName = _mibmodule._filename.substring(0,_mibmodule._filename.lastIndexOf(".")) + ".ser";
		}

		if (end_definition>=1 && !serfileName.equals("")){
			// Once a serialize file name exists, the module is named after the MIB module itself.
			// Module "TEST-MIB" gives "TEST-MIB.ser" in both the import entry and the module.
			MibFileInfo fi = (MibFileInfo)_import.get(_mibmodule._name);	//<modulename>.serを設定
			fi._serFileName = _mibmodule._name + ".ser";
			_mibmodule._serfilename = _mibmodule._name + ".ser";
		}

		/**
		 * serのファイル名（MIBのLIST）を作成
		 */
		String st;
		// Without serfileName, the name comes from the MIB file on a first read, or from the
		// caller's filename argument otherwise. Both branches build the path by plain
		// concatenation, so fileNameParent has to end with a separator.
		if (serfileName.equals("")){	//後からロードしたファイルだと...
			if(end_definition==0){
				_mibmodule._serfilename = _mibmodule._filename.substring(0,_mibmodule._filename.lastIndexOf(".")) + ".ser";
			}else{
				_mibmodule._serfilename = filename;
			}

			st = fileNameParent + _mibmodule._serfilename;

		}else{		//すでにMibModuleIndexにある場合（シリアライズファイルがある場合）は
			st = fileNameParent + _mibmodule._serfilename;
		}

		// These are recorded only after the names are final, so the rename block above sees the
		// values left by the previous call.
		previous_mibModuleName = _mibmodule._name;
		previous_serFileName   = _mibmodule._serfilename;

		/*
		 * 同じmibモジュールだった場合の処理
		 * serファイルが存在するかをチェック
		 * 存在すれば前のserファイルから自分の木を参照しているインポート先のデータを読み込んでコピー、Childlistに再登録。
		 *
		 */
		File ser_file = new File(st);
		MibModule ser_module = null;
		FileInputStream fileIn1 = null;
		/* シリアライズファイルが残っていた場合はそれを合わせる */

		if (ser_file.exists() == true){
				try{
					fileIn1 = new FileInputStream(st);
					InputStream bufIn1 = new BufferedInputStream(fileIn1, 10240);
					serIn = openModuleStream(bufIn1);
					ser_module = (MibModule)serIn.readObject();
				}
				catch (FileNotFoundException e) {
					System.err.println(e);
				}
				catch(IOException e){
					System.err.println(e);
				}
				catch (ClassNotFoundException e) {
					System.err.println(e);
				}
				finally{
					try{
						// Closing the object stream also closes the file stream beneath it. The
						// file stream is closed directly only when the object stream was never
						// created.
						if(serIn !=null) serIn.close();
						else if(fileIn1 != null) fileIn1.close();
					}
					catch(IOException e){
						System.err.println(e);
					}
				}
				/*
				 * _childListにモジュール名が「""」ではない（インポートしているMIBファイル）があった場合のみに以下を処理、チェックする
				 */
				//子リストのモジュールファイルの有無チェック
				String key = null;
				MibObject value = null;
				MibChildName child = null;
				MibFileInfo finfo = null;
				Enumeration keys = (_tableName).keys();
				while (keys.hasMoreElements()) {
					key   = (String)keys.nextElement();
					value = (MibObject)(_tableName).get(key);
					// ser_module stays null when reading failed, and then no node is merged. Only
					// nodes whose label exists in the old module are examined, and their matching
					// children are appended to the current node's child list.
					if(ser_module != null && (ser_module._nodeNameList).containsKey( value._label ) == true){
						MibObject ser_object = (MibObject)(ser_module._nodeNameList).get( value._label );
						//子がいるものだけ対処すればいいはず。
						Enumeration children = ser_object._childList.elements();
						while (children.hasMoreElements()){
							child = (MibChildName)children.nextElement();
							// Only children naming another module are considered. Each is kept
							// only if its .ser file exists under fileNameParent: by the recorded
							// name, or for "<MIB file>.ser" by the name the file is written under
							// ("TEST-MIB.mib.ser" -> "TEST-MIB.ser").
							if(! (child._moduleName).equals("") && true){
								/* 子のmoduleNameがわかっているので、そのモジュールのファイルが存在しているかどうかのチェック */
								ser_file = new File(fileNameParent + child._moduleName);
								if (ser_file.exists() == true || new File(fileNameParent + child._moduleName.replaceFirst("\\.[^.]*\\.ser$", ".ser")).exists() == true){
									value._childList.addElement(child);
								}
							}//moduleName!=""
						}//while children
					}//search_object!=null
				}//while keys
			}//ser_file_exist
		ObjectOutput s = null;
        try
        {
        	mib_debug.debug_print("MibManagerSerializer.SerializeToFile :"+st);

            FileOutputStream f = new FileOutputStream(st);
            OutputStream out = new BufferedOutputStream(f, 10240);

            s = new ObjectOutputStream(out);
            // The manager's current tables are attached to the module just before writing, so the
            // file holds them as they are at this call.
            _mibmodule._nodeNameList = _tableName;
            _mibmodule._nodeNameVector = _tableNameVector;

            _mibmodule._nodeIDList   = _tableID;
             _mibmodule._trapNameList = _tableTrapName;

            _mibmodule._trapIDList  = _tableTrapID;
            _mibmodule._tcList  = _tableTC;

            Vector vec = new Vector(0,1);
            // The .ser name is added to the MIB file's list only if it is not already there, and a
            // file seen for the first time gets a new single-entry list. This changes only the
            // in-memory index.
            if((_mibModuleIndex._FileToSer).containsKey(_mibmodule._filename)){
            	mib_debug.debug_print("MibManagerSerializer: REMOVE & PUT "+_mibmodule._filename+" "+_mibmodule._serfilename);

            	vec = (Vector)(_mibModuleIndex._FileToSer).get(_mibmodule._filename);
               	boolean check = false;
            	Enumeration se = vec.elements();
                while (se.hasMoreElements()) {
           			String name = (String)se.nextElement();
           			if(name.equals(_mibmodule._serfilename)){
           				check = true;
           			}
                }
                if(!check){
                	vec.addElement(_mibmodule._serfilename);
                }
            }
            else{
            	mib_debug.debug_print("MibManagerSerializer: PUT "+_mibmodule._filename+" "+_mibmodule._serfilename);

                vec.addElement(_mibmodule._serfilename);
                (_mibModuleIndex._FileToSer).put(_mibmodule._filename, vec);
            }

            s.writeObject(_mibmodule);
            s.flush();
	        }
	        catch (FileNotFoundException e)
	        {
	            // Write errors are only printed. The index entry made above stays in place even if
	            // the file was not written.
	            System.err.println("Serialize error(FileNotFoundException): " + st);
	        }
	        catch (IOException e)
	        {
	        	System.err.println("Serialize error(IOException): " + st);
	        } finally {
	            try {
	                if (s != null)
	                    s.close();
	            } catch (IOException e) {
	                System.err.println(e);
	            }
	        }
  	}

	/**
	 * インポートリストをMibModuleIndexファイルにシリアライズする
	 */
	public void ImportSerializeToFile() {
		ObjectOutput s = null;
        try
        {
            FileOutputStream f = new FileOutputStream(fileNameMibModuleIndex);
            OutputStream out = new BufferedOutputStream(f, 10240);

            s = new ObjectOutputStream(out);
            // The index is given the manager's current import table before writing. The import
            // list and the _FileToSer lists built by SerializeToFile are then saved together to
            // fileNameMibModuleIndex.
            _mibModuleIndex._ImportList    = _import;

            // The two loops below only log the contents about to be saved.
            Enumeration e = (_mibModuleIndex._ImportList).keys();
        	while (e.hasMoreElements()) {
        			String key = (String)e.nextElement();
        			MibFileInfo value = (MibFileInfo)(_mibModuleIndex._ImportList).get(key);
        			mib_debug.debug_print(key + " -> " + value._originalFileName + "  " + value._serFileName);
        	}
        	mib_debug.debug_print("---------- ImportList end -------------");


        	Enumeration e1 = (_mibModuleIndex._FileToSer).keys();
        	while (e1.hasMoreElements()) {
        			String key = (String)e1.nextElement();
        			Vector value = (Vector)(_mibModuleIndex._FileToSer).get(key);
        			Enumeration e3 = value.elements();
        			while (e3.hasMoreElements()) {
        				String name = (String)e3.nextElement();
        				mib_debug.debug_print(key + " -> " + name);
        			}
        	}
        	mib_debug.debug_print("---------- _FileToSer end -------------");

        	s.writeObject(_mibModuleIndex);
            s.flush();
	        }
	        catch (FileNotFoundException e)
	        {
	            System.err.println("Import List Serialize error(FileNotFoundException): " + fileNameMibModuleIndex);
	        }
	        catch (IOException e)
	        {
	        	System.err.println("Import List Serialize error(IOException): " + fileNameMibModuleIndex);
	        } finally {
	            try {
	                if (s != null)
	                    s.close();
	            } catch (IOException e) {
	                System.err.println(e);
	            }
	        }
  	}

	/**
	 *  serからデータをロードする。
	 *
	 */
	public void SerializeFromFile(String filename) {
		String st = null;
		ObjectInput s = null;
		FileInputStream f = null;
		try{
				// The path is used as given, without fileNameParent.
				st = filename;
	            f = new FileInputStream(st);
	            InputStream in = new BufferedInputStream(f, 10240);
	            s = openModuleStream(in);
	            MibModule obj = null;
	            obj = (MibModule)s.readObject();
	            String cnode = "";
	        	MibObject value = null;
	            Enumeration nn = obj._nodeNameList.elements();
	            Enumeration ii = null;
	            Enumeration tt = null;
	            MibTrap trap = null;
	            // Each node is merged into the name table by label and into the ID table by subid,
	            // replacing any entry with the same key. The child-list loop only logs.
	            while (nn.hasMoreElements()) {
	            	value   = (MibObject)nn.nextElement();
					_tableName.put(value._label, value);
					_tableID.put(value._subid, value);
					mib_debug.debug_print("_label=" + value._label + "  node._subid=" + value._subid);
					ii = value._childList.elements();
					while (ii.hasMoreElements()) {
							cnode = String.valueOf(ii.nextElement());
							mib_debug.debug_print("ChildList=" + cnode);
					}
	            }

	            // Traps are merged the same way, keyed by name and by value. The module's TC table
	            // and node vector are not loaded here.
	            tt = obj._trapNameList.elements();
	            while (tt.hasMoreElements()) {
	            		trap = (MibTrap)tt.nextElement();
	            		_tableTrapName.put(trap._name, trap);
	            		_tableTrapID.put(trap._value, trap);
	            		mib_debug.debug_print("_trapName=" + trap._name + "  _enterprise+_value=" + trap._value);
	            }
	        } catch (FileNotFoundException e) {
	            // A read failure is reported and leaves the tables untouched, because merging
	            // starts only after readObject returns.
	            System.err.println("Mib Module read error(FileNotFoundException): " + st );
	        } catch (IOException e) {
	        	System.err.println("Mib Module read error(IOException): " + st );
	        }catch (ClassNotFoundException e) {
	        	System.err.println("Mib Module read error(ClassNotFound): " + e.getMessage() );
	        }finally {
	            try {
	            	if (s != null)
	                    s.close();
	            	else if (f != null)
	            		f.close();
	            } catch (IOException e) {
	                    System.err.println(e);
	            }
	        }
  	}


	/**
	 *  oldfilename -> newfilenameに変える
	 */
	public void UpdateFile(String fileNameParent, String oldfilename, String newfilename){
		ObjectInput si = null;
		FileInputStream fin = null;
		ObjectOutput so = null;
		MibModule obj = null;
	   mib_debug.debug_print("oldfilename = " + fileNameParent + oldfilename);
	    	try{
	            // Both names are relative to the given fileNameParent.
	            fin = new FileInputStream(fileNameParent + oldfilename);
	            InputStream in = new BufferedInputStream(fin, 10240);
	            si = openModuleStream(in);
	            obj = (MibModule)si.readObject();

	        } catch (FileNotFoundException e) {
	            System.err.println("Import file(FileNotFoundException): " + oldfilename);
	        } catch (IOException e) {
	        	System.err.println("Import file error(IOException) : " + oldfilename);
	        } catch (ClassNotFoundException e) {
	        	System.err.println("Import file error(ClassNotFound): " + e.getMessage());
	        }finally {
	        	try {
	        		if (si != null)
	        			si.close();
	        		else if (fin != null)
	        			fin.close();
	            } catch (IOException e) {
	            	System.err.println(e);
	            }
	        }

 /**
  * newfilename を作成
  */
      if (obj == null) return;
      // The method stops before writing when the old file could not be read, so nothing is deleted
      // in that case. The module's own name field is updated before the module is rewritten.
      obj._serfilename = newfilename;
      mib_debug.debug_print("obj._serfilename = " + obj._serfilename );
      mib_debug.debug_print("obj._name = " + obj._name);

      mib_debug.debug_print("newfilename = " + fileNameParent + newfilename);
      try
	        {
	            FileOutputStream f = new FileOutputStream(fileNameParent + newfilename);
	            OutputStream out = new BufferedOutputStream(f, 10240);
	            so = new ObjectOutputStream(out);

	            so.writeObject(obj);
	            so.flush();
	        }
		catch (FileNotFoundException e) {
	            System.err.println("Serialize error(FileNotFoundException): " + newfilename);
	            // Returning on a failed write keeps the old file, since deletion comes last.
	            return;
	        } catch (IOException e) {
	            System.err.println("Serialize error(IOException): " + newfilename);
	            return;
	        } finally {
	            try {
	                if (so != null)
	                    so.close();
	            } catch (IOException e) {
	                System.err.println(e);
	            }
	        }

/**
 * _importmanagerの_serfilenameも変更したげるー
 *
 */
      Enumeration e_mod = _importManager.ImportModuleList.elements();
      // Only the first module in the import manager whose name equals previous_mibModuleName is
      // updated. At this point the field still holds the previous call's module, because
      // SerializeToFile calls this method before reassigning it.
      while (e_mod.hasMoreElements()) {
    	  MibModule tmp_mod = (MibModule)e_mod.nextElement();

    	  if (tmp_mod._name.equals(previous_mibModuleName)) {
    		  tmp_mod._serfilename = newfilename;
    		  break;
	        }
      }
/**
 * オリジナルファイルを削除
 */
   	    File f = new File(fileNameParent + oldfilename);
        // The old file is deleted only after the new one has been written and closed.
        f.delete();
  	}
}
