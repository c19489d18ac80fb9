package app.data.transaction;

import Y7.n_2;

import h2.D_2;

import java.util.concurrent.Callable;

import l2.g_2;

import k.d_2;

public final class LockedTransaction implements Callable {
    public final int selector;
    public final DaoHolder holder;

    public LockedTransaction(DaoHolder holder, int selector) {
        this.selector = selector;
        this.holder = holder;
    }

    // Runs a shared statement inside a transaction, then hands the statement back.
    public final n_2 execute() {
        n_2 result = n_2.a;
        int sel = this.selector;
        DaoHolder holder = this.holder;
        switch (sel) {
            case 0:
                {
                    // Selector 0 borrows from exclusivePool and every other value from sharedPool.
                    // The statement goes back to the same pool it came from.
                    g_2 statement = ((d_2) holder.exclusivePool).c();
                    // The pool's finally wraps the transaction's, so j() runs before the statement
                    // is returned. The statement is returned even if c() or p() throws.
                    try {
                        ((D_2) holder.database).c();
                        try {
                            statement.p();
                            ((D_2) holder.database).n();
                        } finally {
                            ((D_2) holder.database).j();
                        }
                    } finally {
                        ((d_2) holder.exclusivePool).f(statement);
                    }
                    return result;
                }
            default:
                {
                    g_2 statement = ((d_2) holder.sharedPool).c();
                    try {
                        ((D_2) holder.database).c();
                        try {
                            statement.p();
                            ((D_2) holder.database).n();
                        } finally {
                            ((D_2) holder.database).j();
                        }
                    } finally {
                        ((d_2) holder.sharedPool).f(statement);
                    }
                    return result;
                }
        }
    }

    @Override
    public final Object call() {
        // The two selectors differ only inside execute(). The result is always n_2.a.
        int sel = this.selector;
        n_2 result = n_2.a;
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
