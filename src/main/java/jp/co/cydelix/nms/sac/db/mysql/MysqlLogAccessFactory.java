/*
 * Hands out the MySQL implementations of the log, syslog and trap table access types through the
 * LogAccessFactory interface, so callers depend only on the abstract types.
 */
package jp.co.cydelix.nms.sac.db.mysql;

import jp.co.cydelix.nms.sac.db.dblogaccess.AbstractLogTableAccess;
import jp.co.cydelix.nms.sac.db.dblogaccess.AbstractSyslogTableAccess;
import jp.co.cydelix.nms.sac.db.dblogaccess.AbstractTrapTableAccess;
import jp.co.cydelix.nms.sac.db.dblogaccess.LogAccessFactory;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * MySQL用Factoryクラス.<br>
 * 
 */
public class MysqlLogAccessFactory implements LogAccessFactory {

	@Override
	public AbstractLogTableAccess createLogTableAccess() throws SACException{
		// Each call builds a new instance; nothing is cached or shared between calls.
		return new MysqlLogTableAccess();
	}

	@Override
	public AbstractSyslogTableAccess createSyslogTableAccess()  throws SACException{
		return new MysqlSyslogTableAccess();
	}

	@Override
	public AbstractTrapTableAccess createTrapTableAccess() throws SACException {
		return new MysqlTrapTableAccess();
	}

}
