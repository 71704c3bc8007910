/*
 * Supplies the three table accessors (log, syslog and trap), and creating any of them may fail
 * with SACException.
 */
package jp.co.cydelix.nms.sac.db.dblogaccess;

import jp.co.cydelix.nms.sac.msgres.SACException;

public interface LogAccessFactory {
	public AbstractLogTableAccess createLogTableAccess() throws SACException;
	
	/**
	 * Each returned accessor keeps its own connection map, which only its disconnect closes.
	 */
	public AbstractSyslogTableAccess createSyslogTableAccess() throws SACException;
	
	public AbstractTrapTableAccess createTrapTableAccess() throws SACException;
}
