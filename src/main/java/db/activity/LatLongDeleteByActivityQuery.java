/*
 * Shared prepared statement that removes every lat_and_long row for one activity detail id;
 * LatLongDaoImpl binds parameter 1 and reuses it.
 */
package db.activity;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class LatLongDeleteByActivityQuery extends SharedSQLiteStatement {
	public LatLongDeleteByActivityQuery(RoomDatabase database) {
		super(database);
	}

	@Override
	public final String createQuery() {
		return "DELETE FROM lat_and_long WHERE activity_detail_id = ?";
	}
}
