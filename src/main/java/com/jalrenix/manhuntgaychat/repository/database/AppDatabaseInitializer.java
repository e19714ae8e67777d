/*
 * Singleton that builds the app's Room database and holds the schema migration from version 1 to
 * 2. getDatabase runs the Room builder on every call, so callers such as DataManager keep the
 * returned instance.
 */
package com.jalrenix.manhuntgaychat.repository.database;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.jalrenix.manhuntgaychat.App;

public class AppDatabaseInitializer {

    private static AppDatabaseInitializer instance;

    /**
     * Creates filter_store with a text profile id, a blob for the serialized filter and a non-null
     * integer primary key. Room checks these columns against the entity after migrating, so they
     * must match it exactly.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE filter_store (" +
                    "`app_profile_id` TEXT, " +
                    "`filter_serialized` BLOB, " +
                    " `id` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`))");
        }
    };

    /**
     * Creates the single instance on the first call.
     */
    public static synchronized AppDatabaseInitializer getInstance() {
        if (instance == null) {
            synchronized (AppDatabaseInitializer.class) {
                if (instance == null) {
                    instance = new AppDatabaseInitializer();
                }
            }
        }
        return instance;
    }

    public synchronized AppDatabase getDatabase()
    {
        synchronized (AppDatabaseInitializer.class) {
            // Uses the application context so the database is not tied to any activity's lifetime.
            return Room.databaseBuilder(App.getInstance().getApplicationContext(), AppDatabase.class, "prod_manhunt_db")
                    .addMigrations(MIGRATION_1_2)
                    .build();
        }
    }
}
