/*
 * Collects item labels and error IDs while the Swing HTML parser walks a device page. Text is
 * captured only between a start tag that turns canWrite on (a div of class optiontitle or a span
 * of class label) and the next div or span end tag. The captured name is then stored under a key
 * when a later optionblock div or a text span with an id appears. Results are read through
 * getConvertedMap and getErrorId after parsing; the fields accumulate and are never reset, so each
 * document needs a new instance.
 */
package jp.co.cydelix.nms.sac.engine.httpoperation;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;

public class Ar260sv2ParserCallback extends HTMLEditorKit.ParserCallback {

	/** ID・項目名の変換後データ */
    Map<String, String> convertedMap = new LinkedHashMap<String, String>();
    /** 一時保持項目名 */
    String name = "";
	/** エラーID */
    String errorId = "";
    /** 設定項目のタイトルに振る番号 */
    int titleCount = 1;
    
    /** タグ間のテキストを取得する場合にtrueにする */
    boolean canWrite = false;
    
    public static final String REFRESH = "refresh";
    /**
     * Marker searched for in a meta refresh content value; everything after it is taken as the
     * error ID.
     */
    public static final String ERROR_MESSAGE = "?msg=ssi:";
    /**
     * Prefix of heading keys; formatBeforeAfterLog tests keys for it so that headings are printed
     * without values.
     */
    public static final String OPTION_TITLE = "optiontitle";
    public static final String OPTION_BLOCK = "optionblock";
    public static final String LABEL = "label";
    public static final String TEXT = "text";

    public String getErrorId() {
        return this.errorId;
    }

    public Map<String, String> getConvertedMap() {
    	return this.convertedMap;
    }
    
    public Ar260sv2ParserCallback(){
    }
    
    /**
     * 開始タグ処理
     * 
     * DIVとSPANのみ処理。
     * ・<div class="該当値">
     * [該当値＝optiontitle]  以降のテキストを取得する
     * [該当値＝optionblock]  保持しているテキストをタイトルとして格納する
     * ・<span class="該当値">
     * [該当値＝label]  以降のテキストを取得する
     * [該当値＝text]   id属性の値と保持しているテキストを格納する
     */
    public void handleStartTag(HTML.Tag tag, MutableAttributeSet attr, int pos) {
    	// Class values are lower-cased before comparison, so class="OptionTitle" also matches;
    	// tags with any other class, or none, change nothing.
    	if( tag.equals(HTML.Tag.DIV) ){

    		// DIVタグ処理
			String classValue = (String) attr.getAttribute(HTML.Attribute.CLASS);
    		if( classValue!=null ){
        		classValue = classValue.toLowerCase();
    			if( classValue.equals(OPTION_TITLE) ){
    				canWrite = true;
    			}else if( classValue.equals(OPTION_BLOCK) ){
    		    	// optiontitle + 番号 をキーにタイトルを格納
    				convertedMap.put(OPTION_TITLE+titleCount, name);
    				// Headings are numbered from 1 in the order of optionblock divs, as
    				// optiontitle1, optiontitle2, so repeated titles do not overwrite each other.
    				titleCount++;
    				canWrite = false;
    			}
    		}	
    	}else if( tag.equals(HTML.Tag.SPAN) ){
    		String classValue = (String)attr.getAttribute(HTML.Attribute.CLASS); 
    		if( classValue!=null ){
        		classValue = classValue.toLowerCase();
    			if( classValue.equals(LABEL) ) {
    		    	canWrite = true;
    			}else if( classValue.equals("text") ){
    				String idValue = (String)attr.getAttribute(HTML.Attribute.ID);
    				
    				// ID名と項目名をMapに格納する
    				if( idValue!=null ){
    					// Example: <span class="label">Speed</span><span class="text" id="spd">
    					// stores spd -> Speed. A repeated id replaces the name but keeps its first
    					// position; without a preceding label, the last captured text, or "", is
    					// used.
    					convertedMap.put(idValue, name);
    				}
    			}
    		}
    	}
    }
    
    /**
     * 単独タグ処理
     * 
     * 引数tagの値が"meta"の場合、引数attrからHTTPEQUIVを取得し、
     * その値が"refresh"の場合、contentからエラーIDを取得する
     * 
     * 値の例：?msg=ssi:4.00.251B.0301.0002.0000.0000
     */
    public void handleSimpleTag(HTML.Tag tag, MutableAttributeSet attr, int pos) {
        // The Swing parser reports META as a simple tag; only an http-equiv of exactly "refresh"
        // (case-sensitive) is examined, and each such tag overwrites errorId, possibly with "".
        if(tag.equals(HTML.Tag.META)) {
            String httpEquiv = (String)attr.getAttribute(HTML.Attribute.HTTPEQUIV);
            if(httpEquiv != null && httpEquiv.equals(REFRESH)) {
                this.errorId = parseErrorID(attr);
            }
        }
    }
    
    /**
     * エラーIDの抽出
     * 
     * content属性の「?msg=ssi:」以降をエラーIDとして取得する。
     * 
     * @param attr
     * @return エラーID（content属性がない場合は空の文字列）
     */
    private String parseErrorID(MutableAttributeSet attr){
        String content = (String)attr.getAttribute(HTML.Attribute.CONTENT);
        String ret = "";
        if(content != null){
            int pos = content.indexOf(ERROR_MESSAGE);
            // The ID runs to the end of content, so content ending in ?msg=ssi:12 gives 12;
            // without the marker the result is "".
            if(pos >= 0) ret = content.substring(pos+ERROR_MESSAGE.length());
        }
        return ret;
    }
    
    /**
     * 終了タグ処理
     * 
     * DIVとSPANの終了でテキストの取得をやめる。
     */
    public void handleEndTag(HTML.Tag tag, int pos){
    	// Any div or span end tag stops capture, including one nested inside a title.
    	if(tag==HTML.Tag.DIV || tag==HTML.Tag.SPAN) {
    		canWrite = false;
    	}
    }
    
    /**
     * テキスト処理
     * 
     * canWriteがtrueの場合のみテキストを保持する。
     */
    public void handleText(char[] data, int pos){
        if(canWrite) {
            // Each text chunk replaces the previous one instead of being appended, so only the
            // last chunk in a capture window is kept.
            this.name = String.valueOf(data);
        }
    }
}
