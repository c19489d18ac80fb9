package h5;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * Static helpers under the merged name their callers use: P is Room's CursorUtil lookup.
 */
public final class a_2 {
    public static int P(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
