/*
 * Supplies, through c, the SQL that deletes one activity_detail row matched by my_id.
 */
package db.activity;

import h1.m_2;

public final class ActivityDetailDeletionAdapter extends h1.d {
	public ActivityDetailDeletionAdapter(m_2 database) {
		super(database, 0);
	}

	@Override
	public final String c() {
		return "DELETE FROM `activity_detail` WHERE `my_id` = ?";
	}
}
