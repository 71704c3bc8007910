/*
 * Holds a grid of SnmpCell objects as xyTable, a list of inner lists, where y picks an inner list
 * and x a position inside it. setCell grows both levels on demand through getColumns and pads gaps
 * with the shared nullCell. getCell never grows anything and returns nullCell for any missing or
 * null position. The makeSquare variants pad the inner lists to a common length, which
 * getInstanceNum relies on because it measures only list 0. fixNullCell swaps attribute-0 cells
 * for fresh blank ones, and printString walks the grid through getCell.
 */
package jp.co.cydelix.nms.snmpapi;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class SnmpVarInstObject {
	/**
	 * Row (y) that fixNullCell reads when it looks up a position's index OID; otherwise it is only
	 * stored, returned and copied.
	 */
	private int         indexNumInVariable = 0;
	/**
	 * Only stored, returned and copied within this class.
	 */
	private int         labelNumInInstance = 0;
	/**
	 * Blank cell (empty name and error string, attribute 0) used for padding and returned by
	 * getCell for gaps. It stays null until the copy constructor or a makeSquare method builds it,
	 * so padding added before then is null.
	 */
	private SnmpCell    nullCell = null;
	/**
	 * コンストラクタ(コピーコンストラクタ)
	 * @param other コピー元のSnmpVarInstObject
	 */
	public SnmpVarInstObject(SnmpVarInstObject other){
		// Only the outer list is copied; the inner lists are shared with other, so setCell on an
		// existing row of one object is seen by the other.
		xyTable     = new LinkedList(other.xyTable);
		indexNumInVariable = other.indexNumInVariable;
		labelNumInInstance = other.labelNumInInstance;
		// The copy builds its own blank cell instead of sharing other's nullCell.
		nullCell = new SnmpCell();
		nullCell.setName("");
		nullCell.setAttribute(0);
		nullCell.setErrorString("");
	}
	/**
	 * SnmpVarInstObjectに格納されるSnmpCellのlabelNumInInstanceやindexNumInVariableの
	 * インデックスは何番目か
	 * @param num
	 */
	public void setLabelNumInInstance(int num){
		labelNumInInstance = num;
	}
	
	public int getLabelNumInInstance(){
		return labelNumInInstance;
	}
	
	public void setIndexNumInVariable(int num){
		indexNumInVariable = num;
	}
	
	public int getIndexNumInVariable(){
		return indexNumInVariable;
	}
	
	public Object clone(){
		// Shallow copy; see the copy constructor for what stays shared.
		return new SnmpVarInstObject(this);
	}
	/**
	 * 指定したカラムに要素を設定する。カラム内に存在しない要素があった場合、その間の要素はnullCellで
	 * 埋められる
	 * @param newCell 設定する要素
	 * @param x x座標,行数
	 * @param y y座標,列数
	 */
	protected void setCell(int x, int y, SnmpCell newCell){
		List list = getColumns(y);
		
		// Padding needed so that index x exists. For example, size 2 and x 4 give 3 entries,
		// making the size 5. The count is zero or negative when x is already in range, so nothing
		// is added.
		int num = (x-list.size()+1);
		for(int i=0;i<num;i++){
			list.add(nullCell);
		}
		
		// Overwrites whatever sits at x, including padding added just above.
		list.set(x, newCell);
	}
	/**
	 * 指定したカラムから要素を取得する。ただし指定要素が直接指定されなかった場合でも、間の要素を
	 * 勝手に埋めることはない
	 * @param x x座標,行数
	 * @param y y座標,列数
	 * @return 取得したSnmpCell
	 */
	public SnmpCell getCell(int x, int y){
		SnmpCell cell = null;
		// An out-of-range y or x ends in the catch with cell still null, so lookups never throw
		// for bad coordinates and never grow the table.
		try{
			List columns = (List)xyTable.get(y);
			if(columns != null){
				cell = (SnmpCell)columns.get(x);
			}
		}catch(IndexOutOfBoundsException e){
		}
		
		// Gaps and stored nulls both come back as nullCell.
		if(cell == null){
			return nullCell;
		}
		
		return cell;
	}
	
	/**
	 * Like getColumns but never grows xyTable: returns null when index num does not exist.
	 */
	private List getExistingColumns(int num){
		List ret = null;
		
		try{
		ret = (List)xyTable.get(num);
		}catch(IndexOutOfBoundsException e){
			// 例外が発生するということは指定した数字以内の要素を格納しようとなどって
			// いないことを表す
			return ret;
		}
		return ret;
	}
	/**
	 * 指定したカラムを取得する。ただし指定カラムが存在しなかった場合それまでの間に存在しない
	 * カラムは勝手に補完された空のカラムで補完される
	 * @param num 座標とは違い、xyTableのカラムを表す。x,yの座標とはまた異なる表し方なので注意
	 */
	private List getColumns(int num){
		// Appends empty lists until index num exists: with 2 lists and num 4, temp is 3 and the
		// size becomes 5.
		int temp = num - xyTable.size() +1;
		
		for(int i=0;i<temp;i++){
			xyTable.add(new LinkedList());
		}	
		
		return (List)xyTable.get(num);
	}
	protected SnmpVarInstObject(){
		xyTable = new LinkedList();
	}
	/**
	 * Finds the longest inner list, then pads every shorter one to that length through setCell. An
	 * empty table gives num 0 and adds nothing.
	 */
	protected void makeSquare(){	
		Iterator it = xyTable.iterator();
		int num = 0;
		while(it.hasNext()){
			int temp = ((List)it.next()).size();
			if(num < temp){
				num = temp;
			}
		}
		
		// xyTableの要素数がnumと等しくなるまで要素を追加する。ただし追加する要素にはnullCellを追加する
		it = xyTable.iterator();
		int y = 0;
		// The blank cell is rebuilt here, so padding added now is a different object from padding
		// added earlier.
		nullCell = new SnmpCell();
		nullCell.setName("");
		nullCell.setAttribute(0);
		nullCell.setErrorString("");
		while(it.hasNext()){
			List instanceList = (List)it.next();
			int size = instanceList.size();
			for(int x=size;x<num;x++){
				// With x equal to the current size, each setCell call appends exactly one entry.
				setCell(x,y,nullCell);
			}
			y++;
		}		
	}
	/**
	 * Pads each existing list up to x entries, then appends lists until there are y of them. Lists
	 * already longer than x, or a table that already has y or more lists, are left alone.
	 */
	protected void makeSquare(int x, int y){
		int varNum = xyTable.size();
		int tempNum = 0;
		int instanceNum = 0;
		Iterator it = xyTable.iterator();
		nullCell = new SnmpCell();
		nullCell.setName("");
		nullCell.setAttribute(0);
		nullCell.setErrorString("");
		while(it.hasNext()){
			List instanceList = (List)it.next();
			tempNum = instanceList.size();
			// instanceが不足している場合
			for(instanceNum=tempNum;instanceNum<x;instanceNum++){
				instanceList.add(nullCell);
			}
		}
		
		if(varNum < y){
			for(tempNum=varNum;tempNum<y;tempNum++){
				List list = new LinkedList();
				// New lists hold a single blank cell and are not padded to x.
				list.add(nullCell);
				xyTable.add(list);
			}		
		}
	}
	/**
	 * Gives the same padding as makeSquare() but walks y by index; getColumns cannot grow the
	 * table here because y stays below its size.
	 */
	protected void makeSquare2(){
		int max = 0;
		int lineNum = getVariableNum();
		
		// 横方向のセルのうち、最大のxを見つける
		for(int y=0;y<lineNum;y++){
			List columnsList = getColumns(y);
			int num = columnsList.size();
			if(num > max){
				max = num;
			}
		}
		
		nullCell = new SnmpCell();
		nullCell.setName("");
		nullCell.setAttribute(0);
		nullCell.setErrorString("");
		// インスタンス数が最大のxに満たないカラムがあった場合、終端にnullCellを追加する
		for(int y=0;y<lineNum;y++){
			List columnsList = getColumns(y);
			int num = columnsList.size();
			if(num < max){
				for(int i=num;i<max;i++){
					setCell(i, y, nullCell);
				}
			}
		}		
	}
	// **************************************
	// public methods
	// **************************************
	/**
	 * 横軸に並ぶインスタンスの数をカウントする
	 * @return インスタンスの数
	 */
	public int getVariableNum(){
		return xyTable.size();
	}
	/**
	 * 縦軸に並ぶインスタンスの数をカウントする
	 * @return インスタンスの数
	 */
	public int getInstanceNum(){
		// MibObjectが存在した場合は、0番目の場所に該当するオブジェクトが存在するので、それを
		// 取得する
		List list = getExistingColumns(0);
		// Only list 0 is measured, so this count holds for every row only after the lengths have
		// been evened out.
		if(list == null){
			return 0;
		}
		else{
			return list.size();
		}
	}
	/**
	 * 入っているオブジェクトが何も無いNull状態なのかをチェックする
	 * @return 何も入っていない場合は<code>true</code>
	 */
	public boolean isEmpty(){
		// True only when xyTable has no lists at all, because getInstanceNum is 0 whenever list 0
		// is missing; a table holding empty lists is not empty.
		if(getInstanceNum()==0&&getVariableNum()==0){
			return true;
		}
		else{
			return false;
		}
	}

	// 自身の座標にあるセルの状態を見て、もしそれが未登録ならば、即ち
	// オブジェクトがロードされていなければ、空のセルを割り当てる
	public synchronized void fixNullCell(){
		// For each list, scans positions from 1 to its current length and replaces every cell
		// whose attribute is 0, padding included, with a new blank cell of its own.
		Iterator itVar = xyTable.iterator();
		// 縦軸のループ
		int y = 0;
		new SnmpException(2);
		while(itVar.hasNext()){
			List instanceListY = (List)itVar.next();
			// 一行の要素数
			int instanceNum = instanceListY.size();
			String instance = null;
			// Starts at 1, so position 0 of every list keeps whatever it holds.
			for(int x = 1;x<instanceNum;x++){
				SnmpCell cell = getCell(x, y);
				int attr = cell.getAttribute();
				if(attr==0){
					getCell(0, y).getName();
					SnmpCell tempCell = getCell(x, indexNumInVariable);
					// ブランチ部のSnmpValueがnull=データが存在しなくても、それより下層のリーフが
					// 存在することがある。これに対応するためその処理を追加
					if(tempCell.getVariable()!=null&&tempCell.getVariable().getOid()!=null){
						if(tempCell.getVariable().getOid().getName() == null){
							// Nullの時はとりにいけずエラーになるので「1」にする
							instance = "1";
						}
						else{
							// Indexは最後に「.」で付加される情報なのでそこだけ取り出す
							String indexAll = getCell(x, indexNumInVariable).getVariable().getOid().getName();
							int indexDelimiter = indexAll.indexOf(".");
							instance = indexAll.substring(indexDelimiter, indexAll.length());
						}
					}
					// OIDを解決できない場合はDefaultのオブジェクトを割り当てる
					cell = new SnmpCell();
					cell.setAttribute(0);
					cell.setName("");
					cell.setErrorString("");
					setCell(x, y, cell);
				}
			}
			y++;			
		}
		
		return;		
	}
	/**
	 * Uses the length of list 0 as the x range for every row, so shorter rows print nullCell for
	 * the missing positions and entries beyond that length are left out.
	 */
	public String printString(){
		String retVal = new String();
		String crlf = new String(System.getProperty("line.separator"));
		
		retVal += "SnmpVarInstObject - printString()";
		retVal += crlf;
		retVal += "桁数(x): ";
		retVal += getInstanceNum();
		retVal += " 行数(y): ";
		retVal += getVariableNum();		
		retVal += crlf;
		
		int x = 0;
		SnmpCell cell = null;
		for(int y=0;y<getVariableNum();y++){
			for(x=0;x<getInstanceNum();x++){
				cell = getCell(x, y);
				retVal += "-*-*-*-*-*-*-*";
				retVal += crlf;
				retVal += "座標 x = ";
				retVal += x;
				retVal += " y = ";
				retVal += y;	
				retVal += crlf;
				retVal += cell.printString();
				retVal += "-*-*-*-*-*-*-*";
				retVal += crlf;
			}
		}
		
		return retVal;
	}

	/**
	 * Outer list of inner lists of SnmpCell; both constructors assign it.
	 */
	List xyTable     = null;
	
}
