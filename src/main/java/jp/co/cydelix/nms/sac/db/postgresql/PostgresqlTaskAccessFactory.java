/*
 * Returns a path prefix for the PostgreSQL task access by appending ".Postgresql" to the package
 * path from AccessUtilities; for example, "x.db" becomes "x.db.Postgresql".
 */
package jp.co.cydelix.nms.sac.db.postgresql;

import jp.co.cydelix.nms.sac.db.AccessUtilities;
import jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractTaskAccessFactory;
import jp.co.cydelix.nms.sac.msgres.SACException;

public class PostgresqlTaskAccessFactory extends AbstractTaskAccessFactory {

	@Override
	protected String getPathTop() throws SACException {

		StringBuilder builder = new StringBuilder(
				String.valueOf(AccessUtilities.getInstance().getPackagePath()));
		builder.append(".Postgresql");

		return builder.toString();
	}
}
