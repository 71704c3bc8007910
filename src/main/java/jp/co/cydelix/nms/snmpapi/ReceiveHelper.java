/*
 * Turns the variable bindings of an incoming get-next or get-bulk request into lists of response
 * variables. Each binding's OID string is split on dots into a long array and wrapped as an
 * SnmpObjId. When an instance tree is set, that id is advanced with nextObjId; otherwise the
 * requested id itself is returned. Every produced SnmpVariable is bound to the shared MIB tree and
 * given setNull(5) before it is appended. The bulk path reuses the get-next path for the leading
 * non-repeaters, then walks the remaining bindings round by round.
 */
package jp.co.cydelix.nms.snmpapi;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

import jp.co.cydelix.nms.atkksnmp.SnmpUniversalSequence;

public class ReceiveHelper {

	private MibTree mtree;
	/**
	 * Optional. While it is null, both remake methods return the requested ids themselves rather
	 * than their successors.
	 */
	private SnmpNext instanceTree = null;

	public ReceiveHelper() {}

	public ReceiveHelper(MibTree mtree, SnmpNext instanceTree) {
	    this.mtree = mtree;
	    this.instanceTree = instanceTree;
	}

	public void setMibTree(MibTree mtree) {
		this.mtree = mtree;
	}

	public MibTree getMibTree() {
		return mtree;
	}

	public void setInstanceTree(SnmpNext instanceTree) {
		this.instanceTree = instanceTree;
	}

	public SnmpNext getInstanceTree() {
		return instanceTree;
	}

	/**
	 * Returns one variable per element of the iterator, in the same order, and an empty iterator
	 * yields an empty list. Every element must be an SnmpUniversalSequence, or the cast fails.
	 */
	public List remakeForReceiveGetNext(Iterator e){
        int    i       = 0;
        int    count   = 0;
        StringTokenizer st      = null;
        long[] values  = (long[])null;
        List   rv    = new LinkedList();

        SnmpUniversalSequence temp;
        String                sOid;
        SnmpObjId             objId = null;

        while(e.hasNext()) {

            temp  = (SnmpUniversalSequence)e.next();
            sOid  = temp.getOID().toString();
            st    = new StringTokenizer(sOid,".");
            count = st.countTokens();
            values= new long[count];

                for(i = 0;i< count;i++){
                    try{
                        values[i] = Long.parseLong(st.nextToken());
                    }catch(NumberFormatException nfe){
                        values = (long[])null;
                    }
                }
            objId = new SnmpObjId(values);

			SnmpObjId nextObjId = objId;
			if(instanceTree != null){
				nextObjId = instanceTree.nextObjId(objId);
			}
            SnmpVariable nextVal = new SnmpVariable(nextObjId);
            nextVal.setMibTree(mtree);
            nextVal.setNull(5);
            rv.add(nextVal);

		}

        return rv;
    }

	/**
	 * Splits the bindings into noRpt non-repeaters and the rest. Example: 5 bindings with noRpt 2
	 * and maxRpt 3 give 2 get-next results, followed by 3 rounds over the remaining 3 ids, which
	 * is 11 variables in all. A maxRpt of zero or less skips the repeat loop, so only the
	 * non-repeaters are answered.
	 */
	public List remakeForReceiveGetBulk(int noRpt, int maxRpt, Iterator e) {
        List list = new LinkedList();
        int     i = 0;
        int     j = 0;
        int     n = 0;

        int   count  = 0;
        StringTokenizer st     = null;
        long[] values = (long[])null;
        List   rv   = new LinkedList();

        SnmpUniversalSequence temp;
        String                sOid;
        SnmpObjId[]           tempObjId;


        // The bindings are drained into a list first so they can be indexed and split by position.
        while(e.hasNext()) {
            list.add((SnmpUniversalSequence)e.next());
        }

        // Negative counts become zero and counts beyond the binding list become its size, so the
        // index loops below stay in bounds.
        if(noRpt < 0){
            noRpt = 0;
        }else if(noRpt > list.size()){
            noRpt = list.size();
        }

        List noRptList = new LinkedList();
        //non-repeaters of obj
        for(i = 0;i < noRpt;i++){
            noRptList.add(list.get(i));
        }

        //non-repeaters のget-nextをやってみる。
        List rvec = remakeForReceiveGetNext(noRptList.iterator());

        List maxRptList = new LinkedList();
        //max-repetitions of obj
        for(;i < list.size();i++){
            maxRptList.add(list.get(i));
        }
        //それに対応するオブジェクトIDを得る。
        tempObjId = new SnmpObjId[maxRptList.size()];

        for(i=0;i<tempObjId.length;i++){
            temp  = (SnmpUniversalSequence)maxRptList.get(i);
            sOid  = temp.getOID().toString();
            st    = new StringTokenizer(sOid,".");
            count = st.countTokens();
            values= new long[count];
                for(n = 0;n< count;n++){
                    try{
                        values[n] = Long.parseLong(st.nextToken());
                    }catch(NumberFormatException nfe){
                        values = (long[])null;
                    }
                }
            tempObjId[i] = new SnmpObjId(values);
        }

		// Each round advances every repeater once. Writing nextObjId back into tempObjId makes the
		// next round continue from the id just returned. Without an instance tree, each round
		// repeats the same ids.
		for(i = 0;i < maxRpt;i++){
			for(j=0;j<tempObjId.length;j++){
				SnmpObjId nextObjId = tempObjId[j];
				if(instanceTree != null){
					nextObjId = instanceTree.nextObjId(tempObjId[j]);
				}
				SnmpVariable nextVal = new SnmpVariable(nextObjId);
				nextVal.setMibTree(mtree);
				nextVal.setNull(5);
				rv.add(nextVal);
				tempObjId[j] = nextObjId;
			}

		}

		// Non-repeater results come first, followed by the repeater rounds in round order.
		rvec.addAll(rv);
		return rvec;
    }
}
