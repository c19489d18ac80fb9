/*
 * Runs app startup after the base class's onCreate. It initializes Firebase with this application,
 * then launches a StartupBlock coroutine on the IO dispatcher in a new scope.
 */
package com.fenteren.terracetales;

import com.google.firebase.FirebaseApp;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.BaseApplication;
import app.StartupBlock;

public final class TerraceTalesApplication extends BaseApplication {
    @Override
    public final void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        // launch returns at once, so onCreate does not wait for StartupBlock, and the scope is not
        // kept for later cancellation.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
        new StartupBlock(this, null));
    }
}
