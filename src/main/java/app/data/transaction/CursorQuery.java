/*
 * Runs a prepared Room query on the holder's database and turns the cursor rows into model
 * objects, either as a list or as a single story. The int selector, fixed at construction, chooses
 * both the row shape and the way call() returns. Selectors 0 to 2 go through queryList(), which
 * maps topic rows for 0 and story rows otherwise. Any other value reads at most one story row
 * inside call() itself. Each invocation opens and closes its own cursor, and the RoomSQLiteQuery
 * is released either at the end of call() or from finalize(), depending on the selector.
 */
package app.data.transaction;

import android.database.Cursor;

import com.fenteren.terracetales.data.firebase.model.Author;
import com.fenteren.terracetales.data.firebase.model.TopicWithCounts;
import com.fenteren.terracetales.data.room.entities.StoryEntity;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Raw Callable, so callers get an Object: an ArrayList for selectors 0 to 2, and a StoryEntity or
 * null for any other value.
 */
public final class CursorQuery implements Callable {
    /**
     * Read by queryList(), call() and finalize(). The three switches must agree that 0 to 2 are
     * list queries and every other value is a single-row query, or the query is released in the
     * wrong place.
     */
    public final int selector;
    /**
     * Only its database field is used here, cast to RoomDatabase for DBUtil.query.
     */
    public final DaoHolder holder;
    /**
     * Run unchanged on every call; this class never binds arguments on it.
     */
    public final RoomSQLiteQuery query;

    /**
     * Only stores the three values; nothing touches the database until call() or queryList() runs.
     */
    public CursorQuery(DaoHolder holder, RoomSQLiteQuery query, int selector) {
        this.selector = selector;
        this.holder = holder;
        this.query = query;
    }

    /**
     * Selector 0 maps topic rows. Selector 1 and every other value, including 2, map story rows.
     * query.release() is not called here.
     */
    public final ArrayList queryList() {
        int sel = this.selector;
        RoomSQLiteQuery query = this.query;
        DaoHolder holder = this.holder;
        switch (sel) {
            case 0:
                {
                    // The false flag asks Room not to copy the rows into memory, and null passes
                    // no cancellation signal. Rows are therefore read from the live cursor, which
                    // is why it must be closed in finally.
                    Cursor cursor = DBUtil.query((RoomDatabase) holder.database, query, false, null);
                    ArrayList list;
                    try {
                        // Sized by getCount() so the list does not have to grow. A query with no
                        // rows gives an empty list, never null.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // Topic columns are read by position, not by name. The query's select
                            // list must give id, name, sub-topic count and story count in that
                            // order, or values land in the wrong fields.
                            String topicId = cursor.isNull(0) ? null : cursor.getString(0);
                            String topicName = cursor.isNull(1) ? null : cursor.getString(1);
                            // Unlike the two text columns, the counts are read with no null check.
                            int subTopicCount = cursor.getInt(2);
                            int storyCount = cursor.getInt(3);
                            list.add(new TopicWithCounts(topicId, topicName, subTopicCount, storyCount));
                        }
                    } finally {
                        // Closing in finally releases the cursor even when a row fails to map, so
                        // an exception never leaves it open.
                        cursor.close();
                    }
                    return list;
                }
            case 1:
                {
                    Cursor cursor = DBUtil.query((RoomDatabase) holder.database, query, false, null);
                    ArrayList list;
                    try {
                        // Story columns are looked up by name, so their order in the query does
                        // not matter. All fourteen names must be present, though:
                        // getColumnIndexOrThrow throws IllegalArgumentException for a missing one
                        // before any row is read.
                        int storyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storyId");
                        int storyTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storyTitle");
                        int storyBodyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storyBody");
                        int storyImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storyImageUrl");
                        int postedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storyPostedTimeStamp");
                        int bookmarkedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isBookMarked");
                        int readIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
                        int topicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "topicId");
                        int subTopicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subTopicId");
                        int authorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorId");
                        int authorNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorName");
                        int authorImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorImageUrl");
                        int authorAboutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorAbout");
                        int authorJoinedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorJoinedDate");
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String storyId = cursor.isNull(storyIdIndex) ? null : cursor.getString(storyIdIndex);
                            String storyTitle = cursor.isNull(storyTitleIndex) ? null : cursor.getString(storyTitleIndex);
                            String storyBody = cursor.isNull(storyBodyIndex) ? null : cursor.getString(storyBodyIndex);
                            String storyImageUrl = cursor.isNull(storyImageUrlIndex) ? null : cursor.getString(storyImageUrlIndex);
                            // The posted timestamp is read as a long with no null check.
                            long postedTime = cursor.getLong(postedTimeIndex);
                            // Booleans are stored as integers, and any non-zero value counts as
                            // true. For example, 1 gives true and 0 gives false.
                            boolean bookmarked = cursor.getInt(bookmarkedIndex) != 0;
                            boolean read = cursor.getInt(readIndex) != 0;
                            String topicId = cursor.isNull(topicIdIndex) ? null : cursor.getString(topicIdIndex);
                            String subTopicId = cursor.isNull(subTopicIdIndex) ? null : cursor.getString(subTopicIdIndex);
                            Author author;
                            // The author is null only when all five author columns are null. If
                            // even one is set, say only authorName, an Author is still built with
                            // the other four fields null.
                            if (cursor.isNull(authorIdIndex) && cursor.isNull(authorNameIndex) && cursor.isNull(authorImageUrlIndex) && cursor.isNull(authorAboutIndex)
                                    && cursor.isNull(authorJoinedDateIndex)) {
                                author = null;
                            } else {
                                String authorId = cursor.isNull(authorIdIndex) ? null : cursor.getString(authorIdIndex);
                                String authorName = cursor.isNull(authorNameIndex) ? null : cursor.getString(authorNameIndex);
                                String authorImageUrl = cursor.isNull(authorImageUrlIndex) ? null : cursor.getString(authorImageUrlIndex);
                                String authorAbout = cursor.isNull(authorAboutIndex) ? null : cursor.getString(authorAboutIndex);
                                String authorJoinedDate = cursor.isNull(authorJoinedDateIndex) ? null : cursor.getString(authorJoinedDateIndex);
                                author = new Author(authorId, authorName, authorImageUrl, authorAbout, authorJoinedDate);
                            }
                            // The constructor takes the author before topicId and subTopicId,
                            // which is not the order the values were read in above.
                            list.add(new StoryEntity(storyId, storyTitle, storyBody, storyImageUrl, postedTime, bookmarked, read, author, topicId, subTopicId));
                        }
                    } finally {
                        cursor.close();
                    }
                    return list;
                }
            default:
                {
                    // This is the mapping call() uses for selector 2. It is identical to the
                    // selector 1 block, so a change to the story columns must be made in both.
                    Cursor cursor = DBUtil.query((RoomDatabase) holder.database, query, false, null);
                    ArrayList list;
                    try {
                        int storyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storyId");
                        int storyTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storyTitle");
                        int storyBodyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storyBody");
                        int storyImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storyImageUrl");
                        int postedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storyPostedTimeStamp");
                        int bookmarkedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isBookMarked");
                        int readIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
                        int topicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "topicId");
                        int subTopicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subTopicId");
                        int authorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorId");
                        int authorNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorName");
                        int authorImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorImageUrl");
                        int authorAboutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorAbout");
                        int authorJoinedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorJoinedDate");
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String storyId = cursor.isNull(storyIdIndex) ? null : cursor.getString(storyIdIndex);
                            String storyTitle = cursor.isNull(storyTitleIndex) ? null : cursor.getString(storyTitleIndex);
                            String storyBody = cursor.isNull(storyBodyIndex) ? null : cursor.getString(storyBodyIndex);
                            String storyImageUrl = cursor.isNull(storyImageUrlIndex) ? null : cursor.getString(storyImageUrlIndex);
                            long postedTime = cursor.getLong(postedTimeIndex);
                            boolean bookmarked = cursor.getInt(bookmarkedIndex) != 0;
                            boolean read = cursor.getInt(readIndex) != 0;
                            String topicId = cursor.isNull(topicIdIndex) ? null : cursor.getString(topicIdIndex);
                            String subTopicId = cursor.isNull(subTopicIdIndex) ? null : cursor.getString(subTopicIdIndex);
                            Author author;
                            if (cursor.isNull(authorIdIndex) && cursor.isNull(authorNameIndex) && cursor.isNull(authorImageUrlIndex) && cursor.isNull(authorAboutIndex)
                                    && cursor.isNull(authorJoinedDateIndex)) {
                                author = null;
                            } else {
                                String authorId = cursor.isNull(authorIdIndex) ? null : cursor.getString(authorIdIndex);
                                String authorName = cursor.isNull(authorNameIndex) ? null : cursor.getString(authorNameIndex);
                                String authorImageUrl = cursor.isNull(authorImageUrlIndex) ? null : cursor.getString(authorImageUrlIndex);
                                String authorAbout = cursor.isNull(authorAboutIndex) ? null : cursor.getString(authorAboutIndex);
                                String authorJoinedDate = cursor.isNull(authorJoinedDateIndex) ? null : cursor.getString(authorJoinedDateIndex);
                                author = new Author(authorId, authorName, authorImageUrl, authorAbout, authorJoinedDate);
                            }
                            list.add(new StoryEntity(storyId, storyTitle, storyBody, storyImageUrl, postedTime, bookmarked, read, author, topicId, subTopicId));
                        }
                    } finally {
                        cursor.close();
                    }
                    return list;
                }
        }
    }

    @Override
    public final Object call() {
        // Only 0, 1 and 2 reach queryList(). Every other value, negatives included, takes the
        // single-row path below.
        switch (this.selector) {
            case 0:
                return queryList();
            case 1:
                return queryList();
            case 2:
                return queryList();
            default:
                {
                    RoomDatabase database = (RoomDatabase) holder.database;
                    RoomSQLiteQuery query = this.query;
                    Cursor cursor = DBUtil.query(database, query, false, null);
                    Object result;
                    try {
                        // These are the same fourteen name lookups as the list path, so the query
                        // needs the same columns here as well.
                        int storyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storyId");
                        int storyTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storyTitle");
                        int storyBodyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storyBody");
                        int storyImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storyImageUrl");
                        int postedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storyPostedTimeStamp");
                        int bookmarkedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isBookMarked");
                        int readIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
                        int topicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "topicId");
                        int subTopicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subTopicId");
                        int authorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorId");
                        int authorNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorName");
                        int authorImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorImageUrl");
                        int authorAboutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorAbout");
                        int authorJoinedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorJoinedDate");
                        // Only the first row is mapped. On an empty cursor moveToFirst() returns
                        // false and result stays null, and any rows after the first are ignored.
                        boolean moveToFirst = cursor.moveToFirst();
                        // These start null so the StoryEntity below gets a null author when every
                        // author column is null, and a null joined date when only that column is
                        // null.
                        Author author = null;
                        String joinedDate = null;
                        result = null;
                        if (moveToFirst) {
                            String storyId = cursor.isNull(storyIdIndex) ? null : cursor.getString(storyIdIndex);
                            String storyTitle = cursor.isNull(storyTitleIndex) ? null : cursor.getString(storyTitleIndex);
                            String storyBody = cursor.isNull(storyBodyIndex) ? null : cursor.getString(storyBodyIndex);
                            String storyImageUrl = cursor.isNull(storyImageUrlIndex) ? null : cursor.getString(storyImageUrlIndex);
                            long postedTime = cursor.getLong(postedTimeIndex);
                            boolean bookmarked = cursor.getInt(bookmarkedIndex) != 0;
                            boolean read = cursor.getInt(readIndex) != 0;
                            String topicId = cursor.isNull(topicIdIndex) ? null : cursor.getString(topicIdIndex);
                            String subTopicId = cursor.isNull(subTopicIdIndex) ? null : cursor.getString(subTopicIdIndex);
                            // This is the negated form of the list path's test: an Author is built
                            // when at least one of the five author columns is non-null.
                            if (!cursor.isNull(authorIdIndex) || !cursor.isNull(authorNameIndex) || !cursor.isNull(authorImageUrlIndex) || !cursor.isNull(authorAboutIndex)
                                    || !cursor.isNull(authorJoinedDateIndex)) {
                                String authorId = cursor.isNull(authorIdIndex) ? null : cursor.getString(authorIdIndex);
                                String authorName = cursor.isNull(authorNameIndex) ? null : cursor.getString(authorNameIndex);
                                String authorImageUrl = cursor.isNull(authorImageUrlIndex) ? null : cursor.getString(authorImageUrlIndex);
                                String authorAbout = cursor.isNull(authorAboutIndex) ? null : cursor.getString(authorAboutIndex);
                                // The joined date is read only when it is non-null. Otherwise it
                                // keeps the null set before the row was read.
                                if (!cursor.isNull(authorJoinedDateIndex)) {
                                    joinedDate = cursor.getString(authorJoinedDateIndex);
                                    result = joinedDate;
                                }
                                author = new Author(authorId, authorName, authorImageUrl, authorAbout, joinedDate);
                                result = author;
                            }
                            // Each earlier value of result is overwritten here, so a row that is
                            // found always yields a StoryEntity.
                            result = new StoryEntity(storyId, storyTitle, storyBody, storyImageUrl, postedTime, bookmarked, read, author, topicId, subTopicId);
                        }
                    } finally {
                        cursor.close();
                        // For this selector, query.release() runs right after the single read, once the
                        // cursor is closed. The list selectors leave it to finalize.
                        query.release();
                    }
                    // Callers must expect null when the query matched no row.
                    return result;
                }
        }
    }

    /**
     * finalize() runs only when the garbage collector reclaims this object, so for selectors 0 to
     * 2 the query stays unreleased until then.
     */
    @Override
    public final void finalize() throws Throwable {
        // Selectors 0 to 2 call query.release() here because their call() never does. Any other value
        // has already called it in call() and only runs the superclass finalize.
        int sel = this.selector;
        RoomSQLiteQuery query = this.query;
        switch (sel) {
            case 0:
                query.release();
                return;
            case 1:
                query.release();
                return;
            case 2:
                query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
