/*
 * Fetches table rows by sending the getnext for several column variables in one PDU per round, for
 * at most columnSize rounds, and feeds each round's results back as the next request. Each call
 * resumes from lastInstancePart, the instance suffix of the last accepted binding, and updates it,
 * so successive calls continue down the table. Results are added as SnmpResponseTable entries to
 * the SnmpResponse set through setSnmpResponse. That response must be set before execute, and the
 * field is replaced with null when nothing was retrieved.
 */
package jp.co.cydelix.nms.snmpapi;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
 * DoGetNextFastクラス
 */
class DoGetNextFast extends DoGetNext {

    /**
     * コンストラクタ
     *
     * @param ss SESSION
     * @param tree MibTree
     */
    public DoGetNextFast(SnmpSession ss, MibTree tree) {
        super(ss, tree);
    }

    /**
     * GetNext実行
     *
     * @param Vector 実行データ
     * @return SnmpResponse 取得結果
     */
    @Override
    public Object execute(Vector vVal) {
        // Elements must be SnmpVariable objects, not name strings; the Vector itself is what gets
        // walked.
        List list = new LinkedList();
        Iterator iter = vVal.iterator();
        while (iter.hasNext()) {
            list.add((SnmpVariable) iter.next());
        }
        return (SnmpResponse) executeWithMultiGetNextInOnePdu(vVal);
    }

    /**
     * GetNext実行
     *
     * @param List 実行データ
     * @return SnmpResponse 取得結果
     */
    @Override
    public Object execute(List vVal) {
        return (SnmpResponse) executeWithMultiGetNextInOnePdu(vVal);
    }

    /**
     * GetNext実行
     * パフォーマンスを上げる為、複数getnextを一度のpduで行う
     *
     * @param List 実行データ
     * @return SnmpResponse 取得結果
     */
    private Object executeWithMultiGetNextInOnePdu(List vecReqName) {
        List vRval = new LinkedList();
        List vVal = new LinkedList();
        int responseSize = 0;
        int reqSize = vecReqName.size();

        Iterator reqIt = vecReqName.iterator();
        Response[] res = new Response[reqSize];

        for (int i = 0; i < reqSize; i++) {
            // One Response per request, keyed by the requested name.
            String reqMibName = new String(((SnmpVariable) reqIt.next()).getOid().getName());
            res[i] = new Response(reqMibName, getMibTree());

            /* ’.’以降をtruncateする */
            int index = reqMibName.indexOf(".");
            // The part before the first dot is the column name. With lastInstancePart set, the
            // request becomes that column plus the saved instance: colA.3 with lastInstancePart 7
            // is sent as colA.7.
            String reqMibNameBody = ((index == -1) ? reqMibName : reqMibName.substring(0, index));

            /* 最後の取得インデックスを設定する */
            reqMibName = ((lastInstancePart == null) ? reqMibName : (reqMibNameBody + "." + lastInstancePart));

            vVal.add(new SnmpVariable(reqMibName));
        }

        boolean getNextSuccess = true;
        // columnSize limits the rounds: each round subtracts 1, and a columnSize of 0 means no
        // getnext is sent at all.
        int count = columnSize;
        int decSize = (count == 0) ? 0 : 1;

        try {
            /* snmp client api のgetnext を支援 */
            while (getNextSuccess && (count > 0)) {

                vRval = getNextMibObject(vVal);
                responseSize = vRval.size();
                reqIt = vRval.iterator();
                for (int i = 0; i < responseSize; i++) {
                    SnmpVariable rvar = (SnmpVariable) reqIt.next();
                    // getNextSuccess is overwritten for every binding, so only the last binding of
                    // a round decides whether another round runs.
                    getNextSuccess = res[i].ensurelyAdd(rvar);
                    if (getNextSuccess) {
                        String mibName = rvar.getOid().getName();
                        int index = mibName.indexOf(".");
                        // The part after the first dot of each accepted binding is saved, so the
                        // last accepted binding becomes the resume point. A name without a dot
                        // saves an empty string.
                        lastInstancePart = ((index == -1) ? "" : mibName.substring(index + 1));
                    }
                }

                count -= decSize;
                // Returned bindings become the next request, which moves every column forward
                // together.
                vVal = vRval;
            }
        } catch (SnmpException se) {
            // Errors are recorded only on the first Response, and retry over (111) is also passed
            // to sr.
            res[0].setIsNext(false);
            if (se.getCode() == 111) {
                /* エラーを設定 */

                res[0].setErrorObj(se);
                sr.setRetryOverException(se);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If the first Response is empty, the shared SnmpResponse field is cleared and null is
        // returned, so setSnmpResponse must be called again before the next call.
        if (res[0].getVariableSize() == 0) {
            sr = null;
        } else {
            // Only the first responseSize Responses, as many as the last round's reply held, are
            // added to sr as table responses.
            for (int i = 0; i < responseSize; i++) {
                res[i].setTableResponse(true);
                sr.addEachResponse(new SnmpResponseTable(res[i], getMibTree()));
            }
        }
        return sr;
    }

    /*
     * 保存列数
     */
    private int columnSize = 0;

    /**
     * @return the columnSize
     */
    public int getColumnSize() {
        return columnSize;
    }

    /**
     * @param columnSize the columnSize to set
     */
    public void setColumnSize(int columnSize) {
        this.columnSize = columnSize;
    }
    /*
     * 最終インデックス
     */
    private String lastInstancePart = null;

    /**
     * @param lastInstancePart 最終インデックス設定
     */
    public void setLastInstancePart(String lastInstancePart) {
        this.lastInstancePart = lastInstancePart;
    }

    /**
     * @return 最終インデックス取得
     */
    public String getLastInstancePart() {
        return lastInstancePart;
    }
}
