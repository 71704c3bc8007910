/*
 * Supplies the PostgreSQL implementations of the log, syslog and trap table accessors through
 * LogAccessFactory, so callers can depend on the abstract types alone. Each method builds a new
 * instance on every call; none is cached or shared between calls.
 */
package jp.co.cydelix.nms.sac.db.postgresql;

import jp.co.cydelix.nms.sac.db.dblogaccess.AbstractLogTableAccess;
import jp.co.cydelix.nms.sac.db.dblogaccess.AbstractSyslogTableAccess;
import jp.co.cydelix.nms.sac.db.dblogaccess.AbstractTrapTableAccess;
import jp.co.cydelix.nms.sac.db.dblogaccess.LogAccessFactory;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * ログアクセスインスタンス作成用クラス.<br>
 * Postgresql使用時に、ログアクセスの実体クラスを生成する。
 */
public class PostgresqlLogAccessFactory implements LogAccessFactory {

    /**
     * ログテーブルアクセス用オブジェクト作成.<br>
     * @throws SACException 
     */
	@Override
	public AbstractLogTableAccess createLogTableAccess() throws SACException {
        return new PostgresqlLogTableAccess();
	}

    /**
     * syslogテーブルアクセス用オブジェクト作成.<br>
     * @throws SACException 
     */
	@Override
	public AbstractSyslogTableAccess createSyslogTableAccess() throws SACException {
        return new PostgresqlSyslogTableAccess();
	}

    /**
     * trapテーブルアクセス用オブジェクト作成.<br>
     * @throws SACException 
     */
	@Override
	public AbstractTrapTableAccess createTrapTableAccess() throws SACException {
        return new PostgresqlTrapTableAccess();
	}
}
