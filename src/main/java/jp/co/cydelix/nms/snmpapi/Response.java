/*
 * Holds the outcome of one request for a named MIB variable and decides which returned variables
 * still belong to it. The name is split at its first dot: the part before is a node name resolved
 * in the MibTree, and the suffix is parsed into two stacks of instance numbers, one per order.
 * ensurelyAdd runs each candidate through isOK, which compares the returned OID against the node's
 * OID values followed by the instance numbers. A match is appended to the variable list, while a
 * mismatch clears isnext, which walking code can read through isNext to stop. Setting an error
 * object also clears isnext and replaces the printed output.
 */
package jp.co.cydelix.nms.snmpapi;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;
import java.util.StringTokenizer;

public class Response implements Serializable {
    private String variableName = null;     //request名
    private MibNode node = null;
    private List variables = new LinkedList();
    private boolean isnext = true;    //次も存在するかどうか
    private SnmpException errObj = null;    //エラー
    private MibTree tree;               //mibのツリー
    /**
     * Instance numbers pushed in text order, so the last component is on top. instanceStack holds
     * the same values with the first component on top.
     */
    private Stack instanceStackReverse;

    /**
     * Example: "ifDescr.3" gives node name "ifDescr" and an instance stack holding 3. A name
     * without a dot leaves both instance stacks null.
     */
    public Response(String variableName,MibTree tree) {
        this.variableName = new String(variableName);
        this.tree = tree;
        //nodeの名前を取得する。
        String nodeName = null;
        int index = this.variableName.indexOf(".");
        if(index != -1){
            nodeName = this.variableName.substring(0,index);
        }else{
            nodeName = variableName;
        }


        if(index != -1){
            StringTokenizer st = new StringTokenizer(this.variableName.substring(index+1,this.variableName.length()),".");
            instanceStackReverse = new Stack();
            try{
                while(st.hasMoreTokens()){
                    // Parsing stops at the first non-numeric component, and the numbers read
                    // before it stay on the stack.
                    instanceStackReverse.push(new Long(st.nextToken()));
                }
            }catch(NumberFormatException e){}
            instanceStack = new Stack();
            // Popping a clone reverses the order without emptying instanceStackReverse, which isOK
            // still reads.
            Stack tempStack = (Stack)instanceStackReverse.clone();
            while(!tempStack.isEmpty()){
                instanceStack.push((Long)tempStack.pop());
            }
        }

        // tree must be non-null here. If no node is set, isOK accepts any variable that passes its
        // status and exact-name checks.
        MibNode node = tree.getNode(nodeName);

        setNode(node);

    	// 変数名にインデックスが含まれず、nodeが存在し、statusが空でない場合は
    	// テーブルレスポンスとしてtrueにしておく。
    	if(index == -1){
    		if(node != null){
				if(!node.getStatus().equals("")){
		    		setTableResponse(true);
				}
			}
    	}
    }

    // テーブルの場合
    private boolean isTableResponse = false;
    public synchronized void setTableResponse(boolean isTableResponse) {
        this.isTableResponse = isTableResponse;
    }

    public boolean getTableResponse() {
        return isTableResponse;
    }

    public synchronized void setMibTree(MibTree tree) {
        this.tree = tree;
    }

    public MibTree getMibTree() {
        return tree;
    }

    /**
     * Re-parses the name like the constructor, but clears both stacks first so a name without a
     * dot leaves none. It only re-resolves the node when a tree is set, and it does not recompute
     * the table-response flag.
     */
    public synchronized void setVariableName(String variableName) {
        this.variableName = new String(variableName);
        String nodeName = variableName;
        instanceStack = null;
        instanceStackReverse = null;
        int index = variableName.indexOf(".");
        if (index != -1) {
            nodeName = variableName.substring(0, index);
            StringTokenizer st = new StringTokenizer(variableName.substring(index + 1), ".");
            instanceStackReverse = new Stack();
            try {
                while (st.hasMoreTokens()) {
                    instanceStackReverse.push(new Long(st.nextToken()));
                }
            } catch (NumberFormatException e) {}
            instanceStack = new Stack();
            Stack tempStack = (Stack) instanceStackReverse.clone();
            while (!tempStack.isEmpty()) {
                instanceStack.push((Long) tempStack.pop());
            }
        }
        if (tree != null)
            setNode(tree.getNode(nodeName));
    }

    public String getVariableName() {
        return variableName;
    }


    /**
     * エラー処理のために
     *
     * @param errObj エラーObject
     */
    public void setErrorObj(SnmpException errObj) {
        // After an error, isNext reports false until setIsNext is called.
        isnext = false;
        this.errObj = errObj;
    }

    /**
     * エラーObject
     *
     * @return エラーObject
     */
    public SnmpException getErrorObj() {
        return errObj;
    }

    /**
     * エラーが発生したかどうかを返す。
     *
     * @return エラー発生状態
     */
    public boolean isError() {
        if (errObj != null){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Null until a dotted variable name is parsed or setInstanceStack is called.
     */
    private Stack instanceStack = null;

    /**
     * インスタンス部分のスタックを設定する。
     *
     * @param instanceStack
     */
    public void setInstanceStack(Stack instanceStack) {
        this.instanceStack = instanceStack;
    }

    /**
     * Returns a clone, or a new empty stack when unset, so callers can pop it without changing the
     * stored stack.
     */
    public Stack getInstanceStack(){
        if (instanceStack == null)
            return new Stack();
        return (Stack)instanceStack.clone();
    }

    /**
     * MIB Node
     *
     * @param node MIB Node
     */
    public void setNode(MibNode node) {
        this.node = node;
    }

    /**
     * MIB Node
     *
     * @return リクエストのMIB Node
     */
    public MibNode getNode() {
        return node;
    }


    /**
     * 次も存在するかどうかを返す
     *
     * @return 次の存在状態
     */
    public boolean isNext() {
        return isnext;
    }

    public void setIsNext(boolean isnext) {
        this.isnext = isnext;
    }

    /**
     * パラメーター確認後、追加する為のメソッド
     *
     * @param vRval response用List
     * @param vVal  receive用List
     * @return nextの存在の確認
     */
    public boolean ensurelyAdd(List vRval, List vVal) {
        // With an empty vRval, each received variable is checked against this response's own name.
        // Otherwise each is paired by position with a response-list variable and checked against
        // that variable's OID name. The loop stops at the first rejection, at the end of the
        // shorter list, or at once if isnext is already false on entry; later variables are not
        // added.
        SnmpVariable val;
        Iterator it = vVal.iterator();

        if (vRval.isEmpty()) {
            while (it.hasNext() && isnext) {
                val = (SnmpVariable) it.next();
                if (isOK(variableName, val)) {
                    variables.add(val);
                    isnext = true;
                } else {
                    isnext = false;
                }
            }
        } else {
            SnmpVariable rval;
            Iterator itr = vRval.iterator();
            while (it.hasNext() && itr.hasNext() && isnext) {
                val = (SnmpVariable) it.next();
                rval = (SnmpVariable) itr.next();
                String name = rval.getOid().getName();
                if (isOK(name,val)) {
                    variables.add(val);
                    isnext = true;
                } else {
                    isnext = false;
                }
            }
        }
        return isnext;
    }

    public boolean ensurelyAdd(SnmpVariable val) {
        return ensurelyAdd(variableName, val);
    }

    /**
     * Unlike the list form, this checks even when isnext is already false, and it sets isnext from
     * this single result.
     */
    public boolean ensurelyAdd(String varName, SnmpVariable val) {

        if (isOK(varName, val)) {
            variables.add(val);
            isnext = true;
        } else {
            isnext = false;
        }
        return isnext;
    }

    /**
     * 最後に追加された変数のOID名を返す。
     *
     * @return OID名（変数が無い場合はnull）
     */
    public String getNextOidString(){

        if(variables.isEmpty()){
            return null;
        }

        // The cast relies on variables being the LinkedList created with the object.
        SnmpVariable var = (SnmpVariable)((LinkedList)variables).getLast();
        SnmpObjId    oid = var.getOid();

        return oid.getName();
    }

    public boolean isOK(SnmpVariable val) {
        return isOK(variableName, val);
    }
    /**
     * 範囲を越えたのかどうかを確認するメソッド
     *
     * @param val 返されたobjectIDの値
     * @return boolean
     */
    public boolean isOK(String variableName, SnmpVariable val) {

    	// treeにセットされていなければrfc1155からロードされていないと予測し、全通過にする。
    	if(tree == null) return true;

        // A null variable or null name skips every check and is accepted at the end.
        if(val!=null && variableName!=null) {

            // Status 101 rejects the variable before any OID comparison.
            if(val.getStatus()==101){
                return false;
            }

            //リクエストObjIDと、レスポンスObjIDが一緒の場合は、許す
            if(variableName.equals(val.getOid().getName())){
                return true;
            }

            if(node==null)
                return true;


            // When the returned OID has a name but no numeric values, the values are taken from
            // the node named by its part before the first dot and stored back through setValues,
            // so the comparison below has numbers. Popping fills oidValue from its last index
            // downward.
            if(val.getOid().getValues()==null && tree!=null){
                    String tempName = val.getOid().getName();

                    int index = tempName.indexOf(".");
                    if (index != -1)
                        tempName = tempName.substring(0,index);
                    MibNode tempNode = tree.getNode(tempName);

					Stack s = tempNode.getOidValues();
					int i = s.size();
					long [] oidValue = new long[i];
					while(!s.isEmpty()){
						oidValue[i-1] = ((Long)s.pop()).longValue();
						i--;
					}
					val.getOid().setValues(oidValue);
            }

            long [] li = val.getOid().getValues();
            Stack values = new Stack();//インスタンスを入れる。


            // values ends with the node's OID stack on top, in that stack's own top-down order,
            // and the instance numbers beneath it. Pops therefore compare node components first,
            // then the instance numbers in text order, against li from index 0; for a name x.3.4,
            // the pops after the node part are 3, then 4.
            if(node!=null){

				Stack tempStack = null;
				// instanceStack serves only as the null test; the values come from
				// instanceStackReverse, which is always set together with it when a name is
				// parsed.
				if(instanceStack != null){

					tempStack = (Stack)instanceStackReverse.clone();
					while(!tempStack.isEmpty()){
						values.push((Long)tempStack.pop());
					}
				}

                tempStack = node.getOidValues();
                Stack tempStack2 = new Stack();
                while(!tempStack.isEmpty()){
                    tempStack2.push((Long)tempStack.pop());
                }

                while(!tempStack2.isEmpty()){

                    values.push((Long)tempStack2.pop());
                }

            }

			for(int i=0;!values.isEmpty() && i < li.length;i++){
                Long left = (Long)values.pop();
                if(left.longValue()!=li[i]){
                    return false;
                }
            }

			return values.isEmpty();

        }

        return true;
    }

    /**
     * Returns the error text when an error is set. Otherwise it returns the requested name
     * followed by one line per variable, each giving its OID and value, using the platform line
     * separator.
     */
    public String printString() {
        if(isError()){
            return errObj.toString();
        }

        StringBuffer sb = new StringBuffer();
        sb.append("要求した名前: " + variableName);
        sb.append(System.getProperty("line.separator"));
        SnmpVariable var;
        Iterator it =variables.iterator();
        while(it.hasNext()){
            var = (SnmpVariable)it.next();
            sb.append("OBJID: " + var.getOid().getName() + " 値 " +var.printVarValue());
            sb.append(System.getProperty("line.separator"));
        }
        return sb.toString();
    }

    public Iterator getVars() {
        return variables.iterator();
    }

    /**
     * 変数のMIBオブジェクト名を重複なしで返す。
     *
     * @return MIBオブジェクト名のList
     */
    public List getMibObjectList(){
        // Names are cut at the first dot, so ifDescr.1 and ifDescr.2 both count as ifDescr, and
        // they are kept in first-seen order.
        List ret = new LinkedList();
        Iterator it = getVars();
        while(it.hasNext()){
            SnmpVariable var = (SnmpVariable)it.next();
            String name = var.getOid().getName();
            int index = name.indexOf(".");
            if(index!=-1){
                name = name.substring(0,index);
            }
            if(!ret.contains(name)){
                ret.add(name);
            }
        }
        return ret;
    }

    public int getVariableSize(){
        return variables.size();
    }

    /**
     * Returns null when no variable has been added.
     */
    public SnmpVariable getLastMibObject(){
        SnmpVariable ret=null;
        if(variables != null && !variables.isEmpty())
            ret = (SnmpVariable)((LinkedList)variables).getLast();

        return ret;
    }

}
