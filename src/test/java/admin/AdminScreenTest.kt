/*
 * Robolectric tests that drive the admin compose screens through their semantics and check
 * outcomes both through toasts and by reading Firestore back. Each test seeds data through the
 * view model's data source, renders a screen, taps and types by text or content description, then
 * waits for a toast or a completion flag. It then compares the stored document with what is
 * expected. Reads use get().result without awaiting, and Task.getResult throws if the task has not
 * completed, so the stored data must be readable by the time a check runs.
 */
package admin

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.core.app.ActivityOptionsCompat
import androidx.test.core.app.ApplicationProvider
import app.firestore.FirestoreRepository
import app.sync.StoryViewModel
import com.fenteren.terracetales.data.firebase.model.Author
import com.fenteren.terracetales.data.firebase.model.ParcelStory
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AdminScreenTest {
    @get:Rule
    val rule = createComposeRule()
    /**
     * JUnit creates a new test-class instance per test method, so each test gets its own view
     * model and repository.
     */
    private val viewModel = StoryViewModel(FirestoreRepository())
    /**
     * The collection that topic() reads directly to check what the screens wrote.
     */
    private val topics = FirebaseFirestore.getInstance().collection("topics")

    /**
     * Runs the node's OnClick action directly rather than injecting a touch.
     */
    private fun SemanticsNodeInteraction.tap() = performSemanticsAction(SemanticsActions.OnClick)
    /**
     * !! fails the test when the document has no data, and .result throws if the read has not
     * completed.
     */
    private fun topic(id: String) = topics.document(id).get().result.data!!
    /**
     * Text fields are found by their SetText action and indexed in semantics-tree order, so 0 is
     * the first field.
     */
    private fun field(index: Int) = rule.onAllNodes(hasSetTextAction())[index]
    /**
     * Polls, up to waitUntil's default timeout, until the latest toast contains the text; a null
     * toast means keep waiting.
     */
    private fun toast(text: String) = rule.waitUntil { ShadowToast.getTextOfLatestToast()?.contains(text) == true }
    /**
     * Seeds through the data source rather than the UI; onSuccess captures the new topic id and
     * both failure callbacks throw, so seeding errors fail the test.
     */
    private fun seedTopic(name: String, subTopic: String? = null): String = runBlocking {
        var id = ""
        viewModel.dataSource.addTopic(name, { id = it }, { throw it })
        // The sub-topic goes under the id just captured, so this step depends on addTopic having
        // called its success callback.
        if (subTopic != null) viewModel.dataSource.addSubTopic(id, subTopic, {}, { throw AssertionError(it) })
        id
    }

    @Test
    fun addSubTopicAppendsAndRefusesTheSameName() {
        val id = seedTopic("Fables")
        // onAddStory does nothing because this test stays on the admin screen.
        rule.setContent { AdminScreen(viewModel = viewModel, onAddStory = {}) }
        // Round 0 adds the name and expects a Success toast; round 1 repeats the same name and
        // expects an already exists toast.
        repeat(2) {
            rule.onNodeWithText("Add SubTopic").tap()
            rule.onNodeWithText("Choose Topic").tap()
            rule.onNodeWithText("Fables").tap()
            field(0).performTextInput("Animals")
            rule.onNodeWithText("Confirm").tap()
            toast(if (it == 0) "Success" else "already exists")
        }
        // After both rounds the list must hold the name exactly once, which shows the second
        // attempt wrote nothing.
        val subTopics = topic(id)["subTopics"] as List<*>
        assertEquals(listOf("Animals"), subTopics.map { (it as Map<*, *>)["subTopicName"] })
    }

    @Test
    fun addAuthorStoresTheUploadedImageUrl() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val picked = File(context.cacheDir, "face.png")
        // Writes a 4 by 4 PNG so the picked file has real bytes to compare with the upload.
        picked.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The image picker answers with the file
        val owner = object : ActivityResultRegistryOwner {
            // onLaunch answers at once with the file's Uri, so the picker completes synchronously
            // without starting an activity.
            override val activityResultRegistry = object : ActivityResultRegistry() {
                override fun <I, O> onLaunch(code: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
                    dispatchResult(code, Uri.fromFile(picked))
                }
            }
        }
        rule.setContent {
            // Provides the fake registry so the screen's result launcher registers with it.
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides owner) {
                AdminScreen(viewModel = viewModel, onAddStory = {})
            }
        }
        rule.onNodeWithText("Add Author").tap()
        field(0).performTextInput("Mira")
        field(1).performTextInput("Tells old tales")
        rule.onNodeWithContentDescription("Pick an image").tap()
        // The preview must appear before Confirm, which shows the picker result reached the
        // screen.
        rule.onNodeWithContentDescription("Picked image").assertExists()
        rule.onNodeWithText("Confirm").tap()
        toast("Successfully Added author")
        // The author id is taken as the last space-separated word of the success toast.
        val authorId = ShadowToast.getTextOfLatestToast().toString().substringAfterLast(' ')
        val url = FirebaseFirestore.getInstance().collection("authors").document(authorId).get().result.data!!["authorImageUrl"]
        // The stored URL must be a file Uri whose bytes equal the picked file's, which shows the
        // image was copied unchanged.
        assertEquals(picked.readBytes().toList(), File(Uri.parse(url as String).path!!).readBytes().toList())
    }

    @Test
    fun postedStoryIsAppendedToItsSubTopicWithItsAuthor() {
        val id = seedTopic("Ghosts", "Haunted houses")
        // The author is added directly with no image: a null uri and an empty file name.
        runBlocking { viewModel.dataSource.addAuthor(null, "", "Ravi", "Writes at night", {}, { throw AssertionError(it) }) }
        var done = false
        // Compose state, so setting it from onNext recomposes the content into the final screen.
        var screen by mutableStateOf(0)
        rule.setContent {
            // onNext switches screens, and onComplete sets done, which waitUntil then polls.
            if (screen == 0) AddStoryScreen(viewModel = viewModel, onNext = { screen = 1 })
            else AddStoryFinalScreen(viewModel = viewModel, onComplete = { done = true })
        }
        // Title and body are the first two fields of the first screen, in that order.
        field(0).performTextInput("The Lamp")
        field(1).performTextInput("It flickered.")
        rule.onNodeWithText("Next").tap()
        // Each dropdown opens by its content description, and the item is then tapped by its text.
        listOf("topic" to "Ghosts", "sub topic" to "Haunted houses", "author" to "Ravi").forEach { (menu, item) ->
            rule.onNodeWithContentDescription("Choose $menu dropdown").tap()
            rule.onNodeWithText(item).tap()
        }
        rule.onNodeWithText("Confirm").tap()
        rule.waitUntil { done }
        // single() fails when there are zero or several sub-topics or stories, so exactly one of
        // each must exist.
        val story = ((topic(id)["subTopics"] as List<*>).single() as Map<*, *>)["stories"].let { (it as List<*>).single() as Map<*, *> }
        assertEquals("The Lamp", story["storyTitle"])
        assertEquals("Ravi", (story["author"] as Map<*, *>)["authorName"])
    }

    @Test
    fun storyWithoutASubTopicGoesUnderItsTopic() {
        val id = seedTopic("Sagas", "Norse")
        // Puts the story straight into the view model so the test can start on the final screen.
        viewModel.story.value = ParcelStory("The Ship", "It sailed.")
        var done = false
        rule.setContent { AddStoryFinalScreen(viewModel = viewModel, onComplete = { done = true }) }
        rule.onNodeWithContentDescription("Choose topic dropdown").tap()
        rule.onNodeWithText("Sagas").tap()
        rule.onNodeWithText("Confirm").tap()
        rule.waitUntil { done }
        // With no sub-topic chosen, the story lands in the topic's own stories list.
        assertEquals("The Ship", ((topic(id)["stories"] as List<*>).single() as Map<*, *>)["storyTitle"])
    }

    @Test
    fun storyForASubTopicThatIsGoneFailsAndWritesNothing() = runBlocking {
        val id = seedTopic("Legends", "Kings")
        val before = topic(id)
        var failure: String? = null
        // Calls the data source with a sub-topic id that was never created; success throws and
        // failure records the message.
        viewModel.dataSource.addStory(id, "gone", "The Crown", "It shone.", null, "", Author(), { throw AssertionError(it) }, { failure = it })
        assertEquals("SubTopic not found", failure)
        // The whole document must be equal to the earlier read, so the failed call wrote nothing.
        assertEquals(before, topic(id))
    }

    @Test
    fun postingWithoutATopicShowsTheToastAndWritesNothing() {
        val id = seedTopic("Riddles")
        val before = topic(id)
        rule.setContent { AddStoryFinalScreen(viewModel = viewModel, onComplete = {}) }
        // Confirm is tapped without choosing a topic.
        rule.onNodeWithText("Confirm").tap()
        // Checked right after the tap without waiting, so the toast must be shown synchronously.
        assertEquals("Please select a topic", ShadowToast.getTextOfLatestToast())
        // Waits for idle so that any write started by the tap would have landed before the
        // document is compared.
        rule.waitForIdle()
        assertEquals(before, topic(id))
    }
}
