/*
 * Collects MIB names to read from an SNMP agent and runs the reads, returning one SnmpResponse.
 * setSession must come first, because it also caches the session's MibTree in tree. Names then
 * come in through addVariable or setVariables, and go runs them. addVariable stores plain names as
 * given, while names pointing at a table entry or a syntax-less node are expanded into column
 * names, recording pseudoTable and indexNum for the final merge. go opens the session, runs
 * augmentsCheck and calls forEachVariable, which uses GetBulk, per-name GetNext and batched Get
 * through one shared DoGet. cancel clears bKeepGoing, so the loop throws and go returns null.
 */
package jp.co.cydelix.nms.snmpapi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 指定したOIDに対応する設定値探索のためのクラス.
 *
 */
public class SnmpGet {

	/**
	 * <code>SnmpGet</code>クラスのデフォルト・コンストラクタ.
	 *
	 */
	public SnmpGet() {
		// Does nothing.
	}

	/**
	 * <code>SnmpGet</code>クラスの引数付きコンストラクタ.
	 * <p>
	 * <code>SnmpSession</code>をセットする.
	 *
	 * @param session 接続先情報をもつセッション
	 * @see jp.co.cydelix.nms.snmpapi.SnmpSession
	 */
	public SnmpGet(SnmpSession session) {
		// Requires a non-null session, since setSession reads the MIB tree through it.
		setSession(session);
	}

	protected SnmpSession session = null;
	/**
	 * Set only in setSession, so it stays null after the default constructor until a session is
	 * given; every name lookup below goes through it.
	 */
	protected MibTree tree = null;

	/**
	 * 取得先情報をセットする.
	 *
	 * @param session <code>SnmpSession</code>
	 * @see jp.co.cydelix.nms.snmpapi.SnmpSession
	 */
	public void setSession(SnmpSession session) {
		this.session = session;
		// Each call replaces the cached tree with the new session's tree.
		tree = session.getApi().getMibTree();
	}

	/**
	 * 取得先情報を取得する.
	 *
	 * @return <code>SnmpSession</code>
	 * @see jp.co.cydelix.nms.snmpapi.SnmpSession
	 */
	public SnmpSession getSession() {
		return session;
	}

	/**
	 * 取得対象のMIB名（インスタンス付きのものを含む）のリスト.
	 *
	 */
	protected List variables = new LinkedList();

	/**
	 * 設定パラメーターの追加.
	 * <p>
	 * 設定を一つ追加する。値がそのまま取得可能なMIB名の場合はvariablesにそのまま追加される。
	 * 値がテーブル項目や構文を持たないノードに「インスタンス」を付けた形の場合、
	 * テーブルの各Indexとコラム名を補完して追加する。
	 *
	 * @param  val 設定値
	 * @throws jp.co.cydelix.nms.snmpapi.NoSuchMibException special exception
	 */
	public void addVariable(String val) throws NoSuchMibException {
		try {
			// Names with no dot, with a digit or nothing before the first dot, or naming a
			// non-table node with syntax are stored as given. Any other name is expanded.
			// checkRealMib throws NoSuchMibException when the part before the dot is not in the
			// tree.
			if ( checkRealMib(val) ) {
				synchronized(this) {
					variables.add(val);
				}
			}
			else {
				expandMibVariableAdd(val);
			}
		} catch ( NullPointerException npe ) {
			throw npe;
		}
	}

	/**
	 * 設定値のリストを設定する.
	 *
	 * @param variables 設定値のリスト
	 */
	public synchronized void setVariables(List variables) {
		// The list is kept by reference, and augmentsCheck inside go inserts and removes entries
		// in it directly.
		this.variables = variables;
	}

	/**
	 * getの動作を継続するかどうかを判断する.
	 * <p>
	 * <code>go</code>メソッドの実行中はtrueとなり、<code>cancel</code>でfalseになると処理が中断される。
	 *
	 */
	volatile boolean bKeepGoing = false;

	/**
	 * 設定された設定値を取得するメソッド.
	 * <p>
	 * セッションがオープンされていない場合はオープンし、AUGMENTSの補完を行った後、
	 * <code>forEachVariable</code>で各設定値を取得して、テーブルをマージしたレスポンスを返す。
	 * 処理が中断された場合はnullを返す。
	 *
	 * @return レスポンス
	 * @see jp.co.cydelix.nms.snmpapi.SnmpResponse
	 * @see jp.co.cydelix.nms.snmpapi.Response
	 */
	public SnmpResponse go() {

		// Set at the start of each run so that a cancel from an earlier run does not stop this
		// one.
		bKeepGoing = true;

		SnmpResponse sr = null;

		if (!session.isOpened()) session.open();
		// augmentsCheck edits the list in place and returns that same list.
		variables = augmentsCheck(variables);
		try {
			// A cancel surfaces as SnmpGetException and leaves sr null, so go returns null.
			sr = forEachVariable(variables.iterator());
		} catch ( SnmpGetException sge ) {
			// Does nothing.
		}
		
		if ( sr != null ) {
			// pseudoTable and indexNum are left by the most recent table-entry expansion in
			// addVariable, and they choose the instance-aware merge.
			if ( pseudoTable ) {
				sr.mergeAllTableWithInstance(indexNum);
			}
			else {
				sr.mergeAllTable();
			}
		}
		bKeepGoing = false;
		return sr;
	}

	/**
	 * 操作の中止.
	 * <p>
	 * 動作の繰り返しの途中で使用する.
	 *
	 */
	public void cancel() {
		// forEachVariable checks the flag before each name and once after its loop, so a request
		// already in progress finishes first.
		synchronized (this) {
			bKeepGoing = false;
		}
	}

	/**
	 * AUGMENTSを使用する場合、テーブルの列名やインデックス名を補完する.
	 */
	private List augmentsCheck(List valNames) {
		Iterator valueNamesIt = valNames.iterator();

		// Without a tree, or with augments disabled on the session, the list comes back unchanged.
		if (tree == null) return valNames;
		
		if (getSession() == null || getSession().isAugmentsUse() == false) return valNames;

		// The list changes while it is walked, so i is moved by hand: each inserted name advances
		// i past itself so it is not visited again.
		for (int i = 0; i<valNames.size(); i++) {
			String mibName = (String)valNames.get(i);
			MibNode node = null;
			String temp = "";
			List indexList = null;

			// A name such as xEntry.5 splits into temp xEntry and instanceNum .5.
			if (mibName.indexOf(".") != -1 ) {
				String instanceNum = mibName.substring( mibName.indexOf(".") );
				temp = mibName.substring(0, mibName.indexOf(".") );

				int tempLen = temp.length();
				// An instance-qualified name whose base ends in Table, in any case, ends the whole
				// pass and returns the list with the edits made so far.
				if ( tempLen >= 5 &&
						temp.substring( tempLen - 5, tempLen ).equalsIgnoreCase("Table")  ) {
					return valNames;
				}

				node = tree.getNode(temp);

				if (node != null) {
					indexList = node.getTableIndexNames();
					// The name at i is replaced by its children with the same instance, and the
					// final i-- undoes the loop's i++. Example: [a.1, b], where a has children c1
					// and c2, becomes [c1.1, c2.1, b] with i=2, then i-- gives 1 and the loop
					// moves to 2, which is b.
					if (indexList != null && indexList.size() != 0) {
						valNames.remove(i);
						Iterator childIt = node.getChildren();
						while (childIt.hasNext()) {
							String childName = ((MibNode)childIt.next()).getName();
							childName = childName + instanceNum;
							if (valNames.contains(childName) == false) {
								valNames.add(i , childName);
								i++;
							}
						}
						i--;
					}
				}
				continue;
			}

			int len = mibName.length();
			// For a name ending in Table, its first child supplies the index list; other names are
			// looked up directly.
			if ( len >= 5 &&
					mibName.substring( len - 5, len).equalsIgnoreCase("Table")  ) {
				MibNode tempNode = tree.getNode(mibName);
				if ( tempNode != null) {
					Iterator tempIt = tempNode.getChildren();
					node = (MibNode)tempIt.next();
				}
				else {
					node = null;
				}
			}
			else {
				node = tree.getNode(mibName);

			}

			if (node == null) continue;
			
			
			indexList = node.getTableIndexNames();
			if (indexList == null) continue;
			if (indexList.size() == 0) continue;

			// Each index name whose node itself has table indexes, and is not yet listed, is
			// inserted just before the current name, and i moves past it.
			Iterator indexIt = indexList.iterator();
			while (indexIt.hasNext()) {
				MibNode referNode = tree.getNode((String)indexIt.next() );
				if (referNode == null) continue;

				if (referNode.getTableIndexNames() == null) {
					continue;
				}
				if (referNode.getTableIndexNames() == null ||
						referNode.getTableIndexNames().size() == 0) {
					continue;
				}
				if (valNames.contains(referNode.getName()) == false) {
					valNames.add(i , referNode.getName());
					i++;
				}
			}
		}
		return valNames;
	}

	/**
	 * Created on first use with the session and tree current at that moment, then reused;
	 * forEachVariable reads the variables and responses it has collected.
	 */
	DoGet getInstance = null;

	/**
	 * DoGetのインスタンスを取得する（未生成の場合は生成する）.
	 *
	 * @return DoGetのインスタンス
	 */
	DoGet getGet() {
		if (getInstance == null) {
			getInstance = new DoGet(session, tree);
		}
		return getInstance;
	}

	/**
	 * 取得クラスを選択する.
	 * <p>
	 * <code>forceGetNext</code>が設定されている場合、または、
	 * 設定項目がツリーに定義されたMIB名の場合はgetNextクエリ、
	 * それ以外の場合はgetクエリを実行するクラスを返す。
	 *
	 * @param  name 設定項目
	 * @return jp.co.cydelix.nms.snmpapi.DoEachVariableを継承した取得クラスのインスタンス
	 * @see jp.co.cydelix.nms.snmpapi.DoEachVariable
	 */
	protected DoEachVariable selectObject(String name) {
		// Tree names, or any name while forceGetNext is on, get a new DoGetNext each time;
		// everything else goes to the shared DoGet.
		if (tree.isName(name) || forceGetNext) { return new DoGetNext(session, tree, this); }
		return getGet();
	}

	/**
	 * When true, every name is read with GetNext, including instance-qualified ones, both in the
	 * bulk pass and in the per-name loop.
	 */
	boolean forceGetNext = false;

	/**
	 * forceGetNextの値を返す.
	 *
	 * @return forceGetNext
	 */
	public boolean getForceGetNext() {
		return forceGetNext;
	}

	/**
	 * forceGetNextに値をセットする.
	 *
	 * @param forceGetNext
	 */
	public void setForceGetNext(boolean forceGetNext) {
		this.forceGetNext = forceGetNext;
	}

	private boolean isGetBulk(){
		//バージョン1以外、最大反復数が0以外であればtrue.
		if (session.getSnmpVersion() == 1) {
			return false;
		}
		if (session.getMaxRepetitions() == 0) {
			return false;
		}
		return true;
	}
	/**
	 *
	 * 各設定値を取得してレスポンスを構成する.
	 * <p>
	 * GetBulkが使用可能な場合はリーフ項目とテーブル項目をまとめて取得し、
	 * それ以外の設定値はDoGetまたはDoGetNextで取得する。
	 * DoGetの設定値は40件ずつ一つのPDUにまとめてリクエストする。
	 * <code>cancel</code>で中断された場合は<code>SnmpGetException</code>を送出する。
	 *
	 */
	protected SnmpResponse forEachVariable(Iterator start) throws SnmpGetException {
		SnmpResponse sr = new SnmpResponse();
		sr.setMibTree(tree);
		List startList = new LinkedList();
		// Keeps the caller's order. rRes maps names to responses, and the final loop rebuilds the
		// result in this order.
		List firstMibNameOrder = new LinkedList();
		HashMap rRes = new HashMap();
		
		while (start.hasNext()) {
			firstMibNameOrder.add( (String) start.next() );
		}
		Response res = null;
		SnmpException se = null;

		List tableObjectList = new ArrayList();
		List leafObjectList = new ArrayList();
		List instanceList = new ArrayList();
		
		// In bulk mode, names fall into three groups: leaves, table columns, and names left for
		// the per-name loop (nodes with children and names that are not tree names).
		if (isGetBulk()) {
			
			if (sr.getRetryOverException() == null) {
				
				for (int i=0; i<firstMibNameOrder.size(); i++) {
					String name = (String)firstMibNameOrder.get(i);
					if ( tree.isName( name ) ) {
						MibNode node = tree.getNode(name);
						// A node counts as a column if the tree marks it as a table item, or if it
						// is childless and its parent's name is longer than five characters and
						// ends in Entry. Other childless nodes count as leaves.
						if (node.isTableItem()) {
							tableObjectList.add(name);
						}
						else {
							Iterator it = node.getChildren();
							if (it.hasNext()) {
								instanceList.add(name);
							}
							else {
								MibNode parent = node.getParent();
								String parentName = parent.getName();
								if (parent != null && parentName.length() > 5) {
									if (parentName.substring(parentName.length() - 5, parentName.length()).equalsIgnoreCase("Entry")) {
										tableObjectList.add(name);
									}
									else {
										leafObjectList.add(name);
									}
								}
								else {
									leafObjectList.add(name);
								}
							}
						}
					}
					else {
						instanceList.add(name);
					}
				}
				
				DoGetNext o = new DoGetNext(session, tree, this);
				o.setForceGetNext(forceGetNext);
				o.setSnmpResponse(sr);
				// The leaf count is the non-repeater count, and the columns are appended after the
				// leaves, because GetBulk treats the first N variables of a request as
				// non-repeaters.
				o.setNonRpt(leafObjectList.size());

				Iterator tempIt = tableObjectList.iterator();
				while (tempIt.hasNext()) {
					leafObjectList.add((String)tempIt.next());
				}
				Response[] retRes = (Response[]) o.execute(leafObjectList);
				
				for (int i=0; i<retRes.length; i++) {
					rRes.put(retRes[i].getVariableName(), retRes[i]);
				}
			}
			else {
				// If a retry-over error is already recorded, every name gets a Response carrying
				// error code 111 and no request is sent.
				Response[] retRes = new Response[firstMibNameOrder.size()];
				for (int i=0; i < firstMibNameOrder.size() ;i++) {
					String errName = (String)firstMibNameOrder.get(i);
					retRes[i] = new Response(errName, tree);
					se = new SnmpException( 111 );
					se.setMibName(errName);
					retRes[i].setErrorObj(se);
					rRes.put(errName, retRes[i]);
				}
			}
		}

		// In bulk mode only instanceList still needs per-name requests; otherwise every name goes
		// through the loop.
		if (isGetBulk()) {
			for (int i=0; i < instanceList.size(); i++) {
				startList.add( (String)instanceList.get(i) );
			}
		}
		else {
			for (int i=0; i < firstMibNameOrder.size(); i++ ) {
				startList.add( (String)firstMibNameOrder.get(i) );
			}
		}
		

		Iterator startIt = startList.iterator();
		
		boolean execDoGet = false;
		while (startIt.hasNext() ) {
			if (!bKeepGoing) {
				throw new SnmpGetException();
			}
			String name = (String) startIt.next();
			res = null;
			se = null;

			// Once sr holds a retry-over error, each remaining name gets an error Response without
			// a request.
			if (sr.getRetryOverException() == null) {
				if ( tree.isName( name ) || forceGetNext) {
					DoGetNext o  = new DoGetNext( session, tree, this );
					o.setForceGetNext(forceGetNext);
					o.setSnmpResponse(sr);
					Response ret = (Response)o.execute(name);
					rRes.put(ret.getVariableName(), ret);
				}
				else {
					// execute is called once per name, and what DoGet collects is read back after
					// the loop and sent in batches.
					DoGet o = getGet();
					o.execute(name);
					execDoGet = true;
				}
			}
			else {
				Response errRes = new Response(name,tree);
				se = new SnmpException( 111 );
				se.setMibName(name);
				errRes.setErrorObj(se);
				rRes.put(name, errRes);
			}
		}
		// Checked again so that a cancel during the last request still makes go return null.
		if (!bKeepGoing) {
			throw new SnmpGetException();
		}

		if (execDoGet) {
			DoGet o = getGet();
			List vVars = o.getVariables();
			List vRes = o.getReses();
			List tempVars = new LinkedList();
			List tempRes = new LinkedList();

			// vVars and vRes are sliced with the same bounds, so they must be the same length.
			// Example: 95 responses give three requests covering [0,40), [40,80) and [80,95).
			final int REV_CEIL = 40;
			int varSize = vRes.size();
			for (int i=0; i*REV_CEIL<varSize;i++) {
				int tempVarSize = i*REV_CEIL;
				int interimGetSize  = 0;
				int leftVarSize = varSize - tempVarSize;
				if ( leftVarSize > REV_CEIL ) {
					interimGetSize = REV_CEIL;
				}
				else {
					interimGetSize = leftVarSize;
				}
				tempVars = getListElement(vVars, tempVarSize, tempVarSize+interimGetSize);
				tempRes = getListElement(vRes, tempVarSize, tempVarSize+interimGetSize);
				List rres = (List)o.executeWithMultiRequestInOnePDU( tempVars , tempRes );

				Iterator e = rres.iterator();
				while (e.hasNext()) {
					res = (Response)e.next();
					se = res.getErrorObj();
					// A Response with error code 111 is recorded on sr as its retry-over error.
					if (se != null && se.getCode() == 111) {
						sr.setRetryOverException(se);
					}
					rRes.put( res.getVariableName(),res );
				}
			}
		}
		// Adds one table per input name, even when nothing came back for it; in that case a fresh
		// Response stands in.
		for (int i=0; i<firstMibNameOrder.size(); i++) {
			String fName = (String)firstMibNameOrder.get(i);
			Response resObj = (Response) rRes.get(fName);
			if (resObj == null) {
				resObj = new Response(fName, tree);
			}
			sr.addEachResponse( new SnmpResponseTable(resObj, tree) );
		}
		return sr;
	}

	/**
	 * Copies the items from start up to end-1 into a new ArrayList sized end-start.
	 */
	private List getListElement(List list, int start, int end){
		List ret = new ArrayList(end-start);
		for (int i=start; i<end; i++) {
			Object item = list.get(i);
			ret.add(item);
		}
		return ret;
	}
	private transient boolean getMibMulti = true;

	/**
	 * getMibMultiを設定する.
	 */
	public synchronized void setGetMibMulti(boolean getMibMulti) {
		this.getMibMulti = getMibMulti;
	}

	/**
	 * getMibMultiを返す.
	 */
	public boolean getGetMibMulti() {
		return getMibMulti;
	}

	/**
	 * 設定項目のチェック
	 * <p>
	 * 設定項目をそのまま取得対象にできるかどうかを判断する。
	 * MIB名部分がテーブル項目の場合、または構文を持たない場合はfalseを返す。
	 *
	 * @param  name 設定指定
	 * @return そのまま取得対象にできる場合はtrue
	 * @throws jp.co.cydelix.nms.snmpapi.NoSuchMibException special exception
	 */
	private boolean checkRealMib(String name) throws NoSuchMibException{
		// Names with no dot, nothing before the dot, or a leading digit pass without a lookup; for
		// example, .1.3 and 1.3 both return true.
		int index = name.indexOf(".");
		String definedMibName = "";

		if (index == -1)	return true;
		else				definedMibName = name.substring(0,index);

		if (definedMibName.equals("")) return true;
		if (definedMibName.charAt(0) >='0' && definedMibName.charAt(0) <='9') return true;
		MibNode mn = tree.getNode(definedMibName);

		if (mn == null) throw new NoSuchMibException("Cannot find MibNode from tree");

		// Table items and nodes without syntax cannot be read directly and must be expanded.
		if ( mn.isTableItem() ) 	return false;

		if (mn.getSyntax() == null)	return false;

		return true;
	}

	/**
	 * Set to true only by expandMibVariableAdd, and cleared only through setPseudoInfo.
	 */
	private transient boolean pseudoInfo = false;

	/**
	 * pseudoInfoを取得する.
	 */
	public boolean getPseudoInfo() {
		return pseudoInfo;
	}

	/**
	 * pseudoInfoを設定する.
	 */
	public synchronized void setPseudoInfo(boolean pseudoInfo) {
		this.pseudoInfo = pseudoInfo;
	}

	/**
	 * Overwritten by each expansion, so after several addVariable calls it reflects the last name
	 * expanded.
	 */
	private transient boolean pseudoTable = false;

	/**
	 * pseudoTableを取得する.
	 */
	public boolean getPseudoTable() {
		return pseudoTable;
	}

	/**
	 * pseudoTableを設定する.
	 */
	public synchronized void setPseudoTable(boolean pseudoTable) {
		this.pseudoTable = pseudoTable;
	}

	/**
	 * Index count of the last expanded table entry; it is updated only while tableIndexes is null.
	 */
	private transient int indexNum = 0;
	protected List tableIndexes;

	/**
	 * インデックスの個数を返す.
	 * @return Returns the indexNum.
	 */
	public int getIndexNum() {
		return indexNum;
	}

	/**
	 * インデックスの個数を設定する.
	 *
	 * @param index The indexNum to set.
	 */
	public synchronized void setIndexNum(int index) {
		this.indexNum = index;
	}

	/**
	 * Reached only after checkRealMib returned false, so the name contains a dot and its first
	 * part names a node in the tree.
	 */
	private synchronized void expandMibVariableAdd(String name){
		int index = name.indexOf(".");
		String definedMibName = name.substring(0,index);
		String instancePart = name.substring(index);
		MibNode mn = tree.getNode(definedMibName);
		if (mn.getSyntax() == null) {
			pseudoInfo = true;
		}
		pseudoTable = mn.isTableItem();
		// Every name added keeps the original instance suffix, taken from the first dot onward.
		// Index names go in first, then each child with syntax that is not itself a table item.
		if ( pseudoTable ) {
			List indexes = mn.getTableIndexNames();
			if (tableIndexes == null && indexes != null) {
				indexNum = indexes.size();
			}
			// 子に含まれないインデックスを先に追加する
			Iterator e = indexes.iterator();
			while ( e.hasNext() ) {
				Iterator it = mn.getChildren();
				String indexName = (String)e.next();
				boolean find = false;
				while ( it.hasNext() && !find) {
					MibNode child = (MibNode)it.next();
					String childName = child.getName();
					if ( indexName.equals( childName ) ) {
					   find = true;
					}
				}
				if ( !find ) {
					variables.add(indexName+instancePart);
				}
			}
			Iterator it = mn.getChildren();
			while ( it.hasNext() ) {
				MibNode child = (MibNode)it.next();
				if ( !child.isTableItem() && child.getSyntax() != null ) {
					variables.add(child+instancePart);
				}
			}
			return;
		}
		// For a syntax-less, non-table node, each child that is not a table item is added with the
		// instance suffix.
		if ( pseudoInfo ) {
			Iterator it = mn.getChildren();
			while ( it.hasNext() ) {
				MibNode child = (MibNode)it.next();
				if ( !child.isTableItem() ) {
					variables.add(child + instancePart);
				}
			}
			return;
		}
	}
}
