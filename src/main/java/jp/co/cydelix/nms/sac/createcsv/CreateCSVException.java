/*
 * Checked exception that carries only a CREATE_CSV_RESULT_TYPE, which callers read through
 * getErrorType to tell failures apart; no message text is set.
 */
package jp.co.cydelix.nms.sac.createcsv;

/**
 * CreateCSV動作中に発生した例外を表すException<br>
 *
 */
public class CreateCSVException extends Exception implements CreateCSVResultTypeInterface{
	CREATE_CSV_RESULT_TYPE errorType = CREATE_CSV_RESULT_TYPE.UNKNOWN;
	
	/**
	 * CreateCSVExceptionのコンストラクタ
	 *
	 * @param errorType 例外内容
	 */
	public CreateCSVException(CREATE_CSV_RESULT_TYPE errorType){
		this.errorType = errorType;
	}
	
	/**
	 * 例外内容を返す。
	 * 
	 * @return 例外内容
	 */
	public CREATE_CSV_RESULT_TYPE getErrorType(){
		return errorType;
	}
}
