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
 * Suspend block that looks up a topic's name by its id.
 */
public final class TopicNameByIdQuery extends SuspendLambda implements Function2 {
    public final StoryDao storyDao;
    public final String topicId;

    public TopicNameByIdQuery(StoryDao storyDao, String topicId, Continuation completion) {
        super(2, completion);
        this.storyDao = storyDao;
        this.topicId = topicId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TopicNameByIdQuery(storyDao, topicId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TopicNameByIdQuery) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.N1(result);
        TopicDaoImpl topicDao = storyDao.database.topicDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(1, "SELECT topicName FROM topics WHERE topicId = ?");
        String topicId = this.topicId;
        // A null id is bound as SQL NULL, which matches no row, so the result is null.
        if (topicId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, topicId);
        }
        ((RoomDatabase) topicDao.database).assertNotSuspendingTransaction();
        Cursor cursor = DbUtil.query((RoomDatabase) topicDao.database, query);
        try {
            // Null is returned both when no topic matches and when its name is NULL. Only the
            // first matching row is read.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } finally {
            // The cursor and the query are released even when the return happens inside the try.
            cursor.close();
            query.release();
        }
    }
}
