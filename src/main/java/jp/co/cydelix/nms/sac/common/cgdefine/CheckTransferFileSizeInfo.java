/*
 * Holds the command text used to check the size of a transferred file at its destination, together
 * with the enabled flag inherited from CommandInfoBase.
 */
package jp.co.cydelix.nms.sac.common.cgdefine;

/**
 * 転送先ファイルサイズ確認情報
 */
public class CheckTransferFileSizeInfo extends CommandInfoBase {
	/** 転送ファイルサイズ確認コマンド */
	String checkTransferFileSizeCommand = "";	
	
	/** コンストラクタ */
	public CheckTransferFileSizeInfo() {
		this.checkTransferFileSizeCommand = "";
	}
	
	/** 
	 * コンストラクタ 
	 * @param obj
	 */
	public CheckTransferFileSizeInfo(CheckTransferFileSizeInfo obj) {
		if (obj != null) {
			// Only a non-null command is taken, so a null obj or command leaves the empty default;
			// the use flag is not copied and stays true from the base constructor.
			if (obj.getCheckTransferFileSizeCommand() != null) this.checkTransferFileSizeCommand = obj.getCheckTransferFileSizeCommand();
		}
	}
	
	/** 転送ファイルサイズ確認コマンド */
	public String getCheckTransferFileSizeCommand() {
		return checkTransferFileSizeCommand;
	}
	/** 転送ファイルサイズ確認コマンド */
	public void setCheckTransferFileSizeCommand(String checkTransferFileSizeCommand) {
		this.checkTransferFileSizeCommand = checkTransferFileSizeCommand;
	}
}
