package app.ui.async;

import app.datastore.GuardedAction;

import com.fenteren.terracetales.ui.activities.HomeActivity;

// Shows the info dialog on HomeActivity unless a dialog with the same tag is already present.
public final class ShowDialogTask implements Runnable {

    public final String title;
    public final String message;
    public final String buttonText;
    public final boolean cancelable;
    public final l8.a_2 buttonClick;
    public final HomeActivity activity;

    public ShowDialogTask(HomeActivity activity, String title, String message, String buttonText, HomeActionCallback buttonClick) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
        // Always false for dialogs from this task; the constructor takes no such flag.
        this.cancelable = false;
        this.buttonClick = buttonClick;
    }

    @Override
    public final void run() {
        final HomeActivity homeActivity = activity;
        final String title = this.title;
        final String message = this.message;
        final String buttonText = this.buttonText;
        final l8.a_2 buttonClick = this.buttonClick;
        final j3.a_2 dataSource = homeActivity.R;
        final M1.K_2 store = dataSource.z();
        final String showInfoDialogTag = homeActivity.showInfoDialogTag;
        final M1.w_2 showInfoDialogModal = store.B(showInfoDialogTag);
        // Skipped when the store already holds a dialog under this tag, so repeated runs never
        // stack copies.
        if (showInfoDialogModal == null) {
            final GuardedAction action = new GuardedAction(buttonClick, 1);
            final M1.q_2 dialog = c2.c_2.b(title, message, buttonText, cancelable, action);
            // The dialog is built but not shown once the activity is finishing.
            if (!homeActivity.isFinishing()) {
                dialog.R(dataSource.z(), showInfoDialogTag);
            }
        }
    }
}
