package db.activity;

import h1.m_2;
import h1.q_2;

public final class ActivityDetailDeleteByIdQuery extends q_2 {
	public ActivityDetailDeleteByIdQuery(m_2 database) {
		super(database);
	}

	@Override
	public final String c() {
		// A null id never matches a row.
		return "DELETE FROM activity_detail WHERE my_id = ?";
	}
}
