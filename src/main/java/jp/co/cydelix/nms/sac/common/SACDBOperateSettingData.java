package jp.co.cydelix.nms.sac.common;

/**
 * ログ DB 操作情報を持つデータ
 */
public class SACDBOperateSettingData {
	/** 自動桁移動機能 */
	public boolean dbAutoChange = false;
	/** 桁移動モード */
	public int dbChangeMode = 1;
	/** DBの最大レコード数 */
	public int dbChangeRecordNumber = 2000;
	/** DBのサイズ */
	public int dbChangeDataSize = 200;
	
	/**
	 * 自動桁移動機能を取得します。
	 * @return 自動桁移動機能 
	 */
	public boolean getDBAutoChange()
	{
		return this.dbAutoChange;
	}

	/**
	 * 自動桁移動機能を設定します。
	 * @param argDBAutoChange 自動桁移動機能
	 */
	public void setDBAutoChange( boolean argDBAutoChange )
	{
		// The fields are public, so they can also be changed without going through these setters.
		this.dbAutoChange = argDBAutoChange;
	}
	
	/**
	 * 桁移動モードを取得します。
	 * @return 桁移動モード 
	 */
	public int getDBChangeMode()
	{
		return this.dbChangeMode;
	}

	/**
	 * 桁移動モードを設定します。
	 * @param argDBChangeMode 桁移動モード
	 */
	public void setDBChangeMode( int argDBChangeMode )
	{
		// Any int is stored; the default mode is 1.
		this.dbChangeMode = argDBChangeMode;
	}

	/**
	 * DBの最大レコード数を取得します。
	 * @return DBの最大レコード数 
	 */
	public int getDBChangeRecordNumber()
	{
		return this.dbChangeRecordNumber;
	}

	/**
	 * DBの最大レコード数を設定します。
	 * @param argDBRecordNumber DBの最大レコード数
	 */
	public void setDBChangeRecordNumber( int argDBRecordNumber )
	{
		// No check is made; the default is 2000.
		this.dbChangeRecordNumber = argDBRecordNumber;
	}

	/**
	 * DBのサイズを取得します。
	 * @return DBのサイズ 
	 */
	public int getDBChangeDataSize()
	{
		return this.dbChangeDataSize;
	}

	/**
	 * DBのサイズを設定します。
	 * @param argDBDataSize DBのサイズ
	 */
	public void setDBChangeDataSize( int argDBDataSize )
	{
		// No check is made; the default is 200.
		this.dbChangeDataSize = argDBDataSize;
	}
}
