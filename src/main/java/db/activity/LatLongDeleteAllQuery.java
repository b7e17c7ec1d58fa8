/*
 * Supplies, through c, the SQL that removes every row from lat_and_long.
 */
package db.activity;

import h1.m_2;
import h1.q_2;

public final class LatLongDeleteAllQuery extends q_2 {
	public LatLongDeleteAllQuery(m_2 database) {
		super(database);
	}

	@Override
	public final String c() {
		return "DELETE FROM lat_and_long";
	}
}
