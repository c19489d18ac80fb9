package com.bumptech.glide

import android.view.View
import com.fenteren.terracetales.R
import com.google.android.material.snackbar.Snackbar

// The app's small view helpers, kept under the name their callers use
object d_2 {

    // Snackbar that stays until its retry action is tapped
    @JvmStatic
    fun i0(view: View, message: String, onRetry: () -> Unit) {
        Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.try_again) { onRetry() }
            .show()
    }
}
