/*
 * Shared prepared statement that deletes the activity_detail row matching my_id;
 * ActivityDetailDaoImpl.deleteById binds parameter 1 and reuses it.
 */
package db.activity;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ActivityDetailDeleteByIdQuery extends SharedSQLiteStatement {
	public ActivityDetailDeleteByIdQuery(RoomDatabase database) {
		super(database);
	}

	@Override
	public final String createQuery() {
		return "DELETE FROM activity_detail WHERE my_id = ?";
	}
}
