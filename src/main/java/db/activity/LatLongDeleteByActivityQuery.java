package db.activity;

import h1.m_2;
import h1.q_2;

public final class LatLongDeleteByActivityQuery extends q_2 {
	public LatLongDeleteByActivityQuery(m_2 database) {
		super(database);
	}

	@Override
	public final String c() {
		// Removes all points of one activity, and a null id matches none.
		return "DELETE FROM lat_and_long WHERE activity_detail_id = ?";
	}
}
