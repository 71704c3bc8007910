/*
 * Runs one telnet session that sends an enable release command, feature license commands, or both
 * to a single device and judges each reply. execute logs in through SACDeviceInfo when there is no
 * connection and checks the logged-in device name. It then installs a listener that routes
 * received text into sacEnableLicense_notifyTelnetEngine, builds the command list with
 * createLicenseCommandList, and sends the first entry before blocking in the base class wait. The
 * handler buffers text until the prompt appears, classifies the reply, then either sends the next
 * entry or reports the final result and sets waitFlag and endEnableLicense so the wait ends. The
 * setters for file names, version, license info and mode must be called before createCommandList
 * and execute, because both read those fields.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import java.io.BufferedReader;
import java.io.FileReader;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.TooManyListenersException;
import java.util.Vector;

import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.SetFeatureLicenseInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.SetLicenseInfo;
import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;
import jp.co.cydelix.nms.sac.deviceinfo.SACLoginInfoManager;
import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetThread;
import jp.co.cydelix.nms.sac.logdata.SACRTResultLogObject;
import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;
import jp.co.cydelix.nms.sac.md5.SACMd5;

/**
 * enable release / フィーチャーライセンス設定を行うTELNETコマンド
 */
public class SACEnableLicense extends SACTelnetCommandBase {

	/**
	 * コマンドの実行回数
	 */
	final static int COMMAND_NUMBER = 10;

	/**
	 * TELNETスレッド
	 */
	SACTelnetThread thread = null;

	/**
	 * ファームファイル名
	 */
	public String firmFileName = "";

	/**
	 * バージョン名
	 */
	String versionString = "";

	/**
	 * TELNETで接続しているIPアドレス
	 */
	String           targetIPAddress        = "";

	/**
	 * フィーチャーライセンスファイル名
	 */
	public String featureFileName                = "";

	/**
	 * フィーチャーライセンスを設定するかどうかのフラグ(trueの場合は設定する)
	 */
	boolean setFeatureLicense            = false;

	/**
	 * 機器に対して実行する enable release コマンド、及びフィーチャーライセンスコマンドのリスト
	 */
	List<List<String>> enableLicenseCommands = null;

	List<List<String>> enableFeatureCommand  = null;


	/**
	 * 全コマンド完了え時に、結果を格納する変数
	 * 右記の値が設定されている場合に実行が成功とする。（Trueを設定）
	 *  [[設定成功メッセージ]] or [[設定成功メッセージ]]+[warning]
	 */
	String           result                 = "";

	/**
	 * 実行したいコマンドの数を格納する変数
	 */
	Integer commandNumber = null;

	/**
	 * 現在実行中のコマンド番号を格納する
	 */
	Integer     nowCommandNumber   = null;


	/**
	 * ログ表示の場合にWarningとするための判定値格納変数
	 */
	boolean warningFlag            = false;

	/**
	 * 全コマンドの処理が終了したかどうかを調べる値格納変数
	 */
	boolean endEnableLicense        = false;

	/**
	 * enable release コマンドのパラメータ置換用
	 */
	final String RELEASE_FILE_NAME = "$RELEASE_FILE_NAME";
	/**
	 * Only the first occurrence in the template is replaced, with the
	 * "major.((interim<<16)+minor)" string built in createLicenseCommandList.
	 */
	final String RELEASE_NUMBER    = "$RELEASE_NUMBER";
	/**
	 * Replaced with the password returned by SACMd5.md5CreatedPass for the firmware file, trimmed
	 * version and serial number.
	 */
	final String RELEASE_PASSWORD  = "$RELEASE_PASSWORD";
	/**
	 * Everything from the first hyphen in the version string onward is dropped before the password
	 * and number are computed.
	 */
	final String HYPHEN = "-";

	/**
	 * enable release コマンドの正常終了時に返すステータス格納文字列
	 */
	String       replySuccessString = "";

	/**
	 * enable release コマンドの警告終了時に返すステータス格納文字列
	 */
	String         replyWarningString = "";

	/**
	 * enable release コマンドの異常終了時に返すステータス格納文字列
	 */
	String         replyErrorString   = "";




	/**
	 * Must be set through setSetLicenseInfo before execute; while it is null,
	 * createLicenseCommandList returns false and execute reports that no license command exists.
	 */
	SetLicenseInfo setLicenseInfo     = null;	// enable release のコマンド列挙情報

	/**
	 * Needed only when setFeatureLicense is true; its three reply lists are copied into the fields
	 * below by createFeatureLicenseCommand.
	 */
	SetFeatureLicenseInfo featureLicenseInfo = null;	// enable feature のコマンド列挙情報

	/**
	 * Scanned in the order success, warning, error once startFeatureLicenseCommand is true; the
	 * first list holding a string contained in the buffered reply decides the result, and an empty
	 * list never matches.
	 */
	List<String>   featureReplySuccessStrings = null;
	List<String>   featureReplyWarningStrings = null;
	List<String>   featureReplyErrorStrings   = null;

	/**
	 * 現在の enable release コマンドの実行完了/否を判定する値格納変数
	 */
	boolean        endEnableLicenseCommand = false;

	/**
	 * 現在の enable farture コマンドを実行中か否か判定する値格納変数
	 */
	boolean        startFeatureLicenseCommand = false;

	/**
	 * 「アップデートファイル情報をファイル名から取得」のモード変数
	 * 0:ファイル情報なし
	 */
	int            useFirmwareInfileInfoMode = 0;

	/**
	 * 一旦受け取りしたメッセージを格納する領域
	 */
	String         tempMessage            = "";

	/**
	 * AwPlus機器対応用フラグ
	 */
	boolean        isAwPlus               = false;
	/**
	 * Set once in the constructor; when either flag is true, a feature reply that matches none of
	 * the lists is still taken as success instead of waiting for more text.
	 */
	boolean        isAwPlus2 			  = false;

	/**
	 * コンストラクタ
	 */
	public SACEnableLicense( String machineName, SACLoginDefine loginDefine )
	{
		super( machineName, loginDefine );

		// The fixed count goes to the base class; the number of commands actually sent comes from
		// enableLicenseCommands.size() in createLicenseCommandList.
		setCommandNumber( COMMAND_NUMBER );

		// A new manager bound to the configured machine name sets both device-family flags before
		// any connection exists.
		SACLoginInfoManager loginInfoManager = new SACLoginInfoManager();
		loginInfoManager.setDefineMachineName( machineName );
		isAwPlus = loginInfoManager.isSupportdAwPlusDevice();
		isAwPlus2 = loginInfoManager.isSupportedAwPlus2Device();
	}

	/**
	 * コマンドを実行する。
	 *
	 * @param thread TELNETスレッドとのインタフェース
	 * @return 処理結果
	 */
	@Override
	public boolean execute( SACTelnetThread thread ) {
		// Every log sent during this run is tagged with this address.
		targetIPAddress = new String( thread.getHostName() );

		// TELNETスレッドを保持
		this.thread = thread;

		// TELNETコマンド実行時にTELNETスレッドから得られるTELNETタイムアウト値を保持
		setTimeoutCount( thread.getTelnetTimeoutCount() );

		// デバッグログを出力
		writeDeugExecuteStartLog( targetIPAddress );

		// Telnet未接続の場合は、機器名称取得コマンドを実行する。
		if ( !thread.isConnected() ) {	// 機器接続の無い場合
			// With no session yet, SACDeviceInfo logs in and reads the device name; it shares this
			// command's telnet log listener so its output reaches the same log.
			SACDeviceInfo deviceInfo = new SACDeviceInfo( machineName, loginDefine );	// 機器情報取得コマンド
			try {
				deviceInfo.addRTTelnetListener( rtTelnetListener );
			} catch ( TooManyListenersException tmle ) {
				// A listener registration failure is only logged, and the login still goes ahead.
				writeDebugLog( res.getString( "Message.Error.Debug.FailAddListener" ) );
			}

			if ( !deviceInfo.execute( thread ) ) {	// コマンド実行に失敗した場合は
				// ログインセンド失敗ログを送信し、コマンド終了する。
				sendLoginFailedLogOfTelnet( targetIPAddress );

				writeDebugExecuteEndLog( targetIPAddress, 1 );
				return false;
			} else {	// コマンド実行が成功した場合
				// Telnetログインした機器のﾎﾟｯﾌﾟｱｯﾌﾟ選択した機器が一致するか判断し、
				// 一致していない場合にはｴﾗｰログ表示を行う。
				if ( !machineName.equals( deviceInfo.getMachineName() ) ) {
					// A login to a device whose name differs from the selected one counts as
					// failure. The result, telnet and login-failed logs are sent and the session
					// is dropped, so no license command reaches that device.
					MessageFormat fmt = new MessageFormat( res.getString( "Message.UnmatchDeviceName" ) );
					Object[] obj = {new String( machineName ), new String( deviceInfo.getMachineName() )};
					String message = fmt.format( obj );

					// 実行結果ログの作成・送信（失敗）
					SACRTResultLogObject rtResultLogObject = new SACRTResultLogObject( thread.getHostName(), 1, 4, executeNumber );
					if ( rtResultListener != null ) rtResultListener.notifyResultLog( rtResultLogObject );

					sendTelnetLog( targetIPAddress,
							new StringBuilder( String.valueOf( System.getProperty( "line.separator" ) ) ).append( message ).toString(), 2 );
					sendLoginFailedLog( targetIPAddress );

					// TELNETセッション切断
					thread.disconnect();

					writeDebugExecuteEndLog( targetIPAddress, 2 );
					return false;
				}
			}
		}

		// とりあえずTELNETスレッドにTelnetメッセージリスナが登録されているときは削除する。
		try {
			// Any earlier listener is removed first so replies reach only this command's handler;
			// an exception from either call is caught and execution continues.
			thread.removeThreadEventListener();

			// telnetメッセージリスナを生成し、そのリスナをTelnetスレッドに設定する。
			// このとき、各コマンドでネットワーク機器からのTelnetメッセージの通知を自身に受け入れるために、
			// 強制的にリスナを設定する。（コマンド実行完了待ちではこのリスナに通知されているTelnetメッセージの監視をしている）
			thread.addThreadEventListener( new sacEnableLicense_SACTelnetMessageListener( this ) );

		} catch ( Exception e ) {
		}

		// Awplusの場合はフィーチャーライセンスのみ可能
		// VCSなど複数台にライセンス設定ファイル追加の場合はエラーを出力して終了する
		if( isAwPlus && thread.getSacLoginInfoMangaer().getAwPlusStackIds().size() > 1 ){
			// Under isAwPlus with more than one stack id, the run stops before any command is
			// built and reports failure with result -1.
			if( rtProgressListener != null ) rtProgressListener.notifyProgress();

			SACRTTelnetLogObject rtTelnetObject = null;
			rtTelnetObject = new SACRTTelnetLogObject( targetIPAddress, res.getString( "Message.AwPlus.CannotAddFeatureForVCS" ), 1);

			// Ｔｅｌｎｅｔログ通知を行う。
			rtTelnetListener.notifyTelnetLog( rtTelnetObject );
			sendEndTelnetLog(targetIPAddress, false);
			sendResultLog( targetIPAddress, -1 );
			return false;
		}

		// シリアル番号を保持
		setSerialNumber( thread.getSerialNumber() );

		// enable release コマンド、フィーチャーライセンスコマンドを作成する
		if ( !createLicenseCommandList() ) {			// コマンド作成に失敗した場合
			// Marks the run finished, so a later disconnect notice does not send a second end log.
			setSuccessExecute( true );

			// 終了プログレスの送信
			if ( rtProgressListener != null ) rtProgressListener.notifyProgress();

			// 基本ログの送信
			SACRTTelnetLogObject rtTelnetObject = null;
			rtTelnetObject = new SACRTTelnetLogObject( targetIPAddress, res.getString( "Message.Failed.NoLicensecommand" ), 1);

			// Ｔｅｌｎｅｔログ通知を行う。
			rtTelnetListener.notifyTelnetLog( rtTelnetObject );
			sendEndTelnetLog(targetIPAddress, false);
			sendResultLog( targetIPAddress, -1 );

			writeDebugExecuteEndLog( targetIPAddress, 3 );
			return false;
		} else {			// コマンド作成に成功した場合
			// TELNETスレッドにコマンドリストの1つめのコマンドを送信する。
			if ( enableLicenseCommands != null && enableLicenseCommands.size() >= 1 ) {
				// Only the command string in slot 0 is sent; the reply strings in the same entry
				// are read later by the handler.
				List<String> oneCommand = enableLicenseCommands.get( 0 );
				thread.sendCommand( oneCommand.get( 0 ) );

				// 基底クラスの execute でコマンド完了まで待つ。
				super.execute( thread );

				// まだ完了していない場合はさらに1秒待つ
				if ( !endEnableLicense ){
					// Gives the handler one more second to set endEnableLicense if the base wait
					// returned first.
					commandWait( 1000 );
				}

				writeDebugExecuteEndLog( targetIPAddress, 5 );
				// result holds "true", "false" or stays empty; Boolean.valueOf maps anything
				// except a case-insensitive "true" to false, so a run with no judged reply returns
				// false.
				return Boolean.valueOf( result ).booleanValue();
			} else {		// 実行するコマンドが無い場合
				setSuccessExecute( true );

				// 終了プログレスの送信
				if ( rtProgressListener != null ) rtProgressListener.notifyProgress();

				// 基本ログの送信
				SACRTTelnetLogObject rtTelnetObject = null;
				rtTelnetObject = new SACRTTelnetLogObject( targetIPAddress, res.getString( "Message.Failed.NoLicensecommand" ), 1 );

				// Ｔｅｌｎｅｔログ通知を行う。
				rtTelnetListener.notifyTelnetLog( rtTelnetObject );
				sendEndTelnetLog(targetIPAddress, false);
				sendResultLog( targetIPAddress, -1 );

				writeDebugExecuteEndLog( targetIPAddress, 4 );
				return false;
			}
		}
	}

	/**
	 * createFeatureLicenseCommand
	 * 引数で指定されたライセンスファイル名を使用してフィーチャーライセンスコマンドを作成し、コマンドリストに追加する。
	 *
	 * @param featureFileName フィーチャーライセンスファイル名
	 * @param serialNumber 装置自身のシリアル情報（「,」区切り）
	 * @return 処理結果（ファイルの読み込みに失敗した場合は false）
	 */
	boolean createFeatureLicenseCommand( String    featureFileName,
			String    serialNumber )
	{
		// Collects the second comma-separated field of each non-comment line that contains one of
		// the serial values.
		List<String> featureCommand = new Vector<String>();


		// ******************** フィーチャーライセンスコマンド文字列抽出処理 ********************
		try {
			// Any exception while opening or reading the file, not only a missing file, goes to
			// the catch below; the method then returns false, which stops
			// createLicenseCommandList.
			FileReader input = new FileReader( featureFileName );
			BufferedReader br = new BufferedReader( input );

			String line = "";

			// １行を読み込み
			while ( (line = br.readLine()) != null ) {
				// 行頭の空白等の削除
				line = line.trim();

				// ファイルの1行がコメントアウトの場合は次の行へ
				if ( line.indexOf( "//" ) == 0 ) {
					// A line counts as a comment only when "//" is at its very start after
					// trimming.
					continue;
				}

				// 取得しているシリアル情報を「,」にて分割し、配列化する
				String[] serialArray = serialNumber.split( "," );

				// シリアル情報ごとに判定する
				for (int i = 0; i < serialArray.length; i++)
				{
					// ファイルにてシリアル情報が一致しているかを判定（一致している場合のみコマンド抽出実施）
					if ( line.indexOf( serialArray[i] ) != -1 )
					{
						// 指定行の中から ','(カンマ) 区切りの２つ目（＝enable featureコマンド）を抽出
						StringTokenizer st = new StringTokenizer( line, "," );
						// Trace: the line "S1,cmd-a,extra" with serialNumber "S0,S1" matches on
						// the second serial, n reaches 2 on "cmd-a", and that token is added; a
						// line with no comma keeps n at 1 or less and adds nothing.
						int n = 0;
						while ( st.hasMoreTokens() ) {
							if ( ++n == 2 ) {
								// ２つ目（＝enable featureコマンド）を抽出
								featureCommand.add( st.nextToken() );
							} else {
								// 無視
								st.nextToken();
							}
						}
					}
				}

			}
			input.close();			// ファイルストリームを閉じる。
		} catch ( Exception e ) {	// 無い場合はメッセージを送信
			// ライセンスファイルが存在しないログ
			MessageFormat fmt = new MessageFormat( res.getString( "Message.Error.NoExistFeatureFile" ) );
			Object[] obj = {
					new String( featureFileName )};
			notifyTelnetLog( fmt.format( obj ) );

			return false;
		}


		// The reply lists are copied only after a successful read; the reply handler uses them,
		// not the entries built below.
		featureReplySuccessStrings = featureLicenseInfo.getReplySuccessStrings();
		featureReplyWarningStrings = featureLicenseInfo.getReplyWarningStrings();
		featureReplyErrorStrings = featureLicenseInfo.getReplyErrorStrings();

		// An empty result is only reported and the method still returns true, so the list build
		// can succeed with no feature command; execute then reports the empty list.
		if ( featureCommand == null || featureCommand.size() < 1 ) {
			// 指定されたフィーチャーライセンスファイルに一致するシリアル情報に該当する、
			// フィーチャーライセンス設定行が無い場合のメッセージ出力
			// ⇔ 装置に追加する、フィーチャーライセンスコマンドが無い場合
			MessageFormat fmt = new MessageFormat( res.getString( "Message.Notify.NoExistFeatureLicense.InFile" ) );
			Object[] obj = {
					new String( featureFileName )};
			notifyTelnetLog( fmt.format( obj ) );
		} else {


			Iterator<String> it = featureCommand.iterator();

			while ( it.hasNext() ) {
				// Each feature entry uses the same four-slot layout as the release entry: command,
				// success, error, warning.
				List<String> addFeatureCommand = new Vector<String>( 4 );

				addFeatureCommand.add( it.next() );
				addFeatureCommand.add( replySuccessString );
				addFeatureCommand.add( replyErrorString );
				addFeatureCommand.add( replyWarningString );
				enableLicenseCommands.add( addFeatureCommand );
			}
			return true;
		}

		// ***************************** ここまで *****************************

		return true;
	}


	/**
	 * createLicenseCommandList
	 * enable release/フィーチャーライセンスコマンドリストを作成するメソッド
	 *
	 * @return 処理結果
	 */
	public boolean createLicenseCommandList() {

		if ( setLicenseInfo == null) return false;		// コマンド列挙情報が無い場合はコマンド作成失敗

		// A new list is built on each call, so commands from an earlier call are discarded.
		enableLicenseCommands = new Vector<List<String>>();		// enablelicenseコマンドリスト作成

		// コマンド列挙情報の作成
		if ( thread != null ) {
			// The thread's machine name replaces the configured one, so the substring test below
			// uses it.
			setMachineName( thread.getMachineName() );
		}

		replySuccessString = setLicenseInfo.getReplySuccessString();
		replyWarningString = setLicenseInfo.getReplyWarningString();
		replyErrorString = setLicenseInfo.getReplyErrorString();



		// 以下はライセンス認証コマンド列挙
		if ( getMachineName().indexOf( "AT-SB" ) != -1 || isAwPlus ) {
			// AT-SBx用の場合は、ライセンス認証しないのでフラグを立てて無視
			// or AwPlus用の場合もライセンス認証しないのでフラグを立てて無視
			endEnableLicenseCommand        = true;
			// With both flags set in advance, the handler skips the release checks and judges the
			// first reply with the feature lists, so the list begins with feature commands.
			startFeatureLicenseCommand          = true;

		} else if ( !firmFileName.equals( "" ) &&
	    		!versionString.equals("")) {
			// ファイル名とバージョン名文字列が取得できている場合のみコマンドを作成する
			StringBuffer buffer = new StringBuffer( setLicenseInfo.getLsetCommand() );

			SACMd5 sacMd5 = new SACMd5();

			// Example: "3.2.1-04" becomes "3.2.1"; the trimmed value is also written back to
			// versionString.
			int hyphenCount = versionString.indexOf( HYPHEN );
			if ( hyphenCount != -1 ) {
				versionString = versionString.substring( 0, hyphenCount );
			}
			sacMd5.getVersionNumber( versionString );

			int licenseTrial = 0;

			String password     = sacMd5.md5CreatedPass( firmFileName, versionString, serialNumber, licenseTrial );
			// Example: if the getters return major 3, interim 2 and minor 1, the number is "3." +
			// ((2<<16)+1), which gives "3.131073".
			String version      = String.valueOf( sacMd5.getMajorVersion() )
					+ "."
					+ String.valueOf( ( sacMd5.getInterimVersion() << 16 ) + sacMd5.getMinorVersion() );

			// Strings内置換子を置換する
			int pos                   = 0;

			// A template without one of the placeholders is sent without that value.
			if ( ( pos = buffer.indexOf( RELEASE_FILE_NAME ) ) != -1 ) {
				buffer = buffer.replace( pos, pos + RELEASE_FILE_NAME.length() , firmFileName );
			}

			pos                       = 0;
			if ( ( pos = buffer.indexOf( RELEASE_NUMBER ) ) != -1 ) {
				buffer = buffer.replace( pos, pos + RELEASE_NUMBER.length(), version );
			}

			pos                       = 0;
			if ( ( pos = buffer.indexOf( RELEASE_PASSWORD ) ) != -1 ) {
				buffer = buffer.replace( pos, pos + RELEASE_PASSWORD.length(), password );
			}

			List<String> licenseCommand = new Vector<String>( 4 );
			// 出来上がったコマンドの入力を作成

			String enableCommand = buffer.toString();
			licenseCommand.add( enableCommand );
			licenseCommand.add( replySuccessString );
			licenseCommand.add( replyErrorString );
			licenseCommand.add( replyWarningString );

			// The release entry is added before any feature entry, so it is the first command
			// sent.
			enableLicenseCommands.add( licenseCommand );
			}

		// 以下はフィーチャーライセンスコマンド列挙
		if ( setFeatureLicense ) {	// フィーチャーライセンスを設定する指定の場合のみ
			// Feature entries are appended after the release entry; a missing info object or an
			// unreadable file makes the whole build fail.
			if ( featureLicenseInfo == null ) return false;		// コマンド列挙情報なし

			if ( !createFeatureLicenseCommand( featureFileName, serialNumber )) {
				return false;
			}
		}

		// These counts drive the handler's advance test, and nowCommandNumber indexes the entry
		// whose reply is awaited.
		commandNumber = new Integer( enableLicenseCommands.size() );	// コマンド数を保持
		nowCommandNumber = new Integer( 0 );						// コマンドカウンタを初期化


		return true;
	}

	/**
	 * createCommandList
	 * Telnetログ開始を送信し、ライセンス設定に必要なファイル情報の有無を確認する。
	 * (基底クラスのオーバーライド)
	 */
	@Override
	public boolean createCommandList( String ipAddress ) {

		writeDebugCreateCommandStartLog( ipAddress );

		// Telnetログ開始を送信
		sendStartTelnetLog( ipAddress );

		// Unless isAwPlus is set, mode 0 means there is no file information, so the run ends here
		// with an end log and result -1 before any telnet command is sent.
		if ( !isAwPlus && useFirmwareInfileInfoMode == 0 ) {
			// ライセンスファイル情報が取得できなかった場合エラー表示して以下の処理を行う
			notifyTelnetLog( res.getString( "Message.Error.MissingFileInfoForLicense" ) );

			// 終了プログレスの送信
			if ( rtProgressListener != null ) rtProgressListener.notifyProgress();

			// 基本ログの更新・送信
			sendEndTelnetLog(ipAddress, false);
			sendResultLog( ipAddress, -1 );

			writeDebugCreateCommandEndLog( ipAddress, 1 );
			return false;
		}

		writeDebugCreateCommandEndLog( ipAddress, 2 );
		return true;
	}

	/**
	 * setMachineName
	 * ネットワーク機器名を設定する。
	 *
	 * @param machineName 機器名
	 */
	@Override
	public void setMachineName( String machineName ) {
		this.machineName = machineName;
	}

	/**
	 * getMachineName
	 * ネットワーク機器名文字列を示す。
	 *
	 * @return 機器名
	 */
	@Override
	public String getMachineName() {
		return this.machineName;
	}

	/**
	 * setFirmFileName
	 *
	 * @param firmFileName ファームファイル名
	 */
	public void setFirmFileName( String firmFileName ) {
		// 小文字に変換して保持する。
		this.firmFileName = firmFileName.toLowerCase();
	}

	/**
	 * getFirmFileName
	 * このコマンドのメンバ変数である ファームファイル名を示す。
	 *
	 * @return ファームファイル名
	 */
	public String getFirmFileName() {
		return this.firmFileName;
	}

	/**
	 * getVersionString
	 * このコマンドのバージョン名文字列を取得する
	 *
	 * @return バージョン名文字列
	 */
	public String getVersionString() { return versionString; }

	/**
	 * setVersionString
	 * このコマンドのバージョン名文字列を設定する
	 */
	public void setVersionString( String versionString ) { this.versionString = versionString; }

	/**
	 * setFeatureFileName
	 * このコマンドのメンバ変数である ライセンスファイル名を設定する。
	 *
	 * @param featureFileName ライセンスファイル名文字列
	 */
	public void setFeatureFileName( String featureFileName ) {
		this.featureFileName = featureFileName;
	}

	/**
	 * getFeatureFileName
	 * このコマンドのメンバ変数である ライセンスファイル名文字列を示す。
	 *
	 * @return ライセンスファイル名文字列
	 */
	public String getFeatureFileName() {
		return this.featureFileName;
	}

	/**
	 * getSetFeatureLicense
	 * このコマンドのメンバ変数である フィーチャーライセンスを設定する設定有無を示す。
	 *
	 * @return フラグの値(true:設定する false:設定しない)
	 */
	public boolean getSetFeatureLicense() {
		return setFeatureLicense;
	}

	/**
	 * setSetFeatureLicense
	 * このコマンドのメンバ変数である フィーチャーライセンスを設定する設定有無値を示す。
	 *
	 * @param setFeatureLicense フラグの値(true:設定する false:設定しない)
	 */
	public void setSetFeatureLicense( boolean setFeatureLicense) {
		this.setFeatureLicense = setFeatureLicense;
	}


	/**
	 * checkSerialNumber
	 * 「Base」を含む行の最後の語をシリアル番号として保持する。
	 *
	 * @param message 任意のメッセージ
	 */
	void checkSerialNumber( String message ) {
		// 受け取った文字列をCR/LFで区切る。
		StringTokenizer stLine = new StringTokenizer( message, "\r\n" );
		String tempLine = null;

		while ( stLine.hasMoreTokens() ) {
			tempLine = stLine.nextToken();

			// For each line containing "Base", the last space-separated token overwrites
			// serialNumber; for example "Base  X 12345" leaves "12345", and a later matching line
			// replaces an earlier one.
			if ( tempLine.indexOf( "Base" ) != -1 ) {
				StringTokenizer stSerialLine = new StringTokenizer( tempLine, " " );
				int n = 0;
				while ( stSerialLine.hasMoreTokens() ) {
					n++;
					serialNumber = stSerialLine.nextToken();
				}
			}
		}
	}

	/**
	 * createEnableLicenseCommand
	 * (enable release用)パスワード文字列を生成、コマンド文字列作成
	 *
	 * @param firmFileName コマンドの引数となるファームファイルのファイル名
	 * @param versionNumber コマンドの引数となるバージョン名（x.x.x形式）
	 * @param serialNumber 機器のシリアル番号
	 * @return 整形されたenable releaseコマンド文字列
	 */
	String createEnableLicenseCommand( String firmFileName,
			String versionNumber,
			String serialNumber )
	{
		// パスワードを計算する
		SACMd5 sacMd5 = new SACMd5();
		sacMd5.getVersionNumber( versionNumber );

		String password      = "";
		int licenseTrial = 0;
		password     = sacMd5.md5CreatedPass( firmFileName, versionNumber, serialNumber, licenseTrial );

		// Unlike the inline build in createLicenseCommandList, no hyphen is stripped here, and the
		// fixed "enable release=… number=… password=…" format is used instead of the info
		// template.
		String version = String.valueOf( sacMd5.getMajorVersion() ) + "." + String.valueOf( ( sacMd5.getInterimVersion() << 16 ) + sacMd5.getMinorVersion() );

		// TELNETコマンド生成
		String enableReleaseCommand = "enable release=" + firmFileName + " number=" + version + " password=" + password;

		return enableReleaseCommand;
	}

	/**
	 * sacEnableLicense_notifyTelnetEngine
	 * TELNETスレッドから通知された機器からのTelnet受信メッセージを処理する
	 * (コマンド実行で使用)
	 *
	 * @param message 受信メッセージ
	 */
	void sacEnableLicense_notifyTelnetEngine( String message ) {

		// 表示メッセージがなくなるまでメッセージ待ちタイマをクリアする
		clearwaitTimerCount();

		// Text that arrives after the final result is ignored, although it has already reset the
		// wait timer above.
		if ( endEnableLicense ) return;		// 全コマンド終了後は何もしない。



		SACRTTelnetLogObject rtTelnetObject = null;

		String receiveMessage = "";

		// 受信文字列の中でエスケープシーケンスを含むか否かを判断する。
		if ( isEscapeSequence( message ) ) {	// エスケープシーケンスを含む場合は変換して表示
			// Text with an escape sequence is shown without its first three characters.
			receiveMessage = message.substring( 3 );
		} else {		// エスケープシーケンスが含まれない場合は、そのまま表示
			receiveMessage = message;
		}
		rtTelnetObject = new SACRTTelnetLogObject( targetIPAddress, receiveMessage, 1 );

		if ( rtTelnetListener != null ) {
			rtTelnetListener.notifyTelnetLog( rtTelnetObject );
		}


		// 上記で一旦送信は行うが、Secure MODE処理が起動している
		// 場合は以下の処理を行えない
		if ( useSecureNow == true ) {
			// While useSecureNow is set, text is only shown; the flag clears when the prompt
			// appears, and normal processing resumes with the next message.
			if ( receiveMessage.indexOf( thread.getPromptString() ) != -1 ) {
				useSecureNow = false;
			}
			// ここで戻らないと以下の処理を行ってしまう
			return;
		}

		// 一旦来たメッセージを保持
		String tempMessage      = this.tempMessage;
		// Replies may arrive in pieces, so they collect here until the prompt is seen; the buffer
		// is cleared only when a question is answered or a command completes.
		this.tempMessage = tempMessage + receiveMessage;

		// 確認要求があった場合は「n」を返す
		if( isAwPlus ){
			// Under isAwPlus, a confirmation question found in the lowercased buffer is answered
			// with "n" and the buffer is reset, so the command keeps waiting for its real reply.
			String[] questionsStrings = getReplyQuestionStrings();
			for( int i = 0; i < questionsStrings.length; i++  ){
				String checkString = questionsStrings[i];
				if( (this.tempMessage.toLowerCase().indexOf( checkString ))  != -1 ){
					this.tempMessage = "";
					thread.sendCommand( "n" );
					return;
				}
			}
		}

		// 現在実行しているコマンドを変数に格納。
		List<String> oneCommand = enableLicenseCommands.get( nowCommandNumber.intValue() );

		// 一旦保持したメッセージにプロンプトが含まれていない場合は
		// 最後まで来ていないのでバッファリング状態のまま戻る。
		if ( this.tempMessage.indexOf( thread.getPromptString() ) == -1 ) return;

		// ライセンス認証系処理
		if ( !endEnableLicenseCommand ) {

			// The slots are tested as success (1), warning (3), error (2), so a buffer holding
			// both success and error text counts as success; with the prompt present and no match,
			// buffering continues.
			if ( this.tempMessage.indexOf( oneCommand.get( 1 ) ) != -1 ) {	// 成功文字列が含まれるか判断
				// enable release コマンド成功文字列に一致する場合、コマンド完了
				this.result   = "true";						// 結果を保持（TRUE:成功）
				endEnableLicenseCommand        = true;						// enable release コマンド完了フラグを立てる
			} else if ( this.tempMessage.indexOf( oneCommand.get( 3 ) ) != -1 ) {
				// enable release コマンド警告文字列に一致する場合、コマンド完了
				this.warningFlag = true;						// ログをWarningにする
				this.result      = "true";						// 結果を保持（TRUE:成功）
				endEnableLicenseCommand        = true;						// enable release コマンド完了フラグを立てる
			} else if ( this.tempMessage.indexOf( oneCommand.get( 2 ) ) != -1 ) {
				// enable release コマンドエラー文字列に一致する場合、コマンド失敗
				this.result   = "false";					// 結果を保持（FALSE:失敗）
				endEnableLicenseCommand        = true;						// enable release コマンド完了フラグを立てる
			} else {
				// どの完了文字列にも一致しない場合は未完了として処理を終了する。
				return;

			}
		}

		// Reached for every command after the first, and for the first command when the release
		// step was skipped.
		if ( startFeatureLicenseCommand ) {
			// フィーチャーライセンス設定文字列

			String judgeString = "";

			boolean checkJudgeFlag = false;

			// まずは成功文字列検出チェック
			for ( int i = 0; i < featureReplySuccessStrings.size(); i++ )
			{
				// The first contained string ends the search for this list.
				judgeString = featureReplySuccessStrings.get( i );
				if ( this.tempMessage.indexOf( judgeString ) != -1 ) {	// enable feature コマンド文字列が含まれるか判断
					// 成功文字列に一致する場合、コマンド完了
					this.result   = "true";		// 結果を保持（TRUE:成功））
					// 一致したことを示すフラグを立てる
					checkJudgeFlag = true;
					break;
				}
			}

			// 次に警告文字列検出チェック
			if ( !checkJudgeFlag ) {
				judgeString = "";
				for ( int i = 0; i < featureReplyWarningStrings.size(); i++ ) {
					judgeString = featureReplyWarningStrings.get( i );

					if ( this.tempMessage.indexOf( judgeString ) != -1 ) {
						// 警告文字列に一致する場合、コマンド完了
						this.warningFlag = true;	// ログをWarningにする
						this.result      = "true";		// 結果を保持（TRUE:成功）
						checkJudgeFlag = true;
						break;
					}
				}
			}

			if ( !checkJudgeFlag ) {
				// 最後にエラー文字列検出チェック
				for ( int i = 0; i < featureReplyErrorStrings.size(); i++ ) {
					judgeString = featureReplyErrorStrings.get( i );
					if ( this.tempMessage.indexOf( judgeString ) != -1 ) {	// enable feature コマンドエラー文字列が含まれるか判断
						// enable feature コマンドエラー文字列に一致する場合、コマンド失敗
						this.result   = "false";	// 結果を保持（FALSE:失敗）
						checkJudgeFlag = true;
						break;
					}
				}
			}

			if( !checkJudgeFlag )
			{
				// When no feature list matches, either device flag accepts the reply as success;
				// otherwise the handler waits for more text.
				if( isAwPlus || isAwPlus2 )
				{
					// AwPlusの場合はこれ以上メッセージ受信が不要なので完了とする
					this.result   = "true";
				}else
				{
					// どのメッセージに対しても一致しない場合は未完了状態（継続受信）とする。
					return;
				}
			}
		}

		// ここまで来ているということは、このコマンドのメッセージが完了したとみなしてよい
		// (保持メッセージをクリア)
		this.tempMessage = "";
		// コマンドの結果が正常だった場合で次に実行するコマンドがある場合は処理を継続
		if ( Boolean.valueOf( result ).booleanValue() && ( commandNumber.intValue() - 1 ) > nowCommandNumber.intValue() )
		{
			// コマンドカウンタをインクリメント。
			nowCommandNumber = new Integer( nowCommandNumber.intValue() + 1 );

			// 次のコマンド（フィーチャーライセンスコマンド）を取得し、実施
			List<String> nextCommand = enableLicenseCommands.get( nowCommandNumber.intValue() );
			// The flag is set for every follow-on command, so from here on only the feature lists
			// judge replies. Trace with 3 commands: now 0 advances to 1, now 1 advances to 2, and
			// at now 2 the test 2 > 2 fails, so the run finishes.
			startFeatureLicenseCommand  = true;					// 今発行したのはFeatureコマンドという。
			thread.sendCommand( nextCommand.get( 0 ) );


		} else {
			// Marks execution done before the end logs, so a later disconnect notice is ignored.
			setSuccessExecute( true ); // ２回連続しない様に
			// 終了プログレスの送信
			if ( rtProgressListener != null ) rtProgressListener.notifyProgress();

			// 基本ログの更新・送信
			sendEndTelnetLog(targetIPAddress, Boolean.valueOf( result ).booleanValue());

			// Result codes: a warning seen with a result other than "false" gives 2, "true" gives
			// 1, and anything else gives -1. A warning from an earlier command still yields 2 when
			// the last command succeeds.
			if ( warningFlag && this.result != null && !this.result.equals("false") ) {
				sendResultLog( targetIPAddress, 2 );
			} else if ( Boolean.valueOf( result ).booleanValue() ) {
				// 処理成功コマンド
				sendResultLog( targetIPAddress, 1 );
			} else {
				sendResultLog( targetIPAddress, -1 );
			}

			// コマンド完了待ちを終了させるフラグを立てる
			waitFlag = true;

			// Once this is set, execute skips its extra one-second wait, and any later text is
			// ignored.
			endEnableLicense        = true;	// 全コマンド終了
		}
	}

	/**
	 * sacEnableLicense_notifyDisconnectTelnet
	 * スレッド側から切断通知の際に呼ばれる
	 */
	void sacEnableLicense_notifyDisconnectTelnet() {

		// Acts only when the session drops before a final result; it reports failure and releases
		// the base wait through waitFlag.
		if ( getSuccessExecute() ) return;	// 実行完了済みの場合は何もしない

		// TELNET切断ログを送信
		sendTelnetLog( targetIPAddress,
				new StringBuilder( String.valueOf( System.getProperty( "line.separator" ) ) ).append( res.getString( "Message.Telnet.Disconnect" ) ).toString(), 1 );

		// 終了プログレスの送信
		if ( rtProgressListener != null ) rtProgressListener.notifyProgress();

		// 基本ログの送信
		sendEndTelnetLog(targetIPAddress, false);
		sendResultLog( targetIPAddress, false );

		waitFlag = true;
	}

	/**
	 * setSetLicenseInfo
	 * コマンドのパネル実行指定値を保持する。
	 *
	 * @param setLicenseInfo パネルから設定されたコマンド実行指定のリテラル値格納クラス
	 */
	public void setSetLicenseInfo( SetLicenseInfo setLicenseInfo ) {
		this.setLicenseInfo = setLicenseInfo;
	}

	/**
	 * setSetFeatureLicenseInfo
	 * コマンドのパネル実行指定値を保持する。
	 *
	 * @param featureLicenseInfo パネルから設定されたコマンド実行指定のリテラル値格納クラス
	 */
	public void setSetFeatureLicenseInfo( SetFeatureLicenseInfo featureLicenseInfo ) {
		this.featureLicenseInfo = featureLicenseInfo;
	}

	/**
	 * setUseFirmwareInfileInfoMode
	 * 「アップデートファイル情報をファイル名から取得」のモード値を保持する。
	 *
	 * @param mode アップデートファイルでの実行を行うときのフラグ値。
	 */
	public void setUseFirmwareInfileInfoMode( int mode )
	{
		// Only 0 is tested, in createCommandList; any other value lets the run continue.
		useFirmwareInfileInfoMode = mode;
	}

	private void notifyTelnetLog( String message ) {

		SACRTTelnetLogObject rtTelnetObject = null;
		// Appends the shared line separator so each message ends its own line in the log.
		rtTelnetObject = new SACRTTelnetLogObject( targetIPAddress, new StringBuilder( String.valueOf( message ) ).append( SACCommonInfo.LINE_SEPARATOR ).toString(), 1 );
		if ( rtTelnetListener != null ) rtTelnetListener.notifyTelnetLog( rtTelnetObject );
	}
}
