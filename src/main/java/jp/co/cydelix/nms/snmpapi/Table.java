/*
 * Describes one SNMP table entry from a compiled MibObject and its MibTree: the table name, the
 * column names and the index names. The column and index lists can be set explicitly. While they
 * are empty, the getters fill them from compiled data: columns from the children of the sequence
 * node found in the tree, and indexes from the object's _indexNames. Both paths cut an IMPLIED
 * marker from each name before storing it.
 */
package jp.co.cydelix.nms.snmpapi;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import jp.co.cydelix.nms.compiler.MibObject;

/**
 * SNMPの Table を評価するクラス
 * 各テーブルエントリの名前、Index名、Table列名をそれぞれ保持する。
 */
class Table implements Serializable {
	// **************************************
	// public fields, methods
	// **************************************
	/**
	 * コンストラクタ(コピーコンストラクタ)
	 * @param other コピー元のオブジェクト
	 */
	public Table(Table other) {
		// Shares the MibObject and MibTree with other but gives the copy its own name lists.
		nodeObj = other.getMibObject();
		mtree   = other.getMibTree();
		if(other.tableName != null)
			tableName = new String(other.tableName);
		tableItems = new LinkedList(other.tableItems);
		tableIndexNames = new LinkedList(other.tableIndexNames);
	}
	
	String tableName = null;
	List tableItems = new LinkedList();
	List tableIndexNames = new LinkedList();
	MibObject nodeObj = null;
	MibTree mtree = null;
	/**
	 * コンストラクタ
	 * @param nobj 親とするオブジェクト
	 * @param mt   親とするツリー
	 */
	public Table(MibObject nobj, MibTree mt) {
		nodeObj = nobj;
		mtree = mt;
	}
	
	public void setMibObject(MibObject token) {
		nodeObj = token;
	}
	
	public MibObject getMibObject() {
		return nodeObj;
	}
	
	public void setMibTree(MibTree mt){
		mtree = mt;
	}
	
	public MibTree getMibTree(){
		return mtree;
	}
	
	public String print(){
		StringBuffer sb = new StringBuffer();
		
		sb.append( "    ---- Table entry ----" );
		sb.append( System.getProperty( "line.separator" ) );
		sb.append( "    名前: " + tableName );
		sb.append( System.getProperty( "line.separator" ) );
		sb.append( "    table items --> " );
		Iterator it = tableItems.iterator();
		while( it.hasNext() ){
			sb.append( (String)it.next() );
			sb.append( ", " );
		}
		sb.append( System.getProperty( "line.separator" ) );
		sb.append( "    table index names --> " );
		Iterator iti = tableIndexNames.iterator();
		while( iti.hasNext() ){
			sb.append( (String)iti.next() );
			sb.append( ", " );
		}
		sb.append( System.getProperty( "line.separator" ) );
		return sb.toString();
	}
	
	public Object clone() {
		Table obj = null;
		obj = new Table( this );
		return obj;
	}
	
	public void setTableName(String name){
		tableName = name;
	}
	public String getTableName(){
		// Without an explicit name, an object that is set supplies its _tableSequence.
		if(nodeObj!=null&&tableName==null){
			return nodeObj._tableSequence;
		}
		else
			return tableName;
	}
	
	public String getTableLabel(){
		if(nodeObj!=null)
			return nodeObj._label;
		else
			return null;
	}
	
	public void setTableItems(Iterator it){
		// Appends to the current items rather than replacing them.
		while(it.hasNext()){
			tableItems.add(it.next());
		}
	}
	public List getTableItems(){
		// The lazy fill runs only while the list is empty and both the object and the tree are
		// set; callers receive the live list itself, not a copy.
		if(nodeObj!=null&&mtree!=null&&tableItems.size()==0){
			// コンパイル結果のテーブルの親エントリノードを取得する
			String temp = getTableName();
			if(temp != null){
				// MIBコンパイラではテーブルシーケンスの一文字目は小文字になる
				if(temp.length() > 0){
					// Lower-cases the first character before the tree lookup, e.g. IfEntry becomes
					// ifEntry.
					String firstStr = temp.substring(0,1);
					String secStr = temp.substring(1);
					temp = firstStr.toLowerCase() + secStr;
				}
				MibNode tableSeqNode = mtree.getNode(temp);
				if(tableSeqNode!=null){
					Iterator it = tableSeqNode.getChildren();
					while(it.hasNext()){
						String name = ((MibNode)it.next()).getName();
						name = dropIMPLIED(name);
						tableItems.add(name);
					}	
				}
				else{
					// テーブルシーケンスが取得できなかった場合、テーブルオブジェクトの名前から想定した名前と比較する。
					temp = getTableLabel();
					// Fallback: derive the entry name from the table label by replacing a trailing
					// Table with Entry, e.g. ifTable gives ifEntry; other labels leave the list
					// empty.
					if ( temp != null && temp.endsWith("Table")){
						// テーブルオブジェクトの名前からEntryを取得する。Entryが存在しない場合null
						// Tableの部分をEntryに置き換えれば該当するエントリが見つかりそう。ただし対応しきれないものがでる
						// 場合もあるかもしれない
						temp = temp.substring(0 , temp.length() - 5 );
						temp += "Entry";
						tableSeqNode = mtree.getNode(temp);
						if(tableSeqNode!=null){
							Iterator it = tableSeqNode.getChildren();
							while(it.hasNext()){
								String name = ((MibNode)it.next()).getName();
								name = dropIMPLIED(name);
								tableItems.add(name);
							}	
						}
					}
				}
			}
		}
		
		return tableItems;
	}

	public void setTableIndexNames(Iterator it){
		while( it.hasNext() ){
			tableIndexNames.add(it.next());
		}
	}
	public List getTableIndexNames(){
		// Filled from _indexNames only while the list is empty and an object is set.
		if(nodeObj!=null&&tableIndexNames.size()==0){
			Iterator it = nodeObj._indexNames.iterator();
			while(it.hasNext()){
				String name = (String)it.next();
				name = dropIMPLIED(name);
				tableIndexNames.add(name);
			}				
		}
		
		return tableIndexNames;
	}
	public boolean isIMPLIEDIndex(String index){
		boolean ret = false;
		
		// Checks the compiled index names for one marked IMPLIED that matches the given name.
		if(nodeObj!=null){
			Iterator it = nodeObj._indexNames.iterator();
			while(it.hasNext()){
				String tmp = (String)it.next();
				int i = tmp.indexOf("IMPLIED");
				if(i!=-1) {
					// The first seven characters, the length of IMPLIED, are cut and nothing is
					// trimmed, so IMPLIEDfoo matches foo and an absent object gives false.
					tmp = tmp.substring(7, tmp.length());
					if(tmp.equals(index))
						ret = true;
				}
			}				
		}
		
		return ret;
	}
	// 以下のような文字列とかも存在するためとりあえず暫定的に以下を加えている
	// (20) IMPLIED IMPLIED
	// TODO ちゃんとIMPLIED対応を行う場合、インデクスの長さやラベルがブランチか否かの判定等で不具合がでるので修正する
	private String dropIMPLIED(String index){
		if(index!=null){
		int i = index.indexOf("IMPLIED");
		// Cuts the first seven characters, the length of IMPLIED, only once; null passes through
		// unchanged.
		if(i!=-1)
			index = index.substring(7, index.length());
		}
		return index;
	}
}
