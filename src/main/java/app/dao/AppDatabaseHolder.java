/*
 * Lazily creates and holds one process-wide Room database stored in the file Sekkeh.db.
 */
package app.dao;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.gallaren.sekeh.data.room.AppDatabase;

public class AppDatabaseHolder {
    private static AppDatabase database;

    /**
     * Only the first call builds the database, and later calls ignore context. Main-thread queries
     * are allowed, and a schema change without a migration drops and recreates the tables, losing
     * stored data.
     */
    public static synchronized AppDatabase getDatabase(Context context) {
        if (database == null) {
            final RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, "Sekkeh.db");
            database = builder.allowMainThreadQueries().fallbackToDestructiveMigration().build();
        }
        return database;
    }

    /**
     * Returns null until the Context overload has run once.
     */
    public static synchronized AppDatabase getDatabase() {
        return database;
    }

    public static AppDatabase getInstance() {
        return getDatabase();
    }


}
