/*
 * Holds one spacing value and applies it through getItemOffsets, which RecyclerView calls for each
 * item during layout.
 */
package helpers;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Leaves the given number of pixels below every item of a list. */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom is set, so the last item also gets the gap and the other sides are left
        // untouched.
        outRect.bottom = spacing;
    }
}
