/*
 * Builds a two-dimensional grid of SnmpCell objects from one SNMP response, using the MIB tree to
 * tell index objects, table columns and IMPLIED indexes apart. makeit is the entry point and needs
 * both a response and a tree. An error or non-table response becomes a single row of cells. A
 * table response goes through setLabels (row labels in column 0 and the index list),
 * setEditableMap (variables grouped by object name, plus the grid size), makeTable (one row per
 * label, one column per instance) and makeSnmpV2Table (index rows filled by IndexHelper from a
 * data cell of the same column). These steps share the fields labels, indexes, bOnlyIndex, countX
 * and countY, so their order matters.
 */
package jp.co.cydelix.nms.snmpapi;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * SNMPレスポンスパケットからテーブルを作成するテーブルオブジェクトクラス<BR>
 * SnmpVarInstObjectクラスを継承して、<BR>
 * テーブルの各Cellを、SnmpVarInstObjectクラスのCell配列に格納します
 * @see SnmpVarInstObject
 * @see SnmpCell
 */
public class SnmpResponseTable extends SnmpVarInstObject
    implements Serializable {

    // 要求したMIB名（OID）の名前
    protected String requestedName;

    /**
     * Number of label columns ahead of the instance columns: column 0 holds the object names, so
     * makeTable starts writing values at x = 1.
     */
    public static final int SV_LABEL_COLUMNS_NUM = 1;

    public void setRequestedName(String name) {
        requestedName = name;
    }

    public String getRequestedName() {
        return requestedName;
    }

    /**
     * 全て指定なしで、SnmpResponseTableクラスのインスタンスを生成します<BR>
     */
    protected SnmpResponseTable() {
        // Builds no cells: setResponse, setMibTree and then makeit must be called before the table
        // holds anything.
        setLabelNumInInstance(SV_LABEL_COLUMNS_NUM);
    }

    /**
     * SnmpResponseオブジェクトを指定して、SnmpResponseTableクラスのインスタンスを生成します
     * @param response SnmpResponseオブジェクト
     */
    protected SnmpResponseTable(Response response) {
        setLabelNumInInstance(SV_LABEL_COLUMNS_NUM);
        // Only stores the response; makeit still needs a MibTree and an explicit call.
        setResponse(response);
    }

    /**
     * MibTreeオブジェクトを指定して、SnmpResponseTableクラスのインスタンスを生成します
     * @param tree MibTreeオブジェクト
     */
    protected SnmpResponseTable(MibTree tree) {
        setLabelNumInInstance(SV_LABEL_COLUMNS_NUM);
        setMibTree(tree);
    }

    /**
     * SnmpResponseオブジェクトとMibTreeオブジェクトを指定して、<BR>
     * SnmpResponseTableクラスのインスタンスを生成し、テーブル作成を開始します<BR>
     * 具体的には、各Cellを、SnmpVarInstオブジェクトのCell配列に格納します。
     * @param response SnmpResponseオブジェクト
     * @param tree MibTreeオブジェクト
     */
    public SnmpResponseTable(Response response, MibTree tree) {
        setLabelNumInInstance(SV_LABEL_COLUMNS_NUM);
        setMibTree(tree);
        setResponse(response);
        // Only this constructor builds the cells at once; it throws through makeit if either
        // argument is null.
        makeit();
    }

    // SnmpResponseオブジェクトを受け取る変数
    private Response response = null;
    /**
     * SnmpResponseオブジェクトを設定します
     * @param response SnmpResponseオブジェクト
     */
    public void setResponse(Response response) {
        this.response = response;
    }
    /**
     * SnmpResponseオブジェクトを返します
     * @return SnmpResponseオブジェクト
     */
    public Response getResponse() {
        return response;
    }

    // ツリーのオブジェクトを受け取る変数
    private MibTree tree = null;

    public void setMibTree(MibTree tree) {
        this.tree = tree;
    }

    public MibTree getMibTree() {
        return tree;
    }

    /**
     * SNMPテーブルを作成します
     * 具体的には、各セルを、SnmpVarInstオブジェクトのCell配列に格納します
     */
    public void makeit() {
        // Both inputs are needed: the response supplies the variables and the tree supplies
        // syntax, access types and index definitions.
        if (response == null || tree == null) {
            throw new SnmpException(107);
        }
        String name = response.getVariableName();
        // Stored before branching because makeNotTable names its label and error cells after it.
        this.setRequestedName(name);
        // An error response takes the non-table path even when it is flagged as a table response,
        // so it yields one error cell rather than a grid.
        if (response.getTableResponse() && !response.isError()) {
            // テーブル作成
            makeTable();
            // SNMP V2用フォーマットに変換
            makeSnmpV2Table();
        }
        else {
            // 非テーブル作成
            makeNotTable();
        }
    }

    /**
     * 非テーブルを作成
     */
    protected void makeNotTable() {
        // Here x is the column: cells run along row 0, with the requested name in column 0, then
        // one cell per variable or a single error cell.
        int x = 0;

        // かならず指定したＭＩＢオブジェクト名(表側）だけは出力
        SnmpCell label = SnmpCell.createLabelCell(getRequestedName());
        setCell(x++, 0, label);
        if (!response.isError()) {
            Iterator it = response.getVars();
            while (it.hasNext()) {
                setCell(x++, 0, createCell(response.getNode(), (SnmpVariable)it.next()));
            }
        }
        else {
            SnmpCell errCell = SnmpCell.createErrorCell(getRequestedName(), response.getErrorObj().toString());
            setCell(x++, 0, errCell);
        }
    }

    // labeles:MIB名のReference関係一覧
    private List labels = null;
    /**
     * テーブル作成
     */
    protected void makeTable() {

        // MIB filedのインデックス名を計算した結果を取得、設定。
        setLabels();

        // X軸側へ出力するセル配列を取得
        Map map = setEditableMap();
        int x = 0; // column he needs count.
        int y = 0; // Line he needs count.
        // lastX is the column just past the previous row's last cell, so an empty row can tell
        // which columns above it held data; it starts at 0 so the first row never looks at y - 1 =
        // -1.
        int labeledX = getLabelNumInInstance();  // output base x value.
        int lastX = 0;
        // 必要な列,行数でセル配列を作成
        makeSquare(countX, countY);

        // インデックス以外の要素を作成
        Iterator it = labels.iterator();
        // Each label becomes row y in the order that setLabels and getMapKey left in labels, so
        // rows line up with the label cells in column 0.
        while (it.hasNext()) {
            String name = (String)it.next();
            boolean bIndex = isIndex(name);
            List values = (List) map.get(name);
            x = labeledX;
            // A row gets error cells instead of values when the response had nothing for it, or
            // when it is an index row of a table that is not index-only. Index rows at the top
            // find lastX at 1 or 0, so the loop writes nothing and leaves them for
            // makeSnmpV2Table.
            if (values == null || values.isEmpty() || (bIndex && !bOnlyIndex) ) {
                for (int i=labeledX; i<lastX; i++) {
                    SnmpCell cell = getCell(i, y-1);
                    if (cell.getAttribute() != 0) {
                        String mibName = cell.getName();
                        int index = mibName.indexOf(".");
                        if (index != -1) {
                            // For a cell above named ifDescr.3 and a row labelled ifSpeed, the
                            // error cell is named ifSpeed.3, so each missing value keeps the
                            // instance suffix of the cell above it.
                            String inst = mibName.substring(index,mibName.length());
                            String objName = getCell(0,y).getName();
                            SnmpException se = new SnmpException(2);
                            SnmpCell errCell = SnmpCell.createErrorCell(objName + inst,se.toString());
                            setCell(i,y,errCell);
                        }
                    }
                    // x advances for every column checked, so lastX carries over unchanged to the
                    // next row.
                    x++;
                }
            }
            else {
                Iterator it2 = values.iterator();
                while (it2.hasNext()) {
                    SnmpVariable var = (SnmpVariable) it2.next();
                    // Values fill successive columns from 1 in response order, and each cell takes
                    // its access type and enum aliases from the row label's tree node.
                    setCell(x++, y, createCell(tree.getNode(name), var));
                }
            }
            y++;
            lastX = x;
        }
    }

    /**
     * Grid width and height set by setEditableMap; the width starts at 2, one label column plus
     * one value column.
     */
    int countX = 2;
    int countY = 0;
    /**
     * 編集Mapを作成
     */
    private Map setEditableMap() {
        Map map = new TreeMap();
        String temp = new String();
        int x = 2;
        int y = 0;
        Iterator it = response.getVars();
        while (it.hasNext()) {
            SnmpVariable var = (SnmpVariable)it.next();
            // Mapのkeyをセットする
            String mapKey = getMapKey(var);
            // Consecutive variables with the same key lengthen the current run, and countX keeps
            // the longest run plus one for the label column. Example: keys A, A, A, B give x = 2,
            // 3, 4, then 2, so countX = 4.
            if (mapKey.equals(temp)) {
                x++;
                if (x > countX) {
                    countX = x;
                }
            }
            else {
                x = 2;
                // countY grows only the first time a key is seen, so it counts distinct keys, i.e.
                // the rows that have data.
                if(!map.containsKey(mapKey)) {
                    countY++;
                }
            }
            temp = mapKey;
            List values;
            // Each key's list keeps its variables in response order, which fixes their columns in
            // makeTable.
            if (map.containsKey(mapKey)) {
                values = (List) map.get(mapKey);
            }
            else {
                values = new LinkedList();
            }
            values.add(var);
            map.put(mapKey,values);
        }

        return map;
    }

    /**
     * Mapのキーを返す
     * @param var
     * @return String
     */
    private String getMapKey(SnmpVariable var) {
        // Examples: ifDescr and ifDescr.3 map to ifDescr, ifDescr.1.2 maps to ifDescr, and
        // ifEntry.2.1 maps to ifEntry.2.
        String name = var.getOid().getName();
        int index = name.indexOf(".");
        int lastIndex = name.lastIndexOf(".");
        // No dot or exactly one dot: the key is the text before the first dot, or the whole name.
        if (index == -1 || lastIndex == -1 || index == lastIndex) {
            return (index!=-1) ? name.substring(0, index) : name;
        }
        // entryを探す
        String sTemp = name.substring(0, index);
        // Names of the form xxxEntry.n.instance are keyed by xxxEntry.n; a key not yet in labels
        // is appended and gets a label cell in the next row, so makeTable still gives it a row.
        if(sTemp.substring(sTemp.length()-5, sTemp.length()).equals("Entry")) {
            String sOid = getMibTree().getOIDStringFromMibNameString(sTemp);
            int nextIndex = name.indexOf(".", index + 1);
            sOid += name.substring(index, nextIndex);
            name = name.substring(0, nextIndex);
            if(labels != null && !labels.contains(name)) {
                labels.add(name);
                setCell(0, labels.size() - 1, SnmpCell.createLabelCell(name));
            }
            return name;
        }
        return (index!=-1) ? name.substring(0, index) : name;
    }

    /**
     * True when the table's items are exactly its indexes (set by setLabels); makeSnmpV2Table then
     * reads instances from the last index row instead of the first row after the indexes.
     */
    private boolean bOnlyIndex = false;

    /**
     * Index object names of the table, computed by setLabels and also open to outside get and set.
     */
    List indexes;

    /**
     * SNMPV2形式のテーブルを作成する。
     */
    private void makeSnmpV2Table(){
        String mibName;
        Syntax s;
        boolean bIMPLIED;
        SnmpCell cell;
        // instY is the row whose variable is handed to IndexHelper for every index row of the same
        // column: the first row after the index rows, or the last index row when bOnlyIndex is
        // set.
        int instY = getIndexNumInVariable();
        if(bOnlyIndex){
            instY--;
        }
        // Column 0 holds the labels, so instances start at j = 1; a new IndexHelper per column
        // keeps anything it holds between index rows from carrying into the next instance.
        for(int j = 1; j < getInstanceNum(); j++) {
            IndexHelper indexHelper = new IndexHelper();
            for(int i = 0; i < getIndexNumInVariable(); i++) {
                cell = getCell(j, i);
                // Only cells whose attribute is 0 are filled; data cells made by createCell carry
                // attribute 2 and are left alone.
                if(cell.getAttribute() == 0) {
                    // MIB名
                    String name = getCell(0, i).getName();
                    bIMPLIED = isIMPLIED(name);
                    int index = name.indexOf(".");
                    // The instance part is dropped to look up the syntax; an object unknown to the
                    // tree gives a null syntax.
                    mibName = (index!=-1) ? name.substring(0, index) : name;
                    if(getMibTree().getNode(mibName)!=null){
                        s = getMibTree().getNode(mibName).getSyntax();
                    }
                    else{
                        s = null;
                    }
                    //　インデックスの取得
                    SnmpCell instCell = getCell(j, instY);
                    SnmpVariable instVar = instCell.getVariable();
                    SnmpVariable var = indexHelper.createIndexVariable(instVar, s, bIMPLIED, name);
                    // A null result leaves the cell unchanged; filled cells get attribute 1 to
                    // mark them as index cells.
                    if(var != null) {
                        var.setMibTree(getMibTree());
                        SnmpCell tCell = new SnmpCell();
                        tCell.setName(indexHelper.getIndexMibName());
                        tCell.setVariable(var);
                        tCell.setAttribute(1);
                        setCell(j, i, tCell);
                    }
                }
            }
        }
    }

    public List getIndexes() {
        return indexes;
    }

    public synchronized void setIndexes(List indexes) {
        this.indexes = indexes;
    }

    private void setLabels() {
        MibNode targetNode = response.getNode();
        String name = targetNode.getName();
        int len = name.length();
        try {
            // A name ending in Entry is a row object, so its parent, the table, is used; a name
            // shorter than five characters throws StringIndexOutOfBoundsException, which is
            // caught, and the node is kept.
            if(name.substring(len-5, len).equals("Entry")) {
                targetNode = targetNode.getParent();
            }
        }
        catch(StringIndexOutOfBoundsException e){}
        boolean bTableNode = targetNode.isTableItem();
        if(bTableNode) {
            indexes = new LinkedList(getIndexes(targetNode));
        }
        else {
            // For a column object the table sits two levels up (column, entry, table); if the
            // requested object is itself an index, only that one index is kept.
            List tmp = getIndexes(targetNode.getParent().getParent());
            if(tmp != null) {
                if(isIndex(name)) {
                    indexes = new LinkedList();
                    indexes.add(name);
                }
                else {
                    indexes = new LinkedList(tmp);
                }
            }
            else {
                indexes = new LinkedList();
            }
        }
        setIndexNumInVariable(indexes.size());

        List items = null;
        // Without a table node or any table items, the items are the indexes plus the requested
        // object itself.
        if(!bTableNode || getItems(targetNode)==null) {
            items = new LinkedList();
            Iterator it = indexes.iterator();
            while(it.hasNext()) {
                items.add((String)it.next());
            }
            if(!items.contains(targetNode.getName()))
                items.add(targetNode.getName());
        }
        else {
            items = new LinkedList(getItems(targetNode));
        }
        // bOnlyIndex is set when items and indexes have the same size and match name by name to
        // the end, or both hold one name. Example: items [a, b] with indexes [a, b] give true; [a,
        // c] with [a, b] stops at the second pair and leaves it false.
        if(items.size() > 1 && indexes.size() > 1 && items.size() == indexes.size()) {
            Iterator itItem = items.iterator();
            Iterator itIndex = indexes.iterator();
            while(itItem.hasNext()) {
                String n = (String)itItem.next();
                String x = (String)itIndex.next();
                if(n.equals(x)) {
                    if(!itItem.hasNext()) {
                        bOnlyIndex = true;
                    }
                }
                else {
                    break;
                }
            }
        }
        else if(items.size() == 1 && indexes.size() == 1) {
                bOnlyIndex = true;
        }
        // Column 0 is written here and may be rewritten by checkLabel if it inserts names.
        List labelsList = AtkkFactory.slistMerge(indexes, items);
        addLabelCell(labelsList.iterator());
        labelsList = checkLabel(labelsList);
        labels = new LinkedList(labelsList);
    }
    private void addLabelCell(Iterator it) {
        int y = 0;
        while(it.hasNext()) {
            String name = (String)it.next();
            setCell(0, y++, SnmpCell.createLabelCell(name));
        }
    }
    /**
     * Inserts each response object missing from labels at the position it holds in the response's
     * object list, stopping at the first missing one whose node is an AUGMENTS node. The given
     * list is changed in place and returned.
     */
    private List checkLabel(List labels) {
        boolean bAdd = false;
        List resList = response.getMibObjectList();
        for(int i=0;i<resList.size();i++) {
            String resObjName = (String)resList.get(i);
            if(!labels.contains(resObjName)) {
                MibNode temp = getMibTree().getNode(resObjName);
                if(temp != null && temp.isAugments()) {
                    break;
                }
                labels.add(i,resObjName);

                bAdd = true;
            }
        }
        // An insertion shifts every later row, so all label cells are rewritten from row 0.
        if(bAdd) {
            for(int i=0;i<labels.size();i++) {
                setCell(0, i, SnmpCell.createLabelCell((String)labels.get(i)));
            }
        }
        else {
            return labels;
        }
        return labels;
    }

    /**
     * Depth-first search: the node's own table items if non-empty, otherwise the first non-empty
     * result among its children in iteration order, or null when none is found.
     */
    private List getItems(MibNode node) {
        List items = node.getTableItems();
        if(items!=null && items.size()>0) {
            return items;
        }
        else {
            Iterator it = node.getChildren();
            while(it.hasNext()) {
                items = getItems((MibNode)it.next());
                if(items!=null && items.size()>0) {
                    return items;
                }
            }
            return null;
        }
    }

    /**
     * Same search as getItems but for index names, and each list found is passed through
     * augmentsCheck.
     */
    private List getIndexes(MibNode node) {
        List indexes = node.getTableIndexNames();
        if(indexes!=null && indexes.size()>0) {
            indexes = augmentsCheck(indexes);
            return indexes;
        }
        else {
            Iterator it = node.getChildren();
            while(it.hasNext()) {
                indexes = getIndexes((MibNode)it.next());
                if(indexes!=null && indexes.size()>0) {
                    indexes = augmentsCheck(indexes);
                    return indexes;
                }
            }
            return null;
        }
    }
    private boolean isIndex(String name) {
        boolean ret = false;
        if (response != null) {
            MibNode n = response.getNode();
            // Checks the response node's subtree first and falls back to the grandparent's, as
            // setLabels does; without a response the answer is false.
            List l = getIndexes(n);
            if(l != null) {
                ret = l.contains(name);
            }
            else {
                l = getIndexes(n.getParent().getParent());
                if(l != null) {
                    ret = l.contains(name);
                }
            }
        }
        return ret;
    }

    /**
     * AUGMENTSが発生した際の処理
     */
    private List augmentsCheck(List indexes) {
       // An index whose own node defines table indexes is replaced in place by those indexes.
       // Example: [a, b] where a's node has [x, y]: a is removed, x and y are inserted at 0 and 1,
       // i ends at 1 and the loop moves on to b at 2, so inserted names are not expanded again.
       // The given list is changed and returned.
       for(int i=0;i<indexes.size();i++) {
            // indexがTableを持っているかの検査
            MibNode indexNode = getMibTree().getNode((String)indexes.get(i));
            if(indexNode != null) {
                List referIndex = indexNode.getTableIndexNames();
                if(referIndex != null && referIndex.size() != 0) {
                    // 参照先のインデックスで置き換える
                    indexes.remove(i);
                    Iterator it = referIndex.iterator();
                    while(it.hasNext()) {
                        indexes.add(i,(String)it.next());
                        i++;
                    }
                    i--;
                }
            }
        }
       return indexes;
    }

    /**
     * IMPLIEDの判定処理
     */
    private boolean isIMPLIED(String name) {
        boolean ret = false;
        if(response != null) {
            MibNode n = response.getNode();
            if(n != null) {
                // 自クラスの直接検査
                ret = n.isIMPLIEDIndex(name);
                if(!ret) {
                    List indexes = n.getTableIndexNames();
                    // 間接的なIMPLIED判定
                    // つまりAUGMENTSが発生するとき
                    if(indexes!= null && indexes.size() > 0) {
                        for(int i=0;i<indexes.size();i++) {
                            MibNode indexNode = getMibTree().getNode((String)indexes.get(i));
                            if(indexNode != null) {
                                // 次はIndexクラスの検査
                                ret = indexNode.isIMPLIEDIndex(name);
                                if(ret) {
                                    return ret;
                                }
                            }
                        }
                    }
                }
            }
        }
        return ret;
    }

    private SnmpCell creCell = new SnmpCell();

    /**
     * セルを作成します
     * @param referenceNode
     * @param var
     * @return 作成されたSnmpCellオブジェクト
     */
    protected SnmpCell createCell(MibNode referenceNode, SnmpVariable var) {

        // A fresh cell per call; attribute 2 marks a data cell, which makeSnmpV2Table skips.
        // Access type and enum aliases are set only when the reference node is known.
        SnmpCell creCell = new SnmpCell();
        creCell.setAttribute(2);
        creCell.setName(var.getOid().getName());
        creCell.setVariable(var);

        if(referenceNode!=null){
            creCell.setAccessType(referenceNode.getAccessType());
            if(referenceNode.getSyntax() != null) {
                Syntax syn = referenceNode.getSyntax();
                if(syn.isAvailableEnumList()) {
                    creCell.setAliases(syn.beginEnumList());
                }
            }
        }

        return creCell;
    }

    private boolean isTable() {
        boolean ret = false;
        MibNode node = response.getNode();
        if (node != null) {
            // A table name or a table label on the response node is enough.
            if (node.getTableName() != null) {
                ret = true;
            }
            else if (node.getTableLabel() != null) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     *
     * @param name String
     * @return String
     */
    private String getMibDefinedName(String name) {
        // Returns the text before the first dot; name must contain a dot, since indexOf gives -1
        // otherwise and substring(0, -1) throws.
        int index = name.indexOf(".");
        return name.substring(0, index);
    }
    /**
     *
     * @param name String
     * @return String
     */
    private String getMibInstanceName(String name) {
        // Returns the instance part with its leading dot, e.g. ifDescr.3 gives .3.
        int index = name.indexOf(".");
        return name.substring(index);
    }

}
