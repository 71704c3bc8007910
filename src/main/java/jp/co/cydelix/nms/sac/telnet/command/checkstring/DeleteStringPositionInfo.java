/*
 * Holds a character range of the target text, where the top index is the first removed character
 * and the tail index is the first character kept after the cut, as substring uses them.
 */
package jp.co.cydelix.nms.sac.telnet.command.checkstring;

class DeleteStringPositionInfo {

	int deleteTopPosition = 0;	//----- 削除部分始まり位置
	int deleteTailPosition = 0;	//----- 削除部分終わり位置
	
	public DeleteStringPositionInfo(int _deleteTopPosition , int _deleteTailPosition){
		
		deleteTopPosition =  _deleteTopPosition;
		deleteTailPosition = _deleteTailPosition;
		
	}

	/**
	 * 削除部分始まり位置を取得する。
	 * @return int	削除部分始まり位置(削除部分始まり位置)
	 */
	public int getDeleteTopPosition() {
		return deleteTopPosition;
	}

	/**
	 * 削除部分終わり位置を取得する。
	 * @return int	削除部分終わり位置(削除部分終わり位置)
	 */
	public int getDeleteTailPosition() {
		return deleteTailPosition;
	}

}
