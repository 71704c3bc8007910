/*
 * Represents one MIB tree node whose values are either set directly or pulled lazily from a
 * compiled MibObject through its owning MibTree. When both the MibObject and the tree are
 * attached, getters such as getName, getValue, getDescription, getParent and getChildren fill
 * local fields from the MibObject, so a node built by MibTree.getNode shows compiler data while a
 * node built from a name and value keeps its own. Table details live in a Table object created on
 * demand. OID paths are built by walking getParent up to the root and cached in stacks.
 * getAccessTypeString also sets EditPanel's shared V3Writable flag as a side effect.
 */
package jp.co.cydelix.nms.snmpapi;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

import jp.co.cydelix.nms.compiler.MibChildName;
import jp.co.cydelix.nms.compiler.MibObject;
import jp.co.cydelix.nms.ncl.control.EditPanel;

/**
 * <p>タイトル: MIBノードクラス</p>
 * <p>説明: MIBツリーのノードを表すクラスです</p>
 */
public class MibNode implements Serializable {
	// 自分の親ノードへの参照
	private MibNode parent = null;
	public void setParent(MibNode parent) {
		if( !(parent instanceof MibNode) ) return;
		this.parent = parent;
	}
	/**
	 * When linked to a MibObject and a tree, the parent is looked up again by label on every call,
	 * replacing the stored field with a newly created node. An empty _parent label leaves whatever
	 * setParent stored.
	 */
	public MibNode getParent() {
		if ((nodeObj != null) && (mtree != null)) {
			if (!nodeObj._parent.equals("")) {
				parent = mtree.getNode(nodeObj._parent);
			}
		}
		return parent;
	}
	
	// 自分の直接の子ノードの配列
	private List children = new LinkedList();
	/**
	 * Children are de-duplicated by name, not by identity: a node whose getName matches an
	 * existing child is ignored, so the first one added wins.
	 */
	void addChild(MibNode child) {    
		if( child == null ) return;
		Iterator it = children.iterator();
		while ( it.hasNext() ) {
			MibNode me = (MibNode)it.next();
			if ( me.getName().equals(child.getName()) ) {
				return;
			}
		}
		children.add(child);
	}
	public void removeChild( MibNode child ){
		children.remove( child );
	}
	/**
	 * Linear scan that returns the first child whose getValue matches, since values need not be
	 * unique. It searches only the list already loaded; for tree-backed nodes, call getChildren
	 * first to populate it.
	 */
	public MibNode findChild( long value ) {
		Iterator it = children.iterator();
		while ( it.hasNext() ) {
			MibNode me = (MibNode)it.next();
			if ( me.getValue() == value ) {
				return me;
			}
		}
		return null;
	}
	public MibNode findChild( String name ) {
		Iterator it = children.iterator();
		while ( it.hasNext() ) {
			MibNode me = (MibNode)it.next();
			if ( me.getName().equals(name) ) {
				return me;
			}
		}
		return null;
	}
	/**
	 * Children are loaded from the MibObject's child labels only while the local list is still
	 * empty, so the load happens at most once per filled list. Labels the tree cannot resolve are
	 * skipped, and each child is a new MibNode created by MibTree.getNode.
	 */
	public Iterator getChildren() {
		if ((children.size() == 0) && 
				(mtree != null) && (nodeObj != null)) {
			if (nodeObj._childList.size() != 0) {
				Iterator it = nodeObj._childList.iterator();
				while (it.hasNext()) {
					MibChildName child = (MibChildName)it.next();
					MibNode childNode = mtree.getNode(child._label);
					if (childNode != null) {
						addChild(childNode);
					}
				}
			}  
		}
		return children.iterator();
	}
	
	
	/** Instance Objectか否かです */
	private boolean instanceObject = false;
	public void setInstanceObject() {
		instanceObject = true;
	}
	public boolean isInstanceObject() {
		return instanceObject;
	}
	
	/** Leafノードか否かです */
	private boolean leafProperty = false;
	public void setLeafProperty() {
		leafProperty = true;
	}
	/**
	 * Leaf status is computed from getChildren, not from the stored flag. An empty child list sets
	 * the flag and reports true; a node with children returns false even if setLeafProperty was
	 * called earlier, and the flag is never cleared.
	 */
	public boolean isLeafProperty() {
		Iterator it = getChildren();
		if (!it.hasNext()) {
			setLeafProperty();
			return true;
		}
		return false;
	}
	
    /**
     * Resolves each of this node's index names through the tree and returns true as soon as one
     * index node has a non-empty index list of its own. An index name the tree cannot resolve ends
     * the check with false, even if a later name would match. mtree is dereferenced whenever table
     * info exists.
     */
    public boolean isAugments() {
    	// 自分がインデックスとして参照しているか？
    	List tableIndex = getTableIndexNames();
    	if (tableIndex != null) {
	    	Iterator it = tableIndex.iterator();
	    	while (it.hasNext()) {
	    		String temp = (String)it.next();
	    		MibNode subNode = mtree.getNode(temp);
	    		if (subNode == null)
	    			return false;
	    		List subReferIndex = subNode.getTableIndexNames();
	    		if (subReferIndex != null)
	    			if (subReferIndex.size() > 0) // 他のノードからインデックスとして参照されている
	    				return true;
	    	}
    	}
	    return false;
	}
    
	private boolean tableLeaf;
	/**
	 * The node counts as a table leaf once its parent carries table info; after that the flag
	 * stays true even if the parent changes.
	 */
	public boolean isTableLeaf() {
		MibNode parentNode = getParent();
		if (parentNode != null && parentNode.isTableItem())
			tableLeaf = true;
		return tableLeaf;
	}
	
	 /** ノードがテーブルか否かの判定に使うテーブルインフォです */
	Table tableInfo = null;
	/**
	 * Creates the Table once from nodeObj and mtree. The getters below check tableInfo first, so
	 * reading table data never creates it.
	 */
	public Table getTableInstance() {
		if( tableInfo == null ) tableInfo = new Table(nodeObj, mtree);
	    return tableInfo;
	}
	
	/**
	 * Null or empty names are ignored so that they cannot create table info.
	 */
	public void setTableName(String tableName) {
		if (tableName != null) {
			if (tableName.length() > 0)
				getTableInstance().setTableName(tableName);
		}
	}
	public String getTableName() {
		if (tableInfo == null)
			return null;
		return getTableInstance().getTableName();
	}
	
	public String getTableLabel() {
		if (tableInfo == null)
			return null;
		return getTableInstance().getTableLabel();
	}
	
	public void setTableItems(List items) {
		if (items != null)
			getTableInstance().setTableItems(items.iterator());
	}
	public List getTableItems() {
		if (tableInfo == null)
			return null;
		return getTableInstance().getTableItems();
	}
	public void setTableIndexNames(List indexNames) {
		if (indexNames != null)
			getTableInstance().setTableIndexNames(indexNames.iterator());
	}
	public List getTableIndexNames() {
		if (tableInfo == null)
			return null;
		return getTableInstance().getTableIndexNames();
	}
	public boolean isTableItem() {
		if( tableInfo != null ) return true;
		return false;
	}
	
	/**
	 * A node without table info never has an IMPLIED index.
	 */
	public boolean isIMPLIEDIndex(String label) {
		boolean ret = false;
		if (tableInfo != null) {
			ret = getTableInstance().isIMPLIEDIndex(label);			
		}
		return ret;
	}
	
	// MIB名のdescription
	private String description = "";
	/**
	 * getDescription falls back to the MibObject only while the local text is empty, so a
	 * non-empty value set here takes precedence.
	 */
	public void setDescription(String description) {
		this.description =new String(description);
	}
	public String getDescription() {
		if((description.length() == 0) && (nodeObj != null)) {
			description = nodeObj._description;
		}
		return description;
	}
	
	
	// MIB名のreference
	private String reference = "";
	public void setReference(String reference) {
		this.reference =new String(reference);
	}
	public String getReference() {
		if ((reference.length() == 0) && (nodeObj != null)) {
			reference = nodeObj._reference;
		}
		return reference;
	}
		
	// MIB名のstatus
	private String status = "";
	public void setStatus(String status) {
		this.status = status;
	}
	/**
	 * An empty local status is replaced by the translated MibObject status on each call without
	 * being stored; a status set through setStatus wins.
	 */
	public String getStatus() {
		if (status.length() == 0) {
			if (nodeObj != null) {
				return translateStatus(nodeObj._status);
			}
		}
		return status;
	}
	/**
	 * Maps the compiler's one-letter status codes to SMI status words, for example "d" to
	 * "deprecated". Unknown codes give an empty string.
	 */
	private String translateStatus(String s) {
		String ret = "";
		if (s.equals("m")) {
			ret = "mandatory";
		} else if (s.equals("p")) {
			ret = "optional";
		} else if (s.equals("d")) {
			ret = "deprecated";
		} else if (s.equals("o")) {
			ret = "obsolete";
		} else if (s.equals("c")) {
			ret = "current";
		}
		return ret;
	}
	
	// MIB名のaccessType
	public static final transient int NOT_ACCESIBLE = 0;
	public static final transient int READONLY = 1;
	public static final transient int READWRITE = 2;
	public static final transient int WRITEONLY = 3;
	public static final transient int READCREATE = 4; 
	public static final transient int ACCESSFORNOTIFY = 5; 
	public static final transient int ELSE = 6;
	
	public static final boolean checkAccessType(int accessType) {
		if (accessType >= NOT_ACCESIBLE && accessType <= ACCESSFORNOTIFY) {
			return true;
		}
		return false;
	}
	
	private int accessType = NOT_ACCESIBLE;
	public void setAccessType(int accessType) {
		this.accessType = accessType;
	}
	/**
	 * With a MibObject attached, the compiler access code overrides any value given to
	 * setAccessType on every call; for example, "rw" gives READWRITE (2).
	 */
	public int getAccessType() {
		if (nodeObj != null) {
			accessType = accessTypeToInt(nodeObj._access);
		}
		return accessType;
	}
	/**
	 * Any code not matched below falls through to 0, the same as NOT_ACCESIBLE.
	 */
	private int accessTypeToInt(String access) {
		int num = 0;
		if (access.equals("n")) {
			num = 0;
		} else if (access.equals("r")) {
			num = 1;
		} else if (access.equals("rw")) {
			num = 2;
		} else if (access.equals("w")) {
			num = 3;
		} else if (access.equals("rc")) {
			num = 4;
		} else if (access.equals("rc")) {
			num = 5;
		}
		return num;
	}
	
	/*
	 * アクセスタイプの文字列を返します。
	 * 書き込み可能なアクセスタイプの場合はEditPanelのV3Writableをtrueに設定します。
	 */
	public String getAccessTypeString() {
		// The shared flag is reset first, so after each call it reflects only this node: true for
		// read-write, write-only and read-create, false otherwise.
		EditPanel.setV3Writable(false);
		if (nodeObj != null) {
			accessType = accessTypeToInt(nodeObj._access);
		}
		if( accessType == NOT_ACCESIBLE ) return "Not accesible";
		if( accessType == READONLY ) return "Read only";
		if (accessType == READWRITE) {
			EditPanel.setV3Writable(true);
			return "Read and write";
		} else if (accessType == WRITEONLY) {
			EditPanel.setV3Writable(true);
			return "Write only";
		} else if( accessType == READCREATE ) {
			EditPanel.setV3Writable(true);
			return "Read create";
		} else if( accessType == ACCESSFORNOTIFY ) {
			return "Accessible for notify";
		}
		return "";
	}
	
	//syntax
	private Syntax syntax = null;
	public void setSyntax(Syntax syntax) {
		this.syntax = syntax;
	}
	/**
	 * When the compiler's leaf syntax prints as this separator-only string, getSyntax returns
	 * null. Nothing is cached in that case, so the check repeats on every call.
	 */
	private final String NULL_LEAFSYNTAX_VALUE = ", , , , , , , , ";
	public Syntax getSyntax() {
		if((syntax == null) && (nodeObj != null)) {
			String str = nodeObj._leafSyntax.toString();
			if(str.equals(NULL_LEAFSYNTAX_VALUE)) return null;
			syntax = new Syntax(nodeObj._leafSyntax);
		}
		return syntax;
	}
	
	// MIB名
	private String name = "";
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * The name falls back to the MibObject label only while it is empty; the label is then kept in
	 * the field.
	 */
	public String getName() {
		if( (name.length() == 0) 
				&& (nodeObj != null) ) {
			name = nodeObj._label;
		}
		return name; 
	}
	
	
	// MIB名の値
	private long value = 1;
	public void setValue(long value) {
		this.value = value;
	}
	/**
	 * The value is the text after the last dot of the MibObject sub-identifier, so "1.3.6.1.4"
	 * gives 4. A sub-identifier without a dot, or an unparsable tail, leaves the previous value,
	 * which defaults to 1.
	 */
	public long getValue() {
		if ((nodeObj != null) && (nodeObj._subid.lastIndexOf('.') != -1)) {
			try {
				value = Long.parseLong(
						nodeObj._subid.substring(
								nodeObj._subid.lastIndexOf('.')+1, 
								nodeObj._subid.length()));
			} catch (NumberFormatException e) {
			}
		}
		return value;
	}
	
	
	/** 
	 * デフォルトコンストラクタ
	 * インスタンス化後にnameやvalueを直接セットしてください。
	 */
	public MibNode() {
	}
	/** 
	 * コンストラクタ
	 * nameとvalueを予めセットするためのものです
	 * @param name MIBNode-name(ユニークであること)
	 * @param value MIBNodeの値(ユニークでなくても良い)
	 */
	public MibNode(String name, long value) {
		super();
		this.name = name;
		this.value = value;
	}
	
	private MibObject nodeObj = null;
	private MibTree mtree = null;
	/**
	 * Nodes whose MibObject names a table sequence or lists index names get table info at once,
	 * which makes isTableItem true for them. nodeObj is dereferenced here, so it must not be null.
	 */
	public MibNode(MibObject nodeObj, MibTree mtree) {
		super();
		this.nodeObj = nodeObj;
		this.mtree = mtree;
		if ((nodeObj._tableSequence.length() > 0) ||
				(nodeObj._indexNames.size() > 0)) {
			tableInfo = getTableInstance();
		}
	}
	public void setMibObject(MibObject nodeObj) {
		this.nodeObj = nodeObj;
	}
	public MibObject getMibObject() {
		return nodeObj;
	}
	public void setMibTree(MibTree mtree) {
		this.mtree = mtree;
	}
	public MibTree getMibTree() {
		return mtree;
	}
	
	/** コピーコンストラクタ */
	public MibNode(MibNode node) {
		this.value = node.value;
		this.name = node.name;
		this.accessType = node.accessType;
		this.status = node.status;
		this.reference = node.reference;
		this.description = node.description;
		if( node.tableInfo != null ) this.tableInfo = (Table)node.tableInfo.clone();
		if( this.children != null ) this.children = new LinkedList(node.children);
		this.parent = node.parent;
	}
	
	/** クローンメソッド */
	public Object clone( )
	{
	    return new MibNode( this );
	}
	
	public String toString() {
		return this.getName();
	}
	/**
	 * Multi-line dump of the node. It calls getAccessTypeString, so printing also updates
	 * EditPanel's V3Writable flag, and isLeafProperty may load the children.
	 */
	public String print() {
		StringBuffer sb = new StringBuffer();
		sb.append("- MibNode -------------------");
		sb.append(System.getProperty("line.separator"));
		sb.append("名前: " + getName());
		sb.append(System.getProperty("line.separator"));
		sb.append("OID(value): " + printOidValue());
		sb.append(System.getProperty("line.separator"));
		sb.append("OID(name): " + printOidName());
		sb.append(System.getProperty("line.separator"));
		sb.append("値: " + Long.toString(getValue()));
		sb.append(System.getProperty("line.separator"));
		sb.append("アクセスタイプ: " + getAccessTypeString());
		sb.append(System.getProperty("line.separator"));
		sb.append("ステータス: " + getStatus());
		sb.append(System.getProperty("line.separator"));
		sb.append("リファレンス: " + getReference());
		sb.append(System.getProperty("line.separator"));
		sb.append("デスクリプション: " + getDescription());
		sb.append(System.getProperty("line.separator"));
		sb.append("テーブル: " + (isTableItem() ? "true" : "false"));
		sb.append(System.getProperty("line.separator"));
		if( isTableItem() ){
			sb.append(tableInfo.print());
		}
		sb.append(System.getProperty("line.separator"));
		sb.append("Leafですか？: " + 
				(isLeafProperty() ? "true" : "false"));
		sb.append(System.getProperty("line.separator"));
		sb.append("instanceですか？: " + 
				(isInstanceObject() ? "true" : "false"));
		sb.append(System.getProperty("line.separator"));
		sb.append("親の名前: " + 
				(getParent() == null ? "みなしご" : getParent().getName()));
		sb.append(System.getProperty("line.separator"));
		if (getSyntax() != null)
		sb.append(getSyntax().print());
		return sb.toString();
	}
	
	// OIDの取得
	Stack oidValue = null;
	Stack oidName = null;
	/**
	 * This node is pushed first and the root last, so popping yields root-to-node order. A clone
	 * is returned so callers can pop without emptying the cache.
	 */
	public Stack getOidNames() {
		if (oidName == null) {
			oidName = new Stack();
			for( MibNode n = this
				; n != null
				; n = n.getParent() )
			{
				oidName.push( n.getName() );
			}
		}
	    return (Stack) oidName.clone();
	}
	public Stack getOidValues() {
		if (oidValue == null) {
			oidValue = new Stack();
			for ( MibNode n = this
					; n != null
					; n = n.getParent() )
			{
				oidValue.push( new Long(n.getValue()) );
			}
		}
		return (Stack) oidValue.clone();
	}
	
	public String printOidValue() {
		return printStack( getOidValues() );
	}
	public String printOidName() {
		return printStack( getOidNames() );
	}
	
	/**
	 * Consumes the given stack, prefixing each popped element with a dot. For example, values
	 * pushed node-first as 4, 1, 6, 3, 1 print as ".1.3.6.1.4".
	 */
	private String printStack(Stack stack) {
		StringBuffer sb = new StringBuffer();
		while (!stack.isEmpty() ) {
			sb.append(".");
			sb.append(stack.pop().toString());
		}
		return sb.toString();
	}
	
	/**
	 * Returns the constant name for codes 0 to 3 and "???" for anything else, including READCREATE
	 * and ACCESSFORNOTIFY.
	 */
	public static String getAccessTypeString( int accessType ) {
		String s = null;
		switch( accessType ){
			case NOT_ACCESIBLE: s = new String("NOT_ACCESIBLE"); break;
			case READONLY: s = new String("READONLY"); break;
			case READWRITE: s = new String("READWRITE"); break;
			case WRITEONLY: s = new String("WRITEONLY"); break;
			default: s = new String ("???"); break;
		}
		return s;
	}
}
