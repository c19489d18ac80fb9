/*
 * Reads every row of the stories table in one blocking pass and turns each row into a StoryEntity,
 * with the five author columns folded into an optional Author. The statement is taken from Room's
 * query pool, and the cursor is opened on the database reached through the story DAO's topicDao()
 * holder. Both are handed back in the finally block, whether the mapping finishes or throws.
 * Column positions are looked up by name once before the row loop, so the loop body only reads by
 * index.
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

public final class AllStoriesQuery extends QueryBlock<List<StoryEntity>> {
    /**
     * Gives access to the database; the query reaches it through the database's topicDao() holder
     * rather than holding a connection of its own.
     */
    public final StoryDao storyDao;

    public AllStoriesQuery(StoryDao storyDao) {
        this.storyDao = storyDao;
    }

    @Override
    public final List<StoryEntity> query(Object result) {
        DaoHolder topicDao = storyDao.database.topicDao();
        // The zero argument count matches a statement with no placeholders, so nothing is bound
        // before execution.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM stories", 0);
        ((RoomDatabase) topicDao.database).assertNotSuspendingTransaction();
        // false asks Room not to copy the result into an in-memory cursor, and null means no
        // cancellation signal, so this live cursor must be closed below.
        Cursor cursor = DBUtil.query(topicDao.database, query, false, null);
        ArrayList list;
        try {
            // Each lookup throws if the named column is absent from the result, so a renamed
            // column fails here, before any row is read, instead of reading the wrong data.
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
            // Pre-sizes the list to the row count; an empty table yields an empty list, not null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                boolean storyIdNull = cursor.isNull(storyIdIndex);
                Author author = null;
                String authorJoinedDate = null;
                String storyId = storyIdNull ? null : cursor.getString(storyIdIndex);
                String storyTitle = cursor.isNull(storyTitleIndex) ? null : cursor.getString(storyTitleIndex);
                String storyBody = cursor.isNull(storyBodyIndex) ? null : cursor.getString(storyBodyIndex);
                String storyImageUrl = cursor.isNull(storyImageUrlIndex) ? null : cursor.getString(storyImageUrlIndex);
                // getLong has no null check, so a NULL timestamp is read as 0 rather than skipped.
                long storyPostedTimeStamp = cursor.getLong(storyPostedTimeStampIndex);
                // Booleans are stored as integers: 1 reads as true, 0 as false, and any other
                // non-zero value also as true.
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
                    if (!cursor.isNull(authorJoinedDateIndex)) {
                        authorJoinedDate = cursor.getString(authorJoinedDateIndex);
                    }
                    // For example, a row whose only non-null author column is authorName gives
                    // Author(null, name, null, null, null), while a row with all five NULL leaves
                    // author null.
                    author = new Author(authorId, authorName, authorImageUrl, authorAbout, authorJoinedDate);
                }
                list.add(new StoryEntity(storyId, storyTitle, storyBody, storyImageUrl, storyPostedTimeStamp,
                        isBookMarked, isRead, author, topicId, subTopicId));
            }
        } finally {
            // Runs even if a column lookup throws, so the cursor is closed and the pooled
            // statement returned in every case.
            cursor.close();
            query.release();
        }
        return list;
    }
}
