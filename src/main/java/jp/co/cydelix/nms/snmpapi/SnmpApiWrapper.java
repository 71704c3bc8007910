/*
 * Keeps the list of MIB files to load and builds the MibTree from them on demand. Any change to
 * the list clears the compiled flag, and init recompiles only while that flag is false, replacing
 * mibTree with a tree built by a fresh MibLoader. Files are read from a module index directory.
 * When the home system property is set, that directory defaults to a mibdata folder under it.
 */
package jp.co.cydelix.nms.snmpapi;

import java.util.Iterator;

import jp.co.cydelix.nms.compiler.MibLoader;
import jp.co.cydelix.nms.compiler.MibTreeManager;
import jp.co.cydelix.nms.compiler.SnmpMibException;

public class SnmpApiWrapper extends RawSnmpApi {
    public SnmpApiWrapper(){
		// When the property is unset or empty, the path keeps its field initialiser, an empty
		// string.
		String temp = System.getProperty("SWIMMER_HOME");
		if(temp != null && temp.length() > 0){
		    String fileSeparator = System.getProperty("file.separator");
		    moduleIndexFilePath = temp + fileSeparator + "mibdata" + fileSeparator;
		}
    }

    public void setMibFiles(String[] mibFiles) {
        for (int i = 0; i < mibFiles.length; ++i) {
            addMibFile(mibFiles[i]);
        }
    }

    public void addMibFile(String mibFile) {
        // A duplicate name is ignored and does not force a recompile.
        if (! this.mibFiles.contains(mibFile)) {
            this.mibFiles.add(mibFile);
            mibFilesCompiled_ = false;
        }
    }

    public void removeMibFile(String mibFile) {
        if (this.mibFiles.remove(mibFile)) {
            mibFilesCompiled_ = false;
        }
    }

    public void clearMibFiles() {
		this.mibFiles.clear();
        mibFilesCompiled_ = false;
    }

    /**
     * Returns null rather than throwing for an index outside the list.
     */
    public String getMibFile(int index) {
        String sRet = null;
        try {
            sRet = (String)mibFiles.get(index);
        } catch (IndexOutOfBoundsException e) {
        }
        return sRet;
    }

    public Object getObject() {
        return api;
    }

    /**
     * SnmpExceptions from compiling pass through unchanged, and any other exception becomes
     * SnmpException(103). The flag is set only after a successful compile, so a failed init
     * compiles everything again on the next call.
     */
    public boolean init() throws SnmpException {
        try {
            if (!this.mibFilesCompiled_) {
                compileMibFiles();
                this.mibFilesCompiled_ = true;
            }
            return true;
        } catch (SnmpException se) {
            throw se;
        } catch (Exception e) {
            throw new SnmpException(103);
        }
    }

    public boolean isInitialSet() {
        return isMibFilesCompiled();
    }

    public MibTree getMibTree() {
        return mibTree;
    }

    protected boolean isMibFilesCompiled() {
        return mibFilesCompiled_;
    }

    private String moduleIndexFilePath = "";

    /**
     * ModuleIndexのファイルパスを設定する。
     *
     */
    public void setModuleIndexPath(String path){
        this.moduleIndexFilePath = path;
    }
    public String getModuleIndexPath(){
        return moduleIndexFilePath;
    }

    private boolean bAllMibTree = false;

    public void setbAllMibTree(boolean bool){
	this.bAllMibTree = bool;
    }

    private boolean compileMibFiles() throws SnmpException {
        MibTreeManager mtree = new MibTreeManager();
        MibLoader mibload = new MibLoader(mtree);
	if(!bAllMibTree){
	    /**
	     * 分析しなきゃならないＭＩＢをロードする。
	     */
	    try {
		// In this mode rfc1155.mib is always loaded first, ahead of the listed files.
		mibload.SerializeWithFileName(this.moduleIndexFilePath,"rfc1155.mib");
	    } catch(SnmpMibException e) {
		throw new SnmpException(103,"rfc1155.mib");
	    }
	    Iterator it = mibFiles.iterator();
	    String   fileName;

	    while (it.hasNext()) {
		fileName = (String)it.next();
		// Only the bare file name is used, read from moduleIndexFilePath. Directory parts are
		// stripped at the platform file separator, so a/b/foo.mib on a slash-separated system
		// loads foo.mib.
		int index = fileName.lastIndexOf(System.getProperty("file.separator"));
		if(index >=0){
		    fileName = fileName.substring(index+1);
		}
		try{
		    mibload.SerializeWithFileName(this.moduleIndexFilePath,
						  fileName);
		}catch(SnmpMibException e){
		    // The first file that fails stops the compile, and mibTree keeps its previous value
		    // because it is only assigned after every load succeeds.
		    throw new SnmpException(103,fileName);
		}
	    }
	}else{
	    //すべてのＭＩＢをロードする。
	    try{
		mibload.AllSerializeFromFile(this.moduleIndexFilePath);
	    }catch(SnmpMibException e){
		throw new SnmpException(103);
	    }
	}
        this.mibTree = new  MibTree(mtree);
        return true;
    }
}
