/*
 * Runs a periodic SNMP Get on a thread and passes the responses along a tree of Polling instances
 * whose root is attached to an SnmpSession. Each instance keeps its own MIB variable list and
 * forwards every added name up to the root, which holds the de-duplicated union and whose thread
 * sends the requests. Each tick the root builds one SnmpGet from that union and reports retry-over
 * failures down the tree to timeout listeners. It then hands the raw event to child Polling
 * listeners and a copy reduced to its own variables to other listeners, and each child repeats
 * that step. Interval and count settings also travel toward the root, and start, stop and
 * isRunning called on a child act on the root.
 */
package jp.co.cydelix.nms.snmpapi;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
* SnmpGetを一定間隔でループさせるサービスを提供するクラスです。<br>
* ループ時、このクラスの親としてセットできるのは
* SnmpSessionクラスまたはPollingクラスのインスタンスのみです。<br><br>
* ループ間隔はデフォルトで1秒ですが、その他の間隔を指定することができます。<br>
* ループ時に要求を受け付けるMIB変数名は一つのみではなく、
* 複数指定する事が可能です。MIB変数を複数もった複数のPollingインスタンスを
* SnmpSessionインスタンスと結び付けることができます。<br><br>
* ループせずSnmpGetと同様に、一度だけMIB変数の値を取得したい場合は、
* SnmpGetクラスを使用してください。
* @see jp.co.cydelix.nms.snmpapi.PollingEventListener
*/
public class Polling implements Serializable, PollingEventListener, Runnable
{
    /** このクラスの親となるクラスメンバ*/
    protected transient Object parent = null;
    /**
    * このクラスの親となるクラスメンバをセットします。<br>
    * 一度セットしたParentを変更することは出来ません。<br>
    * クラスのシリアライズ時にも保存されません。
    * @param parent このクラスの親となるクラスメンバ
    */
    public synchronized void setParent(Object parent)
    {
        // Only a session or another Polling may become the parent; anything else raises
        // SnmpException(110) before any state changes.
        if(!((parent instanceof SnmpSession) || (parent instanceof Polling)))
            throw new SnmpException(110);
        // A second call while a parent is set is ignored without error, so detatchParent must run
        // before the instance is re-parented.
        if(this.parent == null)
        {
            this.parent = parent;
            // Registering as a listener of the parent Polling is what puts this instance on the
            // event path, because the parent's pollingInterval, pollingEnd and notifyListeners
            // walk that list.
            if(parent instanceof Polling)
                ((Polling)parent).addPollingEventListener(this);
        }
    }
    /**
    * このクラスのParentを取得します。
    * @return このクラスのParent
    */
    public Object getParent()
    {
        return this.parent;
    }
    /**
    * このクラスのParentを切り離します。
    */
    public void detatchParent()
    {
        // Unregisters from the parent's listener list first, so the parent stops delivering events
        // here once the link is cut.
        if(this.parent instanceof Polling)
            ((Polling)this.parent).removePollingEventListener(this);
        this.parent = null;
    }
    /** ループ間隔時間 */
    protected int interval = 1;
    /**
    * ループ間隔をセットします。このインターバルは上流にも働きます。<br>
    * @param interval インターバル時間（秒）
    */
    public void setInterval(int interval)
    {
        synchronized(this)
        {
            this.interval = interval;
        }
        // The value is stored locally and then set on each ancestor in turn, so the root, whose
        // thread reads it for its sleep, ends with the same value; the lock is released before the
        // upward call, so at most one instance lock is held at a time.
        if(getRoot() != this) getParentPolling().setInterval(interval);
    }
    /**
    * ループ間隔を取得します。
    * @return ループ間隔（秒）
    */
    public int getInterval()
    {
        synchronized(this) { return this.interval; }
    }
    /** ループ回数をカウントする変数 */
    protected transient int eventCount = 0;
    /** ループ回数*/
    protected int pollingCount = 0;
    /**
    * ループ回数をセットします。この回数は上流にも働きます。<br>
    * @param pollingCount ループ回数
    */
    public void setPollingCount(int pollingCount)
    {
        synchronized(this)
        {
            this.pollingCount = pollingCount;
        }
        // Pushed up the chain like setInterval, because only the root's getAndNotify compares
        // eventCount against this limit.
        if(getRoot() != this) getParentPolling().setPollingCount(pollingCount);
    }
    /**
    * ループ回数を取得します。
    * @return ループ回数
    */
    public int getPollingCount()
    {
        synchronized(this) { return pollingCount; }
    }
    /** Pollingインスタンスのリスナ登録用リスト */
    private transient List listenerList1 = null;
    /** その他のPollingEventListener登録用リスト */
    private transient List listenerList2 = null;
    /**
    * PollingEventListenerを登録します。
    * @param l 登録したいPollingEventListener
    */
    public void addPollingEventListener(PollingEventListener l)
    {
        synchronized(this)
        {
            // Child Polling instances and other listeners go to separate lists because the child
            // gets the unfiltered event while other listeners get one reduced to this instance's
            // variables; a listener added twice is notified twice.
            if(l instanceof Polling)
            {
                if(listenerList1 == null) listenerList1 = new LinkedList();
                listenerList1.add(l);
            }
            else
            {
                if(listenerList2 == null) listenerList2 = new LinkedList();
                listenerList2.add(l);
            }
        }
    }
    /**
    * PollingEventListenerの登録を解除します。
    * @param l 解除したいPollingEventListener
    */
    public void removePollingEventListener(PollingEventListener l)
    {
        synchronized(this)
        {
            if(l instanceof Polling)
            {
                if(listenerList1 != null)
                {
                    listenerList1.remove(l);
                    // An emptied list is reset to null, which copyListeners turns back into an
                    // empty snapshot.
                    if(listenerList1.size() == 0)
                    {
                        listenerList1 = null;
                    }
                }
            }
            else
            {
                if(listenerList2 != null)
                {
                    listenerList2.remove(l);
                    if(listenerList2.size() == 0)
                    {
                        listenerList2 = null;
                    }
                }
            }
        }
    }
    /** Rootで要求するMIB変数のリスト */
    protected transient List variableListForRoot = new LinkedList();
    /**
    * 取得したい値のMibNameをRootに送ります。
    * @param variable 取得したい値のMibName
    */
    protected void addVariableForRoot(String variable)
    {
        // Only the root stores the name; every other instance hands it to its parent until the
        // root is reached, and a name already present is not added again.
        if(getRoot() == this)
        {
            synchronized(this)
            {
                if(!variableListForRoot.contains(variable))
                    variableListForRoot.add(variable);
            }
        }
        else
            getParentPolling().addVariableForRoot(variable);
    }
    /**
    * 取得したい値のMibNameをRootから削除します。
    * @param variable 削除したい値のMibName
    */
    protected void removeVariableForRoot(String variable)
    {
        if(getRoot() == this)
        {
            // The whole subtree is checked before removal so that a name still requested elsewhere
            // survives; e.g. if children A and B both added X and A removes it, B's list still
            // holds X and the root keeps requesting it. The check runs outside this lock because
            // it takes each child's lock in turn.
            boolean used = isVariableUsed(variable);
            synchronized(this)
            {
                if(!used) variableListForRoot.remove(variable);
            }
        }
        else
            getParentPolling().removeVariableForRoot(variable);
    }
    /**
    * このインスタンスまたは子のPollingがMIB変数を要求しているか否かを返します。
    */
    private boolean isVariableUsed(String variable)
    {
        List children;
        synchronized(this)
        {
            if(variableList.contains(variable)) return true;
            // Children are snapshotted under the lock and recursed into after it is released, so
            // no two instance locks are held together.
            children = copyListeners(listenerList1);
        }
        for(Iterator it = children.iterator(); it.hasNext();)
            if(((Polling)it.next()).isVariableUsed(variable)) return true;
        return false;
    }
    /**
    * リスナリストの複製を返します。nullの場合は空のリストを返します。
    */
    private synchronized List copyListeners(List list)
    {
        // A fresh copy lets callers iterate without holding the lock while listeners are added or
        // removed on other threads.
        return (list == null) ? new LinkedList() : new LinkedList(list);
    }
    /** 要求を受け付けるMIB変数リスト */
    private transient List variableList = new LinkedList();
    /**
    * 本クラスのthread内でループ時に要求を受け付けるMIB変数を一つ設定します。<br>
    * すでに同じMIB変数が設定されている場合は新しく追加されません。<br>
    * variableが文字列Tableで終わっている場合に、
    * テーブルタイプMIBが指定されたものとします。
    * @param variable 要求を受け付けるMIB変数
    */
    public void addVariable(String variable) throws NoSuchMibException
    {
        try
        {
            // checkRealMib returns true for a name without a dot or for a defined object with a
            // syntax, and false after setting pseudoTable or pseudoInfo, in which case the name is
            // expanded instead of added as is.
            if(checkRealMib(variable))
            {
                // With augments in use, index objects that themselves list table indexes are
                // requested along with the variable.
                if((getSession() != null) && getSession().isAugmentsUse())
                {
                    int len = variable.length();
                    MibNode tempNode = null;
                    // A name ending in Table, in any case, stands for the whole table, so its
                    // first child supplies the index names; e.g. for ifTable, len is 7 and
                    // substring(2, 7) is Table.
                    if((len >= 5) && (variable.substring(len - 5,len)).equalsIgnoreCase("Table"))
                    {
                        MibNode node = tree.getNode(variable);
                        if(node != null)
                        {
                            Iterator tempIt = node.getChildren();
                            tempNode = (MibNode)tempIt.next();
                        }
                        else
                            tempNode = null;
                    }
                    else
                        tempNode = tree.getNode(variable);
                    if(tempNode != null)
                    {
                        List indexList = tempNode.getTableIndexNames();
                        if((indexList != null) && (indexList.size() != 0))
                        {
                            Iterator indexIt = indexList.iterator();
                            while(indexIt.hasNext())
                            {
                                MibNode indexNode = tree.getNode((String)indexIt.next());
                                if(indexNode != null)
                                {
                                    List referIndex = indexNode.getTableIndexNames();
                                    if((referIndex != null) && (referIndex.size() != 0))
                                    {
                                        // Only indexes whose own node lists table indexes are
                                        // added, under their bare names, ahead of the variable
                                        // itself.
                                        addVariable2(indexNode.getName());
                                    }
                                }
                            }
                        }
                    }
                }
                addVariable2(variable);
            }
            else
                expandMibVariableAdd(variable);
        }
        catch(NullPointerException ne)
        {
            // When the root has no session yet, initMibTree fails with NullPointerException and
            // the caller receives it as NoSuchMibException.
            throw new NoSuchMibException(ne.toString());
        }
        catch(NoSuchMibException nsme)
        {
            //MibNodeが見つからなかった場合も、指定された名前のまま追加する
            addVariable2(variable);
        }
    }
    /**
    * 要求を受け付けるMIB変数をListに加えます。
    * Rootに送るメソッドを含みます。
    * @param variable あるかもしれないMib名
    */
    private void addVariable2(String variable)
    {
        synchronized(this)
        {
            // Kept in this instance's list for reconstruct and isVariableUsed, then forwarded so
            // the root's request includes it.
            if(!variableList.contains(variable)) variableList.add(variable);
        }
        addVariableForRoot(variable);
    }
    /**
    * 本クラスのthread内でループ時に、要求を受け付けるMIB変数を一つ削除します。<br>
    * MIB変数は上流に渡されて削除されます。
    * @param variable 要求を受け付けるMIB変数
    */
    public void removeVariable(String variable)
    {
        // Removed locally before asking the root, so isVariableUsed no longer counts this
        // instance.
        synchronized(this) { variableList.remove(variable); }
        removeVariableForRoot(variable);
    }
    /** ループを動かすためのスレッド */
    private volatile Thread ticker = null;
    /**
    * ループを開始します。<br>
    * 親がPollingの場合は親のループを開始します。<br>
    * MIB変数が設定されていない場合や、すでにスレッドが存在する場合は開始しません。
    */
    public void start()
    {
        // Control calls on a child climb to the root, which owns the only thread.
        if(this.getParent() instanceof Polling)
        {
            getParentPolling().start();
            return;
        }
        // No thread is made until at least one variable has reached the root's list.
        if(variableListForRoot.isEmpty()) return;
        synchronized(this)
        {
            // Checked under the lock so concurrent start calls create one thread; the event count
            // restarts at zero each time a loop starts.
            if(ticker != null) return;
            eventCount = 0;
            ticker =
                new Thread(this);
            ticker.start();
        }
    }
    /**
    * ループを停止します。<br>
    * すでにスレッドが存在しない場合は、何もしません。<br>
    * 実行中の要求は、その完了を待ってからループを抜けます。
    */
    public void stop()
    {
        if(this.getParent() instanceof Polling)
        {
            getParentPolling().stop();
            return;
        }
        synchronized(this)
        {
            if(ticker == null) return;
            // Clearing the reference is the stop signal: run compares it with its own thread after
            // the current request and sleep, so the loop ends within one interval and a request in
            // progress finishes first.
            ticker = null;
            return;
        }
    }
    /**
    * ループするスレッドが動作中か否かを表示します。
    * @return trueの場合、ループするスレッドが存在しています。
    */
    public boolean isRunning()
    {
        if(this.getParent() instanceof Polling)
            return getParentPolling().isRunning();
        // Reports the stop request rather than the thread's end: right after stop this is false
        // even while the last sleep is still running.
        if(ticker != null) return true;
        else return false;
    }
    @Override
    public void run()
    {
        Thread thisThread = Thread.currentThread();
        // The loop ends once ticker no longer refers to this thread, which covers both stop and a
        // later start that replaced the reference.
        while(ticker == thisThread)
        {
            try
            {
                getAndNotify();
                // interval is reread each cycle, so a change applies at the next sleep; interval 2
                // sleeps 2000 ms and 0 sends requests back to back. An interrupt only cuts the
                // sleep short, after which ticker is checked again.
                Thread.sleep(interval * 1000);
            }
            catch(InterruptedException ie) {}
        }
    }
    /**
    * GetRequestを送信し、結果をすべてのPollingEventListenerに通知します。<br>
    * ループ回数に達した場合は、pollingEndも通知します。
    */
    private void getAndNotify()
    {
        // A pollingCount of 0 or below means no limit; with pollingCount 3, events 1 to 3 are
        // sent, pollingEnd follows event 3, and later ticks return here without a request while
        // the thread keeps sleeping until stop.
        if((pollingCount > 0) && (eventCount >= pollingCount)) return;
        // Runs only on the root, whose parent is the session; the request uses the root's combined
        // list and its pseudo-table settings.
        SnmpGet sg = new SnmpGet((SnmpSession)parent);
        sg.setVariables(variableListForRoot);
        sg.setPseudoTable(pseudoTable);
        sg.setPseudoInfo(pseudoInfo);
        sg.setIndexNum(indexNum);
        SnmpResponse sr = sg.go();
        SnmpException se = sr.getRetryOverException();
        // Retry-over failures reach timeout listeners throughout the tree before this tick's
        // polling event is delivered.
        if(se != null) notifyListeners(se.getMibName());
        PollingEvent pe =
            new PollingEvent(this, sr, ++eventCount);
        pollingInterval(pe);
        if((pollingCount > 0) && (eventCount >= pollingCount)) pollingEnd(pe);
    }
    /**
    * このクラスのリスナメソッドです。<br>
    * intervalの間隔ごとに呼び出され、登録されているリスナへ通知します。
    * @param e イベントクラス
    * @see jp.co.cydelix.nms.snmpapi.PollingEvent
    */
    @Override
    public void pollingInterval(PollingEvent e)
    {
        try
        {
            // A null list is treated as empty. A NullPointerException
            // raised inside a listener also ends delivery to the listeners after it.
            for(Iterator it = copyListeners(listenerList1).iterator(); it.hasNext();)
            {
                PollingEventListener l = (PollingEventListener)it.next();
                l.pollingInterval(e);
            }
        }catch(NullPointerException e1){}
        try
        {
            // Non-Polling listeners get a copy reduced to this instance's variables, while the
            // children above got the full event and filter it for their own listeners.
            PollingEvent pe = reconstruct(e);
            for(Iterator it = copyListeners(listenerList2).iterator(); it.hasNext();)
            {
                PollingEventListener l = (PollingEventListener)it.next();
                l.pollingInterval(pe);
            }
        }catch(NullPointerException e2){}
    }
    /**
    * このクラスのリスナメソッドです。<br>
    * pollingCount回のループ終了後に呼び出され、登録されているリスナへ通知します。
    * @param e イベントクラス
    * @see jp.co.cydelix.nms.snmpapi.PollingEvent
    */
    @Override
    public void pollingEnd(PollingEvent e)
    {
        try
        {
            // Delivered in the same two stages as pollingInterval, children first with the raw
            // event.
            for(Iterator it = copyListeners(listenerList1).iterator(); it.hasNext();)
            {
                PollingEventListener l = (PollingEventListener)it.next();
                l.pollingEnd(e);
            }
        }catch(NullPointerException e3){}
        try
        {
            PollingEvent pe = reconstruct(e);
            for(Iterator it = copyListeners(listenerList2).iterator(); it.hasNext();)
            {
                PollingEventListener l = (PollingEventListener)it.next();
                l.pollingEnd(pe);
            }
        }catch(NullPointerException e4){}
    }
    /**
    * このクラスのParentがPollingの場合に、そのParentを返します。
    * ParentがSnmpSessionの時はNullを返します。
    */
    private Polling getParentPolling()
    {
        if(this.getParent() instanceof Polling)
            return (Polling)parent;
        else
            return null;
    }
    /**
    * 各読出しにおいて実際に要求のあったMIB名のレスポンスだけを
    * 持つインスタンスの再構築を行います。
    */
    private synchronized PollingEvent reconstruct(PollingEvent pe)
    {
        // Relies on the response's name collection and table collection sharing one order, so a
        // name's position picks its table; e.g. if this instance asked for B and the names are [A,
        // B, C], only the table at index 1 is copied.
        SnmpResponse pr = pe.getResponse();
        List resList = pr.getResponseCollection();
        SnmpResponse sr = new SnmpResponse();
        sr.setMibTree(pr.getMibTree());
        int varSize = variableList.size();
        int count = 0;
        List resNameList = pr.getResponseNameCollection();
        // Stops as soon as one table has been copied for every variable of this instance.
        for(Iterator it = variableList.iterator(); it.hasNext() && varSize - count > 0;)
        {
            int index = resNameList.indexOf((String)it.next());
            if(index != -1)
            {
                count++;
                SnmpResponseTable s = (SnmpResponseTable)resList.get(index);
                sr.addEachResponse(s);
            }
        }
        // Tables are merged plainly, or merged by instance using indexNum when pseudo-table
        // expansion was used.
        if(!pseudoTable)
            sr.mergeAllTable();
        else
            sr.mergeAllTableWithInstance(indexNum);
        // The event count is carried over so every listener sees the same tick number.
        return new PollingEvent(this, sr, pe.getEventCount());
    }
    /**
    * このクラスのRootのクラスを取得します。
    * 内部のメソッドなので使い方は意識しないでください。
    * @return Rootクラス
    */
    private Polling getRoot()
    {
        Polling current = this;
        // Follows Polling parents upward; the first instance whose parent is not a Polling is the
        // root.
        while(current.getParent() instanceof Polling)
        {
            current = (Polling)(current.getParent());
        }
        return current;
    }
    /**
    * このクラスのRootのセッションクラスを取得します。
    * 内部のメソッドなので使い方は意識しないでください。
    * @return セッションクラス
    */
    private SnmpSession getSession()
    {
        Polling current = this;
        while(current.getParent() instanceof Polling)
        {
            current = (Polling)(current.getParent());
        }
        // Null when the root has no parent yet.
        return (SnmpSession)(current.getParent());
    }
    /**
    * シリアライズ化した際に、TransientでないProperty情報を書き込む処理です。
    * @param out ストリームをwriteするためのオブジェクト
    */
    private void writeObject(ObjectOutputStream out)
                                    throws IOException
    {
        // Only interval and pollingCount are written; the parent, listeners and variable lists
        // must be set up again after reading.
        out.writeInt(interval);
        out.writeInt(pollingCount);
    }
    /**
    * デシリアライズ化した際に、TransientでないProperty情報を
    * セットする処理です。<br>
    * @param in ストリームをreadするためのオブジェクト
    */
    private void readObject(ObjectInputStream in)
                            throws IOException, ClassNotFoundException
    {
        // Must be read in the same order as writeObject writes. Transient field initializers do
        // not run on deserialization, so the lists are created here.
        interval = in.readInt();
        pollingCount = in.readInt();
        variableListForRoot = new LinkedList();
        variableList = new LinkedList();
        listeners = new LinkedList();
    }
    /**
    * MibTreeの読出しを行います。<br>
    * MibTreeが未取得の場合に行われます。
    */
    private void initMibTree()
    {
        // Loaded on the first checkRealMib call from the root session's API object; later calls
        // reuse tree.
        SnmpSession ss = getSession();
        tree = ss.getApi().getMibTree();
    }
    /** MibTreeへの参照 */
    private MibTree tree = null;
    /** 疑似テーブルを自動的に設定するか否か */
    protected boolean pseudoTable = false;
    /** 疑似情報を自動的に設定するか否か */
    protected boolean pseudoInfo = false;
    /** インスタンスの切片数を保持 */
    protected int indexNum = 0;
    /**テーブルタイプのインデックス部分の名前リスト */
    private List tableIndexes;
    /**
    * 定義されているMIBオブジェクトかどうかのチェック
    * @param name チェックするMIBオブジェクトの名前
    * @return 真のMIB名の場合はtrue、疑似テーブルや疑似情報として扱う場合はfalse、
    *         定義されていなければNoSuchMibExceptionを投げる
    */
    private boolean checkRealMib(String name)
    throws NoSuchMibException
    {
        if(tree == null)
            initMibTree();
        // Only the part before the first dot is looked up; e.g. for x.1.2 the node x is checked,
        // and a name without a dot counts as real without touching the tree.
        int index = name.indexOf(".");
        if(index == -1)
            return true;
        String definedMibName = name.substring(0,index);
        MibNode mn = tree.getNode(definedMibName);
        try
        {
            // A missing node raises NullPointerException on this call, which is turned into
            // NoSuchMibException; otherwise the flag set here is used by later requests.
            if(mn.isTableItem())
            {
                pseudoTable = true;
                return false;
            }
            else if(mn.getSyntax() != null)
            {
                return true;
            }
            else
            {
                pseudoInfo = true;
                return false;
            }
        }
        catch(NullPointerException e)
        {
            throw new NoSuchMibException("Cannot find MibNode from tree");
        }
    }
    /**
    * 疑似テーブルにおいて、自動的にインデックス部分を内部のリストへ追加し、
    * そのインスタンスのテーブルの内容全てを追加する
    * @param name 追加したい疑似テーブルオブジェクト名
    */
    private synchronized void expandMibVariableAdd(String name)
    throws NoSuchMibException
    {
        int index = name.indexOf(".");
        // The instance part keeps its leading dot; e.g. x.1.2 gives x and .1.2, and a child y is
        // then requested as y.1.2. A dot is required, which checkRealMib's false result
        // guarantees.
        String definedMibName = name.substring(0,index);
        String instancePart = name.substring(index);
        MibNode mn = tree.getNode(definedMibName);
        //名前がTableで終わる場合は見つからないものとして扱う
        if((definedMibName.length() >= 5) && definedMibName.substring(definedMibName.length() - 5,definedMibName.length()).equalsIgnoreCase("Table")) mn = null;
        try
        {
            if(mn.getSyntax() == null)
                pseudoInfo = true;
            // pseudoTable is reassigned from the node on each call, while pseudoInfo is only ever
            // set to true here.
            pseudoTable = mn.isTableItem();
        }
        catch(NullPointerException e)
        {
            throw new NoSuchMibException("Cannot find MibNode from tree");
        }
        if(pseudoTable)
        {
            //インデックスと、テーブルのインスタンスを追加する
            List indexes = mn.getTableIndexNames();
            // indexNum becomes the number of index names, which reconstruct passes to
            // mergeAllTableWithInstance.
            if((tableIndexes == null) && (indexes != null))
                indexNum = indexes.size();
            //エントリの子に含まれないインデックスを追加する
            for(Iterator e = indexes.iterator(); e.hasNext();)
            {
                // Each index is searched among the node's children; only an index defined outside
                // them is added separately.
                Iterator it = mn.getChildren();
                String indexName = (String)(e.next());
                boolean find = false;
                while(it.hasNext() && !find)
                {
                    MibNode child = (MibNode)it.next();
                    String childName = child.getName();
                    if(indexName.equals(childName))
                    {
                        find = true;
                    }
                }
                if(!find)
                {
                    MibNode indexNode = tree.getNode(indexName);
                    if(indexNode != null)
                    {
                        List referIndex = indexNode.getTableIndexNames();
                        //Index自身がindexを持っていたならば、全てのIndex要素を取得する
                        if((referIndex != null) && (referIndex.size() != 0))
                        {
                            Iterator referIndexChildIt = indexNode.getChildren();
                            // Without augments, one child per referenced index is added; with
                            // augments, children are added two at a time until they run out.
                            if(!getSession().isAugmentsUse())
                            {
                                for(int i = 0; i < referIndex.size(); i++)
                                    addVariable2(((MibNode)(referIndexChildIt.next())).getName() + instancePart);
                            }
                            else
                            {
                                //Augments使用時は子要素を2つずつ追加する
                                while(referIndexChildIt.hasNext())
                                {
                                    addVariable2(((MibNode)(referIndexChildIt.next())).getName() + instancePart);
                                    addVariable2(((MibNode)(referIndexChildIt.next())).getName() + instancePart);
                                }
                            }
                        }
                        //インデックスがさらにインデックスを持たない場合は、そのインデックス自身を追加する
                        else
                        {
                            addVariable2(indexName + instancePart);
                        }
                    }
                }
            }
            for(Iterator it = mn.getChildren(); it.hasNext();)
            {
                MibNode child = (MibNode)it.next();
                // Every child of the node gets the instance part appended to its string form.
                addVariable2(child + instancePart);
            }
        }
        else if(pseudoInfo)
        {
            //テーブルに属していないインスタンス付情報を追加する
            for(Iterator it = mn.getChildren(); it.hasNext();)
            {
                MibNode child = (MibNode)it.next();
                if(child.isTableItem() || (child.getSyntax() == null)) //テーブルや何もないオブジェクトは
                {
                    //まだ何も追加されていない場合のみ、名前のまま追加する
                    if(variableList.size() == 0)
                        addVariable2(child.getName());
                }
                else
                {
                    // Children with a syntax that are not table items are requested with the
                    // instance part appended.
                    addVariable2(child + instancePart);
                }
            }
        }
    }
    /** タイムアウトイベントリスナを保持する */
    List listeners = new LinkedList();
    /**
     * タイムアウトイベントリスナを追加する
     * @param l タイムアウトイベントリスナ
     */
    public void addTimeoutEventListener(TimeoutEventListener l)
    {
        synchronized(this)
        {
            // Timeout listeners are kept apart from polling listeners; the same one added twice is
            // notified twice.
            listeners.add(l);
        }
    }
    /**
     * タイムアウトイベントリスナを解除する
     * @param l タイムアウトイベントリスナ
     */
    public void removeTimeoutEventListener(TimeoutEventListener l)
    {
        synchronized(this)
        {
            listeners.remove(l);
        }
    }
    /**
     * タイムアウトイベントリスナにタイムアウトを報告する
     */
    void notifyListeners(String mibName)
    {
        // Runs on the polling thread over copies of the lists taken under the lock.
        for(Iterator it = copyListeners(listeners).iterator(); it.hasNext();)
        {
            TimeoutEventListener l = (TimeoutEventListener)it.next();
            l.timeoutHappends(new TimeoutEvent(this, mibName));
        }
        // Each child Polling repeats the call, so every instance in the tree reports the same MIB
        // name to its own timeout listeners.
        for(Iterator it = copyListeners(listenerList1).iterator(); it.hasNext();)
            ((Polling)it.next()).notifyListeners(mibName);
    }
}
