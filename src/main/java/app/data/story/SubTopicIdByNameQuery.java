/*
 * Looks up the subTopicId stored for a sub-topic name, returning null when no row matches or the
 * matching value is NULL.
 */
package app.data.story;

import android.database.Cursor;

import app.data.transaction.DaoHolder;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class SubTopicIdByNameQuery extends QueryBlock<String> {
    public final StoryDao storyDao;
    public final String subTopicName;

    public SubTopicIdByNameQuery(StoryDao storyDao, String subTopicName) {
        this.storyDao = storyDao;
        this.subTopicName = subTopicName;
    }

    @Override
    public final String query(Object result) {
        DaoHolder topicDao = storyDao.database.topicDao();
        // There is no ORDER BY, so if several rows share the name, the id comes from whichever row
        // SQLite returns first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT subTopicId FROM sub_topics WHERE subTopicName = ?", 1);
        String subTopicName = this.subTopicName;
        // A null name binds NULL, which = never matches, so the result is null.
        if (subTopicName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, subTopicName);
        }
        ((RoomDatabase) topicDao.database).assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(topicDao.database, query, false, null);
        try {
            // moveToFirst is false on an empty result, which gives null without reading column 0.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
