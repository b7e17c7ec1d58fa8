/*
 * Implements ActivityDetailDao with Room SQL against the activity_detail table. Inserts go through
 * a shared insertion adapter and deletes by id through a shared prepared statement. Reads run
 * pooled queries and map each cursor row to a RoomActivityDetail. The constructor builds both
 * helpers from the one database it is given. Every method asserts it is off the main thread, and
 * each write runs in its own transaction that commits only if the statement finishes without
 * throwing.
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

import org.alnevia.models.database.RoomActivityDetail;

public final class ActivityDetailDaoImpl implements ActivityDetailDao {
   public final RoomDatabase __db;
   public final ActivityDetailInsertionAdapter __insertionAdapterOfRoomActivityDetail;
   public final ActivityDetailDeleteByIdQuery __preparedStmtOfDeleteById;

   /**
    * Acquires the adapter's compiled INSERT OR ABORT statement, binds the six fields and executes
    * it inside a transaction. If the insert throws, for example on a constraint conflict,
    * setTransactionSuccessful is skipped and endTransaction rolls the write back. The inner
    * finally releases the statement so the shared adapter can hand it out again.
    */
   @Override
   public final void insert(RoomActivityDetail rowActivityDetail) {
      this.__db.assertNotMainThread();
      this.__db.assertNotSuspendingTransaction();
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         ActivityDetailInsertionAdapter adapter = this.__insertionAdapterOfRoomActivityDetail;
         SupportSQLiteStatement statement = adapter.acquire();
         try {
            adapter.bind(statement, rowActivityDetail);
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
    * Returns the first row whose my_id equals id, or null when nothing matches; a null id is bound
    * as SQL NULL, and since NULL = NULL is never true in SQL, that call also returns null.
    */
   @Override
   public final RoomActivityDetail findById(String id) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM activity_detail WHERE my_id = ?", 1);
      if (id == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, id);
      }
      this.__db.assertNotMainThread();
      Cursor cursor = DBUtil.query(this.__db, query, false, null);
      RoomActivityDetail detail;

      try {
         // Indexes are looked up by name, so a result missing any of these six columns throws here
         // instead of reading the wrong column.
         int myIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "my_id");
         int timeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "time");
         int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
         int stepColumn = CursorUtil.getColumnIndexOrThrow(cursor, "step");
         int distanceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
         int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
         detail = null;
         // Only the first row is mapped; any further matches are ignored.
         if (cursor.moveToFirst()) {
            String myId;
            // my_id and type are the only columns checked for NULL because they map to String
            // fields that can hold null.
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
         // The cursor is closed before the query goes back to Room's shared pool, on both the
         // normal and the exception path.
         cursor.close();
         query.release();
      }

      return detail;
   }

   /**
    * Maps every activity_detail row, in cursor order, the same way findById does, into a list
    * presized to the row count; an empty table gives an empty list, not null.
    */
   @Override
   public final ArrayList getAll() {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM activity_detail", 0);
      this.__db.assertNotMainThread();
      Cursor cursor = DBUtil.query(this.__db, query, false, null);
      ArrayList list;

      try {
         int myIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "my_id");
         int timeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "time");
         int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
         int stepColumn = CursorUtil.getColumnIndexOrThrow(cursor, "step");
         int distanceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
         int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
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
         query.release();
      }

      return list;
   }

   /**
    * Both helpers are created once per DAO and reused by every insert and deleteById call.
    */
   public ActivityDetailDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfRoomActivityDetail = new ActivityDetailInsertionAdapter(__db);
      this.__preparedStmtOfDeleteById = new ActivityDetailDeleteByIdQuery(__db);
   }

   /**
    * Binds id before opening the transaction, then runs the delete; a null id matches no rows. The
    * shared statement is released after endTransaction, also when the delete throws.
    */
   @Override
   public final void deleteById(String id) {
      this.__db.assertNotMainThread();
      SharedSQLiteStatement deleteQuery = this.__preparedStmtOfDeleteById;
      SupportSQLiteStatement statement = deleteQuery.acquire();
      if (id == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, id);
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
}
