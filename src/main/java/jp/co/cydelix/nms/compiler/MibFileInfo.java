package jp.co.cydelix.nms.compiler;

import java.io.Serializable;

/** Mib file management information class */
public class MibFileInfo implements Serializable {
    /** original file name 	*/
    public String 	_originalFileName = "";
    /** serialization file name 	*/
    public String 	_serFileName = "";

    /** @param mibFile original file name
     *	@param	serFile	serialization file name */
    public MibFileInfo(String mibFile, String serFile) {
	_originalFileName = mibFile;
	_serFileName = serFile;
    }
}
