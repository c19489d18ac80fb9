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
 * Suspend block that counts the stories whose authorId matches the given id.
 */
public final class AuthorStoryCountQuery extends SuspendLambda implements Function2 {
    public final StoryDao storyDao;
    public final String authorId;

    public AuthorStoryCountQuery(StoryDao storyDao, String authorId, Continuation completion) {
        super(2, completion);
        this.storyDao = storyDao;
        this.authorId = authorId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AuthorStoryCountQuery(storyDao, authorId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AuthorStoryCountQuery) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.N1(result);
        TopicDaoImpl topicDao = storyDao.database.topicDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(1, "SELECT COUNT(*) FROM stories WHERE authorId = ?");
        String authorId = this.authorId;
        // A null id is bound as SQL NULL. Since "= NULL" never matches in SQL, the count is then
        // 0.
        if (authorId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, authorId);
        }
        ((RoomDatabase) topicDao.database).assertNotSuspendingTransaction();
        Cursor cursor = DbUtil.query((RoomDatabase) topicDao.database, query);
        int count;
        try {
            // COUNT(*) always yields exactly one row. The fallback to 0 only covers a cursor with
            // no row at all.
            count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
        // The count is boxed because the block's result type is Object.
        return new Integer(count);
    }
}
