/*
 * Sends SNMP get requests through the session it inherits and stores each answer, or the error, in
 * a Response. execute is called once per variable name and adds a SnmpVariable and a matching
 * Response to two lists that stay aligned by position. The executeWith methods then send the
 * variables one per request, retrying timeouts and mismatched answers, or all in one request. The
 * one-request path fills in gaps and falls back to one-by-one sends on errors other than a
 * timeout. The count field is the retry counter for every path and is only ever incremented, so
 * retries used by one call reduce those left for later calls on the same instance.
 */
package jp.co.cydelix.nms.snmpapi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
 * MIBに対してGetを行う.
 *  
 */
class DoGet extends DoEachVariable {

    /**
     * DoGetコンストラクタ.
     * 
     * @param ss SnmpSession
     * @param tree MibTree
     */
    public DoGet(SnmpSession ss, MibTree tree) {
        super(ss, tree);
    }

    /**
     * 送信するSnmpVariableのリスト.
     */
    List variables = new LinkedList();

    /**
     * Responseのリスト.
     */
    List reses = new LinkedList();

    /**
     * List variablesを返す.
     * 
     * @return List List variables
     */
    public List getVariables() {
        return variables;
    }

    /**
     * Responseを返す.
     * 
     * @return List Response
     */
    public List getReses() {
        return reses;
    }

    /**
     * Responseのリストを返す.
     * 
     * @return List responses
     */
    List getResponse() {
        return reses;
    }

    /**
     * SnmpVariableとResponseを作成する.
     * 
     * @param obj Object SNMP nameが渡される
     * @return Object List reses will return
     */
    public Object execute(Object obj) {
        SnmpVariable val = null;
        // The argument must be a String name; the same name builds both the request and its
        // Response.
        val = new SnmpVariable((String)obj);
	Response res = new Response((String)obj, getMibTree());

        variables.add(val);
        reses.add(res);

        // Returns the whole accumulated list, not just the new entry.
        return reses;
    }

    int count = 0;

    /**
     * Getする.
     * 
     * @param ss SnmpSession
     * @param val SnmpVariable
     * @return SnmpVariable
     */
    private SnmpVariable executeWithRetry(SnmpSession ss, SnmpVariable val) {
        SnmpVariable ret = null;

        try {
            ret = ss.get(val);
            // A reply for a different OID is treated like a timeout and resent, using the same
            // counter.
            ret = compareSendAndReceive(ss, val, ret);
            return ret;
        } catch (SnmpException se) {
            // タイムアウト
            if (se.getCode() == 106) {
                // Code 106 is the timeout case. Example: with a retry count of 2 and a fresh
                // counter, four sends are possible; the fourth timeout makes count 4 > 3 and
                // raises code 111 naming the variable.
                count++;
                if (count > (ss.getRetryCount() + 1)) {
                    // リトライ回数の上限に達した
                    SnmpException se1 = new SnmpException(111);
                    se1.setMibName(val.getOid().getName());
                    throw se1;
                }
                return executeWithRetry(ss, val);
            }
            throw se;
        }
    }

    /**
     * リターン対象のSNMPオブジェクトが送信したものと合っているかチェック.
     * 
     * @param ss SnmpSession
     * @param val SnmpVariable
     * @param ret SnmpVariable
     * @return SnmpVariable ret
     */
    private SnmpVariable compareSendAndReceive(SnmpSession ss, SnmpVariable val, SnmpVariable ret) {
	if (val.getOid().getName().equalsIgnoreCase(ret.getOid().getName())) {
            return ret;
        }
        count++;
        if (count > (ss.getRetryCount() + 1)) {
            // リトライ回数の上限に達した
            SnmpException se1 = new SnmpException(111);
            se1.setMibName(val.getOid().getName());
            throw se1;
        }
        return executeWithRetry(ss, val);
    }

    /**
     * PDUでGet.
     * 
     * @param vals Vector
     * @param vres Vector
     * @return Vector
     */
    public Vector executeWithMultiPDU(Vector vals, Vector vres) {
	// Copies both Vectors into lists, runs the List version, and copies its result into a new
	// Vector that holds the same Response objects.
	List list = new ArrayList();
	List resList = new ArrayList();
	Iterator it = vals.iterator();
	Iterator rIt = vres.iterator();
	while (it.hasNext()) {
	    list.add((SnmpVariable)it.next());
	}
	while (rIt.hasNext()) {
	    resList.add((Response)rIt.next());
	}
	List ret = executeWithMultiPDU(list, resList);
	Vector rvec = new Vector();
	Iterator retIt = ret.iterator();
	while (retIt.hasNext()) {
	    rvec.add((Response)retIt.next());
	}
	return rvec;
    }

    /**
     * PDUでGet.
     * 
     * @param vals List
     * @param vres List
     * @return List vres
     */
    public List executeWithMultiPDU(List vals, List vres) {
	SnmpVariable val = null;
	SnmpVariable rval = null;
	Iterator er = vres.iterator();
	Iterator eval = vals.iterator();
	SnmpSession ss = getSession();

	// Requests and Responses are paired by position; the loop stops at the end of the shorter
	// list.
	while (er.hasNext() && eval.hasNext()) {
	    Response res = (Response)er.next();
	    rval = null;
	    try {
		rval = executeWithRetry(ss, (SnmpVariable)eval.next());
	    } catch (SnmpException se) {
		res.setErrorObj(se);
		// リトライ回数の上限に達した場合は残りも全てエラーとする
		if (se.getCode() == 111) {
                    // After code 111 no more requests are sent; each remaining Response gets its
                    // own code 111 error naming its variable.
                    while(eval.hasNext() && er.hasNext()) {
			SnmpException se2 = new SnmpException(111);
			se2.setMibName(((SnmpVariable)eval.next()).getOid().getName());
			Response temp = (Response)er.next();
			temp.setErrorObj(se2);
		    }
                    return vres; 
		}
	    } catch (Exception e) {
		// Here, and for SnmpException codes other than 111, rval stays null and is still passed to
		// ensurelyAdd.
		e.printStackTrace();
	    }
	    res.ensurelyAdd(rval);
	}
	return vres;

    }

    /**
     * MIB SubTree(PDU with multi-request).
     * 
     * @param vals Vector
     * @param vres Vector
     * @return Object vres
     */
    public Object executeWithMultiRequestInOnePDU(Vector vals, Vector vres) {

	List list = new ArrayList();
	List resList = new ArrayList();
	Iterator it = vals.iterator();
	Iterator rIt = vres.iterator();
	while (it.hasNext()) {
	    list.add((SnmpVariable)it.next());
	}
	while (rIt.hasNext()) {
	    resList.add((Response)rIt.next());
	}

	return executeWithMultiRequestInOnePDU(list, resList);
    }

    /**
     * MIB SubTree(PDU with multi-request).
     * 
     * @param vals List
     * @param vres List
     * @return Object vres
     */
    public Object executeWithMultiRequestInOnePDU(List vals, List vres) {
        SnmpVariable rval = null;

        Iterator er = vres.iterator();
        // Example: with a retry count of 2 and a fresh counter, up to three single-request
        // attempts are made, each timeout adding one.
        while (count < (ss.getRetryCount() + 1)) {
            try {
		List rvals = ss.get(vals);
		// Both lists are kept so the gap check can insert late answers at the position their
		// request had in the send list.
		setOriginSendVec(vals);
		setOriginRetVec(rvals);
		compareSendAndReceive(vals, rvals);
		rvals = getOriginRetVec();
                Iterator ev = rvals.iterator();
                // Answers fill the Responses strictly by position, in the order of the received
                // list after gaps were filled.
                while (ev.hasNext() && er.hasNext()) {
                    SnmpVariable val = (SnmpVariable)ev.next();
                    Response res = (Response)er.next();
                    res.ensurelyAdd(val);
                }
                return vres;
            } catch (SnmpException se) {
                // タイムアウト以外は1件ずつ取得する
                if (se.getCode() == 106) {
                    count++;
                } else {
                    // Any other error falls back to one request per variable, which keeps using
                    // the same counter.
                    return executeWithMultiPDU(vals, vres);
                }
            }
        }
	// リトライ回数の上限に達した
	SnmpException seRetry = new SnmpException(111);
	// Every remaining Response gets the same exception object, with no variable name set; eval
	// only bounds the loop.
	Iterator eval = vals.iterator();
        while (eval.hasNext() && er.hasNext()) {
	    ((Response)er.next()).setErrorObj(seRetry);
	}
	return vres;
    }

    /**
     * 補填する順番チェック用.
     */
    private List originReturnVec = new LinkedList();

    /**
     * 受信したリストを保持する.
     * 
     * @param vec List
     */
    private void setOriginRetVec(List vec) {
	// Stores the reference, so inserts made by the gap check land in the list that is read back
	// later.
	originReturnVec = vec;
    }

    /**
     * 受信したリストを返す.
     * 
     * @return List
     */
    private List getOriginRetVec() {
	return originReturnVec;
    }


    /**
     * 送信順番チェック用.
     */
    private List originSendVec = new LinkedList();

    /**
     * 送信順番.
     * 
     * @param vec List
     */
    private void setOriginSendVec(List vec) {
	originSendVec = vec;
    }

    /**
     * 送信したリストを返す.
     * 
     * @return List
     */
    private List getOriginSendVec() {
	return originSendVec;
    }

    /**
     * リクエストの個数とレスポンスの個数は一致するかどうかのチェック.
     * 
     * @param vec List
     * @param rvec List
     * @throws SnmpException
     */
    private void compareSendAndReceive(List vec, List rvec) throws SnmpException {

	Iterator it = vec.iterator();
	Iterator rit = rvec.iterator();
	HashMap map = new HashMap();

	while (rit.hasNext()) {
	    SnmpVariable temp = (SnmpVariable)rit.next();
	    SnmpObjId roid = temp.getOid();
	    map.put(roid.getName(), temp);
	}

	List noReturnList = new LinkedList();

	// =============================================================
	// 欠番補正
	// レスポンスの反映（足りないデータ値を調べる）
	// =============================================================
	while (it.hasNext()) {
	    SnmpVariable temp = (SnmpVariable)it.next();
	    if (!map.containsKey(temp.getOid().getName())) {
		noReturnList.add(temp);
	    }
	}
	// 足りない値があったらリトライ
	while (noReturnList.size() != 0 && (count < ss.getRetryCount() + 1)) {
	    // Resends only the missing variables, and each round adds to the counter. Example: sent
	    // [a, b, c] and got [a, c]; b comes back, indexOf finds it at position 1 of the sent list,
	    // and it is inserted there, giving [a, b, c].
	    count++;
	    HashMap map2 = new HashMap();
	    List temp = ss.get(noReturnList);
	    Iterator it2 = temp.iterator();
	    while (it2.hasNext()) {
		SnmpVariable tempVar = (SnmpVariable)it2.next();
		map2.put(tempVar.getOid().getName(), tempVar);
	    }
	    List noReturnList2 = new LinkedList();
	    for (int i = 0; i < noReturnList.size(); i++) {
		if (map2.containsKey(((SnmpVariable)noReturnList.get(i)).getOid().getName())) {

                    int n = getOriginSendVec().indexOf((SnmpVariable)noReturnList.get(i));
		    if (n != -1) {
			getOriginRetVec().add(n, (SnmpVariable)map2.get(((SnmpVariable)noReturnList.get(i)).getOid().getName()));
		    } else {
			// An answer whose request is not found in the sent list is kept as still missing.
			noReturnList2.add(((SnmpVariable)noReturnList.get(i)));
		    }
		} else {
                    noReturnList2.add(((SnmpVariable)noReturnList.get(i)));
		}

	    }
	    // Repeats the check for the still-missing variables against the latest reply, sharing the
	    // counter.
	    compareSendAndReceive(noReturnList2, temp);
	}

    }

}
