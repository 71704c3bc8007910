/*
 * Facade that forwards MIB-file management, initialisation and tree access to the one
 * SnmpApiWrapper created with each instance. getMibTree reflects the current file list only after
 * init has compiled it.
 */
package jp.co.cydelix.nms.snmpapi;

/**
 * SnmpApiのクラス。
 *
 */

public class SnmpApi extends PlatformId {
    private SnmpApiWrapper instance = new SnmpApiWrapper();

    public SnmpApiWrapper getInstance() {
        return instance;
    }
    public void init() throws SnmpException {
		instance.init();
	}

    public String getMibFile(int index) {
        return instance.getMibFile(index);
    }

    public void setMibFiles(String[] mibFiles) {
        instance.setMibFiles(mibFiles);
    }

    public void addMibFile(String mibFile) {
        instance.addMibFile(mibFile);
    }

    public void removeMibFile(String mibFile) {
        instance.removeMibFile(mibFile);
    }

    public void clearMibFiles() {
        instance.clearMibFiles();
    }

    public MibTree getMibTree() {
        return instance.getMibTree();
    }

    public void setIndexPath(String path) {
    	// Sets the directory the wrapper reads module index files from when it compiles.
    	instance.setModuleIndexPath(path);
    }
	public void setBoolAllMibTree(boolean bool) {
		// true makes the next compile load every MIB under the index path, instead of rfc1155.mib
		// plus the listed files.
		instance.setbAllMibTree(bool);
	}

}
