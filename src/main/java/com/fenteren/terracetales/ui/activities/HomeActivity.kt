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
import app.ui.async.InjectedActivityBase
import com.fenteren.terracetales.R
import app.databinding.AdBannerBinding
import dialogs.MessageDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.fenteren.terracetales.preferences.TerraceTalesPreferenceManager
import com.fenteren.terracetales.utils.NetworkUtils.isInternetAvailable
import app.sync.TopicsViewModel
import javax.inject.Inject

class HomeActivity : InjectedActivityBase(2) {

    private lateinit var binding: AdBannerBinding

    @Inject
    lateinit var terraceTalesPreferenceManager: TerraceTalesPreferenceManager

    lateinit var topicAdapter: TopicAdapter
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private val logTag = HomeActivity::class.java.simpleName

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    private val viewModel: TopicsViewModel by viewModels()
    private val noInternetDialogTag = "noInternetDialog"
    private val showInfoDialogTag = "showInfoDialog"

    /**
     * Shows a dialog from any thread by posting it to the UI thread.
     */
    private fun showDialogOnUiThread(
        title: String,
        message: String,
        tag: String,
        onPositiveClick: () -> Unit
    ) {
        // The tag check stops a second copy of the same dialog from stacking, and the isFinishing
        // check avoids showing a dialog on an activity that is closing.
        runOnUiThread {
            if (!isFinishing && supportFragmentManager.findFragmentByTag(tag) == null) {
                MessageDialogFragment.newInstance(title, "", message, false, onPositiveClick)
                    .show(supportFragmentManager, tag)
            }
        }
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

        // This shares the lifecycle job, so the check and the fetch are cancelled when the
        // activity is destroyed.
        CoroutineScope(lifecycleScope.coroutineContext).launch {
            if (!isInternetAvailable(this@HomeActivity)) {
                showDialogOnUiThread(
                    getString(R.string.no_internet_connected_title),
                    getString(R.string.no_internet_connected_message),
                    noInternetDialogTag
                ) { recreate() }
            } else {
                viewModel.fetchTopics()
            }
        }

        // Starts in the loading state: only the progress bar is visible, and the list, toolbar,
        // FAB and ad banner stay hidden.
        binding.progressBarLoaderScreen.visibility = android.view.View.VISIBLE
        binding.rvTopics.visibility = android.view.View.GONE
        binding.toolbarHome.visibility = android.view.View.GONE
        binding.fabPostStory.visibility = android.view.View.GONE
        binding.adviewHome.visibility = android.view.View.GONE

        binding.fabPostStory.setOnClickListener(fabClickListener)

        // The toolbar must be the action bar for menu_main from onCreateOptionsMenu to show on it.
        setSupportActionBar(binding.toolbarHome)
    }

    private var isDialogShowing = false

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        // Returning true makes the inflated menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_more -> {
                analyticsManager.logEvent(
                    bundleOf(
                        "moreButtonClick" to "moreButtonClick"
                    ), "moreButtonClick"
                )
                startActivity(Intent(this, MoreComposeActivity::class.java))
                Log.d(logTag, "onOptionsItemSelected: action_more")
                // Returning true consumes the click, so the base class does not handle it again.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private val fabClickListener = View.OnClickListener {
    }

}
