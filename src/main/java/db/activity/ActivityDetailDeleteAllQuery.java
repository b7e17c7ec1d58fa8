/*
 * Supplies, through c, the SQL that removes every row from activity_detail.
 */
package db.activity;

import h1.m_2;
import h1.q_2;

public final class ActivityDetailDeleteAllQuery extends q_2 {
	public ActivityDetailDeleteAllQuery(m_2 database) {
		super(database);
	}

	@Override
	public final String c() {
		return "DELETE FROM activity_detail";
	}
}
