/*
 * Builds every Room adapter and shared statement for one database at construction and keeps them
 * in final fields. Callers such as BookmarkUpdate acquire and release statements from here rather
 * than compiling their own SQL. It also exposes the home list's topic counts as LiveData, which
 * reruns the query whenever the topics, sub_topics or stories tables change.
 */
package app.data.transaction;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenteren.terracetales.data.firebase.model.TopicWithCounts;
import com.fenteren.terracetales.data.room.TerraceTalesDatabase;
import com.fenteren.terracetales.data.room.entities.StoryEntity;

import java.util.List;

/**
 * The topics DAO: the insert and delete adapters and the shared statements that the story blocks
 * run, and the topics-with-counts query of the home list.
 */
public final class DaoHolder {
    /**
     * Kept as RoomDatabase so that transaction calls and the invalidation tracker go through it,
     * though the constructor only accepts a TerraceTalesDatabase.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter topicInsert;
    public final EntityInsertionAdapter storyInsert;
    public final EntityInsertionAdapter subTopicInsert;
    public final EntityDeletionOrUpdateAdapter storyDelete;
    public final SharedSQLiteStatement deleteAllTopics;
    public final SharedSQLiteStatement deleteAllSubTopics;
    public final SharedSQLiteStatement bookmarkUpdate;

    public DaoHolder(TerraceTalesDatabase database) {
        this.database = database;
        // The three insert adapters share one class and differ only in the code 0, 1 or 2 passed
        // with the database.
        topicInsert = new EntityInsertAdapter(database, 0);
        storyInsert = new EntityInsertAdapter(database, 1);
        subTopicInsert = new EntityInsertAdapter(database, 2);
        // The delete matches on storyId alone, which is bound to its single placeholder, so no
        // other field of the given entity affects which row goes.
        storyDelete = new EntityDeletionOrUpdateAdapter<StoryEntity>(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `stories` WHERE `storyId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, StoryEntity entity) {
                statement.bindString(1, entity.getStoryId());
            }
        };
        // The sync empties topics and sub_topics before writing them again; stories stay, so
        // their read and bookmark flags survive.
        deleteAllTopics = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM topics";
            }
        };
        deleteAllSubTopics = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM sub_topics";
            }
        };
        // One statement serves every bookmark change, and each caller binds fresh values after
        // acquiring it. This is why BookmarkUpdate releases it in a finally block.
        bookmarkUpdate = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "UPDATE stories SET isBookMarked = ? WHERE storyId = ?";
            }
        };
    }

    // Columns in the order CursorQuery reads them: topicId, topicName, subTopicCount, storyCount.
    public LiveData<List<TopicWithCounts>> getTopicsWithCounts() {
        // Each count is a correlated subquery run per topic row, so a topic with no sub-topics or
        // stories still appears with 0 instead of vanishing as it would under an inner join.
        // Example: a topic with 3 sub_topics rows and no stories gives subTopicCount 3 and
        // storyCount 0. The 0 argument says the query has no bound parameters.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT t.topicId, t.topicName,"
                + " (SELECT COUNT(*) FROM sub_topics st WHERE st.topicId = t.topicId) AS subTopicCount,"
                + " (SELECT COUNT(*) FROM stories s WHERE s.topicId = t.topicId) AS storyCount"
                + " FROM topics t", 0);
        // Watching all three tables means a change to stories alone also reruns the query and
        // refreshes the counts; false means the query does not run inside a transaction.
        return database.getInvalidationTracker().createLiveData(
                new String[] {"topics", "sub_topics", "stories"}, false, new CursorQuery(this, query, 0));
    }
}
