/*
 * Repeatedly reads the columns of one table and holds the latest response until a caller takes it.
 * Both constructors turn forceGetNext on. Callers set a table with setTableMibName and add its
 * column names. doGet fills sr, and go hands out a copy and clears sr. With forceGetNext on, doGet
 * sends every column through a single DoGetNextFast, and the lastInstancePart it reports is passed
 * to the next one.
 */
package jp.co.cydelix.nms.snmpapi;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 指定したOIDに対応する設定値探索のためのクラス.
 *
 */
public class SnmpGetInterval  extends SnmpGet {

	/**
	 * <code>SnmpGetInterval</code>クラスのデフォルト・コンストラクタ.
	 *
	 */
	public SnmpGetInterval() {
		setForceGetNext(true);
	}

	public SnmpGetInterval(SnmpSession session) {
		setForceGetNext(true);
		super.setSession(session);
	}

	private String tableMibName = null;
	private List tableItem = null;
	public void setTableMibName(String tableMibName) {
		// With no session set, the tree is null and the table name is not stored.
		if (tree != null) {
			MibNode node = tree.getNode(tableMibName);
			if (node != null) {
				tableItem = node.getTableItems();
				this.tableMibName = tableMibName;
			}
		}
	}

	public String getTableMibName() {
		return tableMibName;
	}

	@Override
	public void addVariable(String val) throws NoSuchMibException {
		int index;

		// Names are ignored until a table is set. A name is added only if its part before the
		// first dot is one of the table's items, and, when instancePart is set, only if its
		// instance matches it. For example, with instancePart 3, col.3 is kept and col.4 is
		// dropped.
		if (tableMibName == null || tableItem == null) {
			return;
		}

		index = val.indexOf(".");
		String name = (index == -1 ? val : val.substring(0, index));
		String instanceName = null;
		if (index != -1) {
			instanceName = val.substring(index+1);
		}
		if (instancePart != null && instanceName != null && !instanceName.equals(instancePart)) {
			return;
		}

		if (tableItem.contains(name)) {
			try {
				synchronized(this) {
					// Stored as given, without the expansion the parent's addVariable performs.
					variables.add(val);
				}
			} catch ( NullPointerException npe ) {
				throw npe;
			}
		}
	}
	
	private int columnSize = 0;
	public void setColumnSize(int columnSize) {
		this.columnSize = columnSize;
	}
	public int getColumnSize() {
		return columnSize;
	}
	
	private String instancePart = null;
	public void setInstancePart(String instancePart) {
		this.instancePart = instancePart;
	}
	public String getInstancePart() {
		return instancePart;
	}



	/**
	 * Resets only the instance filter, leaving the table and lastInstancePart as they are.
	 */
	public void initialize() {
		instancePart = null;
		
	}

	/**
	 * True from a doGet that produced a response until the next go.
	 */
	public boolean isAvailableResponse() {
		if (sr != null) {
			return true;
		}
		return false;
	}
	
	public synchronized void doGet() {
		if (!session.isOpened()) {
			session.open();
		}

		// With forceGetNext off, the parent's forEachVariable path is used, and an
		// SnmpGetException leaves sr null.
		if ( !getForceGetNext() ) {
			try {
				sr = forEachVariable(variables.iterator());
			} catch ( SnmpGetException sge ) {
				// No response is available when the lookup fails.
				sr = null;
				return;
			}
			
			if ( super.getPseudoTable() ) {
				sr.mergeAllTableWithInstance(super.getIndexNum());
			}
			else {
				sr.mergeAllTable();
			}
		}
		else {
			sr = getWithGetNextRequestInOnePdu(variables.iterator());

			if ( sr != null ) {
				sr.mergeAllTable();
			}
			
		}
	

	}

	private SnmpResponse sr = null;
	
	@Override
	public SnmpResponse go() {
		// Hands out a copy and clears sr, so each doGet result is returned once.
		SnmpResponse ret = (SnmpResponse) sr.clone();
		sr = null;
		return ret;
	}
	
	private String lastInstancePart = null;

	public void setLastInstancePart(String lastInstancePart) {
		this.lastInstancePart = lastInstancePart;
	}
	public String getLastInstancePart() {
		return lastInstancePart;
	}
	
	/**
	 * Wraps each name in an SnmpVariable and sends them all through one DoGetNextFast, which
	 * receives columnSize and the previous lastInstancePart; the instance it reports is saved for
	 * the next call.
	 */
	protected SnmpResponse getWithGetNextRequestInOnePdu(Iterator start) {
		sr = new SnmpResponse();
		sr.setMibTree(tree);
		boolean execDoGet = false;
		List varList = new LinkedList();
		
		while (start.hasNext()) {
			varList.add(new SnmpVariable((String) start.next()));
		}

		Response res = null;
		SnmpException se = null;

		DoGetNextFast o = new DoGetNextFast(session, tree);
		o.setForceGetNext(forceGetNext);
		o.setSnmpResponse(sr);
		o.setColumnSize(columnSize);
		
		if (lastInstancePart != null) {
			o.setLastInstancePart(lastInstancePart);
		}
		
		// sr is replaced by the response that execute returns.
		sr = (SnmpResponse) o.execute(varList);
		setLastInstancePart(o.getLastInstancePart());
		
		return sr;
	}
}
