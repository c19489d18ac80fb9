/*
 * Shows a list of stories, loaded by one of two paths chosen by the "isWithSubTopic" intent extra.
 * When it is true, the "subTopicName" extra sets the toolbar title and subTopicName, and
 * StoriesListLoadCoroutine runs on the IO dispatcher. Otherwise the "topicId" extra is required,
 * TopicsViewModel.loadStoriesByTopic starts in its viewModelScope, and StoriesListRefreshCoroutine
 * runs on the IO dispatcher. showStories is the shared way to put a list on screen.
 */
package com.fenteren.terracetales.ui.activities

import app.topics.StoryListAdapter
import com.fenteren.terracetales.R
import com.fenteren.terracetales.analytics.AnalyticsManager
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import app.ui.async.InjectedActivityBase
import app.ui.async.StoryClickHandler
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.viewModelScope
import com.fenteren.terracetales.data.room.entities.StoryEntity
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ListToolbarBinding
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.async.StoriesListLoadCoroutine
import app.ui.async.StoriesListRefreshCoroutine
import app.sync.TopicsViewModel

@AndroidEntryPoint
class StoriesListActivity : InjectedActivityBase(5) {

    companion object {
        const val ZERO = 0

        /**
         * Callable from any thread: the size is logged on the caller's thread, and adapter
         * creation is posted to the UI thread. Each call replaces the adapter with a new one built
         * from the whole list. The two StoryClickHandler instances differ only in their second
         * argument.
         */
        fun StoriesListActivity.showStories(stories: List<StoryEntity>) {
            Log.d(tag, "loadStories: ${stories.size}")
            runOnUiThread {
                storiesAdapter = StoryListAdapter(stories, StoryClickHandler(this, 0), StoryClickHandler(this, 1))
                binding.recyclerView.adapter = storiesAdapter
            }
        }
    }

    lateinit var binding: ListToolbarBinding

    /**
     * Assigned only inside showStories, so reading it before the first list arrives throws.
     */
    public lateinit var storiesAdapter: StoryListAdapter

    @Inject
    public lateinit var analyticsManager: AnalyticsManager

    val tag: String = StoriesListActivity::class.java.simpleName
    val viewModel: TopicsViewModel by viewModels()


    /**
     * Only one of topicId and subTopicName is filled, depending on the path taken, and the other
     * stays an empty string.
     */
    var topicId: String = ""
    public var subTopicName: String = ""

    private val backClickListener = View.OnClickListener {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        binding = ListToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.cl_stories_list)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        analyticsManager.logScreenView(
            screenName = StoriesListActivity::class.simpleName.toString(),
            screenClass = StoriesListActivity::class.simpleName.toString()
        )

        val isWithSubTopic = intent.getBooleanExtra("isWithSubTopic", false)
        if (isWithSubTopic) {
            val subTopicName = intent.getStringExtra("subTopicName")
            binding.toolbar.title = subTopicName
            // Throws NullPointerException when the extra is absent, so callers setting
            // isWithSubTopic must also pass subTopicName.
            this.subTopicName = intent.getStringExtra("subTopicName")!!

            Log.d(tag, "loadData: subTopicName ${this.subTopicName}")
            CoroutineScope(Dispatchers.IO).launch {
                StoriesListLoadCoroutine(this@StoriesListActivity).invoke(this)
            }

        } else {

            // The topic path requires a "topicId" extra, and a missing one throws here.
            this.topicId = intent.getStringExtra("topicId")!!

            Log.d(tag, "loadData: topicId $topicId")


            // Started before the refresh coroutine is launched, but the two run independently, so
            // neither waits for the other.
            viewModel.loadStoriesByTopic(
                viewModel.viewModelScope,
                topicId,
            )


            CoroutineScope(Dispatchers.IO).launch {
                StoriesListRefreshCoroutine(this@StoriesListActivity).invoke(this)
            }
        }


        binding.toolbar.setNavigationOnClickListener(backClickListener)
    }

}
