/*
 * Tests the login screen's first state under Robolectric. With no saved user it shows the sign-in
 * button and two clickable links, logs a signed-out event and shows no dialog. When offline it
 * shows one dialog, even after recreation. With a saved user offline it keeps the loader showing
 * and offers a retry snackbar.
 */
package com.fenteren.terracetales.ui.activities

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import com.fenteren.terracetales.R
import androidx.test.core.app.ApplicationProvider
import com.fenteren.terracetales.data.firebase.model.UserData
import com.fenteren.terracetales.preferences.TerraceTalesPreferenceManager
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import dialogs.MessageDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun opensOnSignInViewWithoutSavedUser() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        assertNotNull(FirebaseApp.getInstance())
        assertEquals(View.VISIBLE, activity.binding.button.visibility)
        assertEquals(View.GONE, activity.binding.progressBar.visibility)
        val terms = activity.binding.tvTerms.text as Spanned
        val spans = terms.getSpans(0, terms.length, ClickableSpan::class.java)
        // The clickable spans are matched by the text they cover and sorted, so the order in which
        // they were added does not matter.
        assertEquals(listOf("Privacy Policy", "Terms & Conditions"), spans.map { terms.substring(terms.getSpanStart(it), terms.getSpanEnd(it)) }.sorted())
        assertTrue("signedOutUserView" in FirebaseAnalytics.getInstance(context).events)
        // With the default network state, no dialog fragment is added.
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun offlineShowsTheDialogOnceAcrossRecreation() {
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        // recreate destroys and rebuilds the activity while its fragments are restored, so a
        // screen that added the dialog again on each create would end up holding two.
        controller.recreate()

        val dialogs = controller.get().supportFragmentManager.fragments.filterIsInstance<MessageDialogFragment>()
        assertEquals(1, dialogs.size)
    }

    @Test
    fun savedUserOfflineGetsRetrySnackbar() {
        TerraceTalesPreferenceManager(context).saveUserData(UserData("u1", "Asha"))
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Idling lets queued main-thread work run before the snackbar's action button is looked up
        // by its Material id.
        shadowOf(Looper.getMainLooper()).idle()

        val retry = activity.findViewById<Button>(com.google.android.material.R.id.snackbar_action)
        assertEquals(context.getString(R.string.try_again), retry.text.toString())
        assertEquals(View.VISIBLE, activity.binding.progressBar.visibility)
    }
}
