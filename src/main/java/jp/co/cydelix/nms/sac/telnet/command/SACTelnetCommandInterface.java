/*
 * Contract for one device command. Implementations attach at most one listener per real-time log
 * kind, build a command list for an address, run it on a SACTelnetThread and detach the listeners.
 * The two config getters return captured backup or transfer text, which the base class leaves
 * empty.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import java.util.TooManyListenersException;

import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetThread;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTProgressEventListener;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTResultEventListener;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTTelnetEventListener;

public interface SACTelnetCommandInterface {
	/**
	 * Telnetコマンド実行をRTログに書き込むリスナーを設定する
	 *
	 * @param l
	 *            RTログに書き込むリスナー
	 * @throws TooManyListenersException
	 */
	void addRTProgressListener(SACRTProgressEventListener l) throws TooManyListenersException;

	/**
	 * Each remove method empties its slot so the matching add can succeed again; the base class
	 * implementations never throw.
	 */
	void removeThreadRTProgressListener();

	/**
	 * 判定結果をRTログ(結果ログ)に書き込むリスナーを設定する
	 *
	 * @param l
	 *            RTログ(結果ログ)に書き込むリスナー
	 * @throws TooManyListenersException
	 */
	void addRTResultListener(SACRTResultEventListener l)
			throws TooManyListenersException;

	void removeThreadRTResultListener();

	/**
	 * Telnetのコマンド実行結果をRTログ(Telnetログ)に書き込むリスナーを設定する
	 *
	 * @param l
	 *            RTログ(Telnetログ)に書き込むリスナー
	 * @throws TooManyListenersException
	 */
	void addRTTelnetListener(SACRTTelnetEventListener l)
			throws TooManyListenersException;

	void removeThreadRTTelnetListener();

	/**
	 * コマンドを実行する。
	 * @param thread
	 */
	boolean execute(SACTelnetThread thread);

	/**
	 * 実行するコマンドのリストを作成する。
	 * @param ipAddress
	 * @return
	 */
	boolean createCommandList(String ipAddress);

	/** コマンド番号を取得する。 */
	int getCommandNumber();

	/** コマンド番号を設定する。 */
	void setCommandNumber(int commandNumber);

	/** コンフィグバックアップ取得コマンド送信後からコンフィグバックアップが完了するまでの間に取得されたTELNETログのコマンドに、 バックアップ処理での受信データとなるコマンド情報を設定する。 */
	String getBackupConfig();

	/** コンフィグバックアップ取得コマンド送信後からコンフィグバックアップが完了するまでの間に取得されたTELNETログのコマンドに、 バックアップ処理での受信データとなるコマンド情報を設定する。 */
	String getTransferConfig();
}
