/*
 * Returns a MySQL-specific package prefix to the base task access factory through getPathTop.
 */
package jp.co.cydelix.nms.sac.db.mysql;

import jp.co.cydelix.nms.sac.db.AccessUtilities;
import jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractTaskAccessFactory;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * MySqlを使用するためのテーブルアクセスクラス作成用ファクトリクラス.
 */
public class MysqlTaskAccessFactory extends AbstractTaskAccessFactory 
{
	/** 
	 * 対象パッケージを取得する.
	 * 
	 * @return 対象パッケージ.
	 * @throws SACException 考えられるすべての例外.
	 */
	@Override
	protected String getPathTop() throws SACException
	{
		// Appends ".Mysql" to the configured package path, so a path of "a.db" yields
		// "a.db.Mysql".
		return AccessUtilities.getInstance().getPackagePath() + ".Mysql";
	}
}
