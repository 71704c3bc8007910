/*
 * Loads and saves job/task rows in sac_job.xml and groups them by job name. readSACJobObjects
 * turns each job_one_data element into a SACJobObject and numbers each job name by the order it
 * first appears. It then puts the objects into one SACJobObjectList per name, in that same order.
 * writeSACJobObjects rebuilds the document from such lists: it calls createRoot first, adds one
 * element per job object (or one placeholder for a job with no tasks), and calls writeData last.
 * Every field lookup shares the list returned by the base class getArray, and each lookup clears
 * it after reading.
 */
package jp.co.cydelix.nms.sac.xmlaccess;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import jp.co.cydelix.nms.sac.common.SACJobObject;
import jp.co.cydelix.nms.sac.common.SACJobObjectList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SACJobXMLAccess extends SACXMLAccessBase{

	/**
	 * Element names used in the file: a job_data root holding one job_one_data element per task
	 * row, each with job_name, task_name, reserve_1 and reserve_2 text children.
	 */
	static final String ROOT = "job_data";
	static final String JOB_ONE_DATA = "job_one_data";
	static final String JOB_NAME = "job_name";
	static final String TASK_NAME = "task_name";
	static final String RESERVE_1 = "reserve_1";
	static final String RESERVE_2 = "reserve_2";

	public SACJobXMLAccess(){
		super();
		super.setXMLFileName("sac_job.xml");
	}

	public Vector<SACJobObjectList> readSACJobObjects(){
		Vector<SACJobObject> tempJobObjects = new Vector<SACJobObject>();
		ArrayList<String> array = super.getArray();
		HashMap<String, String> jobNameMap = new HashMap<String ,String>();
		int jobNameCount = 0;

		try{
			// When readData returns false, tempJobObjects stays empty, so an empty Vector is
			// returned.
			if ( readData() ){
				NodeList nodeList = super.getNList();

				for(int i=0; i<nodeList.getLength(); i++){
					SACJobObject jobObject = new SACJobObject();
					Node node = nodeList.item(i);
					int nType = node.getNodeType();

					if ( (nType == Node.ELEMENT_NODE) && (node.getNodeName().equals(JOB_ONE_DATA)) ){
						//JobNameを取得
						NodeList taskNodeList = node.getChildNodes();
						getNodeName(taskNodeList, JOB_NAME);

						// The code expects getNodeName to leave the matching values in the shared
						// list. Only the first value is used, and the list is cleared so it does
						// not carry over into the next field lookup.
						if ( !array.isEmpty() ){
							// Job names are lowercased here, so "Core" and "core" end up in the
							// same group.
							jobObject.setJobName(String.valueOf(array.get(0)).toLowerCase());
							array.clear();
						}

						//ジョブ名ごとに出現順の番号を割り当てる
						if ( !(jobNameMap.containsKey(jobObject.getJobName()))){
							// The index is stored as a String and parsed back below. For example,
							// names a, b, a give a→0 and b→1, and the second a keeps index 0.
							jobNameMap.put(jobObject.getJobName(), String.valueOf(jobNameCount));
							jobNameCount++;
						}

						//TaskNameを取得
						getNodeName(taskNodeList, TASK_NAME);
						if ( !array.isEmpty() ){
							jobObject.setTaskName(String.valueOf(array.get(0)));
							array.clear();
						}

						//Reserve1を取得
						getNodeName(taskNodeList, RESERVE_1);
						if ( !array.isEmpty() ){
							jobObject.setReserve1Name(String.valueOf(array.get(0)));
							array.clear();
						}

						//Reserve2を取得
						getNodeName(taskNodeList, RESERVE_2);
						if ( !array.isEmpty() ){
							jobObject.setReserve2Name(String.valueOf(array.get(0)));
							array.clear();
						}

						tempJobObjects.addElement(jobObject);
					}
				}
			}
		}catch( IOException e ){}

		// There is one slot per distinct name. Each key came from an object that was collected, so
		// the loop below fills every slot. With a, b, a the result is [a: first and third rows, b:
		// second row].
		SACJobObjectList[] sacJobObjectList = new SACJobObjectList[jobNameMap.size()];

		for(int i=0; i<tempJobObjects.size(); i++){
			SACJobObject jobObject = tempJobObjects.elementAt(i);
			int jobCount = Integer.parseInt(String.valueOf(jobNameMap.get(jobObject.getJobName())));

			if ( sacJobObjectList[jobCount] == null ){
				sacJobObjectList[jobCount] = new SACJobObjectList();
			}

			// The name is set again for every member, always with the same value, because the
			// group takes its name from its objects.
			sacJobObjectList[jobCount].setJobName(jobObject.getJobName());
			sacJobObjectList[jobCount].addJobObjectToList(jobObject);
		}

		Vector<SACJobObjectList> jobObjectList = new Vector<SACJobObjectList>();

		for(int ii=0; ii<sacJobObjectList.length; ii++){
			jobObjectList.addElement(sacJobObjectList[ii]);
		}

		return jobObjectList;
	}

	public void writeSACJobObjects(Vector<SACJobObjectList> jobObjectList){
		this.createRoot(ROOT);

		for(int i=0; i<jobObjectList.size(); i++){

			SACJobObjectList sacJobObjectList = jobObjectList.elementAt(i);
			Vector<SACJobObject> jobObjects = sacJobObjectList.getJobObjectList();

			int jobObjectSize = 0;
			if ( jobObjects != null ){
				jobObjectSize = jobObjects.size();
			}

			// A null or empty object list still writes one row, so the job name stays in the file.
			if ( jobObjectSize != 0 ){
				for(int n=0; n<jobObjects.size(); n++){

					SACJobObject jobObject = jobObjects.elementAt(n);
					writeJobObject(jobObject);
				}
			}else{
				writeNoTaskJob(sacJobObjectList.getJobName());
			}
		}

		this.writeData();
	}

	private void writeNoTaskJob(String jobName){
		this.elementAddition(JOB_ONE_DATA);
		// The task and reserve fields are written as empty text, so the placeholder has the same
		// shape as a normal row.
		this.textAddition(SACJobXMLAccess.JOB_NAME, jobName.toLowerCase());
		this.textAddition(SACJobXMLAccess.TASK_NAME, "");
		this.textAddition(SACJobXMLAccess.RESERVE_1, "");
		this.textAddition(SACJobXMLAccess.RESERVE_2, "");
	}

	private void writeJobObject(SACJobObject jobObject){
		this.elementAddition(JOB_ONE_DATA);
		// Job and task names are lowercased, which matches the lowercasing done on read.
		this.textAddition(SACJobXMLAccess.JOB_NAME, jobObject.getJobName().toLowerCase());
		this.textAddition(SACJobXMLAccess.TASK_NAME, jobObject.getTaskName().toLowerCase());
		this.textAddition(SACJobXMLAccess.RESERVE_1, jobObject.getReserve1Name());
		this.textAddition(SACJobXMLAccess.RESERVE_2, jobObject.getReserve2Name());
	}
}
