package h2;

import androidx.room.RoomDatabase;

/** Room's RoomDatabase under the name the DAO tasks use: c() begins, n() marks successful, j() ends a transaction. */
public abstract class D_2 extends RoomDatabase {
    public final void c() {
        beginTransaction();
    }

    public final void n() {
        setTransactionSuccessful();
    }

    public final void j() {
        endTransaction();
    }
}
