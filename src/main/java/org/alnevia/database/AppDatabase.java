/*
 * Room database contract with one accessor for each of two DAOs.
 */
package org.alnevia.database;

import androidx.room.RoomDatabase;

import db.activity.ActivityDetailDao;
import db.activity.LatLongDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract ActivityDetailDao activityDao();
    public abstract LatLongDao latLongDao();
}
