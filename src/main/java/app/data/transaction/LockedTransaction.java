package app.data.transaction;

import kotlin.Unit;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class LockedTransaction implements Callable {
    public final int selector;
    public final DaoHolder holder;

    public LockedTransaction(DaoHolder holder, int selector) {
        this.selector = selector;
        this.holder = holder;
    }

    // Runs a shared statement inside a transaction, then hands the statement back.
    public final Unit execute() {
        Unit result = Unit.INSTANCE;
        int sel = this.selector;
        DaoHolder holder = this.holder;
        switch (sel) {
            case 0:
                {
                    // Selector 0 borrows from exclusivePool and every other value from sharedPool.
                    // The statement goes back to the same pool it came from.
                    SupportSQLiteStatement statement = ((SharedSQLiteStatement) holder.exclusivePool).acquire();
                    // The pool's finally wraps the transaction's, so endTransaction() runs before the statement
                    // is returned. The statement is returned even if beginTransaction() or the update throws.
                    try {
                        holder.database.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            holder.database.setTransactionSuccessful();
                        } finally {
                            holder.database.endTransaction();
                        }
                    } finally {
                        ((SharedSQLiteStatement) holder.exclusivePool).release(statement);
                    }
                    return result;
                }
            default:
                {
                    SupportSQLiteStatement statement = ((SharedSQLiteStatement) holder.sharedPool).acquire();
                    try {
                        holder.database.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            holder.database.setTransactionSuccessful();
                        } finally {
                            holder.database.endTransaction();
                        }
                    } finally {
                        ((SharedSQLiteStatement) holder.sharedPool).release(statement);
                    }
                    return result;
                }
        }
    }

    @Override
    public final Object call() {
        // The two selectors differ only inside execute(). The result is always Unit.
        int sel = this.selector;
        Unit result = Unit.INSTANCE;
        switch (sel) {
            case 0:
                {
                    execute();
                    return result;
                }
            default:
                {
                    execute();
                    return result;
                }
        }
    }
}
