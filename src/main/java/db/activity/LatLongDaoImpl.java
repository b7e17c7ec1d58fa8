/*
 * Implements LatLongDao against the lat_and_long table with Room. Points are read by
 * activity_detail_id into RoomLatAndLong objects, inserted one at a time through a shared
 * insertion adapter, and deleted in bulk per activity through a shared prepared statement. Each
 * method asserts it is off the main thread, and each write runs in its own transaction that
 * commits only if the statement completes.
 */
package db.activity;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;

import androidx.sqlite.db.SupportSQLiteStatement;

import org.alnevia.models.database.RoomLatAndLong;

public final class LatLongDaoImpl implements LatLongDao {
   public final RoomDatabase __db;
   public final LatLongInsertionAdapter __insertionAdapterOfRoomLatAndLong;
   public final LatLongDeleteByActivityQuery __preparedStmtOfDeleteByActivityDetailId;

   /**
    * Returns every point for one activity in cursor order; the query has no ORDER BY, so callers
    * needing time order must sort. No match, or a null id, gives an empty list.
    */
   @Override
   public final ArrayList findByActivityDetailId(String activityDetailId) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM lat_and_long WHERE activity_detail_id = ?", 1);
      if (activityDetailId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, activityDetailId);
      }
      this.__db.assertNotMainThread();
      Cursor cursor = DBUtil.query(this.__db, query, false, null);
      ArrayList list;

      try {
         int detailIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "activity_detail_id");
         int timeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "time");
         int latitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
         int longitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
         int stepColumn = CursorUtil.getColumnIndexOrThrow(cursor, "step");
         int meterColumn = CursorUtil.getColumnIndexOrThrow(cursor, "meter");
         int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         list = new ArrayList<>(cursor.getCount());

         while (cursor.moveToNext()) {
            String detailId;
            if (cursor.isNull(detailIdColumn)) {
               detailId = null;
            } else {
               detailId = cursor.getString(detailIdColumn);
            }

            long time = cursor.getLong(timeColumn);
            double latitude = cursor.getDouble(latitudeColumn);
            double longitude = cursor.getDouble(longitudeColumn);
            // step and meter are read as doubles, matching the bindDouble calls in
            // LatLongInsertionAdapter.
            double step = cursor.getDouble(stepColumn);
            double meter = cursor.getDouble(meterColumn);
            RoomLatAndLong latLong = new RoomLatAndLong(detailId, time, latitude, longitude, step, meter);
            // id is not a constructor argument, so it is read separately and applied with setId
            // after the object is built.
            latLong.setId(cursor.getLong(idColumn));
            list.add(latLong);
         }
      } finally {
         cursor.close();
         query.release();
      }

      return list;
   }

   /**
    * Binds all seven fields and runs the INSERT inside a transaction; an id of 0 reaches the table
    * as NULL through the adapter's nullif, and a failing insert skips setTransactionSuccessful so
    * endTransaction rolls it back.
    */
   @Override
   public final void insert(RoomLatAndLong latLong) {
      this.__db.assertNotMainThread();
      this.__db.assertNotSuspendingTransaction();
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         LatLongInsertionAdapter adapter = this.__insertionAdapterOfRoomLatAndLong;
         SupportSQLiteStatement statement = adapter.acquire();
         try {
            adapter.bind(statement, latLong);
            statement.executeInsert();
         } finally {
            adapter.release(statement);
         }
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Removes every point with the given activity_detail_id in one statement; the parameter is
    * bound before the transaction opens, and the statement is released after endTransaction even
    * if the delete throws.
    */
   @Override
   public final void deleteByActivityDetailId(String activityDetailId) {
      this.__db.assertNotMainThread();
      SharedSQLiteStatement deleteQuery = this.__preparedStmtOfDeleteByActivityDetailId;
      SupportSQLiteStatement statement = deleteQuery.acquire();
      if (activityDetailId == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, activityDetailId);
      }

      this.__db.assertNotSuspendingTransaction();
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         deleteQuery.release(statement);
      }

   }

   /**
    * Creates the insertion adapter and the delete statement once, so later calls reuse the same
    * compiled SQL.
    */
   public LatLongDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfRoomLatAndLong = new LatLongInsertionAdapter(__db);
      this.__preparedStmtOfDeleteByActivityDetailId = new LatLongDeleteByActivityQuery(__db);
   }
}
