/*
 * Registered as a context-available listener, it runs member injection on the stored activity once
 * a context exists. It casts the activity to one of two base types, chosen by kind.
 */
package app.ui.async;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects an activity once its context is available. kind 1..10 names the activity in alphabetical order:
 * 5 MainActivity, 6 MoreComposeActivity and 10 WebViewComposeActivity use the compose base, the rest the other base.
 */
public final class InjectOnContextAvailable implements OnContextAvailableListener {
    private final Object activity;
    private final int kind;

    public InjectOnContextAvailable(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        // A kind that does not match the activity's real base type fails the cast with
        // ClassCastException.
        if (kind == 5 || kind == 6 || kind == 10) {
            ((InjectedComposeActivityBase) activity).injectMembers();
        } else {
            ((InjectedActivityBase) activity).injectMembers();
        }
    }
}
