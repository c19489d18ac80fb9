package app.data.transaction;

import kotlin.Unit;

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
                    // Selector 0 takes the deleteAllTopics statement and every other value
                    // deleteAllSubTopics. The statement goes back to the one it came from.
                    SupportSQLiteStatement statement = holder.deleteAllTopics.acquire();
                    // The statement's finally wraps the transaction's, so endTransaction() runs
                    // before the statement is released, even if beginTransaction() or the update throws.
                    try {
                        holder.database.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            holder.database.setTransactionSuccessful();
                        } finally {
                            holder.database.endTransaction();
                        }
                    } finally {
                        holder.deleteAllTopics.release(statement);
                    }
                    return result;
                }
            default:
                {
                    SupportSQLiteStatement statement = holder.deleteAllSubTopics.acquire();
                    try {
                        holder.database.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            holder.database.setTransactionSuccessful();
                        } finally {
                            holder.database.endTransaction();
                        }
                    } finally {
                        holder.deleteAllSubTopics.release(statement);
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
