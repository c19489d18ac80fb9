/*
 * Holds the topic and story state that screens observe as StateFlows, and starts the work that
 * fills it. Topic syncing reads a first_launch flag from shared preferences to choose between
 * saving each topic in its own job and running one repository sync, then waits for the jobs before
 * calling back. Story lists, the Firestore sync and the app config are handed to job classes built
 * with this view model. Bookmarked stories are read on the IO dispatcher and passed to a callback.
 * Sign-out clears stored credentials and then resets the auth state.
 */
package app.sync

import android.content.Context
import android.util.Log
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.AuthHandler
import app.data.TopicRepository
import app.data.story.StoryWithSubTopic
import com.fenteren.terracetales.preferences.TerraceTalesPreferenceManager
import com.fenteren.terracetales.data.firebase.model.Topic
import com.fenteren.terracetales.data.room.entities.StoryEntity
import com.fenteren.terracetales.domain.state.AuthState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TopicsViewModel(
    val topicRepository: TopicRepository,
    val preferences: TerraceTalesPreferenceManager,
    val authHandler: AuthHandler
) : ViewModel() {

    val tag = TopicsViewModel::class.java.simpleName

    /**
     * authState is public and writable, so any holder of the view model can change it; signInState
     * is a read-only view of the same flow and starts as SignedOut.
     */
    val authState = MutableStateFlow<AuthState>(AuthState.SignedOut)
    val signInState: StateFlow<AuthState> = authState.asStateFlow()

    private val _topicsState = MutableStateFlow<List<Topic>>(emptyList())
    val topicsStateFlow: StateFlow<List<Topic>> = _topicsState.asStateFlow()

    private val _storiesState = MutableStateFlow<List<Any>>(emptyList())
    val storiesStateFlow: StateFlow<List<Any>> = _storiesState.asStateFlow()

    // Story list screen: the stories of a sub-topic (StoryListCollector 0) and of a topic (1)
    val subTopicStories = MutableStateFlow<List<StoryEntity>>(emptyList())
    val topicStories = MutableStateFlow<List<StoryEntity>>(emptyList())

    // Sub-topic screen: the topic's stories with their sub-topic names, once
    fun loadStoriesWithSubTopic(scope: CoroutineScope, topicId: String, onLoaded: (List<StoryWithSubTopic>) -> Unit) =
        scope.launch { StoriesWithSubTopicLoadJob(this@TopicsViewModel, topicId, onLoaded).run() }

    /**
     * The work runs in the caller's scope, not viewModelScope, so it ends when that scope is
     * cancelled; the launched Job is returned.
     */
    fun loadStoriesByTopic(scope: CoroutineScope, topicId: String) =
        scope.launch { TopicStoriesCollectJob(this@TopicsViewModel, topicId).run() }

    // On first launch every topic is saved in its own job; afterwards a single sync job runs
    suspend fun syncTopics(topics: List<Topic>, onSyncCompleted: () -> Unit) {
        // The flag defaults to true when the key is absent, so a fresh install takes the
        // first-launch path. It is cleared with apply() before any saving, so later launches sync
        // even if these saves fail.
        var isFirstLaunch = preferences.sharedPreferences.getBoolean("first_launch", true)
        if (isFirstLaunch) {
            preferences.sharedPreferences.edit().putBoolean("first_launch", false).apply()
        }
        if (!isFirstLaunch) {
            Log.d(tag, "handleTopics syncData: isFirstLaunch else")
            val jobs = mutableListOf<Job>()
            // The job runs in viewModelScope, so it is cancelled with the view model; joinAll
            // suspends the caller until the job ends.
            jobs += viewModelScope.launch(Dispatchers.IO) {
                topicRepository.syncData(topics)
            }
            jobs.joinAll()
            onSyncCompleted()
        } else {
            Log.d(tag, "handleTopics syncData: isFirstLaunch")
            val jobs = mutableListOf<Job>()
            // Each topic gets its own IO job, and the jobs run concurrently. For example, 3 topics
            // start 3 saveInitialData jobs, and the callback runs after all 3 end. An empty list
            // starts no job, so onSyncCompleted runs at once.
            topics.forEach { topic ->
                jobs.add(viewModelScope.launch(Dispatchers.IO) {
                    topicRepository.saveInitialData(topic)
                })
            }
            jobs.joinAll()
            onSyncCompleted()
        }
    }

    // Topics with their sub-topic and story counts, refreshed when those tables change
    val topicsWithCounts = topicRepository.storyDao.database.topicDao().getTopicsWithCounts()

    suspend fun loadBookmarkedStories(onLoaded: (List<StoryEntity>) -> Unit) {
        // The DAO query runs on the IO dispatcher; onLoaded is then called in the caller's context
        // with the result.
        val result = withContext(Dispatchers.IO) {
            topicRepository.storyDao.getBookmarkedStories()
        }
        onLoaded(result)
    }

    // Home: Firestore topics into Room, then onSuccess (onError when the fetch fails)
    fun syncData(onError: () -> Unit, onSuccess: () -> Unit) {
        viewModelScope.launch { SyncDataCoroutine(this@TopicsViewModel, onError, onSuccess).run() }
    }

    // Home: listens to the app config document; onResult gets each AppConfig
    fun fetchAppConfig(onResult: (Any?) -> Unit, onError: (String) -> Unit) {
        // run() is called from this non-suspending function, so it cannot suspend here, and unlike
        // the loaders above it is not launched in a coroutine.
        AppConfigFetchJob(this, onResult, onError).run()
    }

    suspend fun signOut(context: Context) {
        Log.d(tag, "signOut: called")
        // The auth state becomes SignedOut only after this suspending call returns; if the call
        // throws, the state stays unchanged.
        CredentialManager.create(context).clearCredentialState(ClearCredentialStateRequest())
        authState.value = AuthState.SignedOut
    }
}
