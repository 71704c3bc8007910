/*
 * Sorts DBInformation records ascending by earliest time, then by latest time, then by database
 * name.
 */
package jp.co.cydelix.nms.sac.db;

import java.sql.Timestamp;
import java.util.Comparator;

/**
 * DBInformationの比較Compaprator<br>
 * 最小時間，最大時間，DB名の順で昇順に比較する
 *
 */
public class DBInformationComparator implements Comparator<DBInformation> {

	/* (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	@Override
	public int compare(DBInformation o1, DBInformation o2) {
		if(o1 == null || o2 == null)
			return -1;

		int result =0;

		Timestamp early1 = o1.getEarlyTime();
		Timestamp early2 = o2.getEarlyTime();
		// No null checks are needed on these fields, because the DBInformation constructor rejects
		// null times and a null or empty name. When the early times are equal, the comparison
		// falls through to the late times and then to the names.
		result = early1.compareTo(early2);

		if(result == 0) {
			Timestamp late1 = o1.getLateTime();
			Timestamp late2 = o2.getLateTime();
			result = late1.compareTo(late2);
			if(result == 0) {
				String o1TableName = o1.getDBName();
				String o2TableName = o2.getDBName();
				result = o1TableName.compareTo(o2TableName);
			}
		}
		return result;
	}

}
