/*
 * Reads the stories of one topic together with the name of each story's sub-topic, joined from
 * sub_topics, and returns them as flat StoryWithSubTopic rows. The id is bound into a pooled
 * statement, the cursor is read by column position, and the cursor and statement are released in a
 * finally block. Author values come back as separate columns rather than as an Author object.
 */
package app.data.story;

import android.database.Cursor;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import app.data.transaction.DaoHolder;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.List;

public final class StoriesWithSubTopicQuery extends QueryBlock<List<StoryWithSubTopic>> {
    public final StoryDao storyDao;
    public final String topicId;

    public StoriesWithSubTopicQuery(StoryDao storyDao, String topicId, Continuation completion) {
        this.storyDao = storyDao;
        this.topicId = topicId;
    }

    @Override
    public final List<StoryWithSubTopic> query(Object result) {
        DaoHolder topicDao = storyDao.database.topicDao();
        // The LEFT JOIN keeps stories whose subTopicId has no match in sub_topics, and COALESCE
        // names them 'Others': a story with subTopicId "x" and no sub_topics row "x" comes back
        // with subTopicName 'Others'. A subTopicId present in several sub_topics rows returns that
        // story once per row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "\n        SELECT \n            s.storyId,\n            s.storyTitle,\n            s.storyBody,\n            s.storyImageUrl,\n            s.storyPostedTimeStamp,\n            s.isBookMarked,\n            s.isRead,\n            s.subTopicId,\n            COALESCE(st.subTopicName, 'Others') AS subTopicName,\n            s.authorId AS authorId,\n            s.authorName AS authorName,\n            s.authorImageUrl AS authorImageUrl,\n            s.authorAbout AS authorAbout,\n            s.authorJoinedDate AS authorJoinedDate\n        FROM stories s\n        LEFT JOIN sub_topics st ON s.subTopicId = st.subTopicId\n        WHERE s.topicId = ?\n    ", 1);
        String topicId = this.topicId;
        // A null topicId is bound as NULL, which matches nothing, so the list comes back empty.
        if (topicId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, topicId);
        }
        ((RoomDatabase) topicDao.database).assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(topicDao.database, query, false, null);
        ArrayList list;
        try {
            list = new ArrayList<>(cursor.getCount());
            // Columns are read by their position in the SELECT list
            while (cursor.moveToNext()) {
                // Index 0 is s.storyId; reordering or inserting columns in the SELECT shifts every
                // index below, and the change must be mirrored here.
                boolean storyIdNull = cursor.isNull(0);
                String authorJoinedDate = null;
                String storyId = storyIdNull ? null : cursor.getString(0);
                String storyTitle = cursor.isNull(1) ? null : cursor.getString(1);
                String storyBody = cursor.isNull(2) ? null : cursor.getString(2);
                String storyImageUrl = cursor.isNull(3) ? null : cursor.getString(3);
                long storyPostedTimeStamp = cursor.getLong(4);
                boolean isBookMarked = cursor.getInt(5) != 0;
                boolean isRead = cursor.getInt(6) != 0;
                String subTopicId = cursor.isNull(7) ? null : cursor.getString(7);
                String subTopicName = cursor.isNull(8) ? null : cursor.getString(8);
                String authorId = cursor.isNull(9) ? null : cursor.getString(9);
                String authorName = cursor.isNull(10) ? null : cursor.getString(10);
                String authorImageUrl = cursor.isNull(11) ? null : cursor.getString(11);
                String authorAbout = cursor.isNull(12) ? null : cursor.getString(12);
                if (!cursor.isNull(13)) {
                    authorJoinedDate = cursor.getString(13);
                }
                // The StoryWithSubTopic constructor rejects a null storyId, storyTitle or
                // storyBody, so a row with any of those NULL throws and aborts the whole read once
                // the finally block has run.
                list.add(new StoryWithSubTopic(storyId, storyTitle, storyBody, storyImageUrl, storyPostedTimeStamp,
                        isBookMarked, isRead, subTopicId, subTopicName, authorId, authorName, authorImageUrl,
                        authorAbout, authorJoinedDate));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }
}
