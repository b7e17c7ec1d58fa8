package db.activity;

import h1.m_2;

import l1.f_2;

import org.alnevia.models.database.RoomLatAndLong;

public final class LatLongInsertionAdapter extends h1.d {
	public LatLongInsertionAdapter(m_2 database) {
		super(database, 1);
	}

	@Override
	public final String c() {
		// nullif turns id 0 into NULL, so the database assigns the key for new points.
		return "INSERT OR ABORT INTO `lat_and_long` (`activity_detail_id`,`time`,`latitude`,`longitude`,`step`,`meter`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
	}

	public final void e(f_2 statement, Object value) {
		RoomLatAndLong rlal = (RoomLatAndLong) value;
		if (rlal.getActivity_detail_id() == null) {
			statement.A(1);
		} else {
			statement.Y(rlal.getActivity_detail_id(), 1);
		}
		statement.Q(2, rlal.getTime());
		statement.v(rlal.getLatitude(), 3);
		statement.v(rlal.getLongitude(), 4);
		statement.v(rlal.getStep(), 5);
		statement.v(rlal.getMeter(), 6);
		statement.Q(7, rlal.getId());
	}
}
