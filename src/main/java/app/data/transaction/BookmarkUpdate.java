/*
 * Sets one story's bookmark column to 1 or 0 when called. It acquires the shared update statement
 * from DaoHolder, binds the flag and the story id, runs the update in its own transaction and
 * hands the statement back whatever happens. It returns Unit, so callers learn nothing about how
 * many rows changed.
 */
package app.data.transaction;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

// Sets or clears a story's bookmark flag with the DAO's shared update statement.
public final class BookmarkUpdate implements Callable {
    public final DaoHolder dao;
    public final boolean isBookMarked;
    public final String storyId;

    public BookmarkUpdate(DaoHolder dao, boolean isBookMarked, String storyId) {
        this.dao = dao;
        this.isBookMarked = isBookMarked;
        this.storyId = storyId;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = dao.bookmarkUpdate.acquire();
        // Placeholders bind by 1-based position: the flag goes to the first ? as 1 or 0, and the
        // id goes to the second.
        statement.bindLong(1, isBookMarked ? 1 : 0);
        statement.bindString(2, storyId);
        try {
            dao.database.beginTransaction();
            try {
                // An id that matches no row updates nothing, and the transaction is still marked
                // successful and committed.
                statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            // The outer finally releases the statement even when the transaction throws, so the
            // next caller can acquire the shared statement again.
            dao.bookmarkUpdate.release(statement);
        }
        return Unit.INSTANCE;
    }
}
