/*
 * Shows the sub-topics of one topic passed in by intent. onCreate pads the layout for system bars,
 * logs a screen view, and titles the toolbar from the "topicName" extra. It then requires the
 * "topicId" extra and asks TopicsViewModel.loadStoriesWithSubTopic for results in the view model's
 * scope. Each result hides the progress bar and is handed to SubTopicCallback, which works on the
 * public binding and adapter fields of this activity.
 */
package com.fenteren.terracetales.ui.activities

import app.topics.SubtopicAdapter
import com.fenteren.terracetales.R
import com.fenteren.terracetales.analytics.AnalyticsManager
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import app.ui.async.InjectedActivityBase
import app.ui.async.SubTopicCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.viewModelScope
import com.fenteren.terracetales.utils.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ListScreenBinding
import javax.inject.Inject
import app.sync.TopicsViewModel

@AndroidEntryPoint
class SubTopicWiseStoriesActivity : InjectedActivityBase(6) {

    companion object{
        const val ZERO = 0
    }

    lateinit var binding: ListScreenBinding

    /**
     * Assigned only inside the loadStoriesWithSubTopic callback. Reading it before the first result throws
     * UninitializedPropertyAccessException.
     */
    lateinit var subTopicViewRecyclerViewAdapter: SubtopicAdapter

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private val viewModel: TopicsViewModel by viewModels()
    val tag = SubTopicWiseStoriesActivity::class.java.simpleName


    var topicId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        binding = ListScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)


        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.cl_sub_topic_wise)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        analyticsManager.logScreenView(screenName = SubTopicWiseStoriesActivity::class.simpleName.toString(), screenClass = SubTopicWiseStoriesActivity::class.simpleName.toString())

        // A missing extra leaves the toolbar title null rather than failing.
        val topicName = intent.getStringExtra("topicName")
        binding.toolbar.title = topicName

        binding.toolbar.setNavigationOnClickListener(
            View.OnClickListener {
                finish()
            }
        )

        // Unlike the title, the topic id is mandatory, and a missing extra throws
        // NullPointerException.
        this.topicId = intent.getStringExtra("topicId")!!
        Log.d(tag, "loadData: topicId $topicId")

        // Each result rebuilds the adapter from the full list (SubTopicCallback 2). Row clicks go to
        // SubTopicCallback 0, story clicks to SubTopicCallback 1.
        viewModel.loadStoriesWithSubTopic(
            viewModel.viewModelScope,
            topicId
        ) {
            // Runs on every result, so the progress bar is already hidden for any later reloads.
            AppUtils.hide(binding.progressBar)
            Log.d(tag, "onSuccess: ${it.size}")

            SubTopicCallback(this, 2)(it)
        }

    }

}
