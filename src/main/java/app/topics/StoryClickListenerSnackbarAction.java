// Cut from StoryClickListener.java: its default kind is Material's Snackbar setAction lambda (library
// internals, not built).
package app.topics;

import android.view.View;

import bars.MessageBar;
import bars.TransientBar;

/**
 * Holds a bar and a click listener as plain Objects; both are cast only when a click arrives.
 */
final class StoryClickListenerSnackbarAction {
    public final Object target;
    public final Object argument;

    public final void onClick(View view) {
        // The constant 0 matches no case, so every click takes the default branch.
        switch (0) {
            // Any other kind runs the wrapped listener first, then dismisses the bar.
            default:
                // target must be a MessageBar and argument an OnClickListener, or the casts throw
                // ClassCastException.
                TransientBar bar = (MessageBar) this.target;
                View.OnClickListener onClickListener = (View.OnClickListener) this.argument;
                int[] styleAttrs = MessageBar.STYLE_ATTRS;
                onClickListener.onClick(view);
                bar.dispatchDismiss(1);
                return;
        }
    }
}
