/*
 * Key that combines a resource id with the Resources.Theme it is resolved against, so the same id
 * under two themes gives two distinct keys. equals compares the themes through
 * EventHandler.areEqual and then the ids. hashCode combines the same two fields.
 */
package imagevector;

import android.content.res.Resources;

import support.EventHandler;

import util.BundleUtils;

public final class ThemedResourceKey {
    public final int resourceId;
    public final Resources.Theme theme;

    public ThemedResourceKey(int resourceId, Resources.Theme theme) {
        this.resourceId = resourceId;
        this.theme = theme;
    }

    @Override
    public boolean equals(Object other) {
        boolean equal = true;
        if (this == other) {
            return true;
        } else {
            boolean result;
            if (!(other instanceof ThemedResourceKey)) {
                result = false;
            } else {
                result = equal;
                // Themes are compared before ids, and a mismatch in either returns false at once.
                if (!EventHandler.areEqual(this.theme, ((ThemedResourceKey)other).theme)) {
                    return false;
                }

                int id = this.resourceId;
                int otherId = ((ThemedResourceKey)other).resourceId;
                result = equal;
                if (id != otherId) {
                    return false;
                }
            }

            return result;
        }
    }

    @Override
    public int hashCode() {
        // The theme's hash times 31, plus the id. A theme hash of 3 and an id of 100 give 193. A
        // null theme throws NullPointerException here.
        return Integer.hashCode(this.resourceId) + this.theme.hashCode() * 31;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Key(theme=");
        builder.append(this.theme);
        builder.append(", id=");
        return BundleUtils.appendAndClose(builder, this.resourceId, ')');
    }
}
