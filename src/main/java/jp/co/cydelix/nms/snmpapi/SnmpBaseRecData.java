package jp.co.cydelix.nms.snmpapi;

import java.net.InetAddress;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * <p>タイトル: SnmpBaseRecData</p>
 * <p>説明: 受信データクラス</p>
 */
public class SnmpBaseRecData {
  protected int requestID_ = 0;    // リクエストID
  protected int errorStatus_ = 0;  // ErrorStatus
  protected int errorIndex_ = 0;

  protected List variables_ = null; // 受信したVariableBindingsの List

  protected static ResourceBundle res
    = ResourceBundle.getBundle("jp.co.cydelix.nms.snmpapi.Res");
  protected InetAddress inetAddress_ = null;
  /**
   * Stays 1 until setVersion accepts another value.
   */
  private int version = 1;

  /**
   * SNMPマネージャのSNMPバージョンを設定する。
   * 0 または 2 より大きい値は無視される。
   * @param ver SNMPバージョン
   * @see #getVersion()
   */
  public void setVersion(int ver) {
      // Only 0 and values above 2 are rejected, and a rejected value keeps the previous version.
      if(ver != 0 && ver <= 2){
          version = ver;
      }
  }

  /**
   * SNMPマネージャに設定されているSNMPバージョンを戻します。
   * @return SNMPバージョン
   * @see #setVersion(int)
   */
  public int getVersion() {
      return version;
  }

  /**
   * エージェントのアドレスを設定します。
   * @param addr エージェントアドレス
   * @see #getInetAddress()
   */
  public void setInetAddress(InetAddress addr){
      inetAddress_ = addr;
  }

  /**
   * エージェントのアドレスを戻します。
   * @return エージェントアドレス
   * @see #setInetAddress(InetAddress)
   */
  public InetAddress getInetAddress(){
      return inetAddress_;
  }
  
  private int port = 0;

  /**
   * 応答パケットの受信ポートを設定する。
   * @param port ポート番号
   */
  public void setSourcePort(int port){
	  this.port = port;
  }
  
  /**
   * 応答パケットの受信ポートを戻す。
   * @return ポート番号
   */
  public int getSourcePort(){
	  return port;
  }
  
  /**
   * リクエストIDを設定する。
   * @param reqid リクエストID
   */
  public void setRequestID(int reqid) { requestID_ = reqid; }

  /**
   * エラーステータスを設定する
   * @param errorStatus エラーステータス
   * @see #getErrorStatus()
   */
  public void setErrorStatus(int errorStatus) {
              errorStatus_ = errorStatus;
  }

  /**
   * エラーインデックスを設定する。
   * @param errorIndex エラーインデックス
   * @see #getErrorIndex()
   */
  public void setErrorIndex(int errorIndex) {
              errorIndex_ = errorIndex;
  }

  /**
   * 受信パケット中の変数バインディングを設定する。
   * @param vars 変数バインディング
   * @see #getVars()
   * @see #getVars(List)
   */
  protected void setVars(List vars){
      // Replaces the contents in place, so the same list object stays in use.
      variables_.clear();
      variables_.addAll( vars );
  }

  /**
   * リクエストIDを戻す。
   * @return リクエストID
   */
  public int getRequestID() {
    return requestID_;
  }

  /**
   * SNMPエラーステータスを戻す。
   * @return エラーステータス
   * @see #setErrorStatus(int)
   */
  public int getErrorStatus() {
    return errorStatus_;
  }

  /**
   * SNMPエラーインデックスを戻す。
   * @return エラーインデックス
   * @see #setErrorIndex(int)
   */
  public int getErrorIndex() {
    return errorIndex_;
  }

  protected MibTree tree = null;

  /**
   * 変数ツリーを設定する。
   * @param tree 変数ツリー
   * @see #getMibTree()
   */
  public void setMibTree(MibTree tree){
      this.tree = tree;
  }

  /**
   * 変数ツリーを取得する。
   * @return 変数ツリー
   * @see #setMibTree(MibTree)
   */
  public MibTree getMibTree(){
      return tree;
  }

  /**
   * 変数バインディングの情報を Vector として戻す。
   * @return 変数バインディング
   * @see #getVars(List)
   * @see #setVars(List)
   */
  public Vector getVars() {
      // A new Vector is built on each call, so changing it leaves the stored bindings unchanged.
      return new Vector( variables_ );
  }

  /**
   * 変数バインディングの情報を List として取得する。
   * @param dest 変数バインディング格納先
   * @see #getVars()
   * @see #setVars(List)
   */
  public void getVars(List dest){
      // Anything already in dest is discarded before the bindings are copied in.
      dest.clear();
      dest.addAll(variables_);
  }

  /**
   * 指定されたインデックスの変数バインディングを取得する。
   * @param nPos インデックスの値
   * @return 指定インデックスの変数バインディング
   */
  public SnmpVariable getVar(int nPos) {
      SnmpVariable ret = null;
      try{
          // An index out of range, negative included, returns null instead of throwing.
          ret = (SnmpVariable) variables_.get(nPos);
      } catch(IndexOutOfBoundsException ioobe){
      }
      return ret;
  }

  /**
   * The flag and the stored exception are set separately, and nothing here keeps them in step.
   */
  protected boolean bExceptionData = false;
  protected SnmpException receiveException = null;

  public void setExceptionObject(boolean bool) {
    bExceptionData = bool;
  }

  public boolean isExceptionObject() {
    return bExceptionData;
  }

  public void setReceiveException(SnmpException se) {
    receiveException = se;
  }

  public SnmpException getReceiveException() {
    return receiveException;
  }

  /**
   * 変数バインディング情報を文字列として戻す。
   * バージョン1以外では先頭の2つの変数バインディングを除く。
   * @see #setVars(List)
   * @return 変数バインディング情報
   */
  protected String getVariableBind(){
      String ret = "";
      // The pattern gets the OID name as argument 0 and the printed value as argument 1.
      MessageFormat fmt = new MessageFormat(res.getString("variable.bind.format"));
      String separator = res.getString("variable.bind.separator");
      List vars = new LinkedList();

      // For any version but 1, the first two bindings are dropped. With five bindings, only the
      // third to fifth are printed.
      if(getVersion() != 1){
          Iterator it = variables_.iterator();
          int i = 0;
          while(it.hasNext()){
              if(i == 0 || i == 1){
                  it.next();
              } else {
                  vars.add((SnmpVariable)it.next());
              }
              i++;
          }
      } else {
          // Version 1 iterates the stored list itself, without copying it.
          vars = variables_;
      }

      Iterator it = vars.iterator();
      while(it.hasNext()){
          SnmpVariable var = (SnmpVariable)it.next();
          // The separator goes only between entries, so an empty list gives "".
          if(ret.length() > 0){
              ret += separator;
          }
          ret += fmt.format(new Object [] {var.getOid().getName(),var.printVarValue()});
      }

      return ret;
  }
}
