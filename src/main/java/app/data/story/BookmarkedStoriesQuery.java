/*
 * Loads the stories whose isBookMarked column equals 1 and maps each row to a StoryEntity,
 * building the embedded Author only when an author column has a value. It follows the same steps
 * as the full-table read: acquire a pooled statement, open a cursor on the database reached
 * through the story DAO's topicDao() holder, and resolve column indexes by name. It then maps the
 * rows and closes the cursor and releases the statement in a finally block.
 * StoryDao.getBookmarkedStories creates this block and calls run() on it.
 */
package app.data.story;

import android.database.Cursor;

import com.fenteren.terracetales.data.firebase.model.Author;
import com.fenteren.terracetales.data.room.entities.StoryEntity;

import java.util.ArrayList;

import app.data.transaction.DaoHolder;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.List;

public final class BookmarkedStoriesQuery extends QueryBlock<List<StoryEntity>> {
    public final StoryDao storyDao;

    public BookmarkedStoriesQuery(StoryDao storyDao) {
        this.storyDao = storyDao;
    }

    @Override
    public final List<StoryEntity> query(Object result) {
        DaoHolder topicDao = storyDao.database.topicDao();
        // The filter compares against the literal 1, so only rows stored with exactly 1 are
        // returned, and no parameter is bound.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from stories where isBookMarked=1", 0);
        ((RoomDatabase) topicDao.database).assertNotSuspendingTransaction();
        // Opened without copying and without a cancellation signal; the cursor stays live until
        // the finally block.
        Cursor cursor = DBUtil.query(topicDao.database, query, false, null);
        ArrayList list;
        try {
            // Indexes are found by name, so they stay correct if SELECT * returns the columns in
            // another order, and a missing column throws here.
            int storyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storyId");
            int storyTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storyTitle");
            int storyBodyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storyBody");
            int storyImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storyImageUrl");
            int storyPostedTimeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storyPostedTimeStamp");
            int isBookMarkedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isBookMarked");
            int isReadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
            int topicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "topicId");
            int subTopicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subTopicId");
            int authorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorId");
            int authorNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorName");
            int authorImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorImageUrl");
            int authorAboutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorAbout");
            int authorJoinedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorJoinedDate");
            // When nothing is bookmarked, the result is an empty list.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                boolean storyIdNull = cursor.isNull(storyIdIndex);
                Author author = null;
                String authorJoinedDate = null;
                String storyId = storyIdNull ? null : cursor.getString(storyIdIndex);
                String storyTitle = cursor.isNull(storyTitleIndex) ? null : cursor.getString(storyTitleIndex);
                String storyBody = cursor.isNull(storyBodyIndex) ? null : cursor.getString(storyBodyIndex);
                String storyImageUrl = cursor.isNull(storyImageUrlIndex) ? null : cursor.getString(storyImageUrlIndex);
                long storyPostedTimeStamp = cursor.getLong(storyPostedTimeStampIndex);
                // Because of the WHERE clause, this is always true for rows returned here, since 1
                // != 0.
                boolean isBookMarked = cursor.getInt(isBookMarkedIndex) != 0;
                boolean isRead = cursor.getInt(isReadIndex) != 0;
                String topicId = cursor.isNull(topicIdIndex) ? null : cursor.getString(topicIdIndex);
                String subTopicId = cursor.isNull(subTopicIdIndex) ? null : cursor.getString(subTopicIdIndex);
                // The embedded author is only built when at least one of its columns is set
                if (!cursor.isNull(authorIdIndex) || !cursor.isNull(authorNameIndex) || !cursor.isNull(authorImageUrlIndex)
                        || !cursor.isNull(authorAboutIndex) || !cursor.isNull(authorJoinedDateIndex)) {
                    String authorId = cursor.isNull(authorIdIndex) ? null : cursor.getString(authorIdIndex);
                    String authorName = cursor.isNull(authorNameIndex) ? null : cursor.getString(authorNameIndex);
                    String authorImageUrl = cursor.isNull(authorImageUrlIndex) ? null : cursor.getString(authorImageUrlIndex);
                    String authorAbout = cursor.isNull(authorAboutIndex) ? null : cursor.getString(authorAboutIndex);
                    // The joined date is written into the variable declared before the branch, so
                    // it stays null when that column is NULL.
                    if (!cursor.isNull(authorJoinedDateIndex)) {
                        authorJoinedDate = cursor.getString(authorJoinedDateIndex);
                    }
                    // Author fields keep their NULLs: with authorId and authorAbout set and the
                    // rest NULL, the result is Author(id, null, null, about, null).
                    author = new Author(authorId, authorName, authorImageUrl, authorAbout, authorJoinedDate);
                }
                // Arguments follow the StoryEntity constructor's order, with the Author placed
                // between isRead and topicId.
                list.add(new StoryEntity(storyId, storyTitle, storyBody, storyImageUrl, storyPostedTimeStamp,
                        isBookMarked, isRead, author, topicId, subTopicId));
            }
        } finally {
            // Runs on success and on a thrown exception, so the cursor is closed and the statement
            // goes back to Room's pool either way.
            cursor.close();
            query.release();
        }
        return list;
    }
}
