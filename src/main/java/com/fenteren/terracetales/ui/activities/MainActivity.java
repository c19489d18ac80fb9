package com.fenteren.terracetales.ui.activities;

import com.fenteren.terracetales.analytics.AnalyticsManager;

import checks.EventHandler;

import android.os.Bundle;

import display.EdgeToEdge;

import compose.ComposeContent;

import app.ui.async.InjectedComposeActivityBase;
import ui.Theme;

public final class MainActivity extends InjectedComposeActivityBase {

    public AnalyticsManager analyticsManager;

    public MainActivity() {
        super(0);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enableEdgeToEdge(this);
        // analyticsManager is assigned after construction. If it is still unset here, onCreate
        // throws instead of showing content.
        AnalyticsManager manager = this.analyticsManager;
        if (manager != null) {
            manager.logEvent("AdminScreen", "AdminScreen");
            // Content is set only after the screen event has been logged.
            ComposeContent.setContent(this, Theme.composableLambda);
            return;
        }
        EventHandler.throwUninitializedPropertyAccessException("analyticsManager");
        throw null;
    }
}
