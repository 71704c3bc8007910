package jp.co.cydelix.nms.snmpapi;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
 * SNMPセルクラス
 */

public class SnmpCell {
  public static final int EMPTY = 0;
  public static final int LABEL = 1;
  public static final int INSTANCE = 2;
  public static final int ERROR = 3;

  private int attribute  = 0; //属性

  /**
   * 属性値 (SnmpCell#EMPTY (空) or SnmpCell#LABEL (ラベル) or SnmpCell#INSTANCE (インスタンス) or SnmpCell#ERROR (エラー) を設定する。
   * @param attribute SnmpCell#EMPTY or SnmpCell#LABEL or SnmpCell#INSTANCE or SnmpCell#ERROR
   * @see #getAttribute()
   */
  public void setAttribute(int attribute) {
    // Only EMPTY to ERROR (0 to 3) are accepted. Anything else throws and keeps the old attribute.
    if ((attribute > ERROR) || (attribute < EMPTY  )) {
      throw new SnmpException(SnmpException.settingVariableFail);
    }
    this.attribute = attribute;
  }

  /**
   * 属性値 (SnmpCell#EMPTY (空) or SnmpCell#LABEL (ラベル) or SnmpCell#INSTANCE (インスタンス) or SnmpCell#ERROR (エラー) を戻す。
   * @return SnmpCell#EMPTY or SnmpCell#LABEL or SnmpCell#INSTANCE or SnmpCell#ERROR
   * @see #setAttribute(int)
   */
  public int getAttribute() {
    return attribute;
  }

  private String name = null;  //セル名

  /**
   * セル名を設定する（セルの属性がインスタンスの場合は、インスタンスのオブジェクトIDを設定する）。
   * @param name セル名
   * @see #getName()
   */
  public void setName(String name) {
    // Copying a null name throws NullPointerException, so a null name comes only from the default
    // constructor or resetParam.
    this.name = new String(name);
  }

  /**
   * セル名を戻す（セルの属性がインスタンスの場合は、インスタンスのオブジェクトIDを戻す）。
   * @return セル名
   * @see #setName(String)
   */
  public String getName() {
    return name;
  }

  private String errorString = null; //エラー時のメッセージ

  /**
   * エラーメッセージを設定する。
   * @param errorString エラーメッセージ
   * @see #getErrorString()
   */
  public void setErrorString(String errorString) {
    this.errorString = errorString;
  }

  /**
   * エラーメッセージを戻す。
   * @return エラーメッセージ
   * @see #setErrorString(String)
   */
  public String getErrorString() {
    return errorString;
  }

  private int accessType = 0;

  /**
   * アクセスタイプを設定する。
   * 設定値はMibNodeで有効とされるものを指定する。
   * @param accessType アクセスタイプ
   * @see #getAccessType()
   * @see MibNode
   */
  public void setAccessType(int accessType) {
	// MibNode decides which access types are valid. A rejected value throws and keeps the previous
	// type.
	if(!MibNode.checkAccessType(accessType)){
		throw new SnmpException(SnmpException.settingVariableFail);
	}
    this.accessType = accessType;
  }

  /**
   * アクセスタイプを戻す。
   * @return アクセスタイプ
   * @see #setAccessType(int)
   * @see MibNode
   */
  public int getAccessType() {
    return accessType;
  }

   private SnmpVariable variable = null;

   /**
   * 変数を設定する。
   * @param variable 変数
   * @see #getVariable()
   * @see #getValue()
   */
  public void setVariable(SnmpVariable variable) {
    // Stores a new SnmpVariable built from the argument, not the argument itself.
    this.variable = new SnmpVariable(variable);
  }

   /**
   * 変数を戻す。
   * @return 変数
   * @see #setVariable(SnmpVariable variable)
   * @see #getValue()
   */
  public SnmpVariable getVariable() {
    return variable;
  }

  /**
   * 変数の値を文字列として戻す。
   * @return 変数の値
   * @see #setVariable(SnmpVariable variable)
   * @see #getVariable()
   */
  public String getValue() {
    if (variable == null) {
          return null;
    }
    return variable.printVarValue();
  }

  /**
   * 変数の値のタイプを戻す。変数が設定されていない場合は0を戻す。
   * @return 変数の値のタイプ
   * @see #setVariable(SnmpVariable variable)
   * @see #getVariable()
   */
  public int getValueType() {
    if (variable == null) {
          return 0;
    }
    return variable.getType();
  }

  /**
   * セル名を戻す（セルの属性がインスタンスの場合は、インスタンスのオブジェクトIDを戻す）。（getNameのalias）
   * @return セル名
   * @see #getName()
   * @see #setName(String)
   */
	public String getOidName(){
		return name;
	}


  /**
   * 最終的に表示する文字列を戻す。
   * セルに値が設定されていない場合は、セル名が戻される。
   * セルがエラーの場合は、エラー文字列が戻される。
   * セルが整数型で、エイリアスを持っている場合は、エイリアス文字列が戻される。
   * @return 表示文字列
   * @see #getName()
   * @see #getErrorString()
   * @see #getValue()
   */
  public String getDisplayString() {
    // Without a variable, an ERROR cell shows its message if it has one, and any other cell shows
    // its name.
    String sr = new String();
    if(variable == null){
      if ((getAttribute() == ERROR) && (getErrorString() != null)) {
		   sr = getErrorString();
      } else {
        sr = getName();
      }
    } else {
      // 実際の型が1（整数）の場合
      if((1 == variable.getActualType()) && hasAlias()){
        sr = translateIntoAlias(variable.getLongValue());
      } else {
        sr = variable.printVarValue();
      }
    }
    return sr;
  }

  List aliasList = new LinkedList();

  /**
   * エイリアスの文字列値をSnmpCellが持つ数値値に変換して戻す。
   * @param alias エイリアス文字列
   * @return 数値値
   * @see #aliasList
   */
  public long translateIntoValue(String alias) {
    // The first pair whose label matches wins when labels repeat. 0 is also what an unknown label
    // gives.
    Iterator it = aliasList.iterator();
    while(it.hasNext()){
      LabelPair pair = (LabelPair)it.next();
      if(pair.label().equals(alias)){
        return pair.value();
      }
    }
    // 検索に失敗しても、例外は発生させない。
    return 0;
  }

  /**
   * 数値をエイリアス文字列に変換して戻す。
   * @param value 数値値
   * @return エイリアス文字列
   * @see #aliasList
   */
  public String translateIntoAlias(long value) {
    Iterator it = aliasList.iterator();
    while(it.hasNext()){
      LabelPair pair = (LabelPair)it.next();
      // The first pair with this value wins when values repeat.
      if(pair.value() == value){
        return pair.label();
      }
    }
    return "";
  }

  /**
   * リスト形式でエイリアスを設定する。
   * @param it エイリアスリスト
   * @see #aliasList
   */
  public void setAliases(Iterator it){
    // Appends to the existing aliases without clearing them. Each element must be a LabelPair, or
    // the lookups fail with ClassCastException.
    while(it.hasNext()){
      aliasList.add(it.next());
    }
  }

  /**
   * エイリアス文字列のリストを戻す。
   * @return エイリアスリスト
   */
  public Vector getAliases(){
    Vector rv = new Vector();
    Iterator it = aliasList.iterator();
    while(it.hasNext()){
      LabelPair pair = (LabelPair)it.next();
      rv.add( pair.label() );
    }
    return rv;
  }

  /**
   * エイリアス文字列を指定されたリストに追加する。
   * @param dest エイリアスの格納先
   */
  public void getAliases(List dest){
    // dest is not cleared first, unlike SnmpBaseRecData.getVars(List).
    Iterator it = aliasList.iterator();
    while(it.hasNext()){
      LabelPair pair = (LabelPair)it.next();
      dest.add( pair.label() );
    }
  }

  /**
   * エイリアスリストの有無をチェックします。
   * @return エイリアスが設定されている場合はtrue
   */
  public boolean hasAlias(){
    return !aliasList.isEmpty();
  }

  /**
   * 与られたセルとの比較をする。セル名の比較を行う。
   * @param cell セルオブジェクト
   * @return セル名が同じ場合はtrue
   */
  public boolean equals(SnmpCell cell){
    // Only names are compared, and two unnamed cells count as equal. This overloads equals rather
    // than overriding equals(Object), so collections do not call it.
    if(getName() == null && cell.getName() == null){
      return true;
    } else if(getName() != null && cell.getName() != null){
      return getName().equals(cell.getName());
    }
    return false;
  }

  /**
   * セルに保存されているデータを全部初期化する。
   */
  public void resetParam() {
    attribute = 0;
    name = null;
    errorString = null;
    accessType = 0;
    variable = null;
    // If the list rejects clear, a new empty list takes its place.
    try {
      aliasList.clear();
    } catch(UnsupportedOperationException uoe){
      aliasList = new LinkedList();
    }
  }

  /**
   * デフォルトコンストラクタ
   */
  public SnmpCell() {
  }

  /**
   * コピーコンストラクタ
   * @param cell セルオブジェクト
   */
  public SnmpCell(SnmpCell cell) {
    this.attribute = cell.attribute;
    if(cell.name != null){
      this.name = new String(cell.name);
    }
    if(cell.errorString != null){
      this.errorString = new String(cell.errorString);
    }
    this.accessType = cell.accessType;
    if(cell.variable != null){
      // The variable is cloned. The alias list is new, but its LabelPair elements are shared with
      // the source cell.
      this.variable = (SnmpVariable)cell.variable.clone();
    }
    this.aliasList = new LinkedList(cell.aliasList);
  }

  @Override
  public Object clone(){
    // Goes through the copy constructor, not super.clone.
    return new SnmpCell(this);
  }

  /**
   * ラベルセルを生成
   * @param name セル名
   */
  public static SnmpCell createLabelCell(String name){
    SnmpCell label = new SnmpCell();
    label.setAttribute(LABEL);
    label.setName(name);
    return label;
  }

  /**
   * エラーセルを生成
   * @param name セル名
   * @param errorString エラーメッセージ
   */
  public static SnmpCell createErrorCell(String name, String errorString){
    SnmpCell error = new SnmpCell();
    error.setAttribute(ERROR);
    error.setName(name);
    error.setErrorString(errorString);
    return error;
  }

  /**
   * セルに設定されている情報をすべて文字列として戻す。
   * @return セルの情報
   */
  public String printString(){
    StringBuffer sb = new StringBuffer();
    // Lines end with the platform line separator.
    String crlf = new String(System.getProperty
        ("line.separator"));

    if(getAttribute() == EMPTY){
      sb.append("空のセル" + crlf);
    } else if (getAttribute() == ERROR) {
      sb.append("エラーのセル" + crlf);
      sb.append("名前: " + getName() + crlf);
      String val = getValue();
      if(val != null){
        sb.append("値: " + val + crlf);
      }
      String text = getDisplayString();
      if(text != null){
        sb.append("表示文字: " + getDisplayString() + crlf);
      }
    } else {
      sb.append("名前: " + getName() + crlf);
      if(getAttribute() == LABEL){
        sb.append("属性: ラベル" + crlf);
        String val = getValue();
        if(val != null){
          sb.append("値: " + val + crlf);
        }
        String text = getDisplayString();
        if(text != null){
          sb.append("表示文字: " + getDisplayString() + crlf);
        }
      } else if(getAttribute() == INSTANCE){
        sb.append("属性: インスタンス" + crlf);
        sb.append("アクセスタイプ: " + MibNode.getAccessTypeString(getAccessType()) + crlf);
        sb.append("値: " + getValue() + crlf);
        sb.append("表示文字: " + getDisplayString() + crlf);
      }
    }
    return sb.toString();
  }
}
