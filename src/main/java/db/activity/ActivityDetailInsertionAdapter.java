package db.activity;

import h1.m_2;

import l1.f_2;

import org.alnevia.models.database.RoomActivityDetail;

public final class ActivityDetailInsertionAdapter extends h1.d {
	public ActivityDetailInsertionAdapter(m_2 database) {
		// The argument 1 goes to the base class; this adapter is the one used for inserts.
		super(database, 1);
	}

	@Override
	public final String c() {
		// With OR ABORT, a constraint violation aborts this statement, and the DAO's transaction
		// then rolls back.
		return "INSERT OR ABORT INTO `activity_detail` (`my_id`,`time`,`date`,`step`,`distance`,`type`) VALUES (?,?,?,?,?,?)";
	}

	/**
	 * The value must be a RoomActivityDetail, or the cast throws ClassCastException.
	 */
	public final void e(f_2 statement, Object value) {
		RoomActivityDetail detail = (RoomActivityDetail) value;
		if (detail.getMy_id() == null) {
			statement.A(1);
		} else {
			statement.Y(detail.getMy_id(), 1);
		}
		// Parameters are 1-based and follow the column list in c().
		statement.Q(2, detail.getTime());
		statement.Q(3, detail.getDate());
		statement.Q(4, detail.getStep());
		statement.Q(5, detail.getDistance());
		if (detail.getType() == null) {
			statement.A(6);
		} else {
			statement.Y(detail.getType(), 6);
		}
	}
}
