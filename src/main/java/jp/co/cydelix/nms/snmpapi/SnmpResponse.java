/*
 * Gathers the SnmpResponseTable results of one SNMP exchange and merges them into one
 * SnmpVarInstObject held in varTable. Callers add tables with addEachResponse, then call
 * mergeAllTable or mergeAllTableWithInstance; getVarInstInstance and printString show merged data
 * only after one of these runs. mergeAllTable splits each table into index, label and data
 * sub-tables and drops duplicate index tables. mergeTable then lays the pieces into bigTable,
 * using map to remember the column where each index block starts. A retry-over exception and a
 * creation date travel with the result.
 */
package jp.co.cydelix.nms.snmpapi;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * SNMPレスポンスの結果を格納するクラス
 *
 */

public class SnmpResponse {
  /**
   * Kept in step with responseNameTables: addEachResponse appends to both, so position n in each
   * refers to the same table.
   */
  List responseTables = new LinkedList() ;
  List responseNameTables = new LinkedList() ;
  
  public void addEachResponse( SnmpResponseTable responseTable ){
    responseTables.add(responseTable) ;
    responseNameTables.add(responseTable.getRequestedName()) ;
  }
  
  /**
   * Writes to standard output; only the merged table is printed, and "nothing..." marks a response
   * not yet merged.
   */
  public void printString(){
    System.out.println( "SnmpResponse - printString() start" ) ;
    System.out.println( "responseTables size -> "+responseTables.size() ) ;
    System.out.println( "マージする前のテーブル" ) ;
    System.out.println( "-/*-/*-/*-/*-/*-/*-/*-/*マージした後のテーブル" ) ;
    if( varTable != null ){
      System.out.println( varTable.printString() ) ;
    } else {
      System.out.println( "nothing..." ) ;
    }
    System.out.println( "-/*-/*-/*-/*-/*-/*-/*-/*マージした後のテーブルのおわり" ) ;
    System.out.println( "SnmpResponse - printString() end*/\n\n" ) ;
  }
  /**
   * The live list is returned, so changes made by the caller change this response.
   */
  public List getResponseCollection(){
    return responseTables ;
  }
  
  public List getResponseNameCollection(){
    return responseNameTables ;
  }
  
  MibTree tree = null ;
  
  public void setMibTree( MibTree tree ){
    this.tree = tree ;
  }
  
  public MibTree getMibTree(){
    return tree ;
  }
  
  SnmpVarInstObject varTable = null ;
  
  /**
   * 変数のインデックスとインスタンス、値のテーブルを返す。
   */
  public SnmpVarInstObject getVarInstInstance(){
    return varTable ;
  }
  
  
  
  // MERGE用の準備
  private final int LABEL_COLUMNS = 1 ;
  /**
   * Target of mergeTable: column 0 holds labels, index blocks fill the top rows and data rows
   * follow below them.
   */
  private SnmpResponseTable bigTable = new SnmpResponseTable() ;
  private SnmpResponseTable[] indexTable = null ;
  private SnmpResponseTable[] labelTable = null ;
  private SnmpResponseTable[] dataTable = null ;
  public void mergeAllTable(){
    // 最終的な単一のテーブルにマージするための下準備
    // Index列、ラベル列、データ列をそれぞれのテーブルとして作り直す。
    
    indexTable = new SnmpResponseTable[ responseTables.size() ] ;
    labelTable = new SnmpResponseTable[ responseTables.size() ] ;
    dataTable = new SnmpResponseTable[ responseTables.size() ] ;
    for( int count = 0 ; count < responseTables.size() ; count++ ){
      SnmpResponseTable table = (SnmpResponseTable)responseTables.get(count) ;
      indexTable[count] = new SnmpResponseTable() ;
      labelTable[count] = new SnmpResponseTable() ;
      dataTable[count] = new SnmpResponseTable() ;
      
      // In each input table the rows before getIndexNumInVariable() are index rows, column 0
      // carries names and columns 1 onward carry instances; every sub-table shifts those cells one
      // column left.
      int indexLineNum = table.getIndexNumInVariable() ;
      int columnNum = table.getInstanceNum() ;
      // まずはIndexテーブルを作る。
      List indexNames = new LinkedList() ;
      for( int i = 0 ; i < indexLineNum ; i++ ){
        for( int j = 1 ; j < columnNum ; j++ ){
          SnmpCell cell = table.getCell( j, i ) ;
          indexTable[count].setCell( j-1, i, cell ) ;
        }
        indexNames.add( table.getCell( 0, i).getName() ) ;
      }
      indexTable[count].setIndexes( indexNames ) ;
      labelTable[count].setIndexes( indexNames ) ;	// 後の処理で必要になるのでここでテーブルに格納する
      dataTable[count].setIndexes( indexNames ) ; 	// 後の処理で必要になるのでここでテーブルに格納する
      // すでに同じIndexテーブル があるかどうか
      if( indexNames.size() != 0 ){
        // Two index tables match when they have the same number of names and each name of the new
        // one is in the other, in any order. Of a matching pair only the one with more instances
        // stays, and a tie keeps the earlier one. A null slot makes mergeTable skip that block.
        for( int i = 0 ; i < count ; i++ ){
          if( indexTable[i] == null )	continue ;
          List indexes = indexTable[i].getIndexes() ;
          if( indexes.size() == indexNames.size() ){
            int k ;
            for( k = 0 ; k < indexNames.size() ; k++ ){
              String sTemp = (String)(indexNames.get(k)) ;
              if( indexes.contains( sTemp ) == false ){
                break ;
              }
            }
            if( k == indexNames.size() ){		// すでにあったことを意味している
              // 今作ったテーブルのインスタンス数とあるテーブルのインスタンス数とでSnmpResponseTable
              // のインスタンス数が大きいほうを残して小さいほうを削除していく。
              int countX = indexTable[count].getInstanceNum();
              int iX = indexTable[i].getInstanceNum() ;
              // 今作っているほうが小さいか同じ場合
              if( countX <= iX ){
                indexTable[count] = null ;	// 同一だが今作ったものが少ない場合、削除
              } else {	// 今作ったテーブルのほうがおおきい場合
                indexTable[i] = null ;
              }
            }
          }
        }
      }
      // labelテーブルを作る。
      int tableLineNum = table.getVariableNum() ;
      // Without index rows the labels come from the names of row 0's instance cells, one label row
      // per column; with index rows column 0 is copied whole, index labels first.
      if( indexLineNum == 0 ){	// indexがない場合はlabelの列は先頭だけ
        for( int i = 0 ; i < columnNum-1 ; i++ ){
          String name = table.getCell( i+1, 0 ).getName() ;
          SnmpCell cell = SnmpCell.createLabelCell( name ) ;
          labelTable[count].setCell( 0, i, cell ) ;
        }
      } else {		// indexがある場合
        for( int i = 0 ; i < tableLineNum ; i++ ){
          SnmpCell cell = table.getCell( 0, i ) ;
          labelTable[count].setCell( 0, i, cell ) ;
        }
      }
      // dataテーブルを作る。
      for( int i = indexLineNum ; i < tableLineNum ; i++ ){
        for( int j = 1 ; j < columnNum ; j++ ){
          SnmpCell cell = table.getCell( j, i ) ;
          // 1次元のテーブルはそのまま2次元化して最後の次元になるようにデータを格納しておく。（マージするときの都合上）
          if( indexLineNum == 0 ){
            // A table with no index stores cell (j, i) at row j-1 of column 0, so its values form
            // a single column that lines up with the labels built above.
            dataTable[count].setCell( 0, j-1, cell ) ;
          } else {
            dataTable[count].setCell( j-1, i-indexLineNum, cell ) ;
          }
        }
      }
    }
    // mergeTable reads the three arrays, so they must be filled first; varTable then refers to the
    // bigTable object itself.
    mergeTable() ;
    varTable = bigTable ;
  }
  
  /**
   * Appends to bigTable's index list, so the index rows follow the order of the kept index tables.
   */
  private void addIndexNames( List indexes ){
    List bigTableIndexes = bigTable.getIndexes() ;
    if( bigTableIndexes == null ){
      bigTableIndexes = new LinkedList() ;
    }
    for( int i = 0 ; i < indexes.size() ; i++ ){
      bigTableIndexes.add((String)indexes.get(i)) ;
    }
    bigTable.setIndexes( bigTableIndexes ) ;
  }
  
  /**
   * Key is a kept index table's name list; value is the bigTable column where its block starts.
   */
  private HashMap map = new HashMap() ;
  private void mergeTable(){
    int startX = 0 ;
    int startY = 0 ;			// Center point
    // Kept index blocks are laid diagonally: for blocks 3 wide and 2 wide with one row each, the
    // first fills columns 1-3 of row 0, the second fills columns 4-5 of row 1, and map records 1
    // and 4.
    for( int count = 0 ; count < indexTable.length ; count++ ){
      int i = 0 ;						// For Y
      int j = 0 ;						// For X
      if( indexTable[ count ] != null ){
        // とりあえずマップに今インデックスがどのX座標から始まっているかを情報もぶち込む
        // 後でこの情報を使う。
        Integer xObj = new Integer( startX+1 ) ;
        map.put( indexTable[count].getIndexes(), xObj ) ;
        
        addIndexNames( indexTable[count].getIndexes() ) ;
        for( i= 0 ; i < indexTable[count].getVariableNum() ; i++ ){
          for( j = 0 ; j < indexTable[count].getInstanceNum() ; j++ ){
            SnmpCell cell = indexTable[count].getCell( j, i ) ;
            // ".2"などの箇所を削除する必要がある。
            String name = cell.getName() ;
            // Only the text before the first dot is kept, so a cell named ifIndex.2 becomes
            // ifIndex.
            int dotIndex = name.indexOf(".") ;
            if( dotIndex != -1 ){
              name = name.substring( 0, dotIndex ) ;
              cell.setName( name ) ;
            }
            bigTable.setCell( startX+j+1, startY+i, cell ) ;
          }
        }
        startX+=j ;
        startY+=i ;
      }
    }
    // ここで一度テーブルを四角く綺麗にする
    bigTable.makeSquare2() ;
    
    // ラベルをマージするために位置を初期化する。
    startX = 0 ;
    startY = 0 ;
    // 多次元テーブル(indexが最低でも1つはあるテーブル）のラベルをマージする。
    for( int count = 0 ; count < labelTable.length ; count++ ){
      // Index labels are written only for kept index tables, in block order, so the label rows
      // line up with the index rows.
      if( indexTable[ count ] != null ){
        // ラベルテーブルのIndexだけをマージ
        int j ;
        for( j = 0 ; j < labelTable[count].getIndexes().size() ; j++ ){
          SnmpCell cell = labelTable[count].getCell( 0, j ) ;
          bigTable.setCell( 0, startY+j, cell ) ;
        }
        startY+=j ;
      }
    }
    // -- 多次元部分のラベルテーブルマージ終わり --
    // ここから一次元（またはindexテーブルが存在しない場合）の多次元テーブルのラベルテーブルをマージ
    List noIndexLabelTables = new ArrayList() ;
    // Then each indexed table, kept or dropped, adds its non-index labels in table order; tables
    // without indexes wait and go last.
    for( int count = 0 ; count < labelTable.length ; count++ ){
      int indexLabelNum = labelTable[count].getIndexes().size() ;
      int i = indexLabelNum ;
      if( labelTable[count].getIndexes().size() != 0 ){
        for( ; i < labelTable[count].getVariableNum() ; i++ ){
          SnmpCell cell = labelTable[count].getCell( 0, i ) ;
          bigTable.setCell( 0, startY + ( i - indexLabelNum ) , cell ) ;
        }
        startY+=i-indexLabelNum ;
      } else {
        // No indexのテーブルを格納する。
        noIndexLabelTables.add( labelTable[count] ) ;
      }
    }
    
    // 一次元(0-Index)のテーブルのラベルをマージする。
    for( Iterator it = noIndexLabelTables.iterator() ; it.hasNext() ; ){
      SnmpResponseTable temp = (SnmpResponseTable)it.next() ;
      for( int i = 0 ; i < temp.getVariableNum() ; i++ ){
        SnmpCell cell = temp.getCell( 0, i ) ;
        bigTable.setCell( 0, startY, cell ) ;
        startY ++ ;
      }
    }
    // -- 0 or 1次元部分のラベルテーブルマージ終わり --
    
    // とりあえずいまのところまでのテーブルの部分をきれいに四角くする
    bigTable.makeSquare2() ;
    // xポインタはLABEL_COLUMNSの箇所からスタート
    startX = LABEL_COLUMNS ;
    // yポインタは多次元のインデックス部分のテーブルからスタート
    startY = bigTable.getIndexes().size() ;
    // Data starts below all index rows and follows the same table order as the labels, so each
    // data row meets its label in column 0.
    List noIndexDataTables = new ArrayList() ;
    for( int count = 0 ; count < dataTable.length ; count++ ){
      int i = 0 ;
      int j = 0 ;
      if( labelTable[count].getIndexes().size() != 0 ){
        // The lookup uses List equality first, then falls back to a kept index table with the same
        // names in any order. Data is placed under the columns of its own index block.
        Integer xObj = (Integer)map.get(dataTable[count].getIndexes()) ;
        if( xObj == null ){
          List dataIndexes = dataTable[count].getIndexes() ;
          for( Iterator it = map.keySet().iterator() ; it.hasNext() ; ){
            List key = (List)it.next() ;
            if( key.size() == dataIndexes.size() && key.containsAll( dataIndexes ) ){
              xObj = (Integer)map.get( key ) ;
              break ;
            }
          }
        }
        // A table whose own index block was dropped reuses the start column of the kept block with
        // the same names.
        startX = xObj.intValue() ;
        
        //ここでデータテーブルを一つずつみていく。
        for( i = 0 ; i < dataTable[count].getVariableNum() ; i++ ){
          for( j = 0 ; j < dataTable[count].getInstanceNum(); j++ ){
            SnmpCell cell = dataTable[count].getCell( j, i ) ;
            bigTable.setCell( startX+j, startY+i, cell ) ;
          }
        }
        startX += j ;
        startY += i ;
      } else {
        // 一次元のテーブル用にためておく。
        noIndexDataTables.add( dataTable[count] ) ;
      }
    }
    
    // No-Indexの場合のデータテーブルのマージ
    for( Iterator it = noIndexDataTables.iterator() ; it.hasNext() ; ){
      // Tables without indexes are stacked in column startX as left by the last indexed table, or
      // LABEL_COLUMNS if there was none.
      SnmpResponseTable temp = (SnmpResponseTable)it.next() ;
      for( int i = 0 ; i < temp.getVariableNum() ; i++ ){
        SnmpCell cell = temp.getCell( 0, i ) ;
        bigTable.setCell( startX, startY, cell ) ;
        startY ++ ;
      }
    }
    // とりあえずいまのところまでのテーブルの部分をきれいに四角くする
    bigTable.makeSquare2() ;
    // Every index row of the merged table is reported as an index row.
    bigTable.setIndexNumInVariable( bigTable.getIndexes().size() ) ;
  }
  
  /**
   * Builds varTable without bigTable. All response tables go through AddTableVirticalWithInstance
   * into one object, and that object alone then goes through AddTable. The result gets the given
   * index count and one label per instance.
   */
  public void mergeAllTableWithInstance( int indexNum ){
    // SnmpResponseTableをSnmpVarInstObjectに変換する
    // 横方向にマージ
    SnmpVarInstObject notable = makeTable(responseTables.iterator(), new AddTableVirticalWithInstance() );
    List finalList = new LinkedList() ;
    finalList.add(notable) ;
    // 縦方向にマージ
    varTable = makeTable( finalList.iterator(), new AddTable() ) ;
    varTable.setIndexNumInVariable( indexNum ) ;
    varTable.setLabelNumInInstance( 1 ) ;
  }
  
  //----- SNMP Make テーブルロジック -----
  protected SnmpVarInstObject makeTable( Iterator responsetables, MakeTableFunction func ){
    // Each element goes to func.execute in order. An exception from it ends the loop quietly, and
    // the table func has built so far is still squared and returned.
    try{
      while( responsetables.hasNext() ){	// ごとにテーブル化を実行
        func.execute( responsetables.next() ) ;
      }
    }catch( Exception e ){
    }
    SnmpVarInstObject table = func.get() ;
    table.makeSquare() ;
    return table ;
  }
  
  public SnmpResponse(){
    createDate = new java.util.Date() ;
  }
  
  /**
   * The lists are new but hold the same tables, and the MibTree and creation date are shared;
   * varTable and the exception are cloned.
   */
  public SnmpResponse( SnmpResponse sr ){
    createDate = sr.createDate ;
    responseNameTables = new LinkedList( sr.responseNameTables ) ;
    responseTables = new LinkedList( sr.responseTables ) ;
    tree = sr.tree ;
    this.varTable = (SnmpVarInstObject)sr.varTable.clone() ;
    if( sr.se != null ){
      this.se = (SnmpException)sr.se.clone() ;
    }
  }
  private SnmpException se = null ;
  private Date createDate ;
  
  @Override
  public Object clone(){
    return new SnmpResponse(this) ;
  }
  
  /**
   * 要求したデバイスから一度もレスポンスがなかった場合の例外を格納する。
   */
  public synchronized void setRetryOverException( SnmpException se ){
    this.se = se ;
  }
  
  /**
   * 要求したデバイスから一度もレスポンスがなかった場合の例外を取りだす。
   * @return SnmpException
   */
  public SnmpException getRetryOverException(){
    return se ;
  }
  
  public java.util.Date getCreateDate(){
    return createDate ;
  }
  
  public synchronized void setCreateDate( java.util.Date createDate ){
    this.createDate =createDate;
  }
}
