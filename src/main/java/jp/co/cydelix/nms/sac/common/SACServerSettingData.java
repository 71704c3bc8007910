package jp.co.cydelix.nms.sac.common;

/**
 * Holds the same three config backup fields, with the same defaults and accessor names, as
 * SACSettingData. The two classes are not linked, so a change to one is not seen in the other.
 */
public class SACServerSettingData {

	/**
	 * コンフィグファイルを取得する際のバックアップ情報
	 */
	public int backupConfigRule = 1;

	/**
	 * コンフィグファイルを取得する際のディレクトリ名に時間を加算するかどうか
	 */
	public boolean addTimeConfigDir = false;

	/**
	 * 取得する際のバックアップ情報で、既に同名のファイルが存在した場合の処理について
	 */
	public int existConfigFileRule = 1;

	/**
	 * コンフィグファイルを取得する際のバックアップ情報を取得します。
	 * @return ファイル取得時のバックアップ情報
	 */
	public int getBackupConfigRule(){
		return this.backupConfigRule;	
	}
	
	/**
	 * コンフィグファイルを取得する際のバックアップ情報をセットします。
	 * @param backupConfigRule ファイル取得時のバックアップ情報
	 */
	public void setBackupConfigRule(int backupConfigRule){
		this.backupConfigRule = backupConfigRule;
	}

	/**
	 * コンフィグのディレクトリ名に時間を加算するかどうかを取得します。
	 * @return true : 加算する false : 加算しない
	 */
	public boolean getAddTimeConfigDir(){
		return this.addTimeConfigDir;
	}
	
	/**
	 * コンフィグのディレクトリ名に時間を加算するかどうかをセットします。
	 * @param addTimeConfigDir true : 加算する false : 加算しない
	 */
	public void setAddTimeconfigDir(boolean addTimeConfigDir){
		// This setter is spelled setAddTimeconfigDir and will not pair with getAddTimeConfigDir
		// for name-based bean lookup.
		this.addTimeConfigDir = addTimeConfigDir;
	}

	/**
	 * コンフィグを取得する際のバックアップ情報で、
	 * 既に同名のファイル名が存在した場合の処理について取得します。
	 * @return 既に同名のファイルが存在した場合の処理
	 */
	public int getExistConfigFileRule(){
		return this.existConfigFileRule;
	}
	
	/**
	 * コンフィグを取得する際のバックアップ情報で
	 * 既に同名のファイル名が存在した場合の処理をセットします。
	 * @param existConfigFileRule 既に同名のファイルが存在した場合の処理
	 */
	public void setExistConfigfileRule(int existConfigFileRule) {
		// This setter is spelled setExistConfigfileRule. Calls by name must use that exact
		// spelling.
		this.existConfigFileRule = existConfigFileRule;
	}
}
