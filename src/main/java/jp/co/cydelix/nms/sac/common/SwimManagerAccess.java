/*
 * Builds a list of SwimManagerData. It runs getsm.bat from the bin directory through cmd.exe and
 * echoes its output, then reads result.csv from the same directory and turns each line with two or
 * three comma-separated fields into an entry. isAccessSwimManager triggers this work and
 * getSwimManagerDataList returns the list the instance accumulates, so the list is empty until the
 * first call.
 */
package jp.co.cydelix.nms.sac.common;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * SWIM-Manager?????????A?N?Z?X?N???X
 *
 */
public class SwimManagerAccess {
	
    private ArrayList<SwimManagerData> data = null;

	/**
	 * ?R???X?g???N?^
	 */
	public SwimManagerAccess() {
		data = new ArrayList<SwimManagerData>();
	}
	
	/**
	 * SWIM-Manager?????????A?N?Z?X
	 * @return
	 */
	public boolean isAccessSwimManager() {
		// SWIM-Manager?????L???b?V????????
		// Returns what stubCreateSwimManagerData returns; every call appends to data
		// again, so two calls list each machine twice.
		return stubCreateSwimManagerData();
	} 
	
	/**
	 * ?y???V?[???ŏ?????擾???
	 * @return   SwimManagerData????
	 */
	public ArrayList<SwimManagerData> getSwimManagerDataList(){
		return data;
	}

	/**
	 * ?????S?S???????????X?g????
	 * @return
	 */
	private boolean stubCreateSwimManagerData(){
		// SM????????????
		String[] com= null;
		com = new String[3];
		com[0] =  "cmd.exe";
		com[1] =  "/C";
		com[2] = SACCommonInfo.getBinDirPath() + SACCommonInfo.FILE_SEPARATOR + "getsm.bat"; 
		// ?R?}???h???s
		try {
			ProcessBuilder pb = new ProcessBuilder(com);
			// Merges stderr into stdout so that one reader drains both streams; otherwise the
			// script could block on a full error pipe.
			pb.redirectErrorStream(true);
			Process  process = pb.start();

			//???ʎ擾??????
			DataInputStream in = new DataInputStream(process.getInputStream());
			BufferedReader d = new BufferedReader(new InputStreamReader(in));
			String l = "";
			while ((l = d.readLine()) != null) {
				System.out.println(l);
			}
			d.close();
			process.getOutputStream().close();
			// Waits for the script to exit after its output has been fully read, so result.csv is
			// opened only once the process has ended.
			process.waitFor();

		} catch(InterruptedException ie) {
			// Restores the interrupt flag for callers and reports failure without reading the CSV.
			Thread.currentThread().interrupt();
			return false;
		} catch(IOException ioe) {
		    System.out.println("IOException = " + ioe.toString());
		    return false;
	    }
		
		// ?R?}???h???s????????????CSV?t?@?C???ǂݍ??݁A?R?[???????B
		ArrayList<String> lineDataList = new ArrayList<String>();
		BufferedReader br = null;
		try{
			FileReader  in  = new FileReader(SACCommonInfo.getBinDirPath() + SACCommonInfo.FILE_SEPARATOR + "result.csv");
			br = new BufferedReader(in);
			String line;
			
			while ( (line = br.readLine()) != null) {
				System.out.println(line);					
				lineDataList.add(line);
			}			
			br.close();
			in.close();
			

		} catch (Exception e) {
		    // A missing or unreadable result.csv is only printed. The method still goes on and
		    // returns true, keeping any lines read before the error.
		    e.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException ignore) {
				}
			}
		}
		
		// SwimManagerData????????
		for(int i=0;i<lineDataList.size();i++){
			String oneLineData = lineDataList.get(i);
			if(oneLineData!=null && oneLineData.length()>0){
				String[] splitLine = oneLineData.split(",");
				// Calls getInstance and discards its result, then maps the first field through the
				// static getMachineName to get the stored machine name.
				MachineNameTranslater.getInstance();
				if(splitLine.length==2){					
					this.data.add(new SwimManagerData(MachineNameTranslater.getMachineName(splitLine[0]), splitLine[1], ""));
				}else if(splitLine.length==3){
					this.data.add(new SwimManagerData(MachineNameTranslater.getMachineName(splitLine[0]), splitLine[1], splitLine[2]));
				}
			}
		}
		
		return true;
	}  

}
