package app.data.story;

import android.database.Cursor;

import coroutines.Continuation;
import core.Unit;
import dao.TopicDaoImpl;
import db.DbUtil;
import functions.Function2;
import internal.SuspendLambda;
import intrinsics.CoroutineSingletons;
import room.RoomDatabase;
import room.RoomSQLiteQuery;

/**
 * Suspend block that looks up a sub-topic id by its name.
 */
public final class SubTopicIdByNameQuery extends SuspendLambda implements Function2 {
    public final StoryDao storyDao;
    public final String subTopicName;

    public SubTopicIdByNameQuery(StoryDao storyDao, String subTopicName, Continuation completion) {
        super(2, completion);
        this.storyDao = storyDao;
        this.subTopicName = subTopicName;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SubTopicIdByNameQuery(storyDao, subTopicName, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SubTopicIdByNameQuery) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.N1(result);
        TopicDaoImpl topicDao = storyDao.database.topicDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(1, "SELECT subTopicId FROM sub_topics WHERE subTopicName = ?");
        String subTopicName = this.subTopicName;
        // A null name is bound as SQL NULL, which equals no stored name, so the result is null.
        if (subTopicName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, subTopicName);
        }
        ((RoomDatabase) topicDao.database).assertNotSuspendingTransaction();
        Cursor cursor = DbUtil.query((RoomDatabase) topicDao.database, query);
        try {
            // Null is returned both when no row matches and when the matched id is NULL. With
            // duplicate names, only the first row returned is used.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } finally {
            // The cursor and the query are released even though the return sits inside the try.
            cursor.close();
            query.release();
        }
    }
}
