/*
 * Polls with forced GetNext requests and keeps one response that grows over time. The first tick
 * requests the configured variables and stores the reply. Each later tick requests the object
 * after the last variable of the last stored table and appends the returned variables to that
 * table, so listeners receive the whole accumulated response. Counting, timeout reporting and
 * listener delivery follow Polling.
 */
package jp.co.cydelix.nms.snmpapi;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
* GetNext要求を一定間隔で継続して発行するクラスです。<br>
* 初回は設定されたMIB変数を要求し、以降は前回取得した最後のインスタンスの
* 次を要求して、取得結果を前回のレスポンスに追加していきます。<br>
* ループ間隔はデフォルトで1秒ですが、その他の間隔を指定することができます。
*/
public class PollingContinue extends Polling
{
    /**
     * Null until the first tick completes; afterwards it is the accumulated response that every
     * event carries.
     */
    SnmpResponse lastSnmpResponse = null;
    /**
    * addVariableで最後に指定された要求名を保持します。
    */
    String realRequestName = null;
    /**
    * ループするスレッド実装部分です。<br>
    * スレッドがinterruptされた場合に終了します。
    */
    @Override
    public void run()
    {
        // Because this run replaces Polling's, the thread calls this class's private getAndNotify;
        // the loop ends only when the thread is interrupted.
        while(true)
        {
            try
            {
                getAndNotify();
                Thread.sleep(interval * 1000);
            }
            catch(InterruptedException ie) { break; }
        }
    }
    /**
    * GetNext要求を送信し、結果をすべてのPollingEventListenerに通知します。<br>
    * ループ回数に達した場合は、pollingEndも通知します。
    */
    private void getAndNotify()
    {
        if((pollingCount > 0) && (eventCount >= pollingCount)) return;
        SnmpGet sg = new SnmpGet((SnmpSession)parent);
        SnmpVariable var = null;
        if(lastSnmpResponse != null)
        {
            if(lastSnmpResponse.getResponseCollection().isEmpty() == false)
            {
                // The response collection is cast to LinkedList, and the last variable of its last
                // table is where the walk continues.
                SnmpResponseTable srt = (SnmpResponseTable)((LinkedList)lastSnmpResponse.getResponseCollection()).getLast();
                Response res = srt.getResponse();
                var = res.getLastMibObject();
                try
                {
                    if(var != null) sg.addVariable(var.getOid().getName());
                }catch(NoSuchMibException ne){}
            }
        }
        else
            sg.setVariables(variableListForRoot);
        sg.setPseudoTable(pseudoTable);
        sg.setPseudoInfo(pseudoInfo);
        sg.setIndexNum(indexNum);
        // Forcing GetNext makes the agent return the object after each requested name rather than
        // the name itself, which is what lets each tick advance.
        sg.setForceGetNext(true);
        SnmpResponse newSr = sg.go();
        if(lastSnmpResponse != null)
        {
            List newResponseTableList = newSr.getResponseCollection();
            List lastResponseTableList = lastSnmpResponse.getResponseCollection();
            // Only the last previous table receives the variables of the first new table that
            // has any variables; empty new tables are skipped.
            for(Iterator lastIt = lastResponseTableList.iterator(); lastIt.hasNext();)
            {
                SnmpResponseTable lastResponseTable = (SnmpResponseTable)lastIt.next();
                // Every previous table except the last is skipped.
                if(lastIt.hasNext()) continue;
                Response lastResponse = lastResponseTable.getResponse();
                lastResponse.getVariableName();
                Iterator newIt = newResponseTableList.iterator();
                int newSnmpResponseTableSize = newResponseTableList.size();
                //値を持つ最初のレスポンスの内容を前回のレスポンスに追加する
                for(int i = 0; i < newSnmpResponseTableSize; i++)
                {
                    SnmpResponseTable newSnmpResponseTable = (SnmpResponseTable)newIt.next();
                    Response newResponse = newSnmpResponseTable.getResponse();
                    Iterator newVariableListIt = newResponse.getVars();
                    int newVariableSize = newResponse.getVariableSize();
                    if(newVariableSize != 0)
                    {
                        for(; newVariableListIt.hasNext();)
                        {
                            lastResponse.ensurelyAdd((SnmpVariable)newVariableListIt.next());
                        }
                        lastResponseTable.makeit();
                        break;
                    }
                }
            }
            // The tables are merged again after each append.
            lastSnmpResponse.mergeAllTable();
        }
        else
        {
            lastSnmpResponse = newSr;
        }
        // Timeouts come from this tick's reply, not from the accumulated one.
        SnmpException se = newSr.getRetryOverException();
        if(se != null) notifyListeners(se.getMibName());
        PollingEvent pe =
            new PollingEvent(this, lastSnmpResponse, ++eventCount);
        pollingInterval(pe);
        if((pollingCount > 0) && (eventCount >= pollingCount)) pollingEnd(pe);
    }
    /**
    * 親クラスのaddVariableで要求を設定し、要求名を保持しておく。
    * @param variable 要求を受け付けるMIB変数
    */
    @Override
    public void addVariable(String variable)
    throws NoSuchMibException
    {
        try
        {
            super.addVariable(variable);
        }
        catch(NoSuchMibException nse)
        {
            throw nse;
        }
        // Recorded only when the parent addVariable returns normally.
        realRequestName = variable;
    }
}
