/*
 * Entry activity that logs a screen view and then shows the Compose UI edge to edge.
 * analyticsManager must be injected before onCreate runs past super.onCreate; otherwise the
 * activity fails.
 */
package com.fenteren.terracetales.ui.activities;

import com.fenteren.terracetales.analytics.AnalyticsManager;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;

import androidx.activity.compose.ComponentActivityKt;

import app.ui.async.InjectedComposeActivityBase;
import ui.MainContent;

public final class MainActivity extends InjectedComposeActivityBase {

    public AnalyticsManager analyticsManager;

    public MainActivity() {
        super(0);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        AnalyticsManager manager = this.analyticsManager;
        // The screen view is logged only once the manager is known to be set, and the content is
        // set straight after.
        if (manager != null) {
            manager.logScreenView("AdminScreen", "AdminScreen");
            ComponentActivityKt.setContent(this, null, MainContent.content);
            return;
        }
        // Reached only when injection left analyticsManager null. This throws
        // UninitializedPropertyAccessException, so the throw null below never runs.
        Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
        throw null;
    }
}
