/*
 * Turns config text into CSV rows by cutting out the values between the start and end keys of an
 * ordered list of pattern entries. getCSVPatternNameData builds the header from FileName and each
 * entry key, and createCSVLineData parses one config into quoted, comma-joined values in the same
 * order. Entries whose key already appeared earlier are left out of both header and row, so the
 * columns stay aligned. A key that cannot be found yields an empty value and a
 * WARNING_NOT_FOUND_KEY event to the single registered listener.
 */
package jp.co.cydelix.nms.sac.createcsv;

import java.util.ArrayList;
import java.util.List;

import jp.co.cydelix.nms.sac.parser.SACPatternFileData;

/**
 * Configファイルのパースを行い、取得したデータからCSV形式で出力される行データを作成するクラス。<br>
 *
 */
public class CreateCSVExecuter implements CreateCSVResultTypeInterface{
	/** CSVのセパレータ */
	private final String CSV_SEPARATOR = ",";
	/** ファイル名のCSV形式における項目名 */
	private final String CSV_HEADER_FILE_NAME = "FileName";
	/** ダブルクオート文字 */
	private final String DOUBLE_QUOTATION = "\"";
	/** DoubleDoubleクオート文字 */
	private final String DOUBLE_DOUBLE_QUOTATION = "\"\"";
	/** パースを行うConfigファイルの内容 */
	String configData = "";
	/** パースを行うパターンファイルの内容 */
	List<SACPatternFileData> parsedPatternFileData;
	/** パースを行うConfigファイルの名称 */
	String configFileName = "";

	/**
	 * Only one listener is held, and addCreateCSVEventListener ignores a second one while this
	 * field is set.
	 */
	protected CreateCSVEventListener listener = null;

	/**
	 * CreateCSVExecuterのコンストラクタ
	 * @param parsedPatternFileData パターンファイルの内容
	 */
	public CreateCSVExecuter(List<SACPatternFileData> parsedPatternFileData){
		this.parsedPatternFileData = parsedPatternFileData;
	}

	/**
	 * Configファイルのキー対応表からCSVヘッダの名称を取得する。<br>
	 *
	 * @return Configファイルのキー対応表からCSVヘッダの名称
	 */
	public String getCSVPatternNameData(){
		StringBuilder csvLine = new StringBuilder(CSV_HEADER_FILE_NAME);

		int size = parsedPatternFileData.size();
		// With keys a, b, a the header is FileName,a,b; the repeated a adds no column.
		for(int i=0; i<size; i++){
			SACPatternFileData currentData = parsedPatternFileData.get(i);
			// データが重複する場合はヘッダに追加しない
			if(checkDuplicateKey(currentData.getKey(), i)){
				csvLine.append(CSV_SEPARATOR);
				csvLine.append(currentData.getKey());
			}
		}

		return csvLine.toString();
	}

	/**
	 * Config1ファイル分のデータからCSV形式で表すためのデータ行を作成する。<br>
	 *
	 * @param configData Configファイルの内容
	 *
	 * @return CSV形式で表すデータ行
	 *
	 * @throws CreateCSVException 例外発生時
	 */
	public String createCSVLineData(String configData) throws CreateCSVException{
		this.configData = configData;

		StringBuilder csvLine = new StringBuilder();
		List<String> parsedConfigFileData = parse();
		int size = parsedConfigFileData.size();
		// The first value is appended without a separator so the row has no leading comma; an
		// empty parse result gives an empty string.
		if(size > 0){
			String currentData = getCSVString(parsedConfigFileData.get(0));
			csvLine.append(currentData);
		}

		for(int i=1; i<size; i++){
			String currentData = getCSVString(parsedConfigFileData.get(i));
			csvLine.append(CSV_SEPARATOR);
			csvLine.append(currentData);
		}

		return csvLine.toString();
	}


	/**
	 * パース処理を行う。<br>
	 *
	 * @return パースデータ
	 *
	 * @throws CreateCSVException 例外発生時
	 */
	private List<String> parse() throws CreateCSVException{
		// Configファイルに対してパースするポジションのインデックス
		int parsedIndex = 0;
		// Configファイル1ファイルに対してのデータ
		List<String> parsedConfigFileData = new ArrayList<String>();

		// パターンファイルの情報によりConfig内のデータのパースを行う
		int size = parsedPatternFileData.size();
		// parsedIndex is a cursor that only moves forward, so entries must appear in the config in
		// pattern order; a start key that sits before the cursor is never found.
		for(int i=0; i<size; i++){
			SACPatternFileData currentData = parsedPatternFileData.get(i);

			String startString = currentData.getFirstFindKey();
			String endString = currentData.getEndFindKey();

			// 開始・終了キーの検索を行う
			int startIndex = configFileIndexOf(startString, parsedIndex);
			// A start key with an empty end key takes the rest of the config, two empty keys take
			// everything from the cursor on, and otherwise the end key is searched after the start
			// key. An empty start key with a non-empty end key goes through the last branch,
			// because indexOf of an empty string returns the cursor itself.
			int endIndex = -1;

			// 終了キーが""の場合はConfigファイルの末尾までを対象とする
			if(!startString.equals("") && endString.equals("")){
				endIndex = configData.length();
			}
			else if(startString.equals("") && endString.equals("")){
				startIndex = parsedIndex;
				endIndex = configData.length();
			}
			// 見つかった場合
			else if(startIndex != -1){
				// 開始キー検出後の終了キー位置を算出する
				endIndex = configFileIndexOf(endString, startIndex + startString.length());
			}

			// 開始キーもしくは終了キーが見つからない場合、次のリストへ
			if(startIndex == -1 || endIndex == -1){
				// 重複確認処理を通過しないキーだった場合は追加しない
				if(checkDuplicateKey(currentData.getKey(), i)){
					// An empty value keeps the column count equal to the header's.
					parsedConfigFileData.add("");
				}
				// The cursor is left unchanged, so the next entry searches from the same position.
				continue;
			}

			// Example: config a=1;b=2; with entries (a=, ;) and (b=, ;). a= is found at 0 and ; at
			// 3, so the value is substring(2,3) = 1 and the cursor ends at 3. b= is then found at
			// 4 and ; at 7, which gives 2.
			parsedIndex = startIndex + startString.length();
			String keyValue = configData.substring(parsedIndex, endIndex);

			// 重複確認処理を通過しないキーだった場合は追加しない
			if(checkDuplicateKey(currentData.getKey(), i)){
				// A repeated key is still parsed, so the cursor moves past its value, but it adds
				// no column.
				parsedConfigFileData.add(keyValue);
			}

			// The cursor stops at the end key, not past it, so the end key can also match as the
			// next entry's start key.
			parsedIndex += keyValue.length();
		}

		return parsedConfigFileData;
	}

	/**
	 * 引き渡されたStringに"が含まれている場合、CSVとしての出力時において正常な出力形式になるように整えるメソッド。<br>
	 *
	 * @param rowData 整形前の対応キーの文字列
	 *
	 * @return 整形後の文字列
	 */
	private String getCSVString(String rowData){
		String ret = rowData;
		// ダブルクオートが含まれているか
		if(ret.indexOf(DOUBLE_QUOTATION) != -1){
			// Every double quote is doubled and the whole value is wrapped in quotes, so ab"c
			// becomes "ab""c".
			ret = ret.replaceAll(DOUBLE_QUOTATION, DOUBLE_DOUBLE_QUOTATION);
		}
		StringBuilder csvData = new StringBuilder(ret);
		csvData.insert(0, DOUBLE_QUOTATION);
		csvData.insert(csvData.length(), DOUBLE_QUOTATION);

		ret = csvData.toString();

		return ret;
	}

	/**
	 * パラメータ(主キー)で指定された値がそれ以前の取得したキー対応表のキーと重複するか確認するメソッド<br>
	 * 重複していた場合は指定されたインデックス位置を保持するためのfalseが、重複していない(新規キー)場合はtrueが返される。
	 *
	 * @param key 重複確認を行う主キー
	 * @param end 主キーの位置
	 *
	 * @return true/false=新規キー/重複キー
	 */
	private boolean checkDuplicateKey(String key, int end){
		boolean ret = true;
		// Scans only the entries before position end, so the first occurrence of a key counts as
		// new and each later one as a duplicate.
		for(int i=0; i<end; i++){
			SACPatternFileData currentData = parsedPatternFileData.get(i);
			String ckey = currentData.getKey();
			if(key.equals(ckey)){
				ret = false;
			}
		}

		return ret;
	}

	/**
	 * オプション機能用処理 CSV用のデータ行にファイル名を一行目へ追加するためのメソッド。<br>
	 *
	 * @param configData Configファイルの内容
	 * @param configFileName 設定ファイルの名称
	 *
	 * @return CSV用のデータ行
	 *
	 * @throws CreateCSVException 例外発生時
	 */
	public String createCSVLineData(String configData, String configFileName) throws CreateCSVException{
		// The quoted file name comes first so the row matches the header, which always begins with
		// FileName.
		StringBuilder csvLine = new StringBuilder(getCSVString(configFileName));
		csvLine.append(CSV_SEPARATOR);

		csvLine.append(createCSVLineData(configData));

		return csvLine.toString();
	}

	/**
	 * 検索するキーの位置を取得する。<br>
	 *
	 * @param findKey 検索対象のキー
	 * @param start 検索開始位置
	 *
	 * @return 検索対象のキーの位置
	 *
	 * @throws CreateCSVException 例外発生時
	 */
	private int configFileIndexOf(String findKey, int start)
		throws CreateCSVException{
		int ret = configData.indexOf(findKey, start);
		// An empty findKey is found at the start position itself, so empty keys do not raise this
		// warning.
		if(ret == -1){
			notifyCreateCSVEvent(CREATE_CSV_RESULT_TYPE.WARNING_NOT_FOUND_KEY);
		}

		return ret;
	}

	/**
	 * Listenerを追加する。
	 *
	 * @param listener CreateCSVEventを受け取るListener
	 */
	public void addCreateCSVEventListener(CreateCSVEventListener listener){
		if(this.listener == null){
			this.listener = listener;
		}
	}

	/**
	 * Listenerを解除する。
	 */
	public void removeCreateCSVEventListener(){
		if(listener != null){
			listener = null;
		}
	}

	/**
	 * listenerに通知を行う。
	 *
	 * @param type 解析結果
	 */
	private void notifyCreateCSVEvent(CREATE_CSV_RESULT_TYPE type){
		CreateCSVEvent event = new CreateCSVEvent(type);
		// Without a listener the event is dropped, and parsing continues either way.
		if(listener != null)listener.notifyEvent(event);
	}
}
