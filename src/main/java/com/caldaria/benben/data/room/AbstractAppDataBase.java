/*
 * Declares the Room database holding the SearchHistory table and hands out one shared instance,
 * created lazily on first use from the application context. Callers reach the DAO through
 * getInstance().searchHistoryDao(), and Room supplies the concrete subclass that implements the
 * accessor and table setup.
 */
package com.caldaria.benben.data.room;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.caldaria.benben.manager.MyApp;

@Database(entities = {SearchHistoryBean.class},version = 1,exportSchema = false)
public abstract class AbstractAppDataBase extends RoomDatabase {

    // Declared volatile so a thread that sees a non-null value also sees the fully built database,
    // which the double-checked locking below relies on.
    private static volatile AbstractAppDataBase instance;

    public static AbstractAppDataBase getInstance(){
        if(instance ==null){
            synchronized (AbstractAppDataBase.class){
                if(instance == null){
                    // Main-thread queries are permitted. A version change with no registered
                    // migration drops and recreates the tables, losing stored search history.
                    instance = Room.databaseBuilder(
                            MyApp.getAppContext(),
                            AbstractAppDataBase.class,
                            "android_room_dev.db")
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .addCallback(new Callback() {
                                // Both callback hooks only delegate to super and add no behaviour
                                // of their own.
                                @Override
                                public void onCreate(@NonNull SupportSQLiteDatabase db) {
                                    super.onCreate(db);
                                }

                                @Override
                                public void onOpen(@NonNull SupportSQLiteDatabase db) {
                                    super.onOpen(db);
                                }
                            })
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract SearchHistoryDao searchHistoryDao();

    // Not registered with the builder.
    private static final Migration MIGRATION_1_2 = new Migration(1,2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            db.execSQL("ALTER TABLE User ADD COLUMN age integer");
        }
    };

}
