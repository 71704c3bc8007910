/*
 * Decodes device responses from Shift_JIS and turns them into CommunicationResult values for
 * setting logs, version and system name, backup data, uploads and reboot. Values come by two
 * routes: the Swing HTML parser feeding an Ar260sv2ParserCallback, which yields item names and a
 * meta refresh error ID, and line-by-line regular expressions run on JavaScript cut out between
 * fixed start and end markers. parse replaces the callback field on every call, so getErrorId and
 * getConvertedMap have to be read after parse in the same method. Upload error IDs are turned into
 * text through an error page fetched with errorHttpHeader on first need and kept in errorResource.
 */
package jp.co.cydelix.nms.sac.engine.httpoperation;

import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.text.html.parser.ParserDelegator;

import jp.co.cydelix.nms.sac.common.cgdefine.HttpHeaderData;
import jp.co.cydelix.nms.sac.engine.httpoperation.CommunicationResult.JUDGMENT;

/**
 * Turns device HTTP responses, decoded as Shift_JIS, into CommunicationResult values. A new callback
 * is created for each parse call, so names and error IDs gathered by earlier calls do not carry
 * over.
 */
class Ar260sv2HtmlParser implements IHtmlParser {

    /**
     * parse replaces this on every call, and the readers in this class call parse first, so the
     * constructor's instance only gives the field a non-null start value.
     */
    private Ar260sv2ParserCallback callback;
	/**
	 * Request header used by getErrorResource to fetch the device's error page.
	 */
	private HttpHeaderData errorHttpHeader;
	/**
	 * Error page text cached by getConvertResult; null means not yet fetched, and the "" from a
	 * failed fetch is also kept, so a failed fetch is not retried.
	 */
	String errorResource;
	
	public Ar260sv2HtmlParser (HttpHeaderData errorHttpHeader){
		this.callback  = new Ar260sv2ParserCallback();
		this.errorHttpHeader = errorHttpHeader;
	}

    /**
     * Charset name passed to new String; if decoding fails, getEncodeString returns "".
     */
    private static final String ENCODE_TYPE = "SHIFT-JIS";

    /**
     * Capture groups read by parseJavaScript (key and value) and by getErrorId (group 1 only).
     */
    private static final int REGEX_GROUP_KEY = 1;
    private static final int REGEX_GROUP_VALUE = 2;

    /**
     * The dollar sign is escaped so that replaceAll matches the literal $code token in dictionary
     * messages.
     */
    private static final String REGEX_CODE = "\\$code";
    
	/** JavaScript開始箇所（sysinfo.js関数） */
    private static final String JS_START_SYSINFO_METHOD =
        "function initValue() {";
    /** JavaScript終了箇所（sysinfo.js関数） */
    private static final String JS_END_SYSINFO_METHOD =
        "}";
    
    /** JavaScript開始箇所（辞書） */
    private static final String JS_START_DICTIONARY =
        "setDictionary(new Array(";
    /** JavaScript終了箇所（辞書） */
    private static final String JS_END_DICTIONARY =
        "));";
    
    /** JavaScript値取得正規表現（sysinfo.js関数） */
    private static final String JS_REGEX_SET_SYSINFO_METHOD =
        ".*setStaticValueEx[(]\"(.*)\", \"(.*)\"[)];.*";
    /** JavaScript値取得正規表現（エラー表示関数） */
    private static final String JS_REGEX_DISPLAY_ERROR_METHOD =
        ".*displayError[(].*, .*, (.*)[)];.*";
    
    /** JavaScript値取得正規表現（辞書） */
    private static final String JS_REGEX_DICTIONARY =
        ".*\"(.*)\", \"(.*)\".*";
    /** JavaScript値取得正規表現（辞書（エラーID）） */
    private static final String JS_REGEX_ERROR_DICTIONARY =
        ".*\"[$]ssi:(.*)\", \"(.*)\",.*";
    /** JavaScript値取得正規表現（辞書（$errmsgのエラーID）） */
    private static final String JS_REGEX_ERROR_MSG_DICTIONARY =
        ".*\"[$]errmsg:(.*)\", \"(.*)\",.*";
    
    /**
     * Keys looked up in the setStaticValueEx map by checkVersionParse and getSysNameParse.
     */
    private static final String CHECK_VERSION_STRING = "version";
    private static final String CHECK_SYSNAME_STRING = "system_name";

    /** メッセージリソース */
    private static ResourceBundle res = jp.co.cydelix.nms.sac.engine.http.Res.getBundle("jp.co.cydelix.nms.sac.engine.http.Res");

    /**
	 * 設定ログの取得
     * 
     * 設定ログのHTMLをパースして、
     * 項目名と値を並べた文字列を組み立てる。
     * 
	 * @param src 設定ログ取得用戻り値（HTML）
	 * @return 実行結果（整形後の設定ログ文字列）
     */
	public CommunicationResult beforeAfterLogParse (byte[] src) {
		// Names come from the HTML markup and values from setStaticValueEx calls, both keyed by
		// the same ID. For example, a span with id "spd" labelled Speed, plus
		// setStaticValueEx("spd", "1") and a dictionary entry "1", "Fast", yields the line "Speed
		// Fast". The result is SUCCESS even when nothing is found, and then the message is empty.
		CommunicationResult ret;
		
        // 0:Byte配列⇒String
		String htmlSrc = getEncodeString(src);
        
        // 1:HTML解析（項目名の取得）
        parse(htmlSrc);
		
		// 2:変換後マップ（key：ID, value：項目名）の保持
		Map<String, String> sysInfoNameMap = this.callback.getConvertedMap();
        
        // 3:「function initValue() {」～「}」の間の行を取得し、
        //     setStaticValueEx("key", "value"); をパースする
		List<String> sysInfoSetMethodList = getJavaScript(htmlSrc, JS_START_SYSINFO_METHOD, JS_END_SYSINFO_METHOD);
		// Only lines matching the whole pattern count; for setStaticValueEx("version", "2.1"); the
		// key is version and the value is 2.1, and a repeated key keeps its last value.
		Map<String, String> sysInfoValueMap = parseJavaScript(sysInfoSetMethodList, JS_REGEX_SET_SYSINFO_METHOD);

		// 4:setDictionary(new Array( ～ )); の間の辞書を取得してパースする
		List<String> dictList = getJavaScript(htmlSrc, JS_START_DICTIONARY, JS_END_DICTIONARY);
		// Dictionary lines of the form "key", "value" map raw setting values to display text.
		Map<String, String> dictMap = parseJavaScript(dictList, JS_REGEX_DICTIONARY);
		
		// 5:値が辞書のキーに該当する場合、辞書の値で置き換える
		convertValue(sysInfoValueMap, dictMap);
		
		// 6:整形後の文字列
		String msg = formatBeforeAfterLog(sysInfoNameMap, sysInfoValueMap);
		
		ret = new CommunicationResult(JUDGMENT.SUCCESS, msg);
		
		return ret;
	}

    /** 
     * 装置のバージョンの取得
     * 
     * JavaScript(sysinfo.js)をパースして装置バージョンを取得する。
     * 
     * @param src sysinfo.js取得用戻り値
     * @return 実行結果（装置バージョン）
     */
    public CommunicationResult checkVersionParse (byte[] src) {
        // Reads only the JavaScript and not the markup, so the callback is left untouched.
        CommunicationResult ret;
        
        // 0:Byte配列⇒String
		String htmlSrc = getEncodeString(src);
        
        // 1:JavaScript取得
        // 2:JavaScriptパース
		List<String> sysInfoSetMethodList = getJavaScript(htmlSrc, JS_START_SYSINFO_METHOD, JS_END_SYSINFO_METHOD);
		Map<String, String> sysInfoValueMap = parseJavaScript(sysInfoSetMethodList, JS_REGEX_SET_SYSINFO_METHOD);

        // A missing initValue block, or a block with no version entry, gives FAILURE with an empty
        // message.
        if (sysInfoValueMap.keySet().contains(CHECK_VERSION_STRING) ){
            // 3:結果の設定
            ret = new CommunicationResult(JUDGMENT.SUCCESS, sysInfoValueMap.get(CHECK_VERSION_STRING));
        } else {
            ret = new CommunicationResult(JUDGMENT.FAILURE, "");
        }
        
        return ret;
    }

	/**
	 * 設定バックアップ
	 * 
     * knowledgeStringが空の場合、または取得した設定ファイルに
     * knowledgeStringが含まれる場合に成功とする。
	 * 
	 * @param src バックアップファイルデータ
	 * @param knowledgeString ナレッジファイルから取得された文字列
	 * @return 実行結果（バックアップファイルデータ文字列）
	 */
    public CommunicationResult backupConfigParse(byte[] src,
            String knowledgeString) {
        CommunicationResult ret;
        
        // 0:Byte配列⇒String
        String configFile = getEncodeString(src);

        // An empty knowledge string turns the content check off; otherwise the decoded file has to
        // contain it as a substring. Because a failed decode gives "", that case fails unless the
        // check is off.
        if(knowledgeString.equals("")) {
            // チェックを行わない場合
            ret = new CommunicationResult(JUDGMENT.SUCCESS, configFile);
        } else if (configFile.indexOf(knowledgeString)!=-1) {
            // チェックをパスした場合
            ret = new CommunicationResult(JUDGMENT.SUCCESS, configFile);
        } else {
            // チェックでNGの場合
            ret = new CommunicationResult(JUDGMENT.FAILURE);
        }
        
        return ret;
    }

	/**
	 * 装置ファームウェアファイルのアップロード
	 * 
	 * @param src ファームウェア書き込み用戻り値（HTML文字列）
	 * @return 実行結果（エラーID付き）
	 */
	public CommunicationResult uploadFirmwareFileParse (byte[] src) {
		CommunicationResult ret;
        
        // 0:Byte配列⇒String
		String htmlSrc = getEncodeString(src);
		// An empty decoded body, from no bytes or a failed decode, is reported as a dropped
		// connection before any parsing.
		int result = htmlSrc.length();
		if (result == 0) {
			ret = new CommunicationResult(JUDGMENT.FAILURE, res.getString("Message.HTTP.Disconnect"));
			return ret;
		}

		// Fills a fresh callback whose errorId comes from a meta refresh tag carrying ?msg=ssi:;
		// without such a tag the ID stays "" and the upload counts as SUCCESS.
		parse(htmlSrc);
		
        // 結果の設定
        //    エラーIDが取得された場合は「FAILURE」とし、エラーIDを戻す
        String errorId = this.callback.getErrorId();
        if(errorId.equals("")) {
            ret = new CommunicationResult(JUDGMENT.SUCCESS);
        } else {
            ret = new CommunicationResult(JUDGMENT.FAILURE, "", errorId);
        }

        // メッセージが空の場合、装置のリソースからエラーメッセージを取得する
        if(ret.getMessage().length()==0) {
            // For FAILURE this replaces the empty message with text looked up in the device's
            // error page; a SUCCESS result passes through with its judgment, message and code
            // kept.
            ret = this.getConvertResult(ret);
        }
        
        return ret;
	}

    /**
     * 設定ファイルアップロード
     * 
     * @param src 設定ファイルアップロードのHTTP接続で得られる結果バイト配列
     * @return 実行結果（エラーがある場合、エラーIDを含む）
     */
    public CommunicationResult uploadConfigFileParse (byte[] src) {
        CommunicationResult ret;
        // 0:Byte配列⇒String
        String htmlSrc = getEncodeString(src);
        // Same sequence as uploadFirmwareFileParse: an empty body means a dropped connection, then
        // a meta refresh error ID decides FAILURE and is turned into text from the device's error
        // page.
        int result = htmlSrc.length();
        if (result == 0) {
        	// 通信が切断された
            ret = new CommunicationResult(JUDGMENT.FAILURE, res.getString("Message.HTTP.Disconnect"));
            return ret;
        }

        parse(htmlSrc);
        
        // 結果の設定
        //    エラーIDが取得された場合は「FAILURE」とし、エラーIDを戻す
        String errorId = this.callback.getErrorId();
        if(errorId.equals("")) {
            ret = new CommunicationResult(JUDGMENT.SUCCESS);
        } else {
            ret = new CommunicationResult(JUDGMENT.FAILURE, "", errorId);
        }

        // メッセージが空の場合、装置のリソースからエラーメッセージを取得する
        if(ret.getMessage().length()==0) {
            ret = this.getConvertResult(ret);
        }
        
        return ret;
    }

    /**
     * 装置再起動
     * 
     * @param src 再起動用戻り値（HTML文字列）
     * @return 実行結果（エラーメッセージ付き）
     */
    public CommunicationResult rebootParse (byte[] src) {
        // Unlike the uploads, the error ID comes from a displayError(...) call in the response
        // itself, and its text comes from the $errmsg: entries of the same page's dictionary, so
        // no second request is made.
        CommunicationResult ret;
        
        // 0:Byte配列⇒String
        String htmlSrc = getEncodeString(src);
        
        // 1:displayError(.., .., エラーID); からエラーIDを抽出
        String errorId = getErrorId(Arrays.asList(htmlSrc.split("\n")), JS_REGEX_DISPLAY_ERROR_METHOD);

        // 2:結果の設定
        if(errorId.equals("")) {
            ret = new CommunicationResult(JUDGMENT.SUCCESS);
        } else {
            // 3:エラーメッセージの取得
            String message = getDisplayErrorMessage(htmlSrc, errorId);
            // For example, displayError(a, b, 12); together with the dictionary line "$errmsg:12",
            // "Code $code", gives FAILURE with the message "Code 12".
            ret = new CommunicationResult(JUDGMENT.FAILURE, message);
        }
        
        return ret;
    }

	/** 装置のシステム名取得
     *
     * JavaScript(sysinfo.js)をパースして装置のシステム名を取得する。
     * @param src 装置のシステム名取得用戻り値
     * @return 実行結果（装置システム名）
	 */
	public CommunicationResult getSysNameParse(byte[] src) {
		// Same lookup as checkVersionParse but for system_name; the failure result here is built
		// without a message argument.
		CommunicationResult ret;
        
        // 0:Byte配列⇒String
		String htmlSrc = getEncodeString(src);
        
        // 1:JavaScript取得
        // 2:JavaScriptパース
		List<String> sysInfoSetMethodList = getJavaScript(htmlSrc, JS_START_SYSINFO_METHOD, JS_END_SYSINFO_METHOD);
		Map<String, String> sysInfoValueMap = parseJavaScript(sysInfoSetMethodList, JS_REGEX_SET_SYSINFO_METHOD);

        if (sysInfoValueMap.keySet().contains(CHECK_SYSNAME_STRING) ){
	        // 3:結果の設定
	        ret = new CommunicationResult(JUDGMENT.SUCCESS, sysInfoValueMap.get(CHECK_SYSNAME_STRING));
        } else {
	        ret = new CommunicationResult(JUDGMENT.FAILURE);
        }
        
        return ret;
	}
	
    /**
     * ParserDelegatorをインスタンス化し、
     * メンバであるcallbackを引数にparseメソッドを呼び出す。
     * 解析エラーは無視する。
    */
	private void parse (String htmlSrc) {
		this.callback = new Ar260sv2ParserCallback();
		try{
			Reader reader = new StringReader(htmlSrc);
		    ParserDelegator pd = new ParserDelegator();
		    // The third argument true makes the parser ignore any charset declared in the page,
		    // because the text is already decoded. Any exception is swallowed, leaving the
		    // callback with whatever it collected before the failure.
		    pd.parse(reader, this.callback, true);
		}catch(Exception e){
		}
		
        return;
	}
    
    /**
     * 行単位のJavaScriptを
     * 正規表現でパースした結果を返す
     *
     * @param jsSrc JavaScriptの行リスト
     * @param regex パースする正規表現
     * @return パースした結果（key：グループ1, value：グループ2）
     */
    private Map<String, String> parseJavaScript (List<String> jsSrc, String regex) {
        // Keeps source line order; a key seen twice keeps its first position but takes the last
        // value.
        Map<String, String> ret = new LinkedHashMap<String, String>();
		for (Iterator<String> it = jsSrc.iterator(); it.hasNext(); ) {
			String target = it.next();
			// DOTALL lets . match the \r left at the end of each line when CRLF text is split on
			// \n, so such lines still match in full.
			Pattern pattern = Pattern.compile(regex, Pattern.DOTALL);
			Matcher matcher = pattern.matcher(target);
			if (matcher.matches() ) {
				String key = matcher.group(REGEX_GROUP_KEY);
				String value = matcher.group(REGEX_GROUP_VALUE);
				ret.put(key, value);
			}
		}
		
		return ret;
    }
    
	/**
	 * JavaScript抽出（行単位List取得）
	 * 
     * 開始文字列と終了文字列の間を抽出して
     * 行単位のListに変換する。
     * 
     * @param jsSrc JavaScriptを含むHTML文字列
     * @param startMethod JS開始
     * @param endMethod JS終了
     * @return 行単位のList（見つからない場合は空のList）
	 */
	private List<String> getJavaScript (String jsSrc, String startMethod, String endMethod) {
		List<String> ret = new ArrayList<String>();
		String javaScript;
		
		// The end marker is searched for only after the start marker, so the initValue block ends
		// at the first } after the opening brace; if either marker is missing, the result is an
		// empty list.
		int jsStart = jsSrc.indexOf(startMethod);
		if (jsStart != -1) {
			jsStart = jsStart + startMethod.length();
			int jsEnd = jsSrc.indexOf(endMethod, jsStart);
			if (jsEnd != -1) {
				javaScript = jsSrc.substring(jsStart, jsEnd);
				// Arrays.asList gives a fixed-size list; callers here only iterate over it.
				ret = Arrays.asList(javaScript.split("\n"));
			}
		}
		
		return ret;
	}
	
	/**
	 * 設定ログの整形
	 * 
	 * sysInfoNameとsysInfoValueのMap（keyは同一とする）をマージして、
     * 「項目名 値」の行に変換する。
	 * 
	 * @param sysInfoName
	 * @param sysInfoValue
	 * @return 整形後の文字列
	 */
	private String formatBeforeAfterLog(Map<String, String> sysInfoName, Map<String, String> sysInfoValue) {
		StringBuilder ret = new StringBuilder();
		
		// Output follows the name map's order, which is document order from the callback; values
		// with no matching name are not printed.
		Set<String> nameKeys = sysInfoName.keySet();
		Set<String> valueKeys = sysInfoValue.keySet();
		
		for (Iterator<String> it = nameKeys.iterator(); it.hasNext(); ) {
			String key = it.next();
			String name = sysInfoName.get(key);
			
			// optiontitleは値を持たないため、タイトルのみ出力する。
			if(key.indexOf(Ar260sv2ParserCallback.OPTION_TITLE) != -1) {
				ret.append(name);
				ret.append(HttpUtility.LINE_SEPARATOR);
				continue;
			}
			
			// A name with no value still produces a line, which ends in the single space.
			String value = "";
			if (valueKeys.contains(key) ){
				value = sysInfoValue.get(key);
			}
			ret.append(name);
			ret.append(" ");
			ret.append(value);
			ret.append(HttpUtility.LINE_SEPARATOR);
		}
		
		return ret.toString();
	}
	
	/**
	 * 値の辞書変換
	 * 
     * valueMapの値がdictMapのキーに該当する場合、
     * 辞書の値で上書きする。
     * 
	 * @param valueMap 装置設定値
	 * @param dictMap 辞書
	 */
	private void convertValue(Map<String, String> valueMap, Map<String, String> dictMap) {
		// Replacements are collected first and applied afterwards, so the map is not written while
		// its key set is being iterated; every changed key already exists, so putAll keeps the
		// original order. Example: {speed=1} with dictionary {1=Fast} becomes {speed=Fast}, and
		// values not found in the dictionary stay as they are.
		Set<String> valueKeys = valueMap.keySet();
		Iterator<String> it = valueKeys.iterator();
		
		Map<String, String> changedMap = new LinkedHashMap<String, String>();
		
		// valueMapを辞書の値に差し替え
		while (it.hasNext() ) {
			String valueKey = it.next();
			
			String dictKey = valueMap.get(valueKey);
			if (dictMap.containsKey(dictKey) ) {
				String value = dictMap.get(dictKey);
				changedMap.put(valueKey, value);
			}
		}
		if (changedMap.size() > 0) {
			valueMap.putAll(changedMap);
		}
	}
	
	/* (非 Javadoc)
	 * @see jp.co.cydelix.nms.sac.engine.httpoperation.IHtmlParser#getErrorMessage(java.lang.String, java.lang.String)
	 */
	public String getErrorMessage(String errorHtmlSrc, String errorId) {
		// 1:辞書の抽出
		// 2:エラーメッセージ（$ssi:エラーID）の抽出
        List<String> dictList = getJavaScript(errorHtmlSrc, JS_START_DICTIONARY, JS_END_DICTIONARY);
        // Only dictionary lines of the form "$ssi:ID", "text", with a comma after the text, match;
        // the ID becomes the key.
        Map<String, String> errorMap = parseJavaScript(dictList, JS_REGEX_ERROR_DICTIONARY);
        
        String ret = "";
        if(errorMap.containsKey(errorId)) {
            ret = errorMap.get(errorId);
            // 3:「$code」の部分をエラーコードで置き換え
            ret = ret.replaceAll(REGEX_CODE, errorId);
        } else {
            // An unknown ID, including any ID looked up in an empty page, falls back to a fixed
            // generic message with the ID put in for $code. Afterwards, upper-case <BR> tags
            // become line separators.
            ret = "エラーが発生しました。[エラーコード:$code]".replaceAll(REGEX_CODE, errorId);
        }
        
        // エラーメッセージの改行対応
        ret = ret.replaceAll("<BR>", HttpUtility.LINE_SEPARATOR);
        return ret;
	}
	
    /**
     * 正規表現にマッチした最初の行からエラーIDを取得する
     * 
     * @param htmlSrc JavaScriptを含むHTMLの行リスト
     * @param regex エラーIDを抽出する正規表現
     * @return エラーID（なければ""）
     */
    private String getErrorId (List<String> htmlSrc, String regex) {
        // Scans lines in order and stops at the first full match. Because the leading .* parts are
        // greedy, group 1 is the text after the last ", " up to the last ");", so displayError(x,
        // y, 305); gives 305.
        String ret = "";
        
        for (Iterator<String> it = htmlSrc.iterator(); it.hasNext(); ) {
            String target = it.next();
            Pattern pattern = Pattern.compile(regex, Pattern.DOTALL);
            Matcher matcher = pattern.matcher(target);
            if (matcher.matches() ) {
                ret = matcher.group(REGEX_GROUP_KEY);
                break;
            }
        }

        return ret;
    }
    
    /**
     * 辞書（$errmsg:エラーID）から
     * エラーメッセージを取得する
     * 
     * @param errorHtmlSrc 辞書を含むHTMLソース
     * @param errorId エラーID
     * @return エラーメッセージ
     */
    private String getDisplayErrorMessage (String errorHtmlSrc, String errorId) {
        // 1:辞書の抽出
        // 2:エラーメッセージの抽出
        List<String> dictList = getJavaScript(errorHtmlSrc, JS_START_DICTIONARY, JS_END_DICTIONARY);
        // Same lookup as getErrorMessage, but on the $errmsg: entries of the page that carried the
        // displayError call.
        Map<String, String> errorMap = parseJavaScript(dictList, JS_REGEX_ERROR_MSG_DICTIONARY);
        
        String ret = "";
        if(errorMap.containsKey(errorId)) {
            ret = errorMap.get(errorId);
            // 3:「$code」の部分をエラーコードで置き換え
            ret = ret.replaceAll(REGEX_CODE, errorId);
        } else {
            ret = "エラーが発生しました。[エラーコード:$code]".replaceAll(REGEX_CODE, errorId);
        }
        
        // エラーメッセージの改行対応
        ret = ret.replaceAll("<BR>", HttpUtility.LINE_SEPARATOR);
        
        return ret;
    }
	
    /**
     * 結果がWARNINGまたはFAILUREの場合、
     * 装置から取得したエラーリソースを用いて
     * コードをエラーメッセージに変換する
     *
     * @param res 変換対象の結果
     * @return 変換後の結果
     */
    private CommunicationResult getConvertResult(CommunicationResult res) {
        // WARNING and FAILURE results get their message rebuilt from the cached error page and the
        // result code; other judgments come back as a new result with the same judgment, message
        // and code.
        String message = res.getMessage();
        JUDGMENT judgment = res.getResult();
        if (judgment == JUDGMENT.WARNING ||
            judgment == JUDGMENT.FAILURE) {
            // Fetched once per parser instance, on first need; a failed fetch caches "", and later
            // lookups then fall back to the generic message.
            if(this.errorResource == null ){
                this.errorResource = getErrorResource(); 
            }
            
            message = getErrorMessage(this.errorResource , res.getCode() );
        }
        
        return new CommunicationResult(res.getResult(), message, res.getCode());
    }

    /**
     * 装置からエラーリソースのHTMLを文字列で取得する。
     * 
     * @return エラーリソース（取得失敗時は""）
     */
    private String getErrorResource() {
    	// Sends a separate HTTP request built from errorHttpHeader; any exception, including a
    	// failed request, yields "" instead of propagating.
    	String ret ="";
    	try{
    		HttpOperation bean = new HttpOperation(this.errorHttpHeader);
    		byte[] tmp = bean.execute();
    		ret = getEncodeString(tmp);
    	}catch(Exception e) {
    		// do nothing
    	}
    	return ret;
    }
    
    /**
     * Byte配列をShift_JISで文字列に変換する
     * 
     * @param htmlSrc
     * @return 変換後の文字列（失敗時は""）
     */
    private String getEncodeString(byte[] htmlSrc) {
    	// A null array or an unsupported charset throws inside the try and yields "", which
    	// callers treat as an empty response.
    	String ret ="";
    	try{
    		ret = new String(htmlSrc, 0, htmlSrc.length, ENCODE_TYPE);	
    	}catch(Exception e) {
    		// do nothing
    	}
    	return ret;
    }
}
