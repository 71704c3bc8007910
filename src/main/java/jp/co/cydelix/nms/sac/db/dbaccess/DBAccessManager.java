/*
 * Keeps an in-memory map from trap community name to IP address in step with the task database
 * reached through AccessManager. A single lazily created instance fills the map from every task
 * table when it is built. Most mutators run the parent's database call and then rebuild the map,
 * both while holding the instance lock. The NoRefresh variants skip the rebuild, and
 * clearAllTaskTable just empties the map. The map is static and guarded by its own lock, which
 * every reader takes, and the two community update methods change database and map together under
 * that lock without a full reload.
 */
package jp.co.cydelix.nms.sac.db.dbaccess;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import jp.co.cydelix.nms.sac.common.SACTaskObject;
import jp.co.cydelix.nms.sac.common.SACTaskObjectList;
import jp.co.cydelix.nms.sac.db.dbtaskaccess.AccessManager;
import jp.co.cydelix.nms.sac.msgres.SACException;

public class DBAccessManager extends AccessManager
{
	//静的変数
	private static DBAccessManager dbAccessManager = null;
	//コミュニティー名とIPアドレスMAP
	private static HashMap<String,String> CommunityMap = new HashMap<String,String>();
	//デフォルトコミュニティー名
	static final String COMM_PUBLIC = "public";

	/**
	 * コンストラクタ
	 */
	private DBAccessManager() throws SACException
	{
		// The map is loaded before getInstance stores the instance, so a SACException here leaves
		// the holder null and the next getInstance call tries again.
		refleshAllCommunityDataFromDB();
	}

	/**
	 * 自分自身を返す
	 * @return DBAccessManager
	 */
	public static synchronized DBAccessManager getInstance() throws SACException
	{
		// The method is static synchronized, so concurrent first calls still build only one
		// instance.
		if(dbAccessManager == null)
		{
			dbAccessManager = new DBAccessManager();
		}
		return dbAccessManager;
	}

	/**
	 * 指定されたタスク情報群を全てデータベースに追加する。
	 * @param taskObjList 追加するタスク情報群
	 * @exception SACException
	 */
	public void addAllTaskData( SACTaskObjectList taskObjList ) throws SACException
	{
		// Holding the instance lock keeps this database change and the reload after it from
		// interleaving with another mutator's.
		synchronized(dbAccessManager)
		{
			super.addAllTaskData(taskObjList);
			refleshAllCommunityDataFromDB();
		}
	}

	/**
	 * The map is not rebuilt and keeps its old entries until refleshAllCommunityDataFromDB is
	 * called, so several bulk loads can be followed by a single reload.
	 */
	public void addAllTaskDataNoRefresh( SACTaskObjectList taskObjList ) throws SACException
	{
		synchronized(dbAccessManager)
		{
			super.addAllTaskData(taskObjList);
		}
	}

	/**
	 * 指定されたタスク情報を　　　データベースに追加する。
	 * @param taskObj 追加するタスク情報
	 * @exception SACException
	 */
	public void addTaskData( SACTaskObject taskObj ) throws SACException
	{
		synchronized(dbAccessManager)
		{
			super.addTaskData(taskObj);
			refleshAllCommunityDataFromDB();
		}
	}

	/**
	 * 　指定タスク　のIPアドレス身を　対応するタスクからを削除する。
	 * @param taskName 操作対象のタスク名
	 * @param ipAddress 取得対象を識別するキー
	 * @exception SACException
	 */
	public void deleteTaskData(String taskName,String ipAddress) throws SACException
	{
		synchronized(dbAccessManager)
		{
			super.deleteTaskData(taskName,ipAddress);
			refleshAllCommunityDataFromDB();
		}
	}
	/**
	 * データベースの所指定のテーブルを削除する。
	 *
	 * @param taskName 対象テーブル名
	 * @exception SACException
	 */
	public void dropTaskTable(String taskName ) throws SACException
	{
		synchronized(dbAccessManager)
		{
			super.dropTaskTable(taskName);
			refleshAllCommunityDataFromDB();
		}
	}

	/**
	 * データベースの全タスクテーブルに存在する　　　　　　　　　　　　　　　タスク情報を削除する。
	 * @exception SACException
	 */
	public void clearAllTaskTable() throws SACException
	{
		synchronized(dbAccessManager)
		{
			super.clearAllTaskTable();
			// The map is emptied directly rather than reloaded from the database.
			synchronized(CommunityMap)
			{
				CommunityMap.clear();
			}
		}
	}

	/**
	 * 　所定のテーブルに存在する　　　　　　　　　　　　　　　　　　　　　　　　　　　　タスク情報を
	 * 全て削除する。
	 *
	 * @param taskName 操作対象のテーブルを指すキー
	 * @exception SACException
	 */
	public void clearTaskTable(String taskName) throws SACException
	{
		synchronized(dbAccessManager)
		{
			super.clearTaskTable( taskName );
			refleshAllCommunityDataFromDB();
		}
	}
	
	/**
	 * 全テーブルのデータを削除し、コミュニティー情報を再読込する。
	 *
	 * @exception SACException
	 */
	public void clearAllTable() throws SACException
	{
		synchronized(dbAccessManager)
		{
			super.clearAllTable();
			refleshAllCommunityDataFromDB();
		}
	}
	
//	-------- Community対応 --------

	/**
	 *Trapを受信したときのIPアドレス更新処理
	 *@param コミュニティ名 ipアドレス
	 * @exception SACException
	 */
	public boolean updateIPFromTRAP(String commName,String ipAddress) throws SACException
	{
		// The check, the database update and the map change run under the map lock, so no other
		// map user sees them half done.
		synchronized(CommunityMap)
		{
			boolean result = false;
			if (CommunityMap.containsKey(commName))
			{
				String mapIpAddress = String.valueOf(CommunityMap.get(commName));
				if (!ipAddress.equals(mapIpAddress))
				{
					super.updateIpBasedCommunityInAllTasks(commName,ipAddress);
					CommunityMap.remove(commName);
					CommunityMap.put(commName, ipAddress);
					result = true;
				}
			}
			return result;
		}
	}
	/**
	 *IPアドレスに基づいて全タスクのコミュニティ名を更新します.
	 *@param  commName
	 * @exception SACException
	 */
	public void updateCommunityBasedIpInAllTasks( String ipAddress, String commName ) throws SACException
	{
		synchronized(CommunityMap)
		{
			String targetComm = getCommunityNameFromIP(ipAddress);
			if (targetComm == null || targetComm.equals("") || !targetComm.equals(commName))
			{
				super.updateCommunityBasedIpInAllTasks(ipAddress,commName);
				// Keys are collected first and removed afterwards, because removing from a HashMap
				// while iterating its keySet throws ConcurrentModificationException.
				Vector<String> removeCommunities = new Vector<String>();
				Set<String> set = CommunityMap.keySet();
				for (Iterator<String> it = set.iterator(); it.hasNext();)
				{
					String key = it.next();
					String tempIP = CommunityMap.get(key);
					if (tempIP.equals(ipAddress))
					{
						removeCommunities.addElement(key);
					}
				}
				for (int n=0; n<removeCommunities.size(); n++)
				{
					String removeCom = removeCommunities.elementAt(n);
					CommunityMap.remove(removeCom);
				}
				// put also replaces any IP that commName held before.
				CommunityMap.put(commName, ipAddress);
			}
		}
	}

	/**
	 * 指定されたタスク情報をデータベースに更新する。
	 * @param taskObj 更新するタスク情報
	 * @exception SACException
	 */
	public void updateTaskData( SACTaskObject taskObj ) throws SACException
	{
		synchronized(dbAccessManager)
		{
			super.updateTaskData(taskObj);
			refleshAllCommunityDataFromDB();
		}
	}

	/**
	 * 指定されたタスク情報群をデータベースに更新する。
	 * @param taskObjList 　テーブルの全データと置き換えられるタスク情報群
	 * @exception SACException
	 */
	public void updateAllTaskData( SACTaskObjectList taskObjList ) throws SACException
	{
		synchronized(dbAccessManager)
		{
			super.updateAllTaskData(taskObjList);
			refleshAllCommunityDataFromDB();
		}
	}

	/**
	 * Like addAllTaskDataNoRefresh, this leaves the map stale until a reload.
	 */
	public void updateAllTaskDataNoRefresh( SACTaskObjectList taskObjList ) throws SACException
	{
		synchronized(dbAccessManager)
		{
			super.updateAllTaskData(taskObjList);
		}
	}

	/**
	 * データベースからコミュニティー、IPアドレスをロードする
	 * @return void
	 */
	@SuppressWarnings("unchecked")
	public void refleshAllCommunityDataFromDB() throws SACException
	{
		synchronized(CommunityMap)
		{
			// The map is cleared first, so after the loop it holds only what the task tables now
			// contain.
			CommunityMap.clear();
			Vector<String> taskNameList = getTaskNameList();
			Vector<SACTaskObject> v = new Vector<SACTaskObject>();
			String commName = "";
			String ipAddress = "";

			for (int n=0; n<taskNameList.size(); n++)
			{
				v = getTaskDataList(String.valueOf(taskNameList.elementAt(n)));
				for (int i=0; i<v.size(); i++)
				{
					SACTaskObject taskObject = v.elementAt(i);
					commName    = String.valueOf(taskObject.getTrapCommunityName());
					ipAddress  = String.valueOf(taskObject.getIPAddress());
					// Because existing names are not overwritten, the first row for a name, in
					// table order and then row order, decides its IP.
					setCommunityName(commName,ipAddress);
				}
			}
		}

	}

	/**
	 * コミュニティー、IPアドレスをセットする
	 * 空のコミュニティー名、デフォルトコミュニティー名、登録済みのコミュニティー名は無視する
	 * @param commName ipAddress
	 * @return void
	 */
	private void setCommunityName(String commName,String ipAddress)
	{
		synchronized(CommunityMap)
		{
			if (commName.length() > 0)
			{
				// The comparison ignores case, so "PUBLIC" is skipped as well.
				if (!commName.equalsIgnoreCase(COMM_PUBLIC)  && !CommunityMap.containsKey(commName))
				{
					CommunityMap.put(commName, ipAddress);
				}
			}
		}
	}
	/**
	 * IPアドレスがMAPに存在するかを調べる
	 * @param ipAddress
	 * @return 存在すればtrue
	 */
	public boolean existIPinMap(String ipAddress)
	{
		synchronized(CommunityMap)
		{
			// containsValue scans every entry, so the cost grows with the map size.
			return CommunityMap.containsValue(ipAddress);
		}
	}
	/**
	 * IPアドレスがMAPに存在するかを調べる
	 * @param ipAddress
	 * @return 存在すればtrue
	 */
	public boolean existIP(String ipAddress)throws SACException
	{
		synchronized(CommunityMap)
		{
			return CommunityMap.containsValue(ipAddress);
		}
	}

	/**
	 * コミュニティ名がMAPに存在するかを調べる
	 * @param trapCommunityName
	 * @return 存在すればtrue
	 */
	public boolean existTrapCommunityName(String trapCommunityName)
	{
		synchronized(CommunityMap)
		{
			return CommunityMap.containsKey(trapCommunityName);
		}
	}

	/**
	 *コミュニティ名とIPアドレスMAPのコピーを返す
	 *@return ipadress trapCommunityName
	 */
	public static HashMap<String,String> getMap()
	{
		synchronized(CommunityMap)
		{
			// The caller gets an independent map, so changing it does not touch the shared one;
			// before the instance is built it is empty.
			HashMap<String,String> rtnMap = new HashMap<String,String>();
			rtnMap.clear();
			Set<String> set = CommunityMap.keySet();
			for (Iterator<String> it = set.iterator(); it.hasNext();)
			{
				String key = it.next();
				rtnMap.put( key, CommunityMap.get(key) );
			}
			return rtnMap;
		}
	}

	/**
	 *コミュニティ名からIPアドレスを取得する
	 *@param commu
	 *@return ipAddress
	 */
	public String getIPFromCommunityName(String commu)
	{
		synchronized(CommunityMap)
		{
			// The map lock is reentrant, so the nested lock in existTrapCommunityName does not
			// block.
			if (existTrapCommunityName(commu))
			{
				return String.valueOf(CommunityMap.get(commu));
			}
			else
			{
				// Unknown names give an empty string rather than null.
				return "";
			}
		}
	}

	/**
	 * IPアドレスからコミュニティ名を取得する
	 * @param ipAddress
	 * @return trapCommunityName
	 * @exception SACException
	 */
	public String getCommunityNameFromIP(String ipAddress)throws SACException
	{
		synchronized (CommunityMap)
		{
			// When several names share the IP, the key returned is whichever one HashMap iteration
			// reaches first.
			if (CommunityMap.containsValue(ipAddress))
			{
				Set<String> set = CommunityMap.keySet();
				for (Iterator<String> it = set.iterator(); it.hasNext();)
				{
					String key = it.next();
					if (CommunityMap.get(key).equals(ipAddress))
					{
						return key;
					}
				}
				return "";
			}
			else
			{
				return "";
			}
		}
	}
	
}
