package app.data.story;

import coroutines.Continuation;
import core.Unit;
import dao.DaoQueryCallable;
import dao.TopicDaoImpl;
import flow.BlockFlow;
import functions.Function2;
import internal.SuspendLambda;
import intrinsics.CoroutineSingletons;
import room.RoomDatabase;
import room.RoomFlowBlock;
import room.RoomSQLiteQuery;

/**
 * Suspend block that returns a flow of one topic's stories instead of a one-off list.
 */
public final class StoriesByTopicQuery extends SuspendLambda implements Function2 {
    public final StoryDao storyDao;
    public final String topicId;

    public StoriesByTopicQuery(StoryDao storyDao, String topicId, Continuation completion) {
        super(2, completion);
        this.storyDao = storyDao;
        this.topicId = topicId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StoriesByTopicQuery(storyDao, topicId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StoriesByTopicQuery) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.N1(result);
        TopicDaoImpl topicDao = storyDao.database.topicDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(1, "SELECT * FROM stories WHERE topicId = ?");
        String topicId = this.topicId;
        // A null id is bound as SQL NULL, which matches no row, so every result is empty.
        if (topicId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, topicId);
        }
        RoomDatabase database = (RoomDatabase) topicDao.database;
        // Only the stories table is observed. Edits to topics or sub_topics do not trigger a
        // re-run.
        String[] tableNames = {"stories"};
        // The callable keeps the bound query, which is not released here.
        DaoQueryCallable callable = new DaoQueryCallable(topicDao, query, 1);
        // Re-runs the query whenever the observed tables change
        RoomFlowBlock block = new RoomFlowBlock(false, database, tableNames, callable, null);
        // No cursor is opened in this block. It only returns the flow wrapping the callable.
        return new BlockFlow(block);
    }
}
