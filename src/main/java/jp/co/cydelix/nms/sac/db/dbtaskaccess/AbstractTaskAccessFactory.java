/*
 * Creates the task database access objects by class name. Each factory method appends a fixed
 * simple class name to the prefix from the subclass's getPathTop. It then passes that string, with
 * the abstract type expected back, to AccessUtilities.creator. createDefineTableAccessMap does
 * this for seven definition tables and keys the results by DefineTableAccess.Type. The other three
 * methods create one access object each in the same way.
 */
package jp.co.cydelix.nms.sac.db.dbtaskaccess;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.cydelix.nms.sac.db.AccessUtilities;
import jp.co.cydelix.nms.sac.msgres.SACException;

public abstract class AbstractTaskAccessFactory implements TaskAccessFactory {

    /**
     * Each call builds a new LinkedHashMap, so iteration follows insertion order: connection,
     * file, log, login, operation, reboot, server. This is also the declaration order of
     * DefineTableAccess.Type.
     */
    public Map<DefineTableAccess.Type, DefineTableAccess>
    createDefineTableAccessMap() throws SACException {

        // getPathTop is called once per name and no separator is added, so a prefix "a.b." yields
        // "a.b.ConnectionDefineTableAccess"; any trailing dot must come from getPathTop.
        String connDefineTableAccessPath
            = this.getPathTop() + "ConnectionDefineTableAccess";
        String fileDefineTableAccessPath
            = this.getPathTop() + "FileDefineTableAccess";
        String logDefineTableAccessPath
            = this.getPathTop() + "LogDefineTableAccess";
        String loginDefineTableAccessPath
            = this.getPathTop() + "LoginDefineTableAccess";
        String operationDefineTableAccessPath
            = this.getPathTop() + "OperationDefineTableAccess";
        String rebootDefineTableAccessPath
            = this.getPathTop() + "RebootDefineTableAccess";
        String serverDefineTableAccessPath
            = this.getPathTop() + "ServerDefineTableAccess";

        Map<DefineTableAccess.Type, DefineTableAccess> defMap = null;
        defMap = new LinkedHashMap<DefineTableAccess.Type,
                                   DefineTableAccess>();
        // Keys, class names and expected types are paired by hand here. Adding a table therefore
        // needs a path variable, a Type constant and a put call in step.
        defMap.put(DefineTableAccess.Type.CONNECTION_DEFINE,
                AccessUtilities.creator(connDefineTableAccessPath,
                        AbstractConnectionDefineTableAccess.class));
        defMap.put(DefineTableAccess.Type.FILE_DEFINE,
                AccessUtilities.creator(fileDefineTableAccessPath,
                        AbstractFileDefineTableAccess.class));
        defMap.put(DefineTableAccess.Type.LOG_DEFINE,
                AccessUtilities.creator(logDefineTableAccessPath,
                        AbstractLogDefineTableAccess.class));
        defMap.put(DefineTableAccess.Type.LOGIN_DEFINE,
                AccessUtilities.creator(loginDefineTableAccessPath,
                        AbstractLoginDefineTableAccess.class));
        defMap.put(DefineTableAccess.Type.OPERATION_DEFINE,
                AccessUtilities.creator(operationDefineTableAccessPath,
                        AbstractOperationDefineTableAccess.class));
        defMap.put(DefineTableAccess.Type.REBOOT_DEFINE,
                AccessUtilities.creator(rebootDefineTableAccessPath,
                        AbstractRebootDefineTableAccess.class));
        defMap.put(DefineTableAccess.Type.SERVER_DEFINE,
                AccessUtilities.creator(serverDefineTableAccessPath,
                        AbstractServerDefineTableAccess.class));

        // If getPathTop or any creator call throws, the method exits with the exception and no
        // partly filled map is returned.
        return defMap;
    }

    public AbstractCreateCSVInformationTableAccess
    createCreateCSVInformationTableAccess() throws SACException {

        String path = this.getPathTop() + "CreateCSVInformationTableAccess";
        return AccessUtilities.creator(path,
                       AbstractCreateCSVInformationTableAccess.class);
    }

    public AbstractTaskTableAccess
    createTaskTableAccess() throws SACException {

        String path = this.getPathTop() + "TaskTableAccess";
        return AccessUtilities.creator(path, AbstractTaskTableAccess.class);
    }

    public AbstractJobTableAccess createJobTableAccess()
    throws SACException {

        String path = this.getPathTop() + "JobTableAccess";
        return AccessUtilities.creator(path, AbstractJobTableAccess.class);
    }

    /**
     * Every class name built above starts with this prefix, so changing it changes which concrete
     * implementations are created.
     */
    protected abstract String getPathTop() throws SACException;

}
