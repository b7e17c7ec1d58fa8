/*
 * Supplies, through c, SQL that overwrites all six activity_detail columns of the row whose my_id
 * matches the seventh parameter.
 */
package db.activity;

import h1.m_2;

public final class ActivityDetailUpdateAdapter extends h1.d {
	public ActivityDetailUpdateAdapter(m_2 database) {
		super(database, 0);
	}

	@Override
	public final String c() {
		return "UPDATE OR ABORT `activity_detail` SET `my_id` = ?,`time` = ?,`date` = ?,`step` = ?,`distance` = ?,`type` = ? WHERE `my_id` = ?";
	}
}
