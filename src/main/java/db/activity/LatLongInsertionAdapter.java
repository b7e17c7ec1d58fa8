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
		// nullif turns id 0 into NULL, so the database assigns the key for new points.
		return "INSERT OR ABORT INTO `lat_and_long` (`activity_detail_id`,`time`,`latitude`,`longitude`,`step`,`meter`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
	}

	public final void bind(SupportSQLiteStatement statement, Object value) {
		RoomLatAndLong rlal = (RoomLatAndLong) value;
		if (rlal.getActivity_detail_id() == null) {
			statement.bindNull(1);
		} else {
			statement.bindString(1, rlal.getActivity_detail_id());
		}
		statement.bindLong(2, rlal.getTime());
		statement.bindDouble(3, rlal.getLatitude());
		statement.bindDouble(4, rlal.getLongitude());
		statement.bindDouble(5, rlal.getStep());
		statement.bindDouble(6, rlal.getMeter());
		statement.bindLong(7, rlal.getId());
	}
}
