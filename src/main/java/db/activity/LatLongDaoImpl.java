package db.activity;

import android.database.Cursor;

import h1.m_2;
import h1.o_2;
import h1.q_2;

import java.util.ArrayList;

import l1.f_2;

import org.alnevia.models.database.RoomLatAndLong;

/**
 * Mirrors ActivityDetailDaoImpl, with one transaction per write.
 */
public final class LatLongDaoImpl implements LatLongDao {
   public final m_2 __db;
   public final LatLongInsertionAdapter __insertionAdapterOfRoomLatAndLong;
   public final LatLongDeleteByActivityQuery __preparedStmtOfDeleteByActivityDetailId;

   @Override
   public final ArrayList findByActivityDetailId(String activityDetailId) {
      o_2 query = o_2.a("SELECT * FROM lat_and_long WHERE activity_detail_id = ?", 1);
      if (activityDetailId == null) {
         query.A(1);
      } else {
         query.Y(activityDetailId, 1);
      }
      this.__db.b();
      Cursor cursor = ab.a_2.T(this.__db, query);
      ArrayList list;

      try {
         int detailIdColumn = ab.a_2.H(cursor, "activity_detail_id");
         int timeColumn = ab.a_2.H(cursor, "time");
         int latitudeColumn = ab.a_2.H(cursor, "latitude");
         int longitudeColumn = ab.a_2.H(cursor, "longitude");
         int stepColumn = ab.a_2.H(cursor, "step");
         int meterColumn = ab.a_2.H(cursor, "meter");
         int idColumn = ab.a_2.H(cursor, "id");
         // Results are in cursor order; the query sets no ORDER BY.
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
            // Step and meter are stored as doubles, unlike the int columns in activity_detail.
            double step = cursor.getDouble(stepColumn);
            double meter = cursor.getDouble(meterColumn);
            RoomLatAndLong latLong = new RoomLatAndLong(detailId, time, latitude, longitude, step, meter);
            // The id is set after construction because the constructor does not take it.
            latLong.setId(cursor.getLong(idColumn));
            list.add(latLong);
         }
      } finally {
         cursor.close();
         query.b();
      }

      return list;
   }

   @Override
   public final void insert(RoomLatAndLong latLong) {
      this.__db.b();
      this.__db.a();
      this.__db.a();
      l1.b_2 writableDb = this.__db.f().f0();
      this.__db.d.d(writableDb);
      // When write-ahead logging is enabled, the non-exclusive begin lets readers keep running
      // during the write.
      if (writableDb.M()) {
         writableDb.S();
      } else {
         writableDb.g();
      }

      try {
         LatLongInsertionAdapter adapter = this.__insertionAdapterOfRoomLatAndLong;
         f_2 statement = adapter.a();
         try {
            adapter.e(statement, latLong);
            statement.i0();
         } finally {
            adapter.d(statement);
         }
         this.__db.f().f0().R();
      } finally {
         this.__db.i();
      }

   }

   @Override
   public final void deleteByActivityDetailId(String activityDetailId) {
      this.__db.b();
      q_2 deleteQuery = this.__preparedStmtOfDeleteByActivityDetailId;
      f_2 statement = deleteQuery.a();
      if (activityDetailId == null) {
         statement.A(1);
      } else {
         statement.Y(activityDetailId, 1);
      }

      this.__db.a();
      this.__db.a();
      l1.b_2 writableDb = this.__db.f().f0();
      this.__db.d.d(writableDb);
      if (writableDb.M()) {
         writableDb.S();
      } else {
         writableDb.g();
      }

      try {
         // This can remove many rows, all the points of one activity.
         statement.w();
         this.__db.f().f0().R();
      } finally {
         this.__db.i();
         // The statement is released even when the delete fails.
         deleteQuery.d(statement);
      }

   }

   public LatLongDaoImpl(m_2 __db) {
      this.__db = __db;
      this.__insertionAdapterOfRoomLatAndLong = new LatLongInsertionAdapter(__db);
      new LatLongDeletionAdapter(__db);
      new LatLongUpdateAdapter(__db);
      new LatLongDeleteAllQuery(__db);
      this.__preparedStmtOfDeleteByActivityDetailId = new LatLongDeleteByActivityQuery(__db);
   }
}
