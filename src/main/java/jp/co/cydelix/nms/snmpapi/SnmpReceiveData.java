/*
 * Holds a received SNMP PDU's request ID, error status, error index, PDU type and variables on top
 * of SnmpBaseRecData. Variables enter through setVars. Unless the object is an exception object,
 * setVars first runs checkStatus, so that the error fields and the null markers on variables
 * follow each variable's own status code. The copy constructor, clone and toString read the list
 * back through getVars.
 */
package jp.co.cydelix.nms.snmpapi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
 * SNMPパケットを受信したときに使う
 */
public class SnmpReceiveData extends SnmpBaseRecData {
	
  /**
   * コンストラクタ
   */
  public SnmpReceiveData(){
  }
  
  /**
   * Copies request ID, error status, error index and variables; the new list holds the same
   * SnmpVariable objects as the source.
   */
  public SnmpReceiveData( SnmpReceiveData srd ){
    this.requestID_  = srd.getRequestID() ;
    this.errorStatus_  = srd.getErrorStatus() ;
    this.errorIndex_  = srd.getErrorIndex() ;
    List list = new ArrayList() ;
    srd.getVars( list ) ;
    Iterator it = list.iterator() ;
    while( it.hasNext() ){
      variables_.add(((SnmpVariable)it.next())) ;
    }
  }
  
  @Override
  public Object clone(){
    return new SnmpReceiveData(this) ;
  }
  
  // PDUのタイプ ////////////////////////////////////////////////////
  
  /** GetRequestの場合の値 */
  public static final int GET = 0 ;
  /** GetNextRequestの場合の値 */
  public static final int GETNEXT = 1 ;
  /** SetRequestの場合の値 */
  public static final int SET = 2 ;
  /** GetBulkRequestの場合の値 */
  public static final int GETBULK = 3 ;
  /** InformRequestの場合の値 */
  public static final int INFORM = 4 ;
  
  /**
   * Holds one of the PDU type constants; the default 0 equals GET.
   */
  private int pduType = 0 ;
  
  /**
   * PDUのタイプをセットする。
   * @param pduType 上記のGET, GETNEXT, SET, GETBULK, INFORMのいずれか
   */
  public void setPDUType(int pduType) {
    this.pduType = pduType ;
  }
  
  /**
   * PDUのタイプを数値で返す。
   * @return PDUのタイプ
   */
  public int getPDUType() {
    return pduType ;
  }
  
  /**
   * このオブジェクトがどんなPDUのものかを調べる。
   * @param pdu PDUのタイプ値
   * @return 引数で指定されたPDUのタイプの場合はtrue, それ以外はfalse
   */
  public boolean isRequestType( int pdu ) {
    return (pduType == pdu) ;
  }
  
  /**
   * VectorのSnmpVariableをListに移し、setVars(List)でセットします。
   * @param vars SnmpVariableのVector
   */
  
  public void setVars( Vector vars ){
    // Keeps the Vector's order; an element that is not an SnmpVariable raises ClassCastException
    // at the cast.
    List list = new LinkedList() ;
    Iterator it = vars.iterator() ;
    while( it.hasNext() ){
      list.add(((SnmpVariable)it.next())) ;
    }
    setVars( list ) ;
  }
  
  @Override
  public void setVars( List vars ){
    // The check may set the error fields and mark variables null before they are stored, so it
    // runs first; the old list is then replaced, not appended to.
    if( !isExceptionObject() ){
      //チェックし、statusの値をセットする。
      vars = checkStatus( vars ) ;
    }
    // 変数の格納
    variables_ = new ArrayList() ;
    Iterator it = vars.iterator() ;
    while( it.hasNext() ){
      variables_.add(((SnmpVariable)it.next())) ;
    }
  }
  
  /**
   * Varsからstatusを判断し、適切なstatusを値をセットする。
   */
  private List checkStatus( List vars ){
    // Positions count from 1, so a failing variable in third place yields error index 3.
    boolean bError = false ;
    int i = 1 ;
    SnmpVariable var = null ;
    int status = 0 ;
    Iterator it = vars.iterator() ;
    // Version 1: the first nonzero status sets index and status, e.g. statuses 0,0,3 give index 3
    // and status 3, while any status above 5, such as 7, is reported as 2.
    if( getVersion() == 1 ) {	// SNMPv1の場合
      while( it.hasNext() ){
        var = (SnmpVariable)it.next() ;
        status = var.getStatus() ;
        if( status == 0 ){  // 正常の場合
          i++ ;
        } else {
          setErrorIndex( i ) ;
          if( status > 5 ) {
            setErrorStatus( 2 ) ;
          }else {
            setErrorStatus( var.getStatus() ) ;
          }
          bError = true ;
          break ;
        }
      }
      // エラーが起きていて、setRequestのときは何も該当IDの変数にはいっても意味がない
      // エラーが起きていて、setRequest以外の時、該当IDの変数はnull Exceptionにする。
      if( bError && (getPDUType() != SnmpReceiveData.SET) ){
        // Every variable, good ones included, gets setNull(5).
        Iterator it2 = vars.iterator() ;
        while( it2.hasNext() ){
          var = (SnmpVariable)it2.next() ;
          var.setNull( 5 ) ;
        }
      }
    } else { // SNMPv2のときはCheckの仕方がちがう
      // For other versions and non-SET PDUs no error field is set; each failed variable is marked
      // alone: status 2 with 128, 101 with 130, any other nonzero with 129.
      if( getPDUType() != SnmpReceiveData.SET ) {	// SetRequest以外の場合
        //Exceptionのチェックをして、Exceptionの場合は値にnullSyntaxを付け加える
        while( it.hasNext() ){
          var = (SnmpVariable)it.next() ;
          status = var.getStatus() ;
          // 正常の場合
          if( status == 0 ){
            ; // 何もしない
          } else if ( status == 2 ) {
            var.setNull( 128 ) ;
          } else if ( status == 101) {
            var.setNull( 130 ) ;
          } else {
            var.setNull( 129 ) ;
          }
        }
      } else {	// SetRequestの場合
        // For SET the first nonzero status sets the error index; statuses of 100 or more become
        // error status 2, lower ones are copied as they are.
        while( it.hasNext() ){
          var = (SnmpVariable)it.next() ;
          status = var.getStatus() ;
          // 正常の場合
          if( status == 0 ){
            ; // 何もしない
          } else {
            setErrorIndex( i ) ;	// エラーのインデックスをセット
            if( status >= 100 ){
              setErrorStatus( 2 ) ;
              break ;
            }
            setErrorStatus( var.getStatus() ) ;
            break ;
          }
          i++ ;
        }
      }
    }
    return vars ;
  }
  @Override
  public String toString(){
    // Lists version, request ID, error status and error index, then one line per variable.
    String str = "" ;
    str += "Version = "+getVersion() + "\n" ;
    str += "requestID = "+getRequestID() + "\n" ;
    str += "errorStatus = "+getErrorStatus() + "\n" ;
    str += "errorIndex = "+getErrorIndex() + "\n" ;
    List list = new ArrayList() ;
    getVars(list) ;
    Iterator it = list.iterator() ;
    while( it.hasNext() ){
      str += ((SnmpVariable)it.next()).toString()  ;
      str += "\n" ;
    }
    return str ;
  }
}
