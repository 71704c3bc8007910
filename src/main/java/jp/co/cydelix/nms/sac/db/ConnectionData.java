package jp.co.cydelix.nms.sac.db;

import java.sql.Connection;

import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * コネクションを自動更新するためのデータホルダ<br>
 * 
 *
 */
public class ConnectionData {

	/** DB接続の再接続間隔[ms] 1[hour] */
	private  final static long RECONNECT_INTERVAL = 3600000L;
 
	/** コネクション */
	private Connection conn = null;

	/** 最終利用時刻[ms] */
	private long lastUsedTime = 0L;

	/** DB名 */
	private String dbName = null;

	/**
	 * コンストラクタ
	 * 
	 * @param dbName DB名
	 * @throws SACException DB接続に失敗した場合
	 */
	public ConnectionData(String dbName) throws SACException {
		this.dbName = dbName;
		// A connect failure propagates out of the constructor, leaving no instance.
		this.conn = AccessUtilities.connect(dbName);
		this.lastUsedTime = System.currentTimeMillis();
	}
	
	/**
	 * コネクションを取得する
	 * 
	 * @return コネクション
	 * @throws SACException DB接続に失敗した場合
	 */
	public synchronized Connection getConnection() throws SACException {
		// The connection is replaced when it is null, for example after close, or when idle for at
		// least one hour (3,600,000 ms). The idle timer resets on each call, so a connection in
		// steady use is kept.
		if ((this.conn == null) || ((System.currentTimeMillis() - this.lastUsedTime) >= RECONNECT_INTERVAL)) {
			synchronized (this) {
				// The check is repeated under the lock so only one thread reconnects.
				if ((this.conn == null) || ((System.currentTimeMillis() - this.lastUsedTime) >= RECONNECT_INTERVAL)) {
					// 接続切断
					AccessUtilities.disconnect(conn);

					// 再接続
					this.conn = AccessUtilities.connect(dbName);
				}
			}
		}
		// The timestamp is updated under the lock.
		this.lastUsedTime = System.currentTimeMillis();
		return this.conn;
	}
	
	/**
	 * コネクションを閉じる
	 * 
	 * @throws SACException コネクションクローズに失敗した場合
	 */
	public void close() throws SACException {
		if (this.conn != null) {
			synchronized (this) {
				if (this.conn != null) {
					// 接続切断
					AccessUtilities.disconnect(this.conn);
					this.conn = null;
				}
			}
		}
	}
}
