/*
 * Supplies the INSERT statement for activity_detail and binds a RoomActivityDetail's six fields
 * into it for ActivityDetailDaoImpl.insert.
 */
package db.activity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import org.alnevia.models.database.RoomActivityDetail;

public final class ActivityDetailInsertionAdapter extends EntityInsertionAdapter {
	public ActivityDetailInsertionAdapter(RoomDatabase database) {
		// This adapter is the one used for inserts.
		super(database);
	}

	@Override
	public final String createQuery() {
		// OR ABORT makes a conflicting row fail the statement with an error instead of replacing
		// the existing row.
		return "INSERT OR ABORT INTO `activity_detail` (`my_id`,`time`,`date`,`step`,`distance`,`type`) VALUES (?,?,?,?,?,?)";
	}

	/**
	 * Casts value to RoomActivityDetail, so any other type throws ClassCastException; the two
	 * String fields bind NULL when null, and step and distance are bound with bindLong like time
	 * and date.
	 */
	public final void bind(SupportSQLiteStatement statement, Object value) {
		RoomActivityDetail detail = (RoomActivityDetail) value;
		if (detail.getMy_id() == null) {
			statement.bindNull(1);
		} else {
			statement.bindString(1, detail.getMy_id());
		}
		// Parameters are 1-based and follow the column list in createQuery().
		statement.bindLong(2, detail.getTime());
		statement.bindLong(3, detail.getDate());
		statement.bindLong(4, detail.getStep());
		statement.bindLong(5, detail.getDistance());
		if (detail.getType() == null) {
			statement.bindNull(6);
		} else {
			statement.bindString(6, detail.getType());
		}
	}
}
