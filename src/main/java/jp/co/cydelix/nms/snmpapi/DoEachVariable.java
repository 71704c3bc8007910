package jp.co.cydelix.nms.snmpapi;

/**
 * 変数ごとの処理の基底クラス.
 * 
 */
class DoEachVariable {

    /**
     * SnmpSession.
     */
    SnmpSession ss = null;

    /**
     * MibTree.
     */
    MibTree tree = null;

    /**
     * DoEachVariableコンストラクタ.
     * 
     * @param ss SnmpSession
     * @param tree MibTree
     */
    public DoEachVariable(SnmpSession ss, MibTree tree) {

        // The setters are called here, so a subclass that overrides them also sees the constructor
        // values.
        setSnmpSession(ss);
        setMibTree(tree);
    }

    /**
     * SnmpSessionのセッター.
     * 
     * @param ss SnmpSession
     */
    public void setSnmpSession(SnmpSession ss) {
        this.ss = ss;

    }

    /**
     * MibTreeのセッター.
     * 
     * @param tree MibTree
     */
    public void setMibTree(MibTree tree) {
        this.tree = tree;

    }

    /**
     * SnmpSessionのゲッター.
     * 
     * @return SnmpSession
     */
    public SnmpSession getSession() {
        return this.ss;
    }

    /**
     * MibTreeのゲッター.
     * 
     * @return MibTree
     */
    public MibTree getMibTree() {
        return tree;
    }

    /**
     * Execute.
     * 
     * @throws SnmpGetException
     * @param obj Object
     * @return Object
     */
    public Object execute(Object obj) throws SnmpGetException {
        // The base class does nothing and returns null. Subclasses override this.
        return null;
    }

    /**
     * 複数MIB取得フラグ.
     */
    private transient boolean multiMibGet = true;

    /**
     * フラグをセット.
     * 
     * @param multiMibGet boolean
     */
    public synchronized void setMultiMibGet(boolean multiMibGet) {
        // multiMibGet is true until this is called.
        this.multiMibGet = multiMibGet;
    }

    /**
     * フラグを返す.
     * 
     * @return boolean
     */
    public boolean getMultiMibGet() {
        return this.multiMibGet;
    }
}
