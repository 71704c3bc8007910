/*
 * Stacks instance-bearing tables into snmpTable over repeated execute calls on one instance. The
 * cursors newx and newy and the offsets offsetx and offsety are fields, so each call continues
 * from where the last one stopped. The calls must therefore come in order, and the first must be
 * made while snmpTable has no instances. Only the first row of each source table is read. A cell
 * goes below the previous one when its instance suffix matches a reference cell, and starts a new
 * column when it does not. Tables whose variables carry indexes are returned untouched.
 */
package jp.co.cydelix.nms.snmpapi;

/**
 * AddTableVirticalWithInstance.
 * <pre>
 * インスタンスの付いた表を縦方向に連結する。
 * </pre>
 * 
 */
class AddTableVirticalWithInstance extends MakeTableFunction {


    /**
     * コンストラクタ.
     */
    public AddTableVirticalWithInstance() {
	;
    }
    
    int newx = 0;
    int newy = 0;
    int offsetx = 0;
    int offsety = 0;
    
    /**
     *実処理.
     * 
     * @param obj Object
     * @return Object
     */
    @Override
    public Object execute(Object obj) {
        SnmpVarInstObject table = (SnmpVarInstObject)obj;

        // 変数内インデックス数が0でない場合は連結しない
        if(table.getIndexNumInVariable() != 0) {
            return obj;
        }

        // starty is the current variable count. A newCellInstance of 0 marks the first table,
        // which is copied straight across.
        int startx = 0, starty = snmpTable.getVariableNum();
        int newCellInstance = snmpTable.getInstanceNum();

        /*
         *      table1                   table2
         * mibA               mibA .... mibB   mibB .... mibC   mibC ....
         * mibA.InstA  mibB.InstA  mibC.InstA
         * mibA.InstB  mibB.InstB  mibC.InstB
         *
         *
         *   　　　　　　　　  ↓
         *
         *                          table1
         *                     mibA  mibB   mibC ....
         *      tabel2         InstA InstA  InstA
         *   mibA  mibB  mibC  InstB InstB  InstB
         * InstA InstA InstA
         * InstB InstB InstB
         * ..........
         *
         *
         *  その後重複カラム削除処理などするがそれは他部品の仕事。
         *
         */
        table.getInstanceNum();
        for(int y = 0, x = 0; x < table.getInstanceNum(); x++) {
            if(newCellInstance == 0){
                SnmpCell cell = table.getCell(x, y);
                // 最初のテーブルはそのままコピーする
                snmpTable.setCell(startx + newx, starty, (SnmpCell)cell.clone());
                newx++;
                continue;
            }
            
            SnmpCell cell = table.getCell(x, y);
            if (cell.getAttribute() == 1) {
                //インスタンスが付与されないものについての処理
                if(newCellInstance > 0 && newCellInstance < 3){
                    // An attribute-1 cell is considered only when the target has 1 or 2 instances;
                    // with 3 or more it is skipped and newx does not move.
                    SnmpCell oldCell = snmpTable.getCell(newx - offsetx, newy -1 -offsety);
                    String oldName = oldCell.getName();
                    String name = cell.getName();
                    //同じinstanceでなければコピーしない
                    if(!isEqualsInstance(name, oldName)){
                        newx++;
                        continue;
                    }
                    snmpTable.setCell(newx, newy, (SnmpCell)cell.clone());
                    newx++;
                }
            } else {
                
                SnmpCell oldCell;
                // Picks the cell whose instance suffix the new cell must match: the cell just
                // above in the current column in this one case, and otherwise a cell located
                // through the offsets.
                if((starty - offsety) == 1 && newx > 1){
                    oldCell = snmpTable.getCell(newx , newy -1);
                }
                else{
                   oldCell = snmpTable.getCell(offsetx + startx + newx , starty - offsety -1);
                }
                
                String oldName = oldCell.getName();
                String name = cell.getName();
                if(isEqualsInstance(name, oldName)){
                    //一つ前のカラムと同じinstanceなら登録
                    snmpTable.setCell(newx, newy, (SnmpCell)cell.clone());
                    newy++;
                }
                else{
                    // The suffix changed, so offsety records the last row, and the cell is placed
                    // at row 0 of the next column to the right.
                    offsety = newy -1;
                    newy = 0;
                    offsetx++;
                    newx++;
                    snmpTable.setCell(newx, newy, (SnmpCell)cell.clone());
                    newy++;
                }
                
            }
        }
        
        // Example: a first table of 3 cells leaves newx at 3 and newy at 0; they become 1 and 1
        // for the next call.
        if(newCellInstance == 0){
                //次の連結に備えて位置を調整する
                newx -= 2;
                newy++;
        }
       else{
           if(newx < 2){
                   newx--;
           }
       }

	return obj;
    }
    
    private String getInstance(String name){
	// Keeps the text from the first dot onwards, so "ifDescr.3" gives ".3"; a name with no dot
	// makes substring throw StringIndexOutOfBoundsException.
	return name.substring(name.indexOf("."));
    }
    private String getMibDefineName(String name){
	return name.substring(0,name.indexOf("."));
    }
    private boolean isEqualsInstance(String name1, String name2){
	String mibInst1 = getInstance(name1);
	String mibInst2 = getInstance(name2);
	// "ifDescr.3" and "ifType.3" both give ".3", so they match.
	if(mibInst1.equals(mibInst2)){
	    return true;
	}
	else{
	    return false;
	}
    }

}
