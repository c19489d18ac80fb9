/*
 * Wraps one request to show an info dialog on the home activity as a Runnable. The texts and click
 * callback are captured at construction, and the fragment manager is read only when the task runs.
 * A run looks up the activity's info-dialog tag, wraps the callback, builds the message dialog and
 * shows it unless the activity is finishing.
 */
package app.ui.async;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.datastore.GuardedAction;

import dialogs.MessageDialogFragment;

import kotlin.jvm.functions.Function0;

import com.fenteren.terracetales.ui.activities.HomeActivity;

// Shows the info dialog on HomeActivity unless a dialog with the same tag is already present.
public final class ShowDialogTask implements Runnable {

    public final String title;
    public final String message;
    public final String buttonText;
    public final boolean cancelable;
    public final Function0 buttonClick;
    public final HomeActivity activity;

    public ShowDialogTask(HomeActivity activity, String title, String message, String buttonText, HomeActionCallback buttonClick) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
        // Always false in this class; no constructor argument sets it, and it is passed to the
        // dialog factory as is.
        this.cancelable = false;
        this.buttonClick = buttonClick;
    }

    @Override
    public final void run() {
        final HomeActivity homeActivity = activity;
        final String title = this.title;
        final String message = this.message;
        final String buttonText = this.buttonText;
        final Function0 buttonClick = this.buttonClick;
        final FragmentManager fragmentManager = homeActivity.getSupportFragmentManager();
        final String showInfoDialogTag = homeActivity.showInfoDialogTag;
        final Fragment showInfoDialogModal = fragmentManager.findFragmentByTag(showInfoDialogTag);
        // Skipped when the fragment manager already holds a dialog under this tag, so repeated
        // runs never stack copies.
        if (showInfoDialogModal == null) {
            // The callback is wrapped in a GuardedAction before it reaches the dialog, so the
            // dialog receives the wrapper rather than the callback itself.
            final GuardedAction action = new GuardedAction(1, buttonClick);
            final DialogFragment dialog = MessageDialogFragment.newInstance(title, message, buttonText, cancelable, action);
            // A finishing activity gets no dialog, and nothing is added under the tag in that
            // case.
            if (!homeActivity.isFinishing()) {
                dialog.show(fragmentManager, showInfoDialogTag);
            }
        }
    }
}
