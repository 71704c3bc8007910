/*
 * Builds a CSV file from a pattern file and a list of saved configurations, and reports progress
 * to a realtime telnet log viewer and to a database log. createCSVData reads and parses the
 * pattern file, and parser alerts come back through notifyEvent_SacParserEventListener. It then
 * writes a header line through CreateCSVExecuter and CreateCSVDataWriter, and for each
 * SaveConfigData fetches the config text, turns it into one CSV line and appends it. The progress
 * counters and the current IP address and file name are fields shared with
 * notifyEvent_CsvEventListener, so alerts raised while a line is built carry the entry's position.
 * Every exit adds the finish message to detailLog and inserts one telnet log row, and every exit
 * reached after the writer exists also closes it.
 */
package jp.co.cydelix.nms.sac.createcsv;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import jp.co.cydelix.nms.sac.common.CreateCSVInformationData;
import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.common.SaveConfigData;
import jp.co.cydelix.nms.sac.common.SaveConfigInterface;
import jp.co.cydelix.nms.sac.db.dblogaccess.LogAccessManager;
import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;
import jp.co.cydelix.nms.sac.logdata.SACTelnetEngineLogObject;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.parser.CreateCSVPatternFileParser;
import jp.co.cydelix.nms.sac.parser.SACParserErrorInterface;
import jp.co.cydelix.nms.sac.parser.SACParserEvent;
import jp.co.cydelix.nms.sac.parser.SACParserException;
import jp.co.cydelix.nms.sac.parser.SACPatternFileData;
import jp.co.cydelix.nms.sac.tool.textlogwriter.SACTextLogWriter;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTTelnetEventListener;

/**
 * CreateCSVのデータを管理するクラス
 */
public class CreateCSVManager 
	implements CreateCSVResultTypeInterface,
				SaveConfigInterface,
				SACParserErrorInterface {

	/** CreateCSVのリソースファイル */
	private ResourceBundle res = Res.getBundle("jp.co.cydelix.nms.sac.createcsv.Res");

	/** CSV作成時に必要な情報を管理するクラス */
	CreateCSVInformationData csvInformation = null;
	/** パタンファイル内容からCSVデータを作成するクラス */
	CreateCSVExecuter createCSVExecuter = null;
	
	/** テレネットログビューアにログを表示するリスナ */
	SACRTTelnetEventListener tlistener = null;
	/** 個別実行のデータ*/
	ArrayList<SaveConfigData> saveConfigDataList = null;
	/** 処理中の進捗番号 */
	int currentExecuteCount = 0;
	/** 総処理数 */
	int totalExecuteCount = 0;
	
	/** 現在処理中のIPアドレス */
	String currentIPAddress = "";
	/** 現在処理中のコンフィグファイル名 */
	String currentConfigfileName = "";
	
	/** 解析後のパタンファイル情報 */
	List<SACPatternFileData> parsedPatternFileData = null;

	/** テレネットログに表示するタスク名 */
	String taskName = "";
	/** ユーザー名 */
	String userName = "";
	/** テレネットログに記録する詳細ログ */
	String detailLog = "";
	
	/**
	 * コンストラクタ
	 */
	public CreateCSVManager(
			CreateCSVInformationData csvInformation,
			ArrayList<SaveConfigData> saveConfigDataList,
			String taskName,
			String userName) {
		// Only stores the arguments; the viewer listener is attached separately, and until
		// addSACRTTelnetEventListener is called, viewer notifications are dropped.
		this.csvInformation = csvInformation;
		this.saveConfigDataList = saveConfigDataList;
		this.taskName = taskName;
		this.userName = userName;
	}
	
	/**
	 * テレネットイベントリスナを登録
	 * @param tlistener
	 */
	public void addSACRTTelnetEventListener (
			SACRTTelnetEventListener tlistener) {
		// Holds a single listener, so a second call replaces the first instead of adding to it.
		this.tlistener = tlistener;
	}
	
	/**
	 * テレネットログビューアにメッセージを通知する。
	 * @param message
	 * @param code 0未実行 1正常 2エラー 3警告
	 */
	private void notifyTelnetLogToRTLViewer (String message, int code) {
		// With no listener the message is skipped here, but callers record the same text with
		// setDetailLog, so the database log still receives it.
		if (tlistener != null) {
			// A platform line separator is appended so each notification appears as its own line
			// in the viewer.
			SACRTTelnetLogObject telnetLogObject = 
				new SACRTTelnetLogObject("", message + System.getProperty("line.separator"), code);
			tlistener.notifyTelnetLog (telnetLogObject);
		}
	}
	
	/**
	 * パラメータファイルで設定したCSVファイルを作成する。
	 * @return 正常終了した場合は、true, エラーは、false
	 */
	public boolean createCSVData () {
		
		// CSVファイル作成開始のログを表示
		notifyStartLog();
		
		String patternFileContents = "";

		// パタンファイルの内容を取得
		try{
			// A read failure ends the run before any writer is created, so this path has nothing
			// to close.
			patternFileContents = getPatternFileContents();
		}catch(CreateCSVException ccsve) {
			// テレネットログビューアにパタンファイルへのアクセスに失敗したメッセージを通知
			notifyTelnetLogToRTLViewer(
					res.getString("CreateCSV.Error.PatternFile.Access"), 2);
			
			// ログファイルに記録する
			setDetailLog(
					res.getString("CreateCSV.Error.PatternFile.Access"));
			
			// CSVファイル作成終了のログを表示
			notifyFinishLog();
			
			// テレネットログをDBに記録
			insertTelnetLog(
					this.taskName, 
					this.userName,
					res.getString("CreateCSV.message.Error"), 
					this.detailLog);
			
			return false;
		}
		

		/* ------------------------------------------------------
		 * パタンファイルの解析
		 * (取得するコンフィグの項目と表示順序などを設定しているファイル)
		 * ------------------------------------------------------
		 */
		
		// パタンファイルの解析
		CreateCSVPatternFileParser parser = new CreateCSVPatternFileParser (patternFileContents);
		// The wrapper forwards alerts raised during parse to notifyEvent_SacParserEventListener; a
		// failure that stops parsing arrives instead as the SACParserException caught below.
		parser.addSACParserEventListener(new CreateCSVManager_SacParserEventListener(this));
		
		
		// The parser fills this list in place; it is kept in a field and then handed to
		// CreateCSVExecuter.
		parsedPatternFileData = new ArrayList<SACPatternFileData> ();
		
		try {
			parser.parse(parsedPatternFileData);
		} catch (SACParserException sacpe) {
			
			// テレネットログビューアにパタンファイルの解析に失敗したメッセージを通知
			MessageFormat mfmt = new MessageFormat(
					res.getString("CreateCSV.Error.PatternFile.Analyze.Specified"));
			// The single format argument is the text mapped from the parser's error type, for
			// example DUPLICATE_KEY gives the duplicate-key warning text.
			Object[] obj = {
					this.getParseErrorSendMessage(sacpe.getErrorType())
			};
			
			int errotType = 2;
			notifyTelnetLogToRTLViewer( mfmt.format(obj) , errotType);
			
			// ログファイルに記録する
			setDetailLog(mfmt.format(obj));
			
			// CSVファイル作成終了のログを表示
			notifyFinishLog();
			
			// テレネットログをDBに記録
			insertTelnetLog(
					this.taskName, 
					this.userName,
					res.getString("CreateCSV.message.Error"), 
					this.detailLog);
			
			return false;		}

		
		/* ------------------------------------------------------
		 * 個別のコンフィグファイル情報を抽出
		 * ------------------------------------------------------
		 */
		
		CreateCSVExecuter executer = null;
		
		String resultCsvString = "";

		// The executer reports per-line alerts to notifyEvent_CsvEventListener, which reads this
		// manager's counters and current IP address and file name.
		executer = new CreateCSVExecuter(parsedPatternFileData);
		executer.addCreateCSVEventListener(
				new CreateCSVManager_CsvEventListener(this));

		// The first string written is built from the pattern names alone, before any config file
		// is read.
		resultCsvString = executer.getCSVPatternNameData();
		
		
		CreateCSVDataWriter dataWriter = new CreateCSVDataWriter(csvInformation);
		try {
			// This first write passes 1, while each data line later passes 2; it also runs before
			// the config list is checked for emptiness.
			dataWriter.writeCSVData(resultCsvString, 1);
		} catch(CreateCSVException ccsve) {	
			String message = getCsvResultSendMessage(ccsve.getErrorType());
			// Types that getCsvResultSendMessage maps to an empty string, such as
			// ERROR_NOT_FOUND_FILE, fall back to the generic writer error text.
			if(message.length() <= 0) {
				message = res.getString("CreateCSV.error.CSVDataWriter");	
			}
			
			int errotType = 2;
			// NO_SAVE_FILE is shown in the viewer with code 1 (normal) instead of 2 (error), while
			// the run still returns false and is logged to the database as an error.
			if (ccsve.getErrorType() == CREATE_CSV_RESULT_TYPE.NO_SAVE_FILE) {
				errotType = 1;
			}
			
			notifyTelnetLogToRTLViewer(message, errotType);
			
			// ログファイルに記録する
			setDetailLog(message);
						
			// CSVファイル作成終了のログを表示
			notifyFinishLog();
			
			// テレネットログをDBに記録
			insertTelnetLog(
					this.taskName, 
					this.userName,
					res.getString("CreateCSV.message.Error"),
					this.detailLog);
			
			// 書き込み用ファイルのCloseを実行
			closeWriteFileData(dataWriter);
			
			return false;
		}
		
		MessageFormat mfmt;
		Object[] obj;

		// 処理数用のカウンタを初期化
		currentExecuteCount = 0;
		totalExecuteCount = 0;
		
		if (saveConfigDataList != null) {
			// Counters are reset before use, so a repeated call on the same instance starts from
			// zero; with a null list the total stays 0.
			totalExecuteCount = saveConfigDataList.size();
		}
		
		
		// 個別対象のコンフィグファイルがない場合
		if (saveConfigDataList == null || saveConfigDataList.size() <= 0) {
			
			// テレネットログビューアにコンフィグファイルがないメッセージを通知
			notifyTelnetLogToRTLViewer( res.getString("CreateCSV.message.NoConfigFileData"), 2);
			
			// ログファイルに記録する
			setDetailLog(res.getString("CreateCSV.message.NoConfigFileData"));
			
			// CSVファイル作成終了のログを表示
			notifyFinishLog();
			
			// テレネットログをDBに記録
			insertTelnetLog(
					this.taskName, 
					this.userName,
					res.getString("CreateCSV.message.Error"), 
					this.detailLog);
			
			// 書き込み用ファイルのCloseを実行
			closeWriteFileData(dataWriter);
			
			// 処理は失敗
			return false;
		}
        
		// 個別対象となるコンフィグファイルをオープンし、データを取得する。
		for (int n = 0; n < saveConfigDataList.size(); n++) {
			
			
			// 処理状況のカウンタを＋
			currentExecuteCount++;
		
			SaveConfigData saveConfigData = saveConfigDataList.get (n);
			
			// These fields are read by notifyEvent_CsvEventListener, so they must be set before
			// createCSVLineData runs for this entry.
			currentIPAddress = saveConfigData.getIPAddress();
			currentConfigfileName = saveConfigData.getSaveConfigFileName();
			
			// このコンフィグの情報をConfigReaderから取得する。
			// コンフィグファイルの読み込みのクラス
			CreateCSVConfigReader.getInstance();
			
			// The getInstance result above is discarded and the static getConfigData supplies the
			// text; null ends the whole run rather than skipping this one entry.
			String configConstants = CreateCSVConfigReader.getConfigData(saveConfigData);
			
			if (configConstants == null) {
				mfmt = new MessageFormat(
						res.getString("CreateCSV.log.format"));
				
				// The save target chooses the error text: 1 gives the file message, 2 the database
				// message, and any other value the unknown message.
				switch (saveConfigData.getSaveTarget()) {
					case 1:
						obj = createMessageFormatObject(
								SACCommonInfo.getDateTime(),
								currentExecuteCount, 
								totalExecuteCount,
								res.getString("CreateCSV.Log.Type.Error"), 
								res.getString("CreateCSV.Error.Get.CSVConstants.File"),
								this.currentIPAddress,
								this.currentConfigfileName );
							
							break;
							
					case 2:
						obj = createMessageFormatObject(
								SACCommonInfo.getDateTime(),
								currentExecuteCount, 
								totalExecuteCount,
								res.getString("CreateCSV.Log.Type.Error"),
								res.getString("CreateCSV.Error.Get.CSVConstants.DB"),
								this.currentIPAddress,
								this.currentConfigfileName );
							
							break;
							
					default:
						obj = createMessageFormatObject(
								SACCommonInfo.getDateTime(),
								currentExecuteCount, 
								totalExecuteCount,
								res.getString("CreateCSV.Log.Type.Error"), 
								res.getString("CreateCSV.Error.Get.CSVConstants.Unknown"),
								this.currentIPAddress,
								this.currentConfigfileName );
				}
			
				
				// The first failing entry aborts the run; entries before it have already been
				// written and later ones are not processed.
				notifyTelnetLogToRTLViewer( mfmt.format(obj) , 2);
				
				// ログファイルに記録する
				setDetailLog(mfmt.format(obj));
				
				// CSVファイル作成終了のログを表示
				notifyFinishLog();
				
				// テレネットログをDBに記録
				insertTelnetLog(
						this.taskName, 
						this.userName,
						res.getString("CreateCSV.message.Error"), 		
						this.detailLog);
				
				// 書き込み用ファイルのCloseを実行
				closeWriteFileData(dataWriter);
			
				// 処理は失敗
				return false;
			}
			
			// On success resultCsvString is overwritten with this entry's line, replacing the
			// header string it held before the loop.
			try {
				// CsvDataを取得する。
				resultCsvString = 
					executer.createCSVLineData( configConstants, saveConfigData.getSaveConfigFileName());
			} catch(CreateCSVException ccsve) {			
				
				mfmt = new MessageFormat(
						res.getString("CreateCSV.log.format"));
				obj = createMessageFormatObject(
						SACCommonInfo.getDateTime(),
						currentExecuteCount, 
						totalExecuteCount,
						res.getString("CreateCSV.Log.Type.Error"), 
						res.getString("CreateCSV.Error.Analyze.ConfigFile"),
						this.currentIPAddress,
						this.currentConfigfileName );
				
				notifyTelnetLogToRTLViewer( mfmt.format(obj) , 2);
				
				// ログファイルに記録する
				setDetailLog(mfmt.format(obj));
				
				// CSVファイル作成終了のログを表示
				notifyFinishLog();
				
				// テレネットログをDBに記録
				insertTelnetLog(
						this.taskName, 
						this.userName,
						res.getString("CreateCSV.message.Error"), 
						this.detailLog);
				
				// 書き込み用ファイルのCloseを実行
				closeWriteFileData(dataWriter);
			
				// 処理は失敗
				return false;
			}
			
			
			// 1行分のデータを追加する。
			try {
				// Each data line is written with 2; a write failure aborts the run like the other
				// per-entry errors.
				dataWriter.writeCSVData(
						resultCsvString, 
						2);	
			} catch(CreateCSVException ccsve) {
				mfmt = new MessageFormat(
						res.getString("CreateCSV.log.format"));
				obj = createMessageFormatObject(
						SACCommonInfo.getDateTime(),
						currentExecuteCount, 
						totalExecuteCount,
						res.getString("CreateCSV.Log.Type.Error"), 
						res.getString("CreateCSV.Error.Write.Data.ConfigFile"),
						this.currentIPAddress,
						this.currentConfigfileName );
				
				notifyTelnetLogToRTLViewer( mfmt.format(obj) , 2);
				
				// ログファイルに記録する
				setDetailLog(mfmt.format(obj));
				
				// CSVファイル作成終了のログを表示
				notifyFinishLog();
				
				// テレネットログをDBに記録
				insertTelnetLog(
						this.taskName, 
						this.userName,
						res.getString("CreateCSV.message.Error"), 
						this.detailLog);
				
				// 書き込み用ファイルのCloseを実行
				closeWriteFileData(dataWriter);
			
				// 処理は失敗
				return false;
			}
			
			
			// テレネットログビューアに処理した内容を通知
			mfmt = new MessageFormat(
					res.getString("CreateCSV.log.format"));
			// Each successful entry adds one success line to the viewer (code 1) and to detailLog;
			// with three entries the progress fields read 1/3, 2/3 and 3/3.
			obj = createMessageFormatObject(
					SACCommonInfo.getDateTime(),
					currentExecuteCount, 
					totalExecuteCount,
					res.getString("CreateCSV.Log.Type.Success"), 
					res.getString("CreateCSV.Success"),
					this.currentIPAddress,
					this.currentConfigfileName );
			notifyTelnetLogToRTLViewer(  mfmt.format(obj) , 1);
			
			// ログファイルに記録する
			setDetailLog(mfmt.format(obj));
			
		}
		
		// CSVファイル作成終了のログを表示
		notifyFinishLog();
		
		// テレネットログをDBに記録
		insertTelnetLog(
				this.taskName, 
				this.userName,
				res.getString("CreateCSV.message.Success"), 
				this.detailLog);

		// 書き込み用ファイルのCloseを実行
		closeWriteFileData(dataWriter);

		// Reached only when every entry produced and wrote its line.
		return true;
	}
	
	/**
	 * CSV書き込み用のファイルをクローズする。
	 */
	private void closeWriteFileData (CreateCSVDataWriter dataWriter) {
		try {
			// The null check lets every caller pass the writer without its own guard.
			if(dataWriter != null) {
				dataWriter.closeWriteFile();	
			}
		} catch(CreateCSVException ccsve) {
			
			// A close failure is only shown in the viewer and never added to detailLog; since
			// callers close after insertTelnetLog, the database row cannot contain it.
			String message = getCsvResultSendMessage(ccsve.getErrorType());

			int errotType = 2;

			notifyTelnetLogToRTLViewer(message, errotType);

		}
	}
	
	
	/**
	 * CSVファイル作成開始のログを表示する。
	 */
	private void notifyStartLog() {
		// テレネット用のログを通知
		MessageFormat mfmt = new MessageFormat(
				res.getString("CreateCSV.startMessage"));
		// Arguments 0 and 1 of the start message are the CSV output path and the pattern file
		// path.
		Object[] obj = {
				csvInformation.getFilePathCSV(), csvInformation.getFilePathPattern()
		};
		notifyTelnetLogToRTLViewer(mfmt.format(obj), 1);
		
		// ログファイルに記録する
		setDetailLog(mfmt.format(obj));
	}
	
	/**
	 * CSVファイル作成終了のログを表示する。
	 */
	private void notifyFinishLog() {
		// Shown with code 1 on every exit, including failed runs.
		notifyTelnetLogToRTLViewer(
				res.getString("CreateCSV.finishMessage"), 1);
		setDetailLog(res.getString("CreateCSV.finishMessage"));
	}
	

	/**
	 * 詳細ログにログを追加する。
	 * @param log
	 */
	private void setDetailLog(String log) {
		// Appends instead of replacing, so detailLog grows across the whole run, with each entry
		// ended by the platform line separator.
		detailLog += log;
		detailLog += System.getProperty("line.separator");
	}
	
	/**
	 * 処理の結果より適切なエラーメッセージを取得するメソッド
	 * @param type 処理状況
	 * @return 適切なエラーメッセージ
	 */
	private String getCsvResultSendMessage(CREATE_CSV_RESULT_TYPE type) {
		
		// Three file-reading types map to empty text so callers supply their own fallback, and
		// unlisted types also reach the empty return below; a null type throws
		// NullPointerException at the switch.
		switch (type) {
			case ERROR_NOT_FOUND_FILE:
				return "";
				
			case ERROR_READ_FILE:
				return "";
				
			case ERROR_NOT_FOUND_CSV_FILE:
				return "";
				
			case ERROR_FILE_ACCESS:
				return res.getString("CreateCSV.message.ERROR_FILE_ACCESS");
				
			case NO_SAVE_FILE:
				return res.getString("CreateCSV.message.NO_SAVE_FILE");
				
			case ERROR_DELETE_FILE:
				return res.getString("CreateCSV.message.ERROR_DELETE_FILE");
				
			case ERROR_CREATE_NEW_FILE:
				return res.getString("CreateCSV.message.ERROR_CREATE_NEW_FILE");
				
			case ERROR_WRITE_DATA:
				return res.getString("CreateCSV.message.ERROR_WRITE_DATA");
				
			case ERROR_FILE_CLOSE:
				return res.getString("CreateCSV.error.CSVDataWriter");
				
			case ERROR_NOT_FOUND_KEY:
				return res.getString("CreateCSV.error.ERROR_NOT_FOUND_KEY");
				
			case ERROR_NOT_PAIR_DELIMITER:
				return res.getString("CreateCSV.error.ERROR_NOT_PAIR_DELIMITER");
				
			case ERROR_NOT_EXIST_VALUE_BETWEEN_DELIMITERS:
				return res.getString("CreateCSV.error.ERROR_NOT_EXIST_VALUE_BETWEEN_DELIMITERS");
				
			case ERROR_ONLY_LINE_FEED_BETWEEN_DELIMITERS:
				return res.getString("CreateCSV.error.ERROR_ONLY_LINE_FEED_BETWEEN_DELIMITERS");

			case WARNING_NOT_FOUND_DELIMITER:
				return res.getString("CreateCSV.warning.WARNING_NOT_FOUND_DELIMITER");
	
			case WARNING_DUPLICATE_KEY:
				return res.getString("CreateCSV.warning.WARNING_DUPLICATE_KEY");
				
			case WARNING_NOT_FOUND_KEY:
				return res.getString("CreateCSV.warning.WARNING_NOT_FOUND_KEY");
		}
		
		return "";
	}

	
	/**
	 * パタンファイルの解析の結果から適切なエラーメッセージを取得する。
	 * @param type
	 * @return
	 */
	private String getParseErrorSendMessage(SAC_PARSE_ERROR_TYPE type) {
		
		// Every listed type maps to a resource message, and any other type takes the generic
		// pattern analysis text.
		switch(type) {
			case INVALID_DELIMITER_FORMAT:
				return res.getString("CreateCSV.error.INVALID_DELIMITER_FORMAT");
				
			case NOT_FOUND_DELIMITER:
				return res.getString("CreateCSV.warning.WARNING_NOT_FOUND_DELIMITER");
				
			case NOT_CLOSE_DELIMITER:
				return res.getString("CreateCSV.error.ERROR_NOT_PAIR_DELIMITER");
				
			case ITEM_LINESEPARATOR_ITEM:
				return res.getString("CreateCSV.error.ERROR_ONLY_LINE_FEED_BETWEEN_DELIMITERS");
				
			case ITEM_ITEM:
				return res.getString("CreateCSV.error.ERROR_NOT_EXIST_VALUE_BETWEEN_DELIMITERS");
				
			case DUPLICATE_KEY:
				return res.getString("CreateCSV.warning.WARNING_DUPLICATE_KEY");
				
			default:
				return res.getString("CreateCSV.Error.PatternFile.Analyze");
		}
	}
	
	
	/**
	 * ログに記載するMessageFormatのオブジェクト配列を作成するメソッド
	 * @param time 時刻
	 * @param currentCount 処理中の進捗番号
	 * @param totalCount 総処理数
	 * @param retultTypeString ログの種類
	 * @param message メッセージ
	 * @param ipAddress IPアドレス
	 * @param configFileName コンフィグファイル名
	 * @return Objectの配列
	 */
	private Object[] createMessageFormatObject(
			String time,
			int currentCount,
			int totalCount,
			String retultTypeString,
			String message,
			String ipAddress,
			String configFileName) {
		
		// Index order is what the format's argument numbers refer to: 0 time, 1 current count, 2
		// total, 3 result type, 4 message, 5 IP address, 6 config file name; counts are passed as
		// strings, so MessageFormat does not apply number grouping such as 1,000.
		return new Object[] {
						    				time,
						    				String.valueOf(currentCount),
						    				String.valueOf(totalCount),
						    				retultTypeString, 
											message,
											ipAddress,
											configFileName
									};
	}
	
	/**
	 * デフォルト形式のログに記載するオブジェクト配列を作成するメソッド
	 * @param time 時刻
	 * @param resultTypeString ログの種類
	 * @param message メッセージ
	 * @return Objectの配列
	 */
	private Object[] createDefaultLog(String time, String resultTypeString, String message ) {
		// The three-element form is used for parser alerts, which arise before any config entry is
		// being processed: 0 time, 1 result type, 2 message.
		return new Object[] {
				time,
				resultTypeString, 
				message
		};
	}
	

	/**
	 * パタンファイルの内容を取得する。
	 * @return パタンファイルの内容
	 * @throws CreateCSVException 
	 */
	private String getPatternFileContents() throws CreateCSVException {

		// パタンファイルを取得
		CreateCSVFileReader patternFileReader =
			new CreateCSVFileReader(
					csvInformation.getFilePathPattern());
		
		// Read failures propagate to createCSVData, which reports them as the pattern file access
		// error.
		return patternFileReader.getContents();
		
	}

	/**
	 * CSVデータ作成時などに発生するアラートを受け取るメソッド
	 * @param event 発行されたイベント
	 */
	public void notifyEvent_CsvEventListener (CreateCSVEvent event) {
		
		// Empty mapped text, for example from ERROR_READ_FILE, becomes the generic warning; on a
		// first run, alerts raised while the header is built see counters of 0 and empty IP and
		// file fields.
		String message = getCsvResultSendMessage(event.getType());
		if (message.length() <= 0) {
			message = res.getString("CreateCSV.Warning");
		}
		
		MessageFormat mfmt = new MessageFormat(
				res.getString("CreateCSV.log.format"));
		Object[] obj = createMessageFormatObject(
				SACCommonInfo.getDateTime(),
				currentExecuteCount, 
				totalExecuteCount,
				res.getString("CreateCSV.Log.Type.Warning"), 
				message,
				this.currentIPAddress,
				this.currentConfigfileName );
		
		// ログファイルに記録する
		setDetailLog(mfmt.format(obj));
									 
		// Code 3 marks the entry as a warning in the viewer; the run itself continues.
		notifyTelnetLogToRTLViewer(
				mfmt.format(obj),
				3);
		
	}
	
	/**
	 * パターンファイルを解析する際に発生するアラートを受け取るメソッド
	 * @param event 発生したイベント
	 */
	public void notifyEvent_SacParserEventListener (SACParserEvent event) {
		
		// Parser alerts carry no entry position, so the shorter default format is used instead of
		// the progress format.
		String message = getParseErrorSendMessage(event.getType());
		if (message.length() <= 0) {
			message = res.getString("CreateCSV.Warning");
		}
		
		MessageFormat mfmt = new MessageFormat(
				res.getString("CreateCSV.log.format.default"));
		Object[] obj = createDefaultLog(
				SACCommonInfo.getDateTime(),
				res.getString("CreateCSV.Log.Type.Warning"),
				message);
		
		// ログファイルに記録する
		setDetailLog(mfmt.format(obj));
									 
		notifyTelnetLogToRTLViewer(
				mfmt.format(obj),
				3);
		
	}
	
	/**
	 * テレネットログをデータベースに記録する
	 * @param taskName タスク名
	 * @param userName ユーザー名
	 * @param message ログ
	 * @param telnetLog 詳細ログ
	 */
	void insertTelnetLog(String taskName, String userName, String message, String telnetLog) {
		
		// テレネットログをDBに記録
		SACTelnetEngineLogObject telnetLogObject = new SACTelnetEngineLogObject();
		// The message holds the overall result text and the telnet log holds the accumulated
		// detailLog, so one row summarises the whole run.
		telnetLogObject.setTaskName(taskName);
		telnetLogObject.setMessage(message);
		telnetLogObject.setTelnetLog(telnetLog);
		telnetLogObject.setUserName(userName);
		
		try {
			// A database failure is not rethrown; its text goes to the text log, so
			// createCSVData's return value does not reflect it.
			LogAccessManager.insert(telnetLogObject);
		} catch (SACException sace) {
			SACTextLogWriter.getInstance().writeLog(-1
											, "Engine"
											, sace.toString());
		}
	}
	
}
