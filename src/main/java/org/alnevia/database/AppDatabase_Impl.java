/*
 * Concrete Room database at schema version 1 with two tables, lat_and_long and activity_detail.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and checks those tables,
 * and wraps it in the SQLite open helper the configuration's factory makes.
 * createInvalidationTracker registers both tables so observers learn of writes to them. Each DAO
 * accessor builds its instance once, lazily, using double-checked locking on a volatile field.
 */
package org.alnevia.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import db.activity.ActivityDetailDao;
import db.activity.ActivityDetailDaoImpl;
import db.activity.LatLongDao;
import db.activity.LatLongDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {

    public volatile LatLongDaoImpl latLongDao;
    public volatile ActivityDetailDaoImpl activityDao;


    @NonNull
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // Version 1 is the schema version. The two equal strings are the identity hash and the
        // legacy hash that Room compares with the hash stored in the file to detect schema
        // changes.
        RoomOpenHelper _open = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {

            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // activity_detail_id has no foreign key, so SQLite does not check it against
                // activity_detail, and id is assigned by AUTOINCREMENT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `lat_and_long` (`activity_detail_id` TEXT NOT NULL, `time` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `step` REAL NOT NULL, `meter` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // my_id is the primary key, so inserting a duplicate my_id conflicts.
                db.execSQL("CREATE TABLE IF NOT EXISTS `activity_detail` (`my_id` TEXT NOT NULL, `time` INTEGER NOT NULL, `date` INTEGER NOT NULL, `step` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`my_id`))");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // Room calls this when it falls back to destructive migration, so it must list
                // every table that createAllTables makes.
                db.execSQL("DROP TABLE IF EXISTS `lat_and_long`");
                db.execSQL("DROP TABLE IF EXISTS `activity_detail`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // mDatabase is set before the tracker is set up so that the tracker works on this
                // open database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {

                // These expected columns must match the CREATE statement exactly in type, NOT NULL
                // and primary-key position (only id has 1). A mismatch fails validation, and Room
                // then refuses to open the database.
                HashMap<String, TableInfo.Column> latAndLongColumns = new HashMap<>(7);
                latAndLongColumns.put("activity_detail_id", new TableInfo.Column("activity_detail_id", "TEXT", true, 0, null, 1));
                latAndLongColumns.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                latAndLongColumns.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
                latAndLongColumns.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
                latAndLongColumns.put("step", new TableInfo.Column("step", "REAL", true, 0, null, 1));
                latAndLongColumns.put("meter", new TableInfo.Column("meter", "REAL", true, 0, null, 1));
                latAndLongColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));

                HashSet<TableInfo.ForeignKey> latAndLongForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> latAndLongIndices = new HashSet<>(0);

                TableInfo latAndLongInfo = new TableInfo("lat_and_long", latAndLongColumns, latAndLongForeignKeys, latAndLongIndices);
                TableInfo latAndLongExisting = TableInfo.read(db, "lat_and_long");

                // Returning on the first mismatch means activity_detail is not checked when
                // lat_and_long already differs.
                if (!latAndLongInfo.equals(latAndLongExisting))
                    return new RoomOpenHelper.ValidationResult(false, "lat_and_long(org.alnevia.models.database.RoomLatAndLong).\n Expected:\n" + latAndLongInfo + "\n Found:\n" + latAndLongExisting);



                HashMap<String, TableInfo.Column> activityDetailColumns = new HashMap<>(6);
                activityDetailColumns.put("my_id", new TableInfo.Column("my_id", "TEXT", true, 1, null, 1));
                activityDetailColumns.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                activityDetailColumns.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                activityDetailColumns.put("step", new TableInfo.Column("step", "INTEGER", true, 0, null, 1));
                activityDetailColumns.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, 1));
                activityDetailColumns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));

                HashSet<TableInfo.ForeignKey> activityDetailForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> activityDetailIndices = new HashSet<>(0);

                TableInfo activityDetailInfo = new TableInfo("activity_detail", activityDetailColumns, activityDetailForeignKeys, activityDetailIndices);
                TableInfo activityDetailExisting = TableInfo.read(db, "activity_detail");

                if (!activityDetailInfo.equals(activityDetailExisting))
                    return new RoomOpenHelper.ValidationResult(false, "activity_detail(org.alnevia.models.database.RoomActivityDetail).\n Expected:\n" + activityDetailInfo + "\n Found:\n" + activityDetailExisting);


                // Reached only when both tables match their expected shape.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

        }, "a1e7f0c4d2b9e8a6c3f5d1b7e9a2c4f6", "a1e7f0c4d2b9e8a6c3f5d1b7e9a2c4f6");

        Context context = config.context;

        // The file name and the RoomOpenHelper callback come from the configuration, so create,
        // upgrade and open events reach the delegate above.
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(config.name).callback(_open).build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @NonNull
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // There are no shadow tables or views, so only the two real tables are tracked.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "lat_and_long", "activity_detail");
    }

    @Override
    public void clearAllTables() {
        // Both deletes run in one transaction: if either throws, endTransaction runs without
        // setTransactionSuccessful and neither table is emptied.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `lat_and_long`");
            db.execSQL("DELETE FROM `activity_detail`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations exist for version 1.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @NonNull
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<>();
        // Neither DAO needs a type converter.
        typeConvertersMap.put(LatLongDao.class, Collections.emptyList());
        typeConvertersMap.put(ActivityDetailDao.class, Collections.emptyList());
        return typeConvertersMap;
    }


    @Override
    public final ActivityDetailDao activityDao() {
        // The unlocked read skips the lock once the DAO exists. The second null check inside the
        // lock stops two threads from each building one, and volatile makes the finished object
        // visible to other threads.
        if (activityDao != null) {
            return activityDao;
        } else {
            synchronized (this) {
                if (activityDao == null)
                    activityDao = new ActivityDetailDaoImpl(this);
                return activityDao;
            }
        }
    }

    @Override
    public final LatLongDao latLongDao() {
        if (latLongDao != null) {
            return latLongDao;
        } else {
            synchronized (this) {
                if (latLongDao == null)
                    latLongDao = new LatLongDaoImpl(this);
                return latLongDao;
            }
        }
    }

}
