/*
 * Returns the topicName for a topic id with one blocking read, or null if the id has no row or its
 * name is NULL.
 */
package app.data.story;

import android.database.Cursor;

import app.data.transaction.DaoHolder;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class TopicNameByIdQuery extends QueryBlock<String> {
    public final StoryDao storyDao;
    public final String topicId;

    public TopicNameByIdQuery(StoryDao storyDao, String topicId) {
        this.storyDao = storyDao;
        this.topicId = topicId;
    }

    @Override
    public final String query(Object result) {
        DaoHolder topicDao = storyDao.database.topicDao();
        // Only the first row is read, so with duplicate topicId rows the name comes from whichever
        // row SQLite yields first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT topicName FROM topics WHERE topicId = ?", 1);
        String topicId = this.topicId;
        // A null id binds NULL, and the comparison matches nothing, producing null.
        if (topicId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, topicId);
        }
        ((RoomDatabase) topicDao.database).assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(topicDao.database, query, false, null);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } finally {
            // The return value is computed before this runs, and the cursor is closed and the
            // statement released whether or not reading throws.
            cursor.close();
            query.release();
        }
    }
}
