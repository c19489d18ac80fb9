/*
 * Runs one pass of the home screen's connectivity check as a coroutine body. It stores the network
 * probe result on the activity, then either shows a message dialog under the activity's
 * no-internet tag or, when online, launches a content load for the stored user in the view model's
 * scope. When offline with that dialog already added, nothing happens. The activity is the only
 * state carried across create, invoke and invokeSuspend.
 */
package app.ui.async;

import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;

import app.sync.ContentLoadJob;
import app.sync.TopicsViewModel;

import com.fenteren.terracetales.R;
import com.fenteren.terracetales.data.firebase.model.UserData;
import com.fenteren.terracetales.ui.activities.HomeActivity;

import dialogs.MessageDialogFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Coroutine body of HomeActivity's internet check: shows the no-internet dialog when offline,
 * otherwise starts ContentLoadJob for the current user in the view model's scope.
 */
public final class CheckInternetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The screen whose fields are read and written; create passes it to each new instance, so
     * every fresh run works on the same activity.
     */
    public final HomeActivity activity;

    /**
     * Arity 2 matches the scope-and-continuation call shape of Function2.
     */
    public CheckInternetCoroutine(HomeActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Builds a new instance bound to the given continuation; the incoming value is ignored
        // because the body needs nothing beyond the activity.
        return new CheckInternetCoroutine(activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Entry point for coroutine builders: it creates a fresh instance and runs its body at
        // once with Unit, so each invocation starts from the top.
        return ((CheckInternetCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result holds a failure; the body has no suspension points, so
        // this only covers the first resume.
        ResultKt.throwOnFailure(result);

        final HomeActivity homeActivity = activity;

        // The probe result is written to the activity before anything else, so code reading
        // isInternetConnected afterwards sees this pass's value.
        homeActivity.isInternetConnected = com.fenteren.terracetales.utils.NetworkUtils.isInternetAvailable(homeActivity);

        final FragmentManager fragmentManager = homeActivity.getSupportFragmentManager();
        final String noInternetDialogTag = homeActivity.noInternetDialogTag;
        // A non-null result means a dialog under the no-internet tag is already added, and the
        // check below uses this to avoid a second copy.
        final Fragment noInternetDialogModal = fragmentManager.findFragmentByTag(noInternetDialogTag);

        final boolean isInternetConnected = homeActivity.isInternetConnected;

        // Offline with no dialog builds and shows one. Offline with a dialog already present falls
        // to the else branch, where the online test fails and nothing runs.
        if (!isInternetConnected && noInternetDialogModal == null) {
            final String title = homeActivity.getString(R.string.no_internet_connected_title);
            final String buttonText = homeActivity.getString(R.string.close);
            final DialogFragment dialog = MessageDialogFragment.newInstance(title, "", buttonText, false, new HomeActionCallback(homeActivity, 11));
            // No dialog is shown while the activity is finishing, so no fragment transaction runs
            // against a screen that is going away.
            if (!homeActivity.isFinishing()) {
                dialog.show(fragmentManager, noInternetDialogTag);
            }
        } else {
            if (isInternetConnected) {
                Log.d(homeActivity.logTag, "checkInternet: internet available");

                // Read through the activity's delegate and cast to TopicsViewModel, whose scope
                // the load runs in.
                TopicsViewModel topicsViewModel = (TopicsViewModel) homeActivity.viewModelDelegate.getValue();

                UserData userData = homeActivity.getTerraceTalesPreferenceManager().getUserData();
                String userId = userData.getUserId();

                // Two callbacks on the same activity, told apart only by their second argument,
                // are handed to the job in the order its constructor expects.
                HomeDataCallback onSuccess = new HomeDataCallback(homeActivity, 0);
                HomeDataCallback onError = new HomeDataCallback(homeActivity, 1);

                ContentLoadJob job = new ContentLoadJob(topicsViewModel, userId, onSuccess, onError);
                // The job is launched in the view model's scope rather than this coroutine's, so
                // the load is tied to the view model's lifetime and this body returns without
                // waiting for it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(topicsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> job.run(continuation));
            }
        }
        return Unit.INSTANCE;
    }
}
