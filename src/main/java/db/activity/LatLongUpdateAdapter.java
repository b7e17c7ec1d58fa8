/*
 * Supplies, through c, SQL that overwrites all seven lat_and_long columns of the row whose id
 * matches the eighth parameter.
 */
package db.activity;

import h1.m_2;

public final class LatLongUpdateAdapter extends h1.d {
	public LatLongUpdateAdapter(m_2 database) {
		super(database, 0);
	}

	@Override
	public final String c() {
		return "UPDATE OR ABORT `lat_and_long` SET `activity_detail_id` = ?,`time` = ?,`latitude` = ?,`longitude` = ?,`step` = ?,`meter` = ?,`id` = ? WHERE `id` = ?";
	}
}
