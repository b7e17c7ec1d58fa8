/*
 * Supplies the INSERT statement for lat_and_long and binds a RoomLatAndLong's seven fields into it
 * for LatLongDaoImpl.insert.
 */
package db.activity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import org.alnevia.models.database.RoomLatAndLong;

public final class LatLongInsertionAdapter extends EntityInsertionAdapter {
	public LatLongInsertionAdapter(RoomDatabase database) {
		super(database);
	}

	@Override
	public final String createQuery() {
		// nullif(?, 0) turns a bound id of 0 into NULL, so a point with id 0 is inserted with a
		// NULL id, while an id of 5 is inserted as 5.
		return "INSERT OR ABORT INTO `lat_and_long` (`activity_detail_id`,`time`,`latitude`,`longitude`,`step`,`meter`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
	}

	/**
	 * Casts value to RoomLatAndLong; only activity_detail_id is null-checked, and the other six
	 * fields are bound directly, with latitude, longitude, step and meter bound as doubles.
	 */
	public final void bind(SupportSQLiteStatement statement, Object value) {
		RoomLatAndLong point = (RoomLatAndLong) value;
		if (point.getActivity_detail_id() == null) {
			statement.bindNull(1);
		} else {
			statement.bindString(1, point.getActivity_detail_id());
		}
		statement.bindLong(2, point.getTime());
		statement.bindDouble(3, point.getLatitude());
		statement.bindDouble(4, point.getLongitude());
		statement.bindDouble(5, point.getStep());
		statement.bindDouble(6, point.getMeter());
		statement.bindLong(7, point.getId());
	}
}
