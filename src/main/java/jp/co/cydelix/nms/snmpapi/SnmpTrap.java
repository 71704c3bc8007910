/*
 * Receives SNMP traps on a background thread and passes each one to every registered
 * TrapEventListener. start sets a default local port when none is set, opens the session's trap
 * side, and launches a thread that polls getReceiveData once per intervalTime milliseconds. stop
 * clears ticker so the loop ends after its current pass, and close also closes the session's trap
 * side. The listener list and ticker are guarded by this object's monitor.
 */
package jp.co.cydelix.nms.snmpapi;

import java.util.Iterator;

public class SnmpTrap implements Runnable{
	protected SnmpSession session = null;
	protected MibTree tree = null;
	protected int LocalPort = 0;
	private int intervalTime = 500;	// スレッド間隔 =500ミリ秒
	
	public SnmpTrap(){};
	
	public SnmpTrap(SnmpSession s){
		setSession(s);
	}
	
	public void setSession(SnmpSession s){
		session = s;
		tree = s.getApi().getMibTree();
	}
	
	public SnmpSession getSession(){
		return session;
	}

	protected java.util.List listeners = new java.util.LinkedList();
	
	public void addTrapEventListener(TrapEventListener l){
		synchronized(this){
			listeners.add(l);
		}

	}
	public void removeTrapEventListener(TrapEventListener l){
		synchronized(this){
			listeners.remove(l);
		}
	}
	
	/**
	 * Identity of the polling thread: run loops only while this still refers to its own thread, so
	 * clearing or replacing it ends the old loop; volatile lets the loop see the change.
	 */
	protected volatile Thread ticker = null;
	
	public void start(){
		if (getSession() == null){
			return;
		}
		if (isRunning()){
			return;
		}
		// A port of 0 means none was chosen, so the trap port is set before the session is opened.
		if (session.getLocalPort() == 0){
			setLocalPort();
		}

		if (!session.isOpened()){
			try{
				sessionOpen();
			}
			catch (SnmpException se){
				// A failed open leaves the receiver stopped, and the caller gets no error.
				return;
			}
		}
		
		synchronized(this){
			ticker = new Thread(this);
			ticker.start();
		}
	}
	
	public void run(){
		Thread thisThread = Thread.currentThread();
		while (ticker == thisThread){
			try{
				SnmpBaseRecData sbr = getReceiveData();
				if (sbr != null){
					notifyListeners(sbr);
				}
				// The sleep follows every poll, so at most one trap is handled per interval.
				Thread.sleep(intervalTime);
			}
			catch(InterruptedException ent){
			}
		}
		
	}
	
	protected void notifyListeners(SnmpBaseRecData sbr){
		SnmpTrapData td = (SnmpTrapData)sbr;
		
		java.util.List copy;
		synchronized(this){
			// Listeners are called on a snapshot, so adding or removing one inside a callback does
			// not disturb this pass; each listener gets its own TrapEvent.
			copy = new java.util.ArrayList(listeners);
		}
		Iterator it = copy.iterator();
		while (it.hasNext()){
			TrapEventListener l = (TrapEventListener)it.next();
			l.trapHappends(new TrapEvent(this, td));
		}
	}
	
	public void stop(){
		if (!isRunning()){
			return;
		}
		if (ticker != null){
			synchronized(this){
				ticker = null;
			}
		}
	}
	
	public void close(){
		if (isRunning()){
			stop();
		}
		
		if (session != null){
			session.trapClose();
		}
	}
	public void sessionOpen(){
		try{
			session.trapOpen();
		}
		catch (SnmpException se){
			throw se;
		}
	}
	
	public boolean isRunning(){
		boolean b;
		synchronized(this){
			b = (ticker != null ? true : false);
		}
		
		return b;
	}
	
	public boolean canUseSnmpTrap(){
		boolean ret = false;
		if (session != null){
			ret = session.isOpened();
		}
		return ret;
	
	}
	
	protected void setLocalPort(){
		// 162 is the standard SNMP trap port.
		session.setLocalPort(162);
	}
	
	protected SnmpBaseRecData getReceiveData(){
		return session.receiveTrapData();
	}
}
