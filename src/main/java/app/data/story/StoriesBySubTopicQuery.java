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
 * Suspend block that returns a flow of one sub-topic's stories instead of a one-off list.
 */
public final class StoriesBySubTopicQuery extends SuspendLambda implements Function2 {
    public final StoryDao storyDao;
    public final String subTopicId;

    public StoriesBySubTopicQuery(StoryDao storyDao, String subTopicId, Continuation completion) {
        super(2, completion);
        this.storyDao = storyDao;
        this.subTopicId = subTopicId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StoriesBySubTopicQuery(storyDao, subTopicId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StoriesBySubTopicQuery) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.N1(result);
        TopicDaoImpl topicDao = storyDao.database.topicDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(1, "SELECT * FROM stories WHERE subTopicId = ?");
        String subTopicId = this.subTopicId;
        // A null id is bound as SQL NULL, which no row's subTopicId can equal, so every result is
        // empty.
        if (subTopicId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, subTopicId);
        }
        RoomDatabase database = (RoomDatabase) topicDao.database;
        // Only the stories table is observed. Changes to other tables do not re-run this query.
        String[] tableNames = {"stories"};
        // The callable keeps the bound query, which is not released here.
        DaoQueryCallable callable = new DaoQueryCallable(topicDao, query, 2);
        // Re-runs the query whenever the observed tables change
        RoomFlowBlock block = new RoomFlowBlock(false, database, tableNames, callable, null);
        // This block opens no cursor itself. It only returns the flow that wraps the callable.
        return new BlockFlow(block);
    }
}
