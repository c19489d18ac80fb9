/*
 * Sign-in gate. onCreate shows a no-internet dialog when offline and reads saved user data through
 * the view model's preferences. With no saved user it shows the sign-in button and terms text.
 * With a saved user and a connection it shows a loader while LoginSessionCheck runs. With a saved
 * user and no connection it shows a retry snackbar that recreates the activity. The sign-in button
 * launches LoginSignInCoroutine in lifecycleScope. showLoaderView and showSignInView switch
 * between the two mutually exclusive UI states.
 */
package com.fenteren.terracetales.ui.activities

import com.fenteren.terracetales.analytics.AnalyticsManager
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.ui.async.InjectedActivityBase
import app.ui.async.LinkSpan
import app.ui.async.LoginSessionCheck
import app.ui.async.LoginSignInCoroutine
import com.fenteren.terracetales.R
import com.fenteren.terracetales.data.firebase.model.UserData
import com.fenteren.terracetales.utils.AppUtils
import app.databinding.ButtonProgressBinding
import dialogs.MessageDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.fenteren.terracetales.utils.NetworkUtils.isInternetAvailable
import app.sync.TopicsViewModel
import javax.inject.Inject

class LoginActivity : InjectedActivityBase(3) {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Opens WebViewComposeActivity, passing the address in the "url" extra.
     */
    fun openUrl(url: String) {
        Log.d(logTag, "openUrl: $url")
        val intent = Intent(this, WebViewComposeActivity::class.java)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    val viewModel: TopicsViewModel by viewModels()
    var userData: UserData? = null
    lateinit var binding: ButtonProgressBinding
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    @JvmField
    val logTag = LoginActivity::class.java.simpleName
    val noInternetDialogTag = "noInternetDialog"

    /**
     * Each tap launches a new coroutine in lifecycleScope on the main thread, and it is cancelled
     * when the activity is destroyed.
     */
    private val signInClickListener = View.OnClickListener {
        lifecycleScope.launch(block = LoginSignInCoroutine(this))
    }

    /**
     * Hiding the button and terms while loading leaves nothing to tap until showSignInView
     * restores them.
     */
    fun showLoaderView() {
        Log.d(logTag, "show loaderView: ")
        binding.progressBar.visibility = View.VISIBLE
        binding.button.visibility = View.GONE
        binding.tvTerms.visibility = View.GONE
    }

    fun showSignInView() {
        Log.d(logTag, "show signInView: ")
        binding.progressBar.visibility = View.GONE
        binding.button.visibility = View.VISIBLE
        binding.tvTerms.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ButtonProgressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        analyticsManager.logScreenView(
            LoginActivity::class.simpleName.toString(),
            LoginActivity::class.simpleName.toString()
        )

        // The fragment manager restores a shown dialog after recreation, for example by the
        // snackbar's recreate below. Looking it up by tag keeps a second copy from stacking.
        val noInternetDialog = supportFragmentManager.findFragmentByTag(noInternetDialogTag)
        if (!isInternetAvailable(this) && noInternetDialog == null) {
            val dialog = MessageDialogFragment.newInstance(
                getString(R.string.no_internet_connected_title),
                getString(
                    R.string.no_internet_connected_message
                ),
                getString(R.string.no_internet_dialog_button),
                true
            ) { }
            // Showing a dialog on a finishing activity is skipped.
            if (!isFinishing) {
                dialog.show(supportFragmentManager, noInternetDialogTag)
            }
            Log.d(logTag, "checkInternet: show no internet")
        } else {
            Log.d(logTag, "checkInternet: internet available ")
        }
        val topicsViewModel = viewModel
        Log.d(topicsViewModel.tag, "fetchUserFromSharedPreferences: called")
        // A null result means no user is saved, which selects the sign-in view below.
        userData = topicsViewModel.preferences.getUserData()
        Log.d(logTag, "onCreate: fetchUserFromSharedPreferences userData: $userData")
        if (userData == null) {
            Log.d(logTag, "onCreate: userData is null")
            showSignInView()
            analyticsManager.logEvent(
                Bundle().apply {
                    putString("signedOutUser", "signedOutUser")
                }, "signedOutUserView"
            )
        } else {
            Log.d(logTag, "onCreate: userData is not null")
            analyticsManager.logEvent(
                Bundle().apply {
                    putString("existingUser", "existingUser")
                }, "existingUserView"
            )
            showLoaderView()
            // Connectivity is queried again here instead of reusing the earlier result, so the two
            // checks can disagree if the network changes in between.
            if (isInternetAvailable(this)) {
                Log.d(logTag, "onCreate: userData is not null and internet is available")
                // The scope shares lifecycleScope's Job, so the session check is cancelled with
                // the activity.
                CoroutineScope(lifecycleScope.coroutineContext).launch {
                    LoginSessionCheck(this@LoginActivity).run()
                }
            } else {
                analyticsManager.logEvent(
                    bundleOf(
                        "existingUserNoInternet" to "existingUserNoInternet"
                    ), "existingUserNoInternet"
                )
                // recreate reruns onCreate, which repeats the dialog, preferences and connectivity
                // checks from the start.
                AppUtils.showRetrySnackbar(binding.root, getString(R.string.no_internet_snackbar_message)) {
                    recreate()
                }
                Log.d(logTag, "onCreate: userData is not null and internet is not available")
            }
        }

        // AndroidX requires this registration before the activity reaches STARTED, which is why it
        // happens in onCreate.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data: Intent? = result.data
            }
        }

        with(binding) {
            val termsText =
                "By signing in, you agree to our Terms & Conditions and acknowledge that our Privacy Policy applies to you."
            val termsClickSpan = LinkSpan(this@LoginActivity, 1)
            val privacyClickSpan = LinkSpan(this@LoginActivity, 0)
            val clickableText = SpannableString(termsText)
            // The span ranges come from indexOf, so each phrase must appear verbatim in termsText.
            // Otherwise indexOf returns -1 and setSpan throws. For example, "Terms & Conditions"
            // starts at index 32 and is 18 characters long, so its span covers 32 to 50.
            val termsStart = termsText.indexOf("Terms & Conditions")
            clickableText.setSpan(
                termsClickSpan,
                termsStart,
                termsStart + "Terms & Conditions".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val privacyStart = termsText.indexOf("Privacy Policy")
            clickableText.setSpan(
                privacyClickSpan,
                privacyStart,
                privacyStart + "Privacy Policy".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvTerms.text = clickableText
            // Without LinkMovementMethod, taps in the TextView are not delivered to the clickable
            // spans.
            tvTerms.movementMethod = LinkMovementMethod.getInstance()
            button.setOnClickListener(signInClickListener)

        }
    }

    override fun onResume() {
        super.onResume()
    }

}
