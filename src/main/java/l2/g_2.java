package l2;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * A SupportSQLiteStatement under the short names EntityInsertAdapter binds with.
 */
public final class g_2 {
    private final SupportSQLiteStatement statement;

    public g_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void R(int index) {
        statement.bindNull(index);
    }

    public void l(int index, String value) {
        statement.bindString(index, value);
    }

    public void A(int index, long value) {
        statement.bindLong(index, value);
    }
}
