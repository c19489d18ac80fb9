/*
 * Lists the user's bookmarked stories. onCreate inflates the toolbar and list layout, applies
 * system-bar padding, logs the screen view and wires the back arrow. onResume then resets the
 * title and starts a BookmarkedStoriesCollector on the IO dispatcher, so the data is fetched again
 * every time the screen returns to the foreground. binding is lateinit and is assigned in
 * onCreate, which always runs before onResume.
 */
package com.fenteren.terracetales.ui.activities

import app.topics.StoryAdapter
import com.fenteren.terracetales.analytics.AnalyticsManager
import app.ui.async.BookmarkedStoriesCollector
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ui.async.InjectedActivityBase
import com.fenteren.terracetales.R
import app.databinding.RecyclerToolbarBinding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.sync.TopicsViewModel
import javax.inject.Inject

class BookMarkedStoriesActivity : InjectedActivityBase(1) {

    lateinit var binding: RecyclerToolbarBinding

    lateinit var storyAdapter: StoryAdapter

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private val logTag = BookMarkedStoriesActivity::class.simpleName

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    val viewModel = viewModels<TopicsViewModel>()

    /**
     * One listener instance is kept as a field and reused for the toolbar's navigation click,
     * which finishes the activity.
     */
    private val navigationClickListener = View.OnClickListener {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = RecyclerToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the bookmarked_main root by the system-bar insets so content stays clear of the
        // status and navigation bars under edge-to-edge.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.bookmarked_main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        analyticsManager.logScreenView(
            BookMarkedStoriesActivity::class.simpleName.toString(),
            BookMarkedStoriesActivity::class.simpleName.toString()
        )
        with(binding) {
            toolbar.setNavigationOnClickListener(navigationClickListener)
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d(logTag, "onResume")
        // The title is set on each resume, not once in onCreate.
        binding.toolbar.title = "BookMarked Stories"
        // Each resume starts a new fetch in the activity's lifecycle; fetches still running are
        // cancelled when it is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            BookmarkedStoriesCollector(this@BookMarkedStoriesActivity).collect()
        }
    }

}
