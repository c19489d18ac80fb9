package com.fenteren.terracetales.data.room;

import persistence.RoomDatabase;

import app.data.transaction.DaoHolder;

/**
 * Room database exposing one DAO accessor; TerraceTalesDatabase_Impl caches a single instance per
 * database.
 */
public abstract class TerraceTalesDatabase extends RoomDatabase {
    public abstract DaoHolder topicDao();
}
