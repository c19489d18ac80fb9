package app.data.transaction;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

// Sets or clears a story's bookmark flag with the DAO's shared update statement.
public final class ClearBlock implements Callable {
    public final DaoHolder holder;
    public final boolean flag;
    public final String storyId;

    public ClearBlock(DaoHolder holder, boolean flag, String storyId) {
        this.holder = holder;
        this.flag = flag;
        this.storyId = storyId;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = holder.bookmarkUpdate.acquire();
        statement.bindLong(1, flag ? 1 : 0);
        statement.bindString(2, storyId);
        try {
            holder.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                holder.database.setTransactionSuccessful();
            } finally {
                holder.database.endTransaction();
            }
        } finally {
            holder.bookmarkUpdate.release(statement);
        }
        return Unit.INSTANCE;
    }
}
