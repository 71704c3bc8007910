package jp.co.cydelix.nms.sac.common;

/**
 * SAC制御に必要な設定値を持つデータ<br>
 * <p>
 * 主に画面に表示されないもの<br>
 */
public class SACInvisibleParameters {

	/** バックアップ時にコンフィグファイルの比較を行う */
	private boolean useCompareBackupConfig = false;
	
	/**
	 * バックアップ時にコンフィグファイルの比較を行うか否かを設定する<br>
	 * <br>
	 * 
	 * @param use　コンフィグファイルの比較を有効化するか否か
	 */
	public void setUseCompareBackupConfig(boolean use) {
		// The value is false by default. The field is private, so only this setter changes it.
		this.useCompareBackupConfig = use;
	}
	
	/**
	 * バックアップ時にコンフィグファイルの比較を行うか否かを取得する<br>
	 * <br>
	 * @return コンフィグファイルの比較を有効化するか否か
	 */
	public boolean getUseCompareBackupConfig() {
		return this.useCompareBackupConfig;
	}

}
