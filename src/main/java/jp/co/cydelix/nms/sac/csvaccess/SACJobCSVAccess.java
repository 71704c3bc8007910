/*
 * Reads and writes sac_job.csv, where each row pairs a job name with one task name. On reading,
 * job names are lowercased and each distinct name gets a group index in first-appearance order.
 * Rows are then collected into one SACJobObjectList per job, in that order. On writing, each job
 * is flattened back to one row per task, or to one row with an empty task when the job has none.
 * Job names, and task names too on writing, are lowercased.
 */
package jp.co.cydelix.nms.sac.csvaccess;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import jp.co.cydelix.nms.sac.common.SACJobObject;
import jp.co.cydelix.nms.sac.common.SACJobObjectList;

/**
 * SACジョブの作成、読み込みを担うクラスです。 
 * 
 */
public class SACJobCSVAccess extends SACCSVAccessBase {
	/** 配列インデックス[ジョブ名] */
	private static final int INDEX_JOB_NAME 		= 0;
	/** 配列インデックス[タスク名] */
	private static final int INDEX_TASK_NAME 		= 1;
	
	/** 要素数 */
	// 要素数：要素数2
	private static final int ELEMENT_SIZE			= INDEX_TASK_NAME + 1;
	
	/**
	 * コンストラクタ
	 */
	public SACJobCSVAccess() {
		// Only the bare file name is set as the path; setCSVDirPath places it in a directory.
		super.setCSVFileName("sac_job.csv");
	}
	
//////////////////////////////////////////////////////////////////////////////
//形式　 : Vector<SACJobObjectList> readSACJobObjects()
//機能　 : ＣＳＶファイルから ジョブ情報を読み込みます。
//引数　 : なし
//戻り値 : ジョブ情報リスト
//////////////////////////////////////////////////////////////////////////////
	/**
	 * ＣＳＶファイルから ジョブ情報を読み込みます。
	 * 	 
	 * @return ジョブ情報リスト
	 */
	public Vector<SACJobObjectList> readSACJobObjects() {
		// All rows are collected into this flat list first, and grouped once the number of
		// distinct job names is known.
		Vector<SACJobObject> tempJobObjects = new Vector<SACJobObject>();
		// Maps each lowercased job name to its group index, stored as a decimal string.
		HashMap<String, String> jobNameMap  = new HashMap<String, String>();
		int		jobNameCount 								= 0;
		// データを読み込む
		if(readData()) {
			List<List<String>> list = super.getList();
			if(list != null) {
				// リスト内のデータを取得
				Iterator<List<String>> it 					= list.iterator();
				while(it.hasNext()) {
					List<String> row = it.next();
					// Rows with fewer than two columns are skipped; extra columns are ignored.
					if(row != null && row.size() >= ELEMENT_SIZE) {
						SACJobObject jobObject = new SACJobObject();
						// Lowercasing merges names that differ only in case, so "Backup" and
						// "backup" land in the same group.
						String jobName = String.valueOf(row.get(INDEX_JOB_NAME)).toLowerCase();
						jobObject.setJobName(jobName);
						if(!jobNameMap.containsKey(jobName)) {
							// Example: rows (a,t1), (b,t2), (a,t3) give a→"0" and b→"1", so group
							// 0 collects t1 and t3, and group 1 collects t2.
							jobNameMap.put(jobName, String.valueOf(jobNameCount));
							jobNameCount++;
						}
						jobObject.setTaskName(String.valueOf(row.get(INDEX_TASK_NAME)));
						tempJobObjects.addElement(jobObject);
					}
					if(row != null) {
						row.clear();
					}
				}
			}
			// Sized by the number of distinct names. Every mapped name has at least one object in
			// tempJobObjects, so the loop below fills each slot.
			SACJobObjectList[] sacJobObjectList = new SACJobObjectList[jobNameMap.size()];
			for(int i=0; i<tempJobObjects.size(); i++) {
				SACJobObject jobObject = tempJobObjects.elementAt(i);
				// Converts the stored string index back to an int to select the group slot.
				int jobCount = Integer.parseInt(String.valueOf(jobNameMap.get(jobObject.getJobName())));
				if(sacJobObjectList[jobCount] == null) {
					sacJobObjectList[jobCount] = new SACJobObjectList();
				}
				// Sets the job name again for every member; all members share the same lowercased
				// name.
				sacJobObjectList[jobCount].setJobName(jobObject.getJobName());
				sacJobObjectList[jobCount].addJobObjectToList(jobObject);
			}
			Vector<SACJobObjectList> jobObjectList = new Vector<SACJobObjectList>();
			for(int j=0; j<sacJobObjectList.length; j++) {
				jobObjectList.addElement(sacJobObjectList[j]);
			}
			// If the parsed list is null, the map is empty and an empty vector is returned; a
			// failed read returns null instead.
			return jobObjectList;
		}
		else {
			// データ無しの場合
			return null;
		}
	}
//////////////////////////////////////////////////////////////////////////////
//形式　 : void writeSACJobObjects(Vector<SACJobObjectList>)
//機能　 : ＣＳＶファイルに ジョブ情報を書き込みます。
//引数　 : ジョブ情報リスト
//戻り値 : なし
//////////////////////////////////////////////////////////////////////////////
	/**
	 * ＣＳＶファイルに ジョブ情報を書き込みます。
	 * 
	 * @param jobObjectList：ジョブ情報リスト
	 */
	public void writeSACJobObjects(Vector<SACJobObjectList> jobObjectList) {
		// ジョブ情報の数だけループ
		List<List<String>> list = new ArrayList<List<String>>();
		for(int i=0; i<jobObjectList.size(); i++) {
			// 一時変数　ジョブ毎のタスクを保持するリスト
			SACJobObjectList sacJobObjectList = jobObjectList.elementAt(i);
			// 一時変数　一つのジョブに含まれるタスクを保持するリスト
			Vector<SACJobObject> jobObjects = sacJobObjectList.getJobObjectList();
			// -1 stands for a null task vector, so both a null and an empty vector lead to the
			// no-task row.
			int jobObjectSize = -1;
			if(jobObjects != null)
			{
				jobObjectSize = jobObjects.size();
			}
			// A job with tasks produces one row per task, in vector order.
			if(jobObjectSize > 0)
			{
				// タスクの数だけループ
				for(int n=0; n<jobObjects.size(); n++)
				{
					list.add(writeJobObject(jobObjects.elementAt(n)));
				}
			}
			else {
				// タスク無しジョブを出力
				list.add(writeNoTaskJob(sacJobObjectList.getJobName()));
			}
		}
		// Replaces the base class's list; the writeData result that follows is ignored, so failed
		// writes are not reported.
		super.setList(list);
		writeData();
	}

	/**
	 * ジョブ情報リストを作成する。（タスク無し）
	 * 
	 * @param jobName：ジョブ名
	 * @return ジョブ情報リスト(タスク無し）
	 */
	private List<String> writeNoTaskJob(String jobName)
	{
		List<String> row = new ArrayList<String>();
		// Lowercased to match how readSACJobObjects normalises job names.
		row.add(jobName.toLowerCase());	
		// An empty second column keeps the row at two columns, so it passes the reader's
		// column-count check.
		row.add("");					// タスク無し
		return row;
	}


	/**
	 * ジョブ情報リストを作成する。
	 * 
	 * @param jobObject：ジョブ情報
	 * @return ジョブ情報リスト
	 */
	private List<String> writeJobObject(SACJobObject jobObject) {
		List<String> row = new ArrayList<String>();
		row.add(jobObject.getJobName().toLowerCase());
		// The task name is lowercased when written, although reading keeps task names as they
		// appear in the file.
		row.add(jobObject.getTaskName().toLowerCase());
		return row;
	}
}
