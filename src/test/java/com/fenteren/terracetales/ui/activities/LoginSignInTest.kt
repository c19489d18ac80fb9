/*
 * Drives Google sign-in from the login screen, either with a Google account added to
 * AccountManager or with none. signIn taps the button, waits until the view model's state leaves
 * Loading, then idles once more so the screen reacts to the final state. The tests then check the
 * saved preferences, the Firestore user document and the started activity. The Before method makes
 * the framework credential service unavailable for every test.
 */
package com.fenteren.terracetales.ui.activities

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.fenteren.terracetales.data.firebase.model.UserData
import com.fenteren.terracetales.domain.state.AuthState
import com.fenteren.terracetales.preferences.TerraceTalesPreferenceManager
import com.google.firebase.firestore.FirebaseFirestore
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager

@RunWith(RobolectricTestRunner::class)
class LoginSignInTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val preferences = TerraceTalesPreferenceManager(context)

    @Before
    fun noFrameworkCredentialService() {
        // An Android 13 device: Credential Manager asks the provider named in the manifest.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
    }

    private fun signIn(): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.binding.button.performClick()
        // The user document is written on an IO thread; the state reaches the screen on the main thread.
        waitFor { activity.viewModel.signInState.value !is AuthState.Loading }
        // The state may have changed on the IO thread after the last idle: let the screen react to it
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Adds an account of type com.google; without such an account, sign-in ends in an error.
     */
    private fun addAccount(email: String) =
        shadowOf(AccountManager.get(context)).addAccount(Account(email, "com.google"))

    @Test
    fun firstSignInWritesUserSavesItAndStartsHome() {
        addAccount("mira.first@example.com")
        val activity = signIn()

        val saved = preferences.getUserData()!!
        assertEquals("mira.first@example.com", saved.userEmail)
        val stored = FirebaseFirestore.getInstance().collection("users").document(saved.userId).get().result.data!!
        assertEquals("mira.first@example.com", stored["userEmail"])
        // createdAt is only checked for presence, since its value depends on when the document was
        // written.
        assertTrue(stored.containsKey("createdAt"))
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun secondSignInReadsTheStoredUserBack() {
        addAccount("ravi.back@example.com")
        signIn()
        val userId = preferences.getUserData()!!.userId
        // The premium flag is set only in Firestore and the saved user is wiped, so a premium
        // result can only come from reading the stored document back.
        FirebaseFirestore.getInstance().collection("users").document(userId).update("isPremiumUser", true)
        preferences.sharedPreferences.edit().clear().commit()

        // The cast fails the test if the second sign-in ends in any state other than SignedIn.
        val state = signIn().viewModel.signInState.value as AuthState.SignedIn

        assertTrue(state.userData.isPremiumUser)
        assertTrue(preferences.getUserData()!!.isPremiumUser)
    }

    @Test
    fun withoutGoogleAccountSignInFailsAndAsksToAddOne() {
        val activity = signIn()

        assertTrue(activity.viewModel.signInState.value is AuthState.Error)
        assertNull(preferences.getUserData())
        // With no account, the screen starts the add-account settings for a result.
        assertEquals(Settings.ACTION_ADD_ACCOUNT, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun savedUserReachesHomeAfterTheSplash() {
        preferences.saveUserData(UserData("u1", "Asha"))
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.binding.progressBar.visibility)
        assertEquals(View.GONE, activity.binding.button.visibility)

        // A saved user skips the sign-in button; the start of HomeActivity is only seen once the
        // looper's clock has moved on by three seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
