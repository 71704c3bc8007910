/*
 * Builds the text of a CSV or TSV export in the inherited contents buffer, from the inherited
 * header, the data rows and an optional detail-log list. The separator is chosen once in the
 * constructor. createContents then writes a quoted header line and one line per non-null data row,
 * with each field followed by the separator and an extra detail column when bDetail is set. Cells
 * become text by type: a Long becomes a timestamp, an Integer becomes a status word, and anything
 * else uses toString with its quotes doubled.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.table;

import java.sql.Timestamp;
import java.util.Iterator;
import java.util.List;

import jp.co.cydelix.nms.sac.viewer.logviewer.SACLogViewerConstants;

/**
 * <p> ExportCSV クラス</p>
 * <p> エクスポートファイルCSVを生成する。</p>
 */
public class ExportCSV extends ExportFile implements ExportIF,SACLogViewerConstants {

//=========================================================================
//  Variable
//=========================================================================
    private final String CM = ",";
    private final String TAB = "\t";
    private final String DC = "\"";
    /**
     * Comma by default, replaced by a tab only when the constructor receives TSV.
     */
    private String SEP = CM;
    
//=========================================================================
//  Constructer
//=========================================================================

    /**
     * <p>コンストラクタ</p>
     *
     * @param fileType  拡張子(csv or txt)
     */
    public ExportCSV(int fileType) {
        // Any fileType other than TSV keeps the comma, so unknown values produce CSV.
        if(fileType == TSV){
            SEP = TAB;
        }
    }
    
//=========================================================================
//  Function
//=========================================================================    
    public void createContents() {
        
        // Nothing at all is written when header is null, even if data is present.
        if(header != null){
            // ヘッダーを追加
            Iterator<String> ith = header.iterator();
            while(ith.hasNext()){
                // Header names are quoted as given, without doubling any quotes. Every field, the
                // last one included, is followed by SEP, so each line ends with a separator before
                // LS. For example, the header Date, Task becomes "Date","Task",.
                contents.append(DC);
                contents.append(ith.next());
                contents.append(DC);
                contents.append(SEP);
            }
            
            // ログ詳細データが含まれる場合は追加
            if(bDetail){
                contents.append(DC);
                // The detail column gets its own header from the bundle, so the header and the
                // data lines have the same number of fields.
                contents.append(bundle.getString("Menu.DetailLog"));
                contents.append(DC);
                contents.append(SEP);
            }            
            contents.append(LS);
            
            if(data != null){
                // データを追加
                Iterator<List<Object>> itd = data.iterator();
                Iterator<String> detailIt = null;
                // Detail texts are paired with rows only when both lists have the same length.
                // Otherwise detailIt stays null and every row gets an empty detail field.
                if(bDetail && detailLogList != null && data.size() == detailLogList.size()){
                    detailIt = detailLogList.iterator();
                }
                while(itd.hasNext()){
                    List<Object> list = itd.next();
                    // A null row writes no line, but its detail entry is still consumed so that
                    // later rows stay paired with their own detail text.
                    if(list == null && detailIt != null){ detailIt.next(); }
                    if(list != null){
                        Iterator<Object> it2 = list.iterator();
                        // 一時データ格納変数
                        Object obj = null;
                        while(it2.hasNext()){
                            obj = it2.next();
                            if( obj instanceof Long ) {
                                // Long cells are taken as epoch milliseconds and formatted by
                                // getTimestampString.
                                Timestamp t = new Timestamp((Long)obj);
                                contents.append(DC);
                                contents.append(getTimestampString(t));
                                contents.append(DC);
                            } else if( obj instanceof Integer ) {
                                int n = ((Integer)obj).intValue();
                                // Integer cells map 0, 1, 2 and 4 to the NotDone, Done, Error and
                                // Warning texts, each quoted. Any other value, 3 included, gets
                                // the NotDefine text without quotes.
                                switch(n) {
                                    case 0:
                                        contents.append(DC);
                                        contents.append(bundle.getString("Menu.NotDone"));
                                        contents.append(DC);
                                        break;
                                    case 1:
                                        contents.append(DC);
                                        contents.append(bundle.getString("Menu.Done"));
                                        contents.append(DC);
                                        break;
                                    case 2:
                                        contents.append(DC);
                                        contents.append(bundle.getString("Menu.Error"));
                                        contents.append(DC);
                                        break;
                                    case 4:     // 4:warning
                                        contents.append(DC);
                                        contents.append(bundle.getString("Menu.Warning"));
                                        contents.append(DC);
                                        break;
                                    default:
                                        contents.append(bundle.getString("Menu.NotDefine"));
                                        break;
                                }
                            } else if( obj != null ) {
                                String tmp = obj.toString();
                                // Null cells and empty strings write nothing, which leaves an
                                // empty field; for example, the row "a", null gives "a",, followed
                                // by the line separator.
                                if(tmp != null && tmp.length() > 0){
                                    contents.append(DC);
                                    // Embedded quotes are doubled as CSV requires, so ab"c is
                                    // written as "ab""c".
                                    contents.append(tmp.replace(DC, DC + DC));
                                    contents.append(DC);
                                }
                            }
                            contents.append(SEP);
                        }
                        
                        // ログ詳細データを追加
                        if(bDetail){
                            // When detailIt is null, each row still gets its detail separator,
                            // which keeps the field count equal to the header's.
                            String tmp = detailIt != null ? detailIt.next() : null;
                            if(tmp != null && tmp.length() > 0){
                                contents.append(DC);
                                contents.append(tmp.replace(DC, DC + DC));
                                contents.append(DC);
                            }
                            contents.append(SEP);
                        }
                        contents.append(LS);            
                    }
                }
            }
        }
    }
    
}
