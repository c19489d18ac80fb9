/*
 * Supplies the database plumbing for TerraceTalesDatabase. It creates the open helper and
 * invalidation tracker, and it clears the three tables. It also hands out a single DaoHolder.
 * callbacks and openDatabase expose protected RoomDatabase state to the schema delegate, which
 * calls back into this class.
 */
package com.fenteren.terracetales.data.room;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.data.transaction.DaoHolder;

import app.database.schema.DatabaseSchemaDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class TerraceTalesDatabase_Impl extends TerraceTalesDatabase {
    public volatile DaoHolder topicDaoInstance;

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // DaoHolder needs no type converters, so it maps to an empty list.
        hashMap.put(DaoHolder.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final List getAutoMigrations(Map map) {
        // No auto-migrations are declared, so the input map is ignored.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The tracker watches the topics, sub_topics and stories tables and has no shadow tables
        // or views, hence the two empty maps.
        return new InvalidationTracker(
                this,
                new HashMap(0),
                new HashMap(0),
                "topics",
                "sub_topics",
                "stories");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The open helper runs the schema delegate. The two strings are passed to RoomOpenHelper
        // unchanged.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(
                databaseConfiguration,
                new DatabaseSchemaDelegate(this, 1, 1),
                "abc0cef01d9a3f438de5a85238543011",
                "b3afbbccb5bf96dad2e74671e8875044");
        Context context = databaseConfiguration.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // The file name comes from the configuration.
        return databaseConfiguration.sqliteOpenHelperFactory.create(
                new SupportSQLiteOpenHelper.Configuration(context, databaseConfiguration.name, openHelperCallback, false, false));
    }

    @Override
    public final void clearAllTables() {
        // Deleting rows blocks on disk I/O, so this throws if called on the main thread.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // All three deletes run in one transaction, so a failure partway leaves all tables as
            // they were.
            beginTransaction();
            db.execSQL("DELETE FROM `topics`");
            db.execSQL("DELETE FROM `sub_topics`");
            db.execSQL("DELETE FROM `stories`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // These steps are in finally, so they run even if a delete fails. The checkpoint
            // flushes the write-ahead log before VACUUM shrinks the file.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped if an outer transaction is
            // still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    // The schema delegate lives in another package; these hand it RoomDatabase's protected members.
    public final List<? extends Callback> callbacks() {
        return mCallbacks;
    }

    public final void openDatabase(SupportSQLiteDatabase db) {
        // mDatabase must be set before the invalidation tracker is initialized on the same
        // connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public final DaoHolder topicDao() {
        DaoHolder topicDao;
        // Fast path: a set instance is returned without locking. The volatile field makes a fully
        // built instance visible to other threads.
        if (this.topicDaoInstance != null) {
            return this.topicDaoInstance;
        }
        synchronized (this) {
            // The check is repeated under the lock, so two racing threads still create only one
            // DaoHolder.
            if (this.topicDaoInstance == null) {
                this.topicDaoInstance = new DaoHolder(this);
            }
            topicDao = this.topicDaoInstance;
        }
        return topicDao;
    }
}
