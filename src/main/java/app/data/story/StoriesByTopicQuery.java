/*
 * Returns a Room flow over the stories that belong to one topic, re-queried as the stories table
 * changes; the id is bound once, when the flow is built.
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

public final class StoriesByTopicQuery extends QueryBlock<Flow<List<StoryEntity>>> {
    public final StoryDao storyDao;
    public final String topicId;

    public StoriesByTopicQuery(StoryDao storyDao, String topicId, Continuation completion) {
        this.storyDao = storyDao;
        this.topicId = topicId;
    }

    @Override
    public final Flow<List<StoryEntity>> query(Object result) {
        DaoHolder topicDao = storyDao.database.topicDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM stories WHERE topicId = ?", 1);
        String topicId = this.topicId;
        // Null binds SQL NULL, and topicId = NULL is never true, so the query then matches no
        // stories.
        if (topicId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, topicId);
        }
        RoomDatabase database = (RoomDatabase) topicDao.database;
        // Changes to the topics table are not watched; only writes to stories cause a new run.
        String[] tableNames = {"stories"};
        CursorQuery callable = new CursorQuery(topicDao, query, 1);
        // Re-runs the query whenever the observed tables change
        // No cursor is opened in this block. It only returns the flow wrapping the callable.
        return CoroutinesRoom.createFlow(database, false, tableNames, callable);
    }
}
