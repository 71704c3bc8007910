/*
 * Abstract platform-specific SNMP API wrapper that keeps the MIB file list, the parsed MibTree and
 * a flag telling whether the files have been compiled; subclasses implement loading,
 * initialisation and tree access.
 */
package jp.co.cydelix.nms.snmpapi;

import java.util.LinkedList;
import java.util.List;

abstract class RawSnmpApi extends PlatformId {
    protected Object api = null;
    // 読込むMIBファイルのリスト
    protected List mibFiles = new LinkedList();
    // MIBツリー
    protected MibTree mibTree = null;
    // MIBツリーを読込んだかどうかを示すフラグ
    protected boolean mibFilesCompiled_ = false;
    abstract public void setMibFiles(String[] filenames);
    abstract public void addMibFile(String file);
    abstract public String getMibFile(int index_);
    abstract public Object getObject();
    abstract public boolean init();
    abstract public boolean isInitialSet();
    abstract public MibTree getMibTree();
    abstract protected boolean isMibFilesCompiled();
}
