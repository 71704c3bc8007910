/*
 * Appends a second table's cells to snmpTable beside the existing data. Each source cell is cloned
 * into the variable rows after the existing ones. Its instance position is shifted past the
 * existing instances, except for position 0, which stays where it is. Cells with attribute 1 lose
 * their instance suffix before they are copied.
 */
package jp.co.cydelix.nms.snmpapi;

/*******************************************************************************
 * AddTable<br>
 * <pre>
 * 変数が同じ表を連結する。
 * 例）
 *     (MidlTable)
 *   ifIndexA  ifTypeA
 * .....
 *                         &
 *     (AddTbl)
 *   ifIndexA2  ifTypeA2
 * ......
 *                         ||
 *                         \/
 *    (MidlTable)
 *   ifIndexA  ifTypeA  ifIndexA2  ifTypeA2
 * ......
 *
 * 縦方向のインスタンス連結は行わない。
 * </pre>
 *
 ******************************************************************************/
class AddTable extends MakeTableFunction {

    @Override
    public Object execute(Object obj) {
        SnmpVarInstObject table = (SnmpVarInstObject)obj;
        int startx = snmpTable.getInstanceNum(), starty = snmpTable.getVariableNum();

        // Example: with 3 existing instances, startx becomes 2, so source x=1 lands at 3, just
        // after the last existing index 2.
        if(startx > 0) {
            //start from the table max index
            startx--;
        }

        for(int y = 0; y < table.getVariableNum(); y++) {
            for(int x = 0; x < table.getInstanceNum(); x++) {
                SnmpCell cell = table.getCell(x, y);
                // インスタンスの付かないセルは名前からインスタンス部分を除く
                if (cell.getAttribute() == 1) {
                    // The rename changes the source cell itself before it is cloned. For example,
                    // "ifIndex.3" becomes "ifIndex", and a name with no dot is left alone.
                    cell = removeInstanceFromCell(cell);
                }
                // 第一列目はそのままの位置に置く
                snmpTable.setCell((x==0) ? x : startx + x, starty + y, (SnmpCell)cell.clone());
            }
        }
        return obj;
    }

    /**
     * 受信データにインスタンスが付加された値の場合、その値を削除する.
     * 
     * @param cell 対象となる SnmpCell
     * @return 変更後の SnmpCell
     */
    private SnmpCell removeInstanceFromCell(SnmpCell cell) {
        String instName = cell.getName();

        int index = instName.indexOf(".");
        if (index != -1) {
            instName = instName.substring(0, index);
        }
        cell.setName(instName);

        return cell;
    }
}
