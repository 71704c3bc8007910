/*
 * Decides whether a defined string equals a target string once configured ranges have been cut out
 * of the target. equalCompareString stores both strings and the range list in fields, then applies
 * each CheckStringData in list order. Each cut rewrites compareObjectString, so later ranges are
 * measured on the already shortened text. createDeleteStringPositionInfo turns each range into
 * index positions, counted from the front or the back. Any range that cannot be applied makes the
 * result false.
 */
package jp.co.cydelix.nms.sac.telnet.command.checkstring;

import java.util.List;

import jp.co.cydelix.nms.sac.common.CheckStringData;
import jp.co.cydelix.nms.sac.common.DirectionInterface;

public class CheckString implements DirectionInterface{

	/**
	 * Set on each equalCompareString call; a null or empty list leaves the target unchanged.
	 */
	List<CheckStringData> checkStringDataList = null;
	
	String compareDefineString = "";
	/**
	 * Holds the target text and is shortened in place by every range that is applied.
	 */
	String compareObjectString = "";

	/**
	 * 	定義ﾌｧｲﾙﾁｪｯｸ文字列を取得
	 * @return String compareDefineString	(定義ﾌｧｲﾙﾁｪｯｸ文字列)
	 */
	public String getCompareDefineString() {
		return compareDefineString;
	}

	/**
	 * 	比較対象文字列を取得
	 * @return  String compareObjectString	(比較対象文字列)
	 */
	public String getCompareObjectString() {
		// After a call, this returns the target with the ranges removed, not the text that was
		// passed in.
		return compareObjectString;
	}
	
	/***
	 *  コンフィグ文字列の比較を行う。
	 *   
	 * @param _compareDefineString		定義ファイル文字列。
	 * @param _compareObjectString		比較対象文字列。
	 * @param _checkStringDataList		差分(不要文字列指定の配列)。
	 * @return						true(等価)、false(不等価)
	 */
	public boolean equalCompareString(String _compareDefineString,
							   String _compareObjectString,
							   List<CheckStringData> _checkStringDataList){

		// Replaces any state left from an earlier call, because the deletion steps below read and
		// write these fields.
		compareDefineString = _compareDefineString;
		compareObjectString = _compareObjectString;
		checkStringDataList = _checkStringDataList;
		
		//----- オブジェクトの分解列からの差分を除去
		if(!isSuccessMakeCompareobjectString(checkStringDataList)){
			return false;
		}
		
		// Exact, case-sensitive comparison of the defined string with the trimmed target.
		return compareDefineString.equals(compareObjectString);
		
	}
	
	/**
	 * 
	 * 比較対象文字列から比較対象文字列を作成する。(不要部分を削除)
	 * 
	 * @param   checkStringDataList		差分指定リスト
	 * 
	 * @return boolean					true(正常) , false(解析失敗)		
	 * 
	 */
	boolean isSuccessMakeCompareobjectString(List<CheckStringData> checkStringDataList) {

		//----- 確認文字列指定から差分位置の解析＆差分指定からの文字列の削除
		if(checkStringDataList != null && checkStringDataList.size() > 0){
			for(int i = 0; i < checkStringDataList.size() ; i++){
				
				//----- 取り出し＆解析
				//----- 確認文字列指定をオブジェクトの削除対象文字列から削除
				//----- 変更があった後の文字列をオブジェクト文字列にセット要
				CheckStringData checkStringData = checkStringDataList.get(i);
				// Stops at the first entry that fails; the entries before it have already
				// shortened the target.
				if(!isSuccessDeleteUnnecessaryString(checkStringData)){
					return false;
				}
			}
			return true;
		}else{
			return true;
		}
		
	}
	
	/**
	 * 
	 * 比較対象文字列から不要な文字列部分を削除する。
	 *  
	 * @param checkStringData			差分指定
	 * 
	 * @return  boolean					true(成功)	、	false(文字列解析失敗)
	 * 
	 */
	boolean isSuccessDeleteUnnecessaryString(CheckStringData checkStringData){
		
		int compareObjectStringLength = compareObjectString.length();
		
		//----- 削除対象文字列長の指定を確認
		//----- 指定文字列長が1以上かつ、比較対象文字列長と一致しない場合は、削除せずに終了
		if(checkStringData.getDeleteTargetStringLength() > 0  &&  compareObjectStringLength != checkStringData.getDeleteTargetStringLength()){
			// A positive target length works as a filter: the entry is skipped and counted as
			// success unless the current target is exactly that long.
			return true;
		}
		
		//----- 削除対象の全体の長をコンフィグ文字列から算出(開始位置&カウント回数を加算)
		int deleteDefineStartPosition = checkStringData.getDeleteStartPosition();
		// The start position is 1-based, and 0, 1 and negatives all mean index 0; for example, 3
		// becomes index 2.
		if(deleteDefineStartPosition <=1){
			deleteDefineStartPosition = 0;
		}else{
			deleteDefineStartPosition = deleteDefineStartPosition - 1;
		}
		int deleteDefineStringCount = checkStringData.getDeleteStringCount();
		int necessaryTotalTargetLength = deleteDefineStartPosition + deleteDefineStringCount;
		
		//----- 削除対象部分がコンフィグ文字列より長い場合は不等価とする。
		if( compareObjectStringLength < necessaryTotalTargetLength){
			// For example, start 3 with count 4 needs 2+4=6 characters, so a 5-character target
			// fails.
			return false;
		}
		
		//----- コンフィグ文字列長と解析情報から削除部分を算出
		DeleteStringPositionInfo deleteStringPositionInfo = createDeleteStringPositionInfo(compareObjectStringLength, checkStringData);
		if(deleteStringPositionInfo == null){
			return false;
		}
		
		//----- コンフィグ文字列を作り直す
		String tempFrontValue = compareObjectString.substring(0, deleteStringPositionInfo.getDeleteTopPosition());
		String tempTailValue = compareObjectString.substring(deleteStringPositionInfo.getDeleteTailPosition(), compareObjectString.length());
		compareObjectString = tempFrontValue + tempTailValue;	// コンフィグを一部カット
		deleteStringPositionInfo = null;
		return true;
		
	}
	
	/**
	 * 
	 * 不要文字情報からコンフィグ文字列内の削除部分情報を作成する。
	 * 
	 * @param   targetStringLength	比較対象文字列長
	 * @param   checkStringData		確認文字列情報
	 * 
	 * @return  DeleteStringPositionInfo	削除文字列出力(失敗時 : null)
	 * 
	 */
	DeleteStringPositionInfo createDeleteStringPositionInfo(int targetStringLength, CheckStringData checkStringData){
		
		int deleteTopPosition = 0;
		int deleteTailPosition = 0;
		
		//----- 削除情報取得
		int deleteStartPorition = checkStringData.getDeleteStartPosition();
		if(deleteStartPorition <=1){
			deleteStartPorition = 0;
		}else{
			deleteStartPorition = deleteStartPorition -1;
		}
		
		//----- 削除文字列が0文字未満の場合は0文字とする
		int deleteStringCount = checkStringData.getDeleteStringCount();
		// A negative count becomes zero, so the range is empty and nothing is removed.
		if(deleteStringCount < 0){
			deleteStringCount = 0;
		}
		
		//----- 削除部分の位置算出 (前方指定の場合は開始位置で決定、後方指定の場合は、全体の長さをから逆算)
		switch (checkStringData.getEnumDirectionType()) {
		
			case FRONT:
				//----- 削除部分の最初「削除開始文字」 削除部分の最後「削除範囲 + 開始文字位置」
				deleteTopPosition = deleteStartPorition;
				deleteTailPosition = deleteStartPorition + deleteStringCount ;
				
				return new DeleteStringPositionInfo(deleteTopPosition, deleteTailPosition);
				
		
			// Measured from the end: with length 7, start 3 and count 2, the top is 7-(2+2)=3 and
			// the tail is 7-2=5, which removes "de" from "abcdefg".
			case REAR:
				//----- 削除部分の最初「全体の長さ-(削除開始文字+削除範囲)」　削除部分の最後「全体の長さ-削除開始文字」
				deleteTopPosition = (targetStringLength - (deleteStartPorition + deleteStringCount)) ;
				deleteTailPosition = targetStringLength - deleteStartPorition;
					
				return new DeleteStringPositionInfo(deleteTopPosition, deleteTailPosition);
							
			default :
				// Any other direction gives null, which the caller turns into an unequal result.
				return null;
		}
		
	}

}
