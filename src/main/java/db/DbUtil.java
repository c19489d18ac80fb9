package db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

import androidx.room.util.DBUtil;

/** Room's DBUtil.query (no copy, no cancel signal) under the name the story queries use. */
public final class DbUtil {
    public static Cursor query(RoomDatabase db, SupportSQLiteQuery query) {
        return DBUtil.query(db, query, false, null);
    }
}
