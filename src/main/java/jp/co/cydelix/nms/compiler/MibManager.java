/*
 * Collects the definitions parsed from one MIB module into tables keyed by object label and by
 * OID, plus tables for TCs, macros and traps, and resolves anything not defined locally through
 * MibImportManager. The constructor loads a serialized MibModuleIndex from the home directory when
 * it exists, and its import list becomes _import, which maps module names to the files that define
 * them. The insert methods add or replace entries, getImportFileName turns a module name into a
 * serialized file path, and MibManagerRenew resets the definition tables between definitions while
 * keeping the import state.
 */
package jp.co.cydelix.nms.compiler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class MibManager {

    /* 各MIBファイルでインポートされているマクロ */
    protected Hashtable _tableMacro;
    /* MIBオブジェクトラベルをキーにしたテーブル(定義データ) */
    protected Hashtable _tableName;
    /**
     * Labels in first-insertion order; a replaced object keeps its original position because only
     * new labels are appended.
     */
    protected Vector _tableNameVector;
    /* MIBオブジェクトID をキーにしたテーブル(定義データ) */
    protected Hashtable _tableID;
    /* 各MIBファイルでインポートされているTC */
    protected Hashtable _tableTC;
    /* trapオブジェクトラベルをキーにしたテーブル */
    protected Hashtable _tableTrapName;
    /* trapオブジェクトIDをキーにしたテーブル */
    protected Hashtable _tableTrapID;
    /* MIBモジュール名をキーにしたクラステーブル(ファイル情報)*/
    protected Hashtable _import;

    /* MibModuleクラス */
    public MibModule _mibmodule;
    /* MibImportManagerクラス */
    public MibImportManager _importManager;
    /* MibModuleIndexクラス(ファイル情報) */
    protected MibModuleIndex _mibModuleIndex;

    public String fileNameOriginal;
    public String fileNameMibModuleIndex;
    public String fileNameParent;
    public String fileName;
    public String serfileName;

    /**
     * Maps a module name to the module name to look up instead; it stays empty unless the
     * four-argument constructor loads an alias file.
     */
    protected Properties aliases = new Properties();

    /**
     * Counts the calls to MibManagerRenew.
     */
    public int end_definition = 0;

    public MibManager() {
        _tableMacro = new Hashtable();
        _tableName = new Hashtable();
        _tableNameVector = new Vector(0, 1);
        _tableID = new Hashtable();
        _tableTC = new Hashtable();
        _tableTrapName = new Hashtable();
        _tableTrapID = new Hashtable();
    }

    public MibManager(String homedirectory, String filename, String serfilename) throws SnmpMibException {
        fileNameOriginal = filename;
        fileName = filename;
        serfileName = serfilename;
        fileNameParent = homedirectory;

        _tableMacro = new Hashtable();
        _tableName = new Hashtable();
        _tableNameVector = new Vector(0, 1);
        _tableID = new Hashtable();
        _tableTC = new Hashtable();
        _tableTrapName = new Hashtable();
        _tableTrapID = new Hashtable();

        _mibmodule = new MibModule(filename, serfilename);
        _importManager = new MibImportManager();
        // The home directory is joined by plain concatenation, so it needs a trailing separator:
        // "/mibs/" gives "/mibs/MibModuleIndex.ser", but "/mibs" gives "/mibsMibModuleIndex.ser".
        fileNameMibModuleIndex = fileNameParent + "MibModuleIndex.ser";

        File indexFile = new File(fileNameMibModuleIndex);

        mib_debug.debug_err_print(fileNameMibModuleIndex);

        ObjectInput input = null;
        FileInputStream fis = null;

        if (indexFile.exists()) {
            try {
                fis = new FileInputStream(fileNameMibModuleIndex);
                input = new ObjectInputStream(fis);
                // _import refers to the same Hashtable as the index's import list, so
                // insertImportList changes the loaded index as well.
                _mibModuleIndex = (MibModuleIndex) (input.readObject());
                _import = _mibModuleIndex._ImportList;

            } catch (FileNotFoundException e) {
                throw new SnmpMibException("MibModuleIndex.ser not found: " + fileNameMibModuleIndex);
            } catch (IOException e) {
                throw new SnmpMibException("MibModuleIndex.ser IOException: " + fileNameMibModuleIndex);
            } catch (ClassNotFoundException e) {
                throw new SnmpMibException("Serialization error: " + e.getMessage());
            } finally {
                // Closing the ObjectInputStream also closes the FileInputStream beneath it, so fis
                // is closed directly only when the wrapper was never created.
                try {
                    if (input != null) {
                        input.close();
                    } else if (fis != null) {
                        fis.close();
                    }
                } catch (IOException e) {
                    System.err.println(e);
                }
            }
        } else {
            // With no index file, the import list starts empty and a new index is created.
            _import = new Hashtable();
            _mibModuleIndex = new MibModuleIndex();
        }
    }

    /**
     * エイリアス定義ファイルを読み込む。
     */
    public MibManager(String homedirectory, String filename, String serfilename, String aliasname) throws SnmpMibException {
        // A missing or unreadable alias file is not an error; the IOException is swallowed and
        // aliases stays empty.
        this(homedirectory, filename, serfilename);
        try {
            FileInputStream inStream = new FileInputStream(homedirectory + aliasname);
            aliases.load( inStream );
            inStream.close();
        }
        catch ( IOException e ) {
            // do nothing
        }
    }

    /**
     * Replaces every definition table and the MibModule with fresh ones, giving the MibModule an
     * empty ser file name; _import, _importManager, aliases and the index are kept.
     */
    public void MibManagerRenew(String modulename) {

        mib_debug.debug_print(" !!!!!!!!!!!!!!!!!!!!!! " + fileName);

        //配列の宣言
        _tableMacro = new Hashtable();
        _tableName = new Hashtable();
        _tableNameVector = new Vector(0, 1);
        _tableID = new Hashtable();
        _tableTC = new Hashtable();
        _tableTrapName = new Hashtable();
        _tableTrapID = new Hashtable();

        _mibmodule = new MibModule(fileNameOriginal, "");

        end_definition++;
    }

    /**
     * Always returns true. For a duplicate label, the old object's OID entry is dropped before the
     * new object is stored under its own OID, and the label vector is left unchanged. For example,
     * if "a" at "1.1" is replaced by "a" at "1.2", _tableID ends up with only "1.2".
     */
    public boolean insertObject(MibObject obj) {
        /* 既に登録済みかどうかを確認する */
        if (!_tableName.containsKey(obj._label)) {
            /* MIBオブジェクトラベルをキーにしたテーブル(定義データ) への追加 */
            _tableName.put(obj._label, (Object) obj);
            _tableNameVector.addElement((Object) obj._label);
            /* MIBオブジェクトID をキーにしたテーブル(定義データ) への追加 */
            _tableID.put(obj._subid, (Object) obj);
        } else {
            _tableID.remove(((MibObject) _tableName.remove(obj._label))._subid);
            _tableName.put(obj._label, (Object) obj);
            _tableID.remove(obj._subid);
            _tableID.put(obj._subid, (Object) obj);

            return true;
        }
        return true;
    }

    /**
     * A parent defined in this module gets the child with an empty file name. Otherwise the child
     * is handed to the import manager along with this module's ser file, which is fileName +
     * ".ser" when serfileName is empty (for example "FOO-MIB" gives "FOO-MIB.ser"). After the
     * no-argument constructor, serfileName is null and this throws.
     */
    public void addChildList(String parent, String label) {
        MibChildName cname;
        MibObject obj;

        if (_tableName.containsKey(parent)) {
            cname = new MibChildName(label, "");
            obj = (MibObject) _tableName.get(parent);
            obj._childList.addElement(cname);
        } else {
            if (serfileName.equals("")) {
                cname = new MibChildName(label, fileName + ".ser");
            } else {
                cname = new MibChildName(label, serfileName);
            }
            _importManager.addChildList(parent, cname, fileNameParent);
        }
    }

    /**
     * Replaces any TC with the same label; always returns true.
     */
    public boolean insertTCObject(MibTC obj) {
        /* 既に登録済みかどうかを確認する */
        if (!_tableTC.containsKey(obj._label)) {
            /* MIBオブジェクトラベルをキーにしたテーブル(定義データ) への追加 */
            _tableTC.put(obj._label, (Object) obj);
        } else {
            _tableTC.remove(obj._label);
            _tableTC.put(obj._label, (Object) obj);

            return true;
        }
        return true;
    }

    /**
     * Replaces any macro with the same label; always returns true.
     */
    public boolean insertMacroObject(MibMacro obj) {
        /* 既に登録済みかどうかを確認する */
        if (!_tableMacro.containsKey(obj._label)) {
            /* MIBオブジェクトラベルをキーにしたテーブル(定義データ) への追加 */
            _tableMacro.put(obj._label, (Object) obj);
        } else {
            _tableMacro.remove(obj._label);
            _tableMacro.put(obj._label, (Object) obj);

            return true;
        }
        return true;
    }

    /**
     * Keyed by _name and by _value and always returns true. On a duplicate name, only the entry
     * under the new object's _value is replaced in _tableTrapID.
     */
    public boolean insertTrapObject(MibTrap obj) {
        /* 既に登録済みかどうかを確認する */
        if (!_tableTrapName.containsKey(obj._name)) {
            /* _tableTrapNameへの登録　ラベルがkey */
            _tableTrapName.put(obj._name, (Object) obj);
            /* MIBオブジェクトID をキーにしたテーブル(定義データ) への追加 */
            _tableTrapID.put(obj._value, (Object) obj);
        } else {
            /* _tableTrapNameへの登録 */
            _tableTrapName.remove(obj._name);
            _tableTrapName.put(obj._name, (Object) obj);
            /* MIBオブジェクトID をキーにしたテーブル(定義データ) への追加 */
            _tableTrapID.remove(obj._value);
            _tableTrapID.put(obj._value, (Object) obj);

            return true;
        }
        return true;
    }

    /**
     * Records that moduleName is defined by the current source file and its ser file, chosen the
     * same way as in addChildList. An existing entry is overwritten, and the result is always
     * true.
     */
    public boolean insertImportList(String moduleName) {
        String serFile;
        if (serfileName.equals("")) {
            serFile = fileName + ".ser";
        } else {
            serFile = serfileName;
        }

        if (!_import.containsKey(moduleName)) {
            mib_debug.debug_print("  $$$$$$$$$PUT " + serFile + "  " + moduleName + "  " + fileNameOriginal);
            _import.put(moduleName, (Object) new MibFileInfo(fileNameOriginal, serFile));
            return true;
        } else {
            mib_debug.debug_print("  $$$$$$$$$REMOVE & PUT " + serFile + "  " + moduleName + "  " + fileNameOriginal);
            _import.remove(moduleName);
            _import.put(moduleName, (Object) new MibFileInfo(fileNameOriginal, serFile));
            return true;
        }
    }

    /**
     * Resolution order: an alias substitution first, then _import, where the result is prefixed
     * with the home directory, then the index's import list, where the ser name is returned
     * without a prefix. When neither list has the name, the module name itself is returned. The
     * catch also covers a null index or a null list.
     */
    public String getImportFileName(String moduleName) {
        MibFileInfo fi;
        String name = aliases.getProperty(moduleName);
        if (name != null) {
            mib_debug.debug_print("Alias: " + moduleName + " -> DEFINITION: " + name);
            moduleName = name;
        }

        if (_import.containsKey(moduleName)) {
            mib_debug.debug_print("Test-1 " + ((MibFileInfo) _import.get(moduleName))._serFileName);
            return fileNameParent + ((MibFileInfo) _import.get(moduleName))._serFileName;
        } else {
            try {
                fi = (MibFileInfo) _mibModuleIndex._ImportList.get(moduleName);
                if (fi == null) {
                    return moduleName;  // moduleName is file name
                } else {
                    return fi._serFileName;
                }
            } catch (NullPointerException e) {
                return moduleName;
            }
        }
    }

    /**
     * Returns the local object's _subid, or the import manager's translation when the label is not
     * defined here.
     */
    public String containsName(String name) {
        MibObject obj;
        if (_tableName.containsKey(name)) {
            obj = (MibObject) _tableName.get(name);
            return obj._subid;

        } else {
            return _importManager.translateToOid(name);
        }
    }

    /**
     * An empty string means the parent is local. Otherwise myName is appended directly to the
     * import manager's result, with no separator added here.
     */
    public String numOidTostrOid(String parentName, String myName) {
        if (_tableName.containsKey(parentName)) {
            return "";
        } else {
            return _importManager.numOidTostrOid(parentName) + myName;
        }
    }

    /**
     * The id must be present in _tableID; an unknown id leaves obj null and throws
     * NullPointerException.
     */
    public String reduceToName(String id) {
        MibObject obj;
        obj = (MibObject) _tableID.get(id);
        return obj._label;
    }

    /**
     * Clears the same tables in place, whereas MibManagerRenew allocates new ones; _import is
     * untouched.
     */
    void deleteAll() {
        _tableMacro.clear();
        _tableName.clear();
        _tableNameVector.removeAllElements();
        _tableID.clear();
        _tableTrapName.clear();
        _tableTrapID.clear();
        _tableTC.clear();
    }

    /**
     * Local TCs take precedence. After that, each table in AllTcList is searched in enumeration
     * order and the first match wins; null means no match was found.
     */
    public MibTC checkTC(String name) {

        Enumeration e;
        Hashtable htable;

        if (_tableTC.containsKey(name)) {
            /* Nameに対応したObjectのTypeを取得する*/
            return (MibTC) _tableTC.get(name);
        } else {
            e = _importManager.AllTcList.elements();
            while (e.hasMoreElements()) {
                htable = (Hashtable) e.nextElement();
                if (htable.containsKey(name)) {
                    return (MibTC) htable.get(name);
                }
            }
        }

        return null;
    }

    /**
     * Compares name against each stored macro's _label, which is also its key. A null name throws
     * NullPointerException if there is at least one macro.
     */
    public boolean checkMacro(String name) {

        Enumeration e = _tableMacro.elements();
        while (e.hasMoreElements()) {
            MibMacro obj = (MibMacro) e.nextElement();
            if (name.equals(obj._label)) {
                return true;
            }

        }
        return false;
    }
}
