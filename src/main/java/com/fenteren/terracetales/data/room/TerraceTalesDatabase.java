package com.fenteren.terracetales.data.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.data.transaction.DaoHolder;

/**
 * Room database exposing one DAO accessor; TerraceTalesDatabase_Impl caches a single instance per
 * database.
 */
public abstract class TerraceTalesDatabase extends RoomDatabase {
    public abstract DaoHolder topicDao();

    /** The app's one database file, as the DI components build it. */
    public static TerraceTalesDatabase create(Context context) {
        return Room.databaseBuilder(context, TerraceTalesDatabase.class, "terrace_tales_database").build();
    }
}
