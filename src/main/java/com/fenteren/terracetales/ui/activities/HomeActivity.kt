/*
 * Home screen for topics. onCreate hides the list, toolbar, post button and ad banner behind a
 * loader, then starts CheckInternetCoroutine as a child of the activity's lifecycle job, passing
 * it this activity. The toolbar becomes the action bar, and its more item logs an analytics event
 * and opens MoreComposeActivity. showInfoDialog lets work on any thread request a dialog, which
 * ShowDialogTask shows on the UI thread. @JvmField exposes the tags and isInternetConnected as
 * plain fields without getters.
 */
package com.fenteren.terracetales.ui.activities

import app.topics.TopicAdapter
import com.fenteren.terracetales.analytics.AnalyticsManager
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.ui.async.CheckInternetCoroutine
import app.ui.async.InjectedActivityBase
import app.ui.async.ShowDialogTask
import app.ui.async.HomeActionCallback
import com.fenteren.terracetales.R
import app.databinding.AdBannerBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.fenteren.terracetales.preferences.TerraceTalesPreferenceManager
import app.sync.TopicsViewModel
import javax.inject.Inject

class HomeActivity : InjectedActivityBase(2) {

    lateinit var binding: AdBannerBinding

    @Inject
    lateinit var terraceTalesPreferenceManager: TerraceTalesPreferenceManager

    lateinit var topicsAdapter: TopicAdapter
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @JvmField
    val logTag = HomeActivity::class.java.simpleName

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * The Lazy delegate is kept as a field, and viewModel below delegates to it. Both therefore
     * yield one TopicsViewModel, created on the first read.
     */
    @JvmField
    val viewModelDelegate = viewModels<TopicsViewModel>()
    val viewModel: TopicsViewModel by viewModelDelegate
    @JvmField
    val noInternetDialogTag = "noInternetDialog"
    @JvmField
    val showInfoDialogTag = "showInfoDialog"
    @JvmField
    var isInternetConnected = false

    /**
     * Shows a dialog from any thread by posting it to the UI thread.
     */
    fun showInfoDialog(
        title: String,
        message: String,
        buttonText: String,
        onPositiveClick: HomeActionCallback
    ) {
        // ShowDialogTask's tag check stops a second copy of the same dialog from stacking, and its
        // isFinishing check avoids showing a dialog on an activity that is closing.
        runOnUiThread(ShowDialogTask(this, title, message, buttonText, onPositiveClick))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = AdBannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        analyticsManager.logScreenView(
            HomeActivity::class.simpleName.toString(),
            HomeActivity::class.simpleName.toString()
        )

        // CoroutineScope built from lifecycleScope's context carries the same Job, so this
        // coroutine is cancelled when the activity is destroyed. The unchecked cast lets the
        // CheckInternetCoroutine object serve as the launch block.
        @Suppress("UNCHECKED_CAST")
        CoroutineScope(lifecycleScope.coroutineContext).launch(
            block = CheckInternetCoroutine(this, null) as suspend CoroutineScope.() -> Unit
        )

        // Only the loader starts visible. The list, toolbar, post button and ad stay GONE until
        // other code shows them.
        binding.progressBarLoaderScreen.visibility = android.view.View.VISIBLE
        binding.rvTopics.visibility = android.view.View.GONE
        binding.toolbarHome.visibility = android.view.View.GONE
        binding.fabPostStory.visibility = android.view.View.GONE
        binding.adviewHome.visibility = android.view.View.GONE

        binding.fabPostStory.setOnClickListener(fabClickListener)

        // Making the toolbar the support action bar is what lets onCreateOptionsMenu inflate
        // menu_main into it.
        setSupportActionBar(binding.toolbarHome)
    }

    private var isDialogShowing = false

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        // Returning true tells the framework to display the inflated menu.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The event is logged before navigation, so every tap is counted even if the new
            // screen fails to start.
            R.id.action_more -> {
                analyticsManager.logEvent(
                    bundleOf(
                        "moreButtonClick" to "moreButtonClick"
                    ), "moreButtonClick"
                )
                startActivity(Intent(this, MoreComposeActivity::class.java))
                Log.d(logTag, "onOptionsItemSelected: action_more")
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private val fabClickListener = View.OnClickListener {
    }

}
