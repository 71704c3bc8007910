package jp.co.cydelix.nms.compiler;

import java.io.Serializable;

/** Manage intermediate node in tree */
public class MibChildName implements Serializable {
    /** Name of mib file */
    public String 	_moduleName = "";
    /** Node name in oid */
    public String 	_label 		= "";

    /** @param label node name in oid
     *	@param name mib file name */
    public MibChildName(String label, String name) {
	_label = label;
	_moduleName = name;
    }
}
