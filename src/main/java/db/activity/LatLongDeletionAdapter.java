/*
 * Supplies, through c, the SQL that deletes one lat_and_long row matched by id.
 */
package db.activity;

import h1.m_2;

public final class LatLongDeletionAdapter extends h1.d {
	public LatLongDeletionAdapter(m_2 database) {
		super(database, 0);
	}

	@Override
	public final String c() {
		return "DELETE FROM `lat_and_long` WHERE `id` = ?";
	}
}
