package db.activity;

import android.database.Cursor;

import h1.m_2;
import h1.o_2;
import h1.q_2;

import java.util.ArrayList;

import l1.f_2;

import org.alnevia.models.database.RoomActivityDetail;

/**
 * Each write runs in its own transaction, and each read closes its cursor and releases its query
 * in finally.
 */
public final class ActivityDetailDaoImpl implements ActivityDetailDao {
   public final m_2 __db;
   public final ActivityDetailInsertionAdapter __insertionAdapterOfRoomActivityDetail;
   public final ActivityDetailDeleteByIdQuery __preparedStmtOfDeleteById;

   @Override
   public final void insert(RoomActivityDetail rowActivityDetail) {
      // This check runs before the transaction begins, so a failing check leaves nothing open.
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
         ActivityDetailInsertionAdapter adapter = this.__insertionAdapterOfRoomActivityDetail;
         f_2 statement = adapter.a();
         try {
            adapter.e(statement, rowActivityDetail);
            // INSERT OR ABORT fails on a duplicate my_id and rolls back through the outer finally.
            statement.i0();
         } finally {
            // The statement is returned to the adapter even when the bind or the insert throws.
            adapter.d(statement);
         }
         // The transaction is marked successful only after the insert returns, so an exception
         // ends it as a rollback.
         this.__db.f().f0().R();
      } finally {
         // The transaction always ends here, committing only if it was marked successful.
         this.__db.i();
      }

   }

   @Override
   public final RoomActivityDetail findById(String id) {
      o_2 query = o_2.a("SELECT * FROM activity_detail WHERE my_id = ?", 1);
      // A null id binds SQL NULL, and "my_id = NULL" never matches, so the result is null.
      if (id == null) {
         query.A(1);
      } else {
         query.Y(id, 1);
      }
      this.__db.b();
      Cursor cursor = ab.a_2.T(this.__db, query);
      RoomActivityDetail detail;

      try {
         // Columns are looked up by name, so a change in table column order does not break this
         // mapping.
         int myIdColumn = ab.a_2.H(cursor, "my_id");
         int timeColumn = ab.a_2.H(cursor, "time");
         int dateColumn = ab.a_2.H(cursor, "date");
         int stepColumn = ab.a_2.H(cursor, "step");
         int distanceColumn = ab.a_2.H(cursor, "distance");
         int typeColumn = ab.a_2.H(cursor, "type");
         detail = null;
         // Only the first row is read, and any further matches are ignored.
         if (cursor.moveToFirst()) {
            String myId;
            if (cursor.isNull(myIdColumn)) {
               myId = null;
            } else {
               myId = cursor.getString(myIdColumn);
            }

            long time = cursor.getLong(timeColumn);
            long date = cursor.getLong(dateColumn);
            int step = cursor.getInt(stepColumn);
            int distance = cursor.getInt(distanceColumn);
            String type;
            if (cursor.isNull(typeColumn)) {
               type = null;
            } else {
               type = cursor.getString(typeColumn);
            }

            detail = new RoomActivityDetail(myId, time, date, step, distance, type);
         }
      } finally {
         cursor.close();
         query.b();
      }

      return detail;
   }

   @Override
   public final ArrayList getAll() {
      o_2 query = o_2.a("SELECT * FROM activity_detail", 0);
      this.__db.b();
      Cursor cursor = ab.a_2.T(this.__db, query);
      ArrayList list;

      try {
         int myIdColumn = ab.a_2.H(cursor, "my_id");
         int timeColumn = ab.a_2.H(cursor, "time");
         int dateColumn = ab.a_2.H(cursor, "date");
         int stepColumn = ab.a_2.H(cursor, "step");
         int distanceColumn = ab.a_2.H(cursor, "distance");
         int typeColumn = ab.a_2.H(cursor, "type");
         // The list is sized to the row count, so an empty table gives an empty list rather than
         // null.
         list = new ArrayList<>(cursor.getCount());

         while (cursor.moveToNext()) {
            String myId;
            if (cursor.isNull(myIdColumn)) {
               myId = null;
            } else {
               myId = cursor.getString(myIdColumn);
            }

            long time = cursor.getLong(timeColumn);
            long date = cursor.getLong(dateColumn);
            int step = cursor.getInt(stepColumn);
            int distance = cursor.getInt(distanceColumn);
            String type;
            if (cursor.isNull(typeColumn)) {
               type = null;
            } else {
               type = cursor.getString(typeColumn);
            }

            list.add(new RoomActivityDetail(myId, time, date, step, distance, type));
         }
      } finally {
         cursor.close();
         query.b();
      }

      return list;
   }

   public ActivityDetailDaoImpl(m_2 __db) {
      this.__db = __db;
      this.__insertionAdapterOfRoomActivityDetail = new ActivityDetailInsertionAdapter(__db);
      // These adapters are built but not kept.
      new ActivityDetailDeletionAdapter(__db);
      new ActivityDetailUpdateAdapter(__db);
      new ActivityDetailDeleteAllQuery(__db);
      this.__preparedStmtOfDeleteById = new ActivityDetailDeleteByIdQuery(__db);
   }

   @Override
   public final void deleteById(String id) {
      this.__db.b();
      q_2 deleteQuery = this.__preparedStmtOfDeleteById;
      f_2 statement = deleteQuery.a();
      // The id is bound before the transaction opens, and the statement is released after it ends.
      if (id == null) {
         statement.A(1);
      } else {
         statement.Y(id, 1);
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
         // Deleting an id that matches no row is not an error.
         statement.w();
         this.__db.f().f0().R();
      } finally {
         this.__db.i();
         // The statement is released after the transaction ends, on both success and failure.
         deleteQuery.d(statement);
      }

   }
}
