/*
 * Holds one MIB node, keyed by label and subid in the manager's tables. It carries the node's
 * children, syntax, access and text clauses, plus MODULE-IDENTITY, compliance and
 * AGENT-CAPABILITIES details. The constructors copy their arguments into fields and turn
 * comma-separated arguments into lists through addVector. The child list is what
 * MibManagerSerializer merges from an older .ser file and logs on load.
 */
package jp.co.cydelix.nms.compiler;

import java.io.Serializable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * MIBオブジェクト単位の情報を保持するクラス
 */
public class MibObject implements Serializable{

	/**
	 * Sets only the name, ID and string ID. Every other field keeps its declared default, since
	 * field initializers run before a constructor body.
	 */
	public MibObject( String name, String id,String stringSubid){
		_label	=	name;
		_subid	=	id;
		_stringSubid = stringSubid;
	}

	/** モジュール名 */
	public String _moduleName = "";

	public String _label = "";

	/** オブジェクト識別子 */
	public String _subid = "";

	/** 文字列からのオブジェクト識別子 */
	public String _stringSubid = "";

	/** 子のOBJECT-IDENTIFIER */
	public Vector  _childList = new Vector(0,1);

	/** 親のOBJECT-IDENTIFIER */
	public String _parent   = "";

	/** SYNTAX情報 */
	public MibLeafSyntax _leafSyntax = new MibLeafSyntax();

	/** ACCESS情報 */
	public String _access = "";

	/** オブジェクト状態 */
	public String _status = "";

	/** MIB記述 */
	public String _description = "";

	/** 参考文献 */
	public String _reference = "";

	/**
	 * Index object names, one element per comma-separated token of the constructor's indexNames
	 * argument.
	 */
	public Vector _indexNames = new Vector(0,1);

	public String _defval     = "";

	public String _tableSequence  = "";

	public String _rowName    = "";

	public String _tableItems    = "";

	/** 単位 */
	public String _units = "";

	/** MODULE-IDENTITY用情報 */
	public String _miLastupdated = "";
	public String _miOrganization = "";
	public String _miContactinfo = "";
	public String _miRevision = "";
	public String _miRevdescription = "";

	/** MODULE-COMPLIANCE用情報 */
	public String _moduleComplianceNames = "";
	public String _objectNames = "";
	public String _notificationsNames = "";

	/** AGENT-CAPABILITIES用情報 */
	public String _acProductrelease = "";
	public Vector _acSupports = new Vector(0,1);
	public Vector _acIncludes = new Vector(0,1);
	public Vector _acVariation = new Vector(0,1);
	public Vector _acSyntax = new Vector(0,1);
	public Vector _acWriteSyntax = new Vector(0,1);
	public Vector _acAccess = new Vector(0,1);
	public Vector _acCreation = new Vector(0,1);
	public Vector _acDefval = new Vector(0,1);
	public Vector _acDescription = new Vector(0,1);

	public MibObject( String moduleName, String label, String subid,String stringSubid, String childList, String parent,
				    MibLeafSyntax LeafSyntax, String access, String status, String description,String reference,
					String indexNames,  String defval,  String tableSequence, String rowName, String tableItems,
					String units, String lastupdated, String organization, String contactinfo, String revision, String revdescription,String objectNames, String notificationsNames,
					String AC_productrelease,String AC_supports,String AC_includes,String AC_variation,String AC_syntax,String AC_writesyntax,
					String AC_access,String AC_creation,String AC_defval,String AC_description){
		_moduleName = moduleName;
		_label = label;
		_subid = subid;
		_stringSubid = stringSubid;
		_parent = parent;
		_leafSyntax = LeafSyntax;
		_access = access;
		_status = status;
		_description = description;
		_reference = reference;

		// addVector appends to the empty vector created by the field initializer, so each object
		// gets its own list: "ifIndex,ifType" gives [ifIndex, ifType].
		_indexNames = addVector(indexNames,_indexNames);

		_defval = defval;

		_tableSequence  = tableSequence;

		_rowName    = rowName;

		_tableItems    = tableItems;

		_units = units;

		_miLastupdated = lastupdated;
		_miOrganization = organization;
		_miContactinfo = contactinfo;
		_miRevision = revision;
		_miRevdescription = revdescription;

		_moduleComplianceNames = label;
		_objectNames = objectNames;
		_notificationsNames = notificationsNames;

		_acProductrelease = AC_productrelease;
		// Each AGENT-CAPABILITIES argument is split the same way into its own list, while the
		// product release stays a single string.
		_acSupports  = addVector(AC_supports,_acSupports);
		_acIncludes  = addVector(AC_includes,_acIncludes);
		_acVariation  = addVector(AC_variation,_acVariation);
		_acSyntax  = addVector(AC_syntax,_acSyntax);
		_acWriteSyntax  = addVector(AC_writesyntax,_acWriteSyntax);
		_acAccess  = addVector(AC_access,_acAccess);
		_acCreation  = addVector(AC_creation,_acCreation);
		_acDefval  = addVector(AC_defval,_acDefval);
		_acDescription  = addVector(AC_description,_acDescription);
	}

	/* 通常用コンストラクタ */
	public MibObject( String moduleName, String label, String subid,String stringSubid, String childList, String parent,
		    		  MibLeafSyntax LeafSyntax, String access, String status, String description, String reference,
		    		  String indexNames, String defval, String tableSequence, String rowName, String tableItems,
		    		  String units){
		// Leaves the MODULE-IDENTITY, compliance and AGENT-CAPABILITIES fields at their empty
		// defaults.
		_moduleName = moduleName;
		_label = label;
		_subid = subid;
		_stringSubid = stringSubid;
		_parent = parent;
		_leafSyntax = LeafSyntax;
		_access = access;
		_status = status;
		_description = description;
		_reference = reference;

		_indexNames = addVector(indexNames,_indexNames);

		_defval = defval;

		_tableSequence  = tableSequence;

		_rowName    = rowName;

		_tableItems    = tableItems;

		_units = units;
	}

	/**
	 * Splits str on commas and appends each token to vec, returning that same vector.
	 * StringTokenizer skips empty tokens and keeps spaces, so "a,,b" gives two elements and "a, b"
	 * gives "a" and " b". An empty string adds nothing.
	 */
	public Vector addVector( String str, Vector vec ){
		StringTokenizer strtoken = new StringTokenizer(str, ",");
		while (strtoken.hasMoreTokens()) {
			vec.addElement(strtoken.nextToken());
		}
		return(vec);
	 }
}
