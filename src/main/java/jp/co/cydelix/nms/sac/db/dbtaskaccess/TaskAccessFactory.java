/*
 * Declares the calls that produce a map of definition-table access objects keyed by
 * DefineTableAccess.Type, plus the CSV-information, task and job table access objects.
 */
package jp.co.cydelix.nms.sac.db.dbtaskaccess;

import java.util.Map;

import jp.co.cydelix.nms.sac.msgres.SACException;

public interface TaskAccessFactory {

    Map<DefineTableAccess.Type, DefineTableAccess>
    createDefineTableAccessMap() throws SACException;

    AbstractCreateCSVInformationTableAccess
    createCreateCSVInformationTableAccess() throws SACException;

    AbstractTaskTableAccess createTaskTableAccess()
    throws SACException;

    AbstractJobTableAccess createJobTableAccess()
    throws SACException;

}
