/*
 * Counts the stories whose authorId equals a given value with a single blocking COUNT query and
 * returns the number as an Integer.
 */
package app.data.story;

import android.database.Cursor;

import app.data.transaction.DaoHolder;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class AuthorStoryCountQuery extends QueryBlock<Integer> {
    public final StoryDao storyDao;
    public final String authorId;

    public AuthorStoryCountQuery(StoryDao storyDao, String authorId) {
        this.storyDao = storyDao;
        this.authorId = authorId;
    }

    @Override
    public final Integer query(Object result) {
        DaoHolder topicDao = storyDao.database.topicDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM stories WHERE authorId = ?", 1);
        String authorId = this.authorId;
        // A null authorId is bound as SQL NULL; since authorId = NULL is never true, the count is
        // then 0.
        if (authorId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, authorId);
        }
        ((RoomDatabase) topicDao.database).assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(topicDao.database, query, false, null);
        int count;
        try {
            // COUNT(*) yields one row; the 0 fallback only covers a cursor with no row.
            count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
        return count;
    }
}
