package app.ui.async;

import android.util.Log;

import app.sync.ContentLoadJob;
import app.sync.TopicsViewModel;

import com.fenteren.terracetales.data.firebase.model.UserData;
import com.fenteren.terracetales.ui.activities.HomeActivity;

/**
 * Coroutine body of HomeActivity's internet check: shows the no-internet dialog when offline,
 * otherwise starts ContentLoadJob for the current user in the view model's scope.
 */
public final class CheckInternetCoroutine extends e8.i_2 implements l8.e_2 {
    public final HomeActivity activity;

    public CheckInternetCoroutine(HomeActivity activity, c8.e_2 completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final c8.e_2 create(Object value, c8.e_2 completion) {
        // Each start gets a fresh instance bound to the same activity.
        return new CheckInternetCoroutine(activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CheckInternetCoroutine) create((v8.E_2) scope, (c8.e_2) completion)).invokeSuspend(Y7.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        d8.a_2 coroutineSingletons = d8.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.N1(result);

        final HomeActivity homeActivity = activity;

        // Stored on the activity before the dialog decision, so later reads of isInternetConnected
        // see this check's result.
        homeActivity.isInternetConnected = com.fenteren.terracetales.utils.NetworkUtils.isInternetAvailable(homeActivity);

        final j3.a_2 dataSource = homeActivity.R;
        final M1.K_2 store = dataSource.z();
        final String noInternetDialogTag = homeActivity.noInternetDialogTag;
        final M1.w_2 noInternetDialogModal = store.B(noInternetDialogTag);

        final boolean isInternetConnected = homeActivity.isInternetConnected;

        // When offline with the dialog already present, nothing happens. Repeated checks therefore
        // never add a second no-internet dialog.
        if (!isInternetConnected && noInternetDialogModal == null) {
            final String title = homeActivity.getString(2131951887);
            final String buttonText = homeActivity.getString(2131951901);
            // The no-internet dialog is built with an empty message.
            final M1.q_2 dialog = c2.c_2.b(title, "", buttonText, false, new HomeActionCallback(homeActivity, 11));
            if (!homeActivity.isFinishing()) {
                dialog.R(dataSource.z(), noInternetDialogTag);
            }
        } else {
            // Content loading starts only when online; the dialog path never loads.
            if (isInternetConnected) {
                Log.d(homeActivity.logTag, "checkInternet: internet available");

                TopicsViewModel topicsViewModel = (TopicsViewModel) homeActivity.viewModelDelegate.getValue();

                UserData userData = homeActivity.getTerraceTalesPreferenceManager().getUserData();
                String userId = userData.getUserId();

                HomeDataCallback onSuccess = new HomeDataCallback(homeActivity, 0);
                HomeDataCallback onError = new HomeDataCallback(homeActivity, 1);

                M7.I_2.B(androidx.lifecycle.W_2.f(topicsViewModel), null, null, new ContentLoadJob(topicsViewModel, userId, onSuccess, onError, null), 3);
            }
        }
        // coroutineSingletons is never returned, so this body always completes in one step.
        return Y7.n_2.a;
    }
}
