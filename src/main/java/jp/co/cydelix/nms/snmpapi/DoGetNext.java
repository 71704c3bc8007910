/*
 * Walks SNMP MIB subtrees for one session. executeGetNext follows a single name with repeated
 * getnext calls until its Response stops accepting values. executeGetBulk sends getbulk requests
 * for a list of names: the first nonRpt names are non-repeaters, and later requests restart from
 * each repeater's last returned OID until no repeater Response is still active. Both paths retry
 * on error 106 (time out) up to the session retry count plus one, then raise 111 (retry over). The
 * walk settings and the SnmpResponse are set on the object before execution, and a bulk walk keeps
 * its state in the resNon and resMax fields, so two bulk walks on one instance would overwrite
 * each other.
 */
package jp.co.cydelix.nms.snmpapi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;

/**
 * Adds the per-walk settings (non-repeater count, forced table mode, the SnmpResponse that
 * receives retry-over errors) to the session and MIB tree kept by DoEachVariable.
 */
class DoGetNext extends DoEachVariable {

    /**
     * Optional owning SnmpGet. When set, its bKeepGoing flag is checked before every
     * single-variable getnext attempt and every getbulk attempt, and a false value aborts the walk
     * with SnmpGetException.
     */
    SnmpGet parent = null;
    /**
     * Receives retry-over errors from executeGetNext. It is dereferenced on error 111, so
     * setSnmpResponse must be called before walking.
     */
    protected SnmpResponse sr;

    /**
     * コンストラクタ
     * @param ss セッション
     * @param tree MIBツリー
     */
    public DoGetNext(SnmpSession ss, MibTree tree) {
        super(ss, tree);
    }

    /**
     * コンストラクタ
     * @param ss セッション
     * @param tree MIBツリー
     * @param sg SnmpGetクラス
     */
    public DoGetNext(SnmpSession ss, MibTree tree, SnmpGet sg) {
        super(ss, tree);
        parent = sg;
    }

    public synchronized void setSnmpResponse(SnmpResponse sr) {
        this.sr = sr;
    }

    public SnmpResponse getSnmpResponse() {
        return sr;
    }
    /**
     * Number of leading names treated as non-repeaters in the next getbulk. executeGetBulk resets
     * it to 0 after its first request, so it must be set again before each bulk call.
     */
    private int nonRpt = 0;
    /**
     * When true, executeGetNext marks its Response as a table response before walking.
     */
    private boolean forceGetNext;

    void setNonRpt(int nonRpt) {
        this.nonRpt = nonRpt;
    }

    int getNonRpt() {
        return nonRpt;
    }

    public void setForceGetNext(boolean forceGetNext) {
        this.forceGetNext = forceGetNext;
    }

    /**
     * GetNext実行
     *
     * @param List 実行データ
     * @return List 取得結果
     */
    protected List getNextMibObject(List vVal) {
        // Total attempts are one plus the session retry count; for example, a retry count of 2
        // gives 3 getnext calls.
        int count = ss.getRetryCount() + 1;
        List vRval = null;

        for (int i = 0; i < count; i++) {
            try {
                vRval = ss.getnext(vVal);
                return vRval;
            } catch (SnmpException se) {
                // Only error 106 (time out) is retried. Any other SNMP error leaves the method at
                // once.
                if (se.getCode() != 106) {
                    throw se;
                }
            }
        }

        // Every attempt timed out, so error 111 (retry over) is raised, naming the first requested
        // variable so the caller can tell which walk failed.
        SnmpException se = new SnmpException(111);
        SnmpVariable val = (SnmpVariable) vVal.get(0);
        se.setMibName(val.getOid().getName());
        throw se;

    }

    /**
     * GetBulkNext実行
     *
     * @param List 実行データ
     * @return List 取得結果
     */
    private List getBulkMibObject(List vals) throws SnmpGetException {

        int count = ss.getRetryCount() + 1;
        List rvec = null;
        int i = 0;
        // The inner for loop keeps calling getbulk while the result is null. A timeout leaves it
        // before the loop's own i++ runs, so the catch block counts that attempt and the outer
        // while resumes the remaining ones.
        while (i < count) {
            try {
                for (; rvec == null && i < count; i++) {
                    // The abort check runs before each attempt, so a stop request from the owning
                    // SnmpGet also takes effect between retries.
                    if (parent != null && !parent.bKeepGoing) {
                        throw new SnmpGetException();
                    }
                    rvec = ss.getbulk(vals, nonRpt, ss.getMaxRepetitions());
                }
                return rvec;
            } catch (SnmpException se) {
                if (se.getCode() != 106) {
                    throw se;
                }
                i++;
            }
        }

        // Every attempt timed out; unlike the getnext variants, no MIB name is attached to this
        // error.
        SnmpException se = new SnmpException(111);

        throw se;

    }

    /**
     * Single-variable getnext with the same retry scheme as getBulkMibObject: a null result is
     * retried, timeouts are counted in the catch block, other errors propagate, and running out of
     * attempts raises 111 carrying the requested name.
     */
    private SnmpVariable getNextMibObject(SnmpVariable val) throws SnmpGetException {
        int count = ss.getRetryCount() + 1;
        SnmpVariable rval = null;
        int i = 0;
        while (i < count) {
            try {
                for (; rval == null && i < count; i++) {
                    if (parent != null && !parent.bKeepGoing) {
                        throw new SnmpGetException();
                    }
                    rval = ss.getnext(val);
                }
                return rval;
            } catch (SnmpException se) {
                if (se.getCode() != 106) {
                    throw se;
                }
                i++;
            }
        }

        SnmpException se = new SnmpException(111);
        se.setMibName(val.getOid().getName());
        throw se;
    }

    /**
     * GetNext実行
     *
     * @param MibName String 実行データ
     * @return Response 取得結果
     */
    public Object executeGetNext(String mibName) throws SnmpGetException {
        // Collects the values found under mibName, using the MIB tree to judge what belongs to it.
        Response res = new Response(mibName, getMibTree());
        if (forceGetNext) {
            res.setTableResponse(true);
        }
        SnmpVariable val = new SnmpVariable(mibName);
        SnmpVariable rval = null;
        try {
            /** snmp client api のgetnext を支援 **/
            while (res.isNext()) {
                // Each round asks for the successor of the previous result, so the walk advances
                // one OID at a time until the Response reports isNext false.
                rval = getNextMibObject(val);
                res.ensurelyAdd(rval);
                val = new SnmpVariable(rval);
            }
        } catch (SnmpException se) {
            // Any SNMP error ends the walk. Only retry over (111) is recorded, in both the
            // Response and the shared SnmpResponse; other codes just stop collection and keep the
            // values gathered so far.
            res.setIsNext(false);
            if (se.getCode() == 111) {
                /** エラーを設定 **/
                res.setErrorObj(se);
                sr.setRetryOverException(se);
            }
        } catch (SnmpGetException sge) {
            // Abort requests from the owning SnmpGet pass straight to the caller instead of
            // producing a partial Response.
            throw sge;
        } catch (Exception e) {
            // Other failures are only printed, and the values already collected are still
            // returned.
            e.printStackTrace();
        }
        // A walk that produced nothing and recorded no error is reported as error 2, noSuchName.
        if ((res.getVariableSize() == 0) && (res.getErrorObj() == null)) {
            /** エラーとしてnoSuchNameを設定 **/
            res.setErrorObj(new SnmpException(2));
        }
        return (Object) res;
    }

    /**
     * GetBulkNext実行
     *
     * @param Vector 実行データ
     * @return Response[] 取得結果
     */
    public Object executeGetBulk(Vector mibNameList) throws SnmpGetException {
        // Copies the Vector into a List so that both overloads share one implementation.
        List list = new LinkedList();
        Iterator iter = mibNameList.iterator();
        while (iter.hasNext()) {
            list.add((String) iter.next());

        }
        return executeGetBulk(list);
    }
    private Response[] resNon = null;
    private Response[] resMax = null;

    /**
     * GetBulkNext実行
     *
     * @param List 実行データ
     * @return Response[] 取得結果
     */
    public Object executeGetBulk(List mibNameList) throws SnmpGetException {
        // Splits the names by position: each of the first nonRpt names gets a non-repeater
        // Response, and each of the rest gets a repeater Response. For example, 4 names with
        // nonRpt 1 give one resNon entry and three resMax entries. nonRpt must not exceed the
        // number of names, or the resMax size is negative.
        resNon = new Response[nonRpt];
        resMax = new Response[mibNameList.size() - nonRpt];
        MibTree tree = getMibTree();
        for (int i = 0; i < nonRpt; i++) {
            resNon[i] = new Response((String) mibNameList.get(i), tree);
        }
        for (int i = 0; i < (mibNameList.size() - nonRpt); i++) {
            resMax[i] = new Response((String) mibNameList.get(nonRpt + i), tree);

        }
        // Only the deduplicated names are sent, so a Table and its Entry are not both requested,
        // while the Responses above still cover every name given.
        List sendMibNameList = checkContainsMibName(mibNameList);
        Iterator nameIt = sendMibNameList.iterator();
        String name;
        String sOid;

        List vals = new LinkedList();


        while (nameIt.hasNext()) {
            name = (String) nameIt.next();
            //変換
            sOid = tree.getOIDStringFromMibNameString(name);
            StringTokenizer st = new StringTokenizer(sOid, ".");
            //oid
            long[] oidArray = new long[st.countTokens()];
            int i = 0;
            while (st.hasMoreTokens()) {
                try {
                    oidArray[i] = Long.parseLong(st.nextToken());
                    i++;
                } catch (NumberFormatException ne) {
                    oidArray = null;
                    break;
                }
            }
            SnmpObjId oid = null;
            if (oidArray != null) {
                oid = new SnmpObjId(oidArray);
            } else {
                oid = new SnmpObjId(name);
            }
            SnmpVariable val = new SnmpVariable(oid);
            vals.add(val);
        }
        List rvec;
        try {
            rvec = getBulkMibObject(vals);
            //取得した値をnonRptカラム毎へセットする
            makeNonRptData(rvec);
            //取得した値をmaxRptカラム毎へセットする
            List[] rList = new ArrayList[sendMibNameList.size() - nonRpt];
            // One bucket per sent repeater name; the count is taken after deduplication, so it can
            // be smaller than resMax.
            for (int i = 0; i < rList.length; i++) {
                rList[i] = new ArrayList();
            }
            //リクエストはnonRpt以降︖
            int j = 0;
            // Bindings after the first nonRpt belong to repeaters. Each is matched to the sent
            // variable whose OID prefixes it, then shifted down by nonRpt, so a match on a
            // non-repeater or no match (-1) falls outside rList and is dropped. Example: with
            // nonRpt 1 and sent OIDs [1.3.6.1.2.1.1.3, 1.3.6.1.2.1.2.2.1.2], the binding
            // 1.3.6.1.2.1.2.2.1.2.5 matches index 1, becomes 0, and goes to rList[0].
            for (int i = nonRpt; i < rvec.size(); i++) {
                SnmpVariable tmp = (SnmpVariable) rvec.get(i);
                //リクエストに対するインデックスを取得する
                int index = getResponseIndex(vals, tmp);
                //nonRpt削除
                index = index - nonRpt;
                if((-1 < index) && (index < rList.length)){
                    rList[index].add(tmp);
                }
            }
            //maxRptカラム分値を設定する
            makeMaxRptData(rList);
            // Later getbulk rounds carry only repeaters, so the non-repeater count is cleared. The
            // cleared value also stays on this object after the call.
            setNonRpt(0);


            //maxRpt測定(ここまで来たら正常終了)
            while (true) {
                // Each round counts the repeaters still accepting values and collects the distinct
                // last OIDs they reached; these OIDs form the next getbulk request.
                int oneMore = 0;
                //次のリクエストをセット
                vals = new LinkedList();
                List lastNameList = new ArrayList();
                for (int i = 0; i < resMax.length; i++) {
                    int k = 0;
                    if (resMax[i].isNext()) {
                        oneMore++;
                        //回答の最後の値を取得する
                        SnmpVariable last = resMax[i].getLastMibObject();
                        if (last != null) {
                            SnmpObjId objId = last.getOid();
                            String lastObjName = objId.getName();
                            //同じ値があるかチェック
                            String s;
                            for (k = 0; k < lastNameList.size(); k++) {
                                s = (String) lastNameList.get(k);
                                if (lastObjName.equals(s)) {
                                    break;
                                }
                            }
                            // k reaches the list size only when no earlier repeater ended on the
                            // same OID, so a shared OID is requested once.
                            if (k == lastNameList.size()) {
                                //なければ追加
                                lastNameList.add(lastObjName);
                            }
                        } else {
                            //最後となる値がない場合は終了
                            resMax[i].setIsNext(false);
                        }
                    }
                }
                //gebulk snmpObjid 作成
                SnmpVariable val;
                Iterator it = lastNameList.iterator();
                while (it.hasNext()) {
                    val = new SnmpVariable((String) it.next());
                    vals.add(val);
                }
                // No repeater is still active, so the walk is complete.
                if (oneMore == 0) {
                    //全部終了
                    break;
                }
                rvec = getBulkMibObject(vals);
                //取得した値をmaxRptカラム毎へセットする
                rList = new ArrayList[vals.size()];
                for (int i = 0; i < rList.length; i++) {
                    rList[i] = new ArrayList();
                }
                //リクエストはnonRpt以降︖
                j = 0;
                // The reply is spread round-robin over the request variables, matching getbulk's
                // order of one binding per variable per repetition. For example, 2 variables and 6
                // bindings put bindings 0, 2 and 4 in rList[0] and bindings 1, 3 and 5 in
                // rList[1].
                for (int i = 0; i < rvec.size(); i++) {
                    rList[j].add((SnmpVariable) rvec.get(i));
                    j++;
                    if (j >= rList.length) {
                        j = 0;
                    }
                }
                makeMaxRptData(rList);
            }
            //エラーコードをセット
            Response[] res = new Response[resNon.length + resMax.length];
            System.arraycopy(resNon, 0, res, 0, resNon.length);
            System.arraycopy(resMax, 0, res, resNon.length, resMax.length);
            // Any Response, non-repeater or repeater, left empty without an error is marked
            // noSuchName (2).
            for (int i = 0; i < res.length; i++) {
                if ((res[i].getVariableSize() == 0) && (res[i].getErrorObj() == null)) {
                    res[i].setErrorObj(new SnmpException(2));//nosuchname
                }
            }

            return res;

        } catch (SnmpException se) {
            // On an SNMP error, including retry over, partial results are discarded and one error
            // Response is built per variable of the failing request. After the first round those
            // variables are the repeaters' last OIDs, not the caller's names.
            Response[] res = new Response[vals.size()];
            for (int i = 0; i < vals.size(); i++) {
                res[i] = new Response(((SnmpVariable) vals.get(i)).getOid().getName(), tree);
                res[i].setIsNext(false);
                res[i].setErrorObj(se);
            }
            return res;
        }
    }

    /**
     * snmpApiリターンクラス内のリクエストに対するインデックス取得
     */
    private int getResponseIndex(List vals, SnmpVariable var) {
        // Returns the position in vals of the first sent variable whose OID is a strict prefix of
        // var's OID, or -1 if there is none. An equal-length OID never matches: sent
        // 1.3.6.1.2.1.2.2.1.2 matches 1.3.6.1.2.1.2.2.1.2.5 but not itself.
        int ret = -1;
        int i = 0;
        Iterator it = vals.iterator();
        while (it.hasNext()) {
            SnmpVariable sendVal = (SnmpVariable) it.next();
            SnmpObjId sendOid = sendVal.getOid();
            SnmpObjId varOid = var.getOid();
            long[] sendValues = sendOid.getValues();
            long[] varValues = varOid.getValues();
            if (sendValues != null && varValues != null) {
                if (sendValues.length < varValues.length) {
                    int j = 0;
                    while (j < sendValues.length && sendValues[j] == varValues[j]) {
                        j++;
                    }
                    if (j == sendValues.length) {
                        ret = i;
                        break;
                    }
                }
            }
            i++;
        }

        return ret;
    }

    /**
     * mibNameListが存在するか確認し、テーブルの場合はそのテーブルが属するEntryが存在する場合は、
     * Entryを省く
     */
    private List checkContainsMibName(List mibNameList) {
        // Keeps names in order and skips exact duplicates. It also drops a Table or an Entry when
        // the other member of that pair was listed earlier, so order decides which one survives: a
        // Table listed before its Entry keeps the Table, and the reverse order keeps the Entry.
        List ret = new ArrayList();
        for (int i = 0; i < mibNameList.size(); i++) {
            String mibName = (String) mibNameList.get(i);
            if (!ret.contains(mibName)) {
                MibNode node = tree.getNode(mibName);
                //検索したmibNodeがテーブルのものであれば、既にテーブルの情報が含まれているかチェックする
                if (node == null || node.getParent() == null || mibName.length() <= 5) {
                    ret.add(mibName);
                } else {
                    String s = mibName.substring(mibName.length() - 5, mibName.length());
                    if (s.equals("Entry")) {
                        String parent = node.getParent().getName();
                        if (!ret.contains(parent)) {
                            ret.add(mibName);
                        }
                    } else if (s.equals("Table")) {
                        // Only the Table's first child is compared, so the node must have at least
                        // one child.
                        Iterator it = node.getChildren();
                        String child = ((MibNode) it.next()).getName();
                        if (!ret.contains(child)) {
                            ret.add(mibName);
                        }
                    } else {
                        ret.add(mibName);
                    }
                }

            }

        }


        return ret;
    }

    /**
     * nonRptカラム毎へ値をセットする
     */
    private void makeNonRptData(List rvec) {
        // Every non-repeater Response is offered each of the first nonRpt bindings in order, and
        // Response.ensurelyAdd decides whether each one is kept. rvec must hold at least nonRpt
        // bindings.
        for (int i = 0; i < nonRpt; i++) {
            for (int j = 0; j < resNon.length; j++) {
                resNon[j].ensurelyAdd((SnmpVariable) rvec.get(i));
            }
        }
    }

    /**
     * maxRptカラム毎へ値をセットする
     */
    private void makeMaxRptData(List[] rList) {
        // Wraps each bucket of bindings, then offers each bucket to every repeater Response whose
        // isOK accepts the bucket's first element.
        ReturnValList[] valListClass = new ReturnValList[rList.length];
        for (int i = 0; i < valListClass.length; i++) {
            valListClass[i] = new ReturnValList(rList[i]);

        }
        for (int i = 0; i < valListClass.length; i++) {
            boolean bAdd = false;
            for (int j = 0; j < resMax.length; j++) {
                // bAdd is overwritten for every matching active Response, so the last match
                // decides. With an SNMPv3 global session, a first element without access makes it
                // false.
                if (resMax[j].isOK(valListClass[i].getFirstElement()) && resMax[j].isNext()) {

                    if (SnmpAccess.getSnmpSession() != null && SnmpAccess.getSnmpSession().isV3()) {
                        if (valListClass[i].getFirstElement().hasAccess()) {
                            bAdd = true;
                        } else {
                            bAdd = false;
                        }
                    } else {
                        bAdd = true;
                    }
                }
                // Values are added only while the Response keeps accepting them, so a column stops
                // filling as soon as it reports isNext false.
                if (resMax[j].isOK(valListClass[i].getFirstElement()) && (SnmpAccess.getSnmpSession() == null || (!SnmpAccess.getSnmpSession().isV3()) || valListClass[i].getFirstElement().hasAccess())) {
                    List list = valListClass[i].getList();
                    Iterator it = list.iterator();
                    while (resMax[j].isNext() && it.hasNext()) {
                        resMax[j].ensurelyAdd((SnmpVariable) it.next());
                    }
                }

            }
            // If no active Response took the bucket, or the deciding match lacked v3 access, every
            // repeater walk is stopped, which ends the outer getbulk loop.
            if (!bAdd) {
                //アクセス権限なし
                for (int j = 0; j < resMax.length; j++) {
                    resMax[j].setIsNext(false);
                }
            }
        }


    }

    /**
     * GetNext実行
     *
     * @param Object 実行データ
     * @return Response 取得結果
     */
    @Override
    public Object execute(Object obj) throws SnmpGetException {
        // A single name is walked with getnext, not getbulk.
        String mibName = (String) obj;
        return (Response) executeGetNext(mibName);
    }

    /**
     * GetBulkNext実行
     *
     * @param Vector 実行データ
     * @return Response[] 取得結果
     */
    public Object execute(Vector mibNameList) throws SnmpGetException {
        // Converts the Vector to a List so that both overloads end in executeGetBulk;
        // DoGetNextFast overrides both overloads.
        List list = new LinkedList();
        Iterator iter = mibNameList.iterator();
        while (iter.hasNext()) {
            list.add((String) iter.next());

        }

        return execute(list);
    }

    /**
     * GetBulkNext実行
     *
     * @param List 実行データ
     * @return Response[] 取得結果
     */
    public Object execute(List mibNameList) throws SnmpGetException {
        return (Response[]) executeGetBulk(mibNameList);
    }
}
