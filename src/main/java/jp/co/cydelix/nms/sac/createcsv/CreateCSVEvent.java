/*
 * Immutable carrier of one CREATE_CSV_RESULT_TYPE, built by CreateCSVExecuter for each
 * notification and passed to a CreateCSVEventListener.
 */
package jp.co.cydelix.nms.sac.createcsv;

/**
 * CreateCSV処理中に発生するイベント情報をメインのCreateCSV処理へ通知するためのEventインスタンスの生成を行う。<br>
 *
 */
public class CreateCSVEvent implements CreateCSVResultTypeInterface{
	/** 発生したイベントのタイプ */
	private CREATE_CSV_RESULT_TYPE type = CreateCSVResultTypeInterface.CREATE_CSV_RESULT_TYPE.UNKNOWN;

	/**
	 * CreateCSVEventのコンストラクタ
	 *
	 * @param type 発生したイベントのタイプ
	 */
	public CreateCSVEvent(CREATE_CSV_RESULT_TYPE type){
		// The UNKNOWN field default is always replaced here, even when null is passed.
		this.type = type;
	}

	/**
	 * 発生したイベントのタイプを取得する
	 *
	 * @return 発生したイベントのタイプ
	 */
	public CREATE_CSV_RESULT_TYPE getType(){
		return type;
	}
}
