/*
 * Adds a variable-binding list to SnmpBase, with empty default bodies for readData and
 * setDataSize.
 */
package jp.co.cydelix.nms.atkksnmp;

import java.io.ByteArrayInputStream;

/**
 * <p>Title: PDU </p>
 */
public abstract class SnmpBasePDU extends SnmpBase {

    /**
     * These two fields hide the SnmpBase fields of the same names. Code in SnmpBase uses its own
     * copies, while getDataSize below returns this class's dataSize.
     */
    protected int typeField = 0;

    protected int dataSize = 0;

    protected SnmpUniversalSequenceOf varBindList = new SnmpUniversalSequenceOf();

    /*
     * コンストラクタ
     */
    protected SnmpBasePDU() {
    }

    public void readData(ByteArrayInputStream bais) throws SnmpException {
    }

    public void setDataSize(int num) {
    }

    /*
     * PDUのデータサイズを返す
     */
    public int getDataSize() {
        return this.dataSize;
    }

    /*
     * VariableBindingListを設定
     */
    public void setVarBindList(SnmpUniversalSequenceOf varBindList) {
    }

    /*
     * VariableBindingListを返す
     */
    public SnmpUniversalSequenceOf getVarBindList() {
        return this.varBindList;
    }

    /*
     * PDUの中身をすべて表示するための関数
     */
    public void debugPrint() {
    }
}
