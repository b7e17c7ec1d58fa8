package storage;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import org.alnevia.database.AppDatabase;

/**
 * The app's one local database, "alnevia-db": recorded activities and their route points.
 */
public final class DatabaseUtils {

    private DatabaseUtils() {
    }

    public static RoomDatabase.Builder<AppDatabase> builder(Context context) {
        // Changing the name opens a new, empty database. The builder is returned unbuilt so
        // callers can add options before build.
        return Room.databaseBuilder(context, AppDatabase.class, "alnevia-db");
    }
}
