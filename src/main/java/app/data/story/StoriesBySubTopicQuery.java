/*
 * Builds an observable query for the stories of one sub-topic: it binds the id into a pooled
 * statement, wraps the statement in a CursorQuery and returns a Room flow that runs it.
 */
package app.data.story;

import kotlin.coroutines.Continuation;
import app.data.transaction.CursorQuery;
import app.data.transaction.DaoHolder;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.List;
import kotlinx.coroutines.flow.Flow;
import com.fenteren.terracetales.data.room.entities.StoryEntity;

public final class StoriesBySubTopicQuery extends QueryBlock<Flow<List<StoryEntity>>> {
    public final StoryDao storyDao;
    public final String subTopicId;

    public StoriesBySubTopicQuery(StoryDao storyDao, String subTopicId, Continuation completion) {
        this.storyDao = storyDao;
        this.subTopicId = subTopicId;
    }

    @Override
    public final Flow<List<StoryEntity>> query(Object result) {
        DaoHolder topicDao = storyDao.database.topicDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM stories WHERE subTopicId = ?", 1);
        String subTopicId = this.subTopicId;
        // A null id is bound as NULL, and subTopicId = NULL matches no row, so the query then
        // returns no rows.
        if (subTopicId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, subTopicId);
        }
        RoomDatabase database = (RoomDatabase) topicDao.database;
        // Only the stories table is observed, so edits to other tables such as sub_topics do not
        // re-run this query.
        String[] tableNames = {"stories"};
        CursorQuery callable = new CursorQuery(topicDao, query, 2);
        // Re-runs the query whenever the observed tables change
        // This block opens no cursor itself. It only returns the flow that wraps the callable.
        return CoroutinesRoom.createFlow(database, false, tableNames, callable);
    }
}
