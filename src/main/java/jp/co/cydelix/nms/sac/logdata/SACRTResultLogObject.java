/*
 * Carries the outcome of one command run against a device: the IP address held in SACRTLogBase, a
 * command number, an execute number and the outcome as an integer result code.
 */
package jp.co.cydelix.nms.sac.logdata;

public class SACRTResultLogObject extends SACRTLogBase {
	/**
	 * The boolean constructor and setResult set resultCode to RESULT_SUCCESS or RESULT_ERROR
	 * with result, so getResult() returns the result given.
	 */
	int commandNumber = 0;
	boolean result = false;
	
	public static final int RESULT_SUCCESS = 1;
	public static final int RESULT_ERROR = -1;
        public static final int RESULT_WARNING = 2;
        public static final int RESULT_UNKNOWN = 0;
        public static final int RESULT_MATCH_MACHINE_NAME = 3;
        public static final int RESULT_UNMATCH_MACHINE_NAME = 4;

        /**
         * resultCode is what getResult() reads; it starts at RESULT_UNKNOWN (0).
         */
        int resultCode = RESULT_UNKNOWN;
        int executeNumber = 0;
        
	public SACRTResultLogObject(String ipAddress, int commandNumber, boolean result) {
		super(ipAddress);
		this.commandNumber = commandNumber;
		setResult(result);
	}
	
        /**
         * This constructor stores resultCode as given and leaves the result field at false.
         */
        public SACRTResultLogObject(String ipAddress, int commandNumber, int resultCode, int executeNumber){
            super(ipAddress);
            this.commandNumber = commandNumber;
            this.resultCode = resultCode;
            this.executeNumber = executeNumber;
        }
	/**
	 * @return Returns the commandNumber.
	 */
	public int getCommandNumber() {
		return commandNumber;
	}
	/**
	 * @param commandNumber The commandNumber to set.
	 */
	public void setCommandNumber(int commandNumber) {
		this.commandNumber = commandNumber;
	}
	/**
	 * @return Returns the result.
	 */
	public boolean getResult() {
	    // Success and warning both count as true. For example, RESULT_UNMATCH_MACHINE_NAME (4) or
	    // RESULT_UNKNOWN (0) gives false.
	    if(resultCode == RESULT_SUCCESS || resultCode == RESULT_WARNING){
	        return true;
	    }else{
	        return false;
	    }
	}
	/**
	 * @param result The result to set.
	 */
	public void setResult(boolean result) {
		this.result = result;
		this.resultCode = result ? RESULT_SUCCESS : RESULT_ERROR;
	}
        
        public int getResultCode(){
            return resultCode;
        }
        
        /**
         * Changing the code here does not touch the result field; getResult() follows the new
         * code.
         */
        public void setResultCode(int resultCode){
            this.resultCode = resultCode;
        }
        
        public int getExecuteNumber(){
            return executeNumber;
        }
        
        public void setExecuteNumber(int executeNumber){
            this.executeNumber = executeNumber;
        }
}
