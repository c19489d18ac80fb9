package com.fenteren.terracetales.data.room;

import checks.EventHandler;

import android.content.Context;

import persistence.DatabaseConfiguration;
import persistence.InvalidationTracker;
import persistence.Session;

import app.data.transaction.DaoHolder;

import app.database.schema.DatabaseSchemaDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sqlite.FrameworkSQLiteOpenHelper;
import sqlite.SupportSQLiteOpenHelper;

public final class TerraceTalesDatabase_Impl extends TerraceTalesDatabase {
    /**
     * Volatile so that the unlocked read in topicDao sees an instance fully built by another
     * thread.
     */
    public volatile DaoHolder topicDaoInstance;

    @Override
    public final Map getRequiredTypeConverters() {
        // Declares that DaoHolder needs no type converters.
        HashMap hashMap = new HashMap();
        hashMap.put(DaoHolder.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final List createAutoMigrations(LinkedHashMap linkedHashMap) {
        return new ArrayList();
    }

    @Override
    public final Set getAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Only these tables are tracked for change notifications. A table left out here won't
        // notify observers.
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
        Session session = new Session(
                databaseConfiguration,
                new DatabaseSchemaDelegate(this, 1, 1),
                "abc0cef01d9a3f438de5a85238543011",
                "b3afbbccb5bf96dad2e74671e8875044");
        Context context = databaseConfiguration.context;
        // Fails fast if the configuration carries no context, before any helper is built.
        EventHandler.checkNotNullParameter(context, "context");
        return databaseConfiguration.sqliteOpenHelperFactory.create(
                new FrameworkSQLiteOpenHelper(context, databaseConfiguration.name, session, false));
    }

    @Override
    public final DaoHolder topicDao() {
        DaoHolder daoHolder;
        // The fast path skips the lock once the DAO exists. The second check under the lock stops
        // two threads from each building an instance.
        if (this.topicDaoInstance != null) {
            return this.topicDaoInstance;
        }
        synchronized (this) {
            if (this.topicDaoInstance == null) {
                this.topicDaoInstance = new DaoHolder(this);
            }
            daoHolder = this.topicDaoInstance;
        }
        return daoHolder;
    }
}
