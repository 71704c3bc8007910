/*
 * Pairs a list of SnmpVariable results with its first element, captured once at construction;
 * firstElement stays null for a null or empty list.
 */
package jp.co.cydelix.nms.snmpapi;

import java.util.List;

class ReturnValList {

    private SnmpVariable firstElement = null;
    private List         list         = null;

    ReturnValList(List list){
        if(list!=null && list.size()>0)
            this.firstElement = (SnmpVariable)list.get(0);
        this.list         = list;
    }

    SnmpVariable getFirstElement(){
        return firstElement;
    }

    List getList(){
        return list;
    }

}
