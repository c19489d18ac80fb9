/*
 * Hosts the admin flow's three screens behind one view model: a dashboard that opens bottom sheets
 * for adding topics, sub-topics and authors, an editor for a story's title and body, and a final
 * screen that picks topic, sub-topic, author and image before posting. AdminRouteContent chooses
 * the screen from its route number and hands each screen an AdminNavActionHandler as its continue
 * callback. The editor writes the draft into viewModel.story before calling that callback, and the
 * final screen reads it back through collectAsState. The editor must therefore run first for the
 * final screen to see a title and body.
 */
package admin

import android.net.Uri
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.authoring.AdminFormContent
import app.authoring.AddTopicSheetContent
import app.authoring.AdminSheetSingletons
import app.authoring.AdminScreenSingletons
import app.authoring.AdminStateToggle
import app.authoring.AuthorSaveHandler
import app.authoring.ContentScaffold
import app.authoring.ScreenTopBar
import app.authoring.StoryScreenSingletons
import app.authoring.TopicDropdown
import app.authoring.TopicMenuContent
import app.authoring.UriSelectedCallback
import app.image.ImagePreview
import app.navigation.AdminNavActionHandler
import app.navigation.ToastResultCallback
import app.story.AddStoryLambda
import app.sync.StoryViewModel
import com.fenteren.terracetales.data.firebase.model.Author
import com.fenteren.terracetales.data.firebase.model.ParcelStory
import com.fenteren.terracetales.data.firebase.model.SubTopic
import com.fenteren.terracetales.data.firebase.model.Topic
import composables.ActionContentLambda

/** Content of the admin routes: 0 ADMIN, 1 ADD_STORY, 2 ADD_STORY_FINAL, sharing one view model. */
class AdminRouteContent(val viewModel: StoryViewModel, val navController: NavHostController, val route: Int) {
    /**
     * Renders the screen for route on every composition. Each screen's continuation is an
     * AdminNavActionHandler built with route plus one; for example, route 0 gives AdminScreen a
     * handler built with 1.
     */
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // Any route other than 0 or 1, including negative values, reaches the else branch and
        // shows the final screen.
        when (route) {
            0 -> AdminScreen(Modifier, viewModel, AdminNavActionHandler(1, navController))
            1 -> AddStoryScreen(Modifier, viewModel, AdminNavActionHandler(2, navController))
            else -> AddStoryFinalScreen(Modifier, viewModel, AdminNavActionHandler(3, navController))
        }
    }
}

/**
 * Composes the dashboard and, after the scaffold, one modal sheet for each flag among topicSheet,
 * subTopicSheet and authorSheet that is true. ContentScaffold gets the flags and the topics state,
 * and each sheet gets an AdminStateToggle over its own flag as its dismiss request.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdminScreen(modifier: Modifier = Modifier, viewModel: StoryViewModel, onAddStory: () -> Unit) {
    val context = LocalContext.current
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // One scope shared by all three sheets, used to run the suspending sheetState.hide() from
    // click handlers, which cannot suspend themselves.
    val scope = rememberCoroutineScope()
    val topicSheet = remember { mutableStateOf(false) }
    val subTopicSheet = remember { mutableStateOf(false) }
    val authorSheet = remember { mutableStateOf(false) }
    // Typed Any? so it can go to ActionContentLambda together with the sub-topic flag. The
    // sub-topic sheet reads it back as List<*>, and it starts as an empty list, so the topic menu
    // stays empty until topics are stored here.
    val topics = remember { mutableStateOf<Any?>(emptyList<Topic>()) }
    Scaffold(topBar = { ScreenTopBar(dispatcher, context, 1).render() }) { innerPadding ->
        ContentScaffold(modifier, topicSheet, onAddStory, 0, authorSheet, viewModel, topics, subTopicSheet, context)(innerPadding)
    }
    // States remembered inside this if leave composition when the flag turns false, so each
    // opening starts fresh: topicText is an empty string again and a new sheet state is created.
    if (topicSheet.value) {
        val sheetState = rememberModalBottomSheetState()
        val topicText = remember { mutableStateOf<Any?>("") }
        ModalBottomSheet(AdminStateToggle(topicSheet, 1), sheetState = sheetState, dragHandle = AdminScreenSingletons.sheetHandle) {
            // The trailing lambda gets the entered name and calls viewModel.addTopic with two
            // ToastResultCallbacks. The final (this) runs the returned content in the sheet's
            // ColumnScope.
            AddTopicSheetContent(topicText, AdminStateToggle(topicSheet, 3), scope, sheetState) { name ->
                viewModel.addTopic(name, ToastResultCallback(context, 4), ToastResultCallback(context, 5))
            }(this)
        }
    }
    if (subTopicSheet.value) {
        val sheetState = rememberModalBottomSheetState()
        ModalBottomSheet(AdminStateToggle(subTopicSheet, 5), sheetState = sheetState, dragHandle = AdminSheetSingletons.subTopicHandle) {
            // The first four remembered values fill the mode 2 slots: menu closed, field size
            // zero, a blank Topic and an empty sub-topic name. Like the topic sheet's state, they
            // reset on each opening.
            AdminFormContent(
                remember { mutableStateOf(false) }, remember { mutableStateOf(Size.Zero) }, remember { mutableStateOf(Topic()) },
                remember { mutableStateOf("") }, AdminStateToggle(subTopicSheet, 7), scope, sheetState, Icons.Filled.ArrowDropDown,
                topics.value as List<*>, ActionContentLambda(viewModel, context, topics, subTopicSheet, 2)
            )(this)
        }
    }
    if (authorSheet.value) {
        val sheetState = rememberModalBottomSheetState()
        val imageUri = remember { mutableStateOf<Uri?>(null) }
        // The picker launcher exists only while the author sheet is composed. Its
        // UriSelectedCallback receives imageUri, the same state the sheet's preview shows.
        val launcher = rememberLauncherForActivityResult(
            ActivityResultContracts.GetContent(), UriSelectedCallback(context, imageUri, remember { mutableStateOf(null) }, 0)
        )
        ModalBottomSheet(AdminStateToggle(authorSheet, 10), sheetState = sheetState, dragHandle = AdminSheetSingletons.authorHandle) {
            // Modifier.height(100.dp) becomes the image modifier, and sheetContent appends
            // width(100.dp), giving a 100 by 100 dp preview before weight applies.
            // AuthorSaveHandler fills the four-argument action slot, and the last null state fills
            // the file-name slot.
            AdminFormContent(
                remember { mutableStateOf("") }, remember { mutableStateOf("") }, Modifier.height(100.dp),
                AdminStateToggle(authorSheet, 10), scope, sheetState, launcher, imageUri,
                AuthorSaveHandler(viewModel, context, remember { mutableStateOf(false) }), remember { mutableStateOf<String?>(null) }
            )(this)
        }
    }
}

/**
 * Editor step: title and body are kept as TextFieldValue inside Any? states and are turned into
 * plain text only when Next is pressed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddStoryScreen(modifier: Modifier = Modifier, viewModel: StoryViewModel, onNext: () -> Unit) {
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val title = remember { mutableStateOf<Any?>(TextFieldValue()) }
    val body = remember { mutableStateOf<Any?>(TextFieldValue()) }
    // The back arrow calls onBackPressed on the dispatcher. When there is no dispatcher owner, the
    // safe call makes the tap do nothing.
    Scaffold(topBar = {
        TopAppBar(
            title = StoryScreenSingletons.addStoryTitle,
            navigationIcon = { IconButton({ dispatcher?.onBackPressed() }, content = StoryScreenSingletons.addStoryBack) }
        )
    }) { innerPadding ->
        Column(modifier.padding(innerPadding)) {
            // weight(1f) gives the editor all the height the Next button does not need, which
            // keeps the button at the bottom.
            Column(Modifier.weight(1f)) { ActionContentLambda(Color.Transparent, Modifier, title, body, 1).renderContent() }
            // The draft is written before onNext runs, so the final screen's collectAsState
            // already sees it. For example, title "Dawn" and body "Rain fell" become
            // ParcelStory("Dawn", "Rain fell").
            Button(
                onClick = {
                    viewModel.story.value = ParcelStory((title.value as TextFieldValue).text, (body.value as TextFieldValue).text)
                    onNext()
                },
                modifier = Modifier.fillMaxWidth().padding(12.dp),
                content = StoryScreenSingletons.next
            )
        }
    }
}

/**
 * Final step: two effects load the pick lists, three read-only fields show the current choices,
 * and each DropdownMenu writes its choice back and closes. The top-bar action receives every
 * selection state plus the draft story to submit.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddStoryFinalScreen(modifier: Modifier = Modifier, viewModel: StoryViewModel, onComplete: () -> Unit) {
    val context = LocalContext.current
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val topics = remember { mutableStateOf<Any?>(emptyList<Topic>()) }
    val subTopics = remember { mutableStateOf<Any?>(emptyList<SubTopic>()) }
    val authors = remember { mutableStateOf<Any?>(emptyList<Author>()) }
    val selectedTopic = remember { mutableStateOf<Topic?>(Topic()) }
    val selectedSubTopic = remember { mutableStateOf(SubTopic()) }
    val selectedAuthor = remember { mutableStateOf<Author?>(null) }
    val topicMenu = remember { mutableStateOf(false) }
    val subTopicMenu = remember { mutableStateOf(false) }
    val authorMenu = remember { mutableStateOf(false) }
    val topicChosen = remember { mutableStateOf(false) }
    val imageUri = remember { mutableStateOf<Uri?>(null) }
    val story = viewModel.story.collectAsState()
    // Keyed on Unit, this runs once each time the screen enters composition. It fills topics and
    // authors through AddStoryLambda and reports errors through ToastResultCallback.
    LaunchedEffect(Unit) {
        viewModel.getTopics(AddStoryLambda(topics, 1), ToastResultCallback(context, 1))
        viewModel.fetchAuthors(AddStoryLambda(authors, 2), ToastResultCallback(context, 2))
    }
    // A chosen topic loads its sub-topics
    LaunchedEffect(selectedTopic.value) {
        // The effect restarts whenever selectedTopic.value changes by equals, so picking a topic
        // equal to the current one does not fetch again.
        val topicId = selectedTopic.value!!.topicId
        // No request is made while the topic id is empty, which leaves the sub-topic list as it
        // was.
        if (topicId.isNotEmpty()) viewModel.getSubTopics(topicId, AddStoryLambda(subTopics, 6), ToastResultCallback(context, 3))
    }
    // Registered at the top level of the screen, so unlike the dashboard's sheet launcher it lives
    // as long as the screen does.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent(), UriSelectedCallback(context, imageUri, remember { mutableStateOf(null) }, 1)
    )
    Scaffold(topBar = {
        TopAppBar(
            title = StoryScreenSingletons.postStoryTitle,
            navigationIcon = { IconButton({ dispatcher?.onBackPressed() }, content = StoryScreenSingletons.postStoryBack) },
            actions = {
                AdminFormContent(
                    context, viewModel, remember { mutableStateOf(false) }, selectedTopic, selectedSubTopic, story, imageUri,
                    remember { mutableStateOf<String?>(null) }, selectedAuthor, onComplete
                )(this)
            }
        )
    }) { innerPadding ->
        Column(modifier.padding(innerPadding).padding(24.dp)) {
            // The field only displays the chosen topic. onValueChange is empty because the text
            // changes only through the menu.
            OutlinedTextField(
                selectedTopic.value!!.topicName, {}, Modifier.fillMaxWidth(), readOnly = true,
                label = StoryScreenSingletons.chooseTopic, trailingIcon = { TopicDropdown(Icons.Filled.ArrowDropDown, topicMenu, 0) }
            )
            DropdownMenu(topicMenu.value, AdminStateToggle(topicMenu, 1)) {
                // The cast checks only the raw MutableState type, since List<Topic> is erased.
                // TopicMenuContent also receives topicChosen and the menu flag.
                TopicMenuContent(topics as MutableState<List<Topic>>, viewModel, selectedTopic, topicMenu, context, topicChosen)
            }
            OutlinedTextField(
                selectedSubTopic.value.subTopicName, {}, Modifier.fillMaxWidth(), readOnly = true,
                label = StoryScreenSingletons.chooseSubTopic, trailingIcon = { TopicDropdown(Icons.Filled.ArrowDropDown, subTopicMenu, 1) }
            )
            // Items come from subTopics; picking one stores it and closes the menu in the same
            // click.
            DropdownMenu(subTopicMenu.value, AdminStateToggle(subTopicMenu, 3)) {
                (subTopics.value as List<SubTopic>).forEach { subTopic ->
                    DropdownMenuItem({ Text(subTopic.subTopicName) }, { selectedSubTopic.value = subTopic; subTopicMenu.value = false })
                }
            }
            // The starting null author, or an author whose authorName is null, shows as an empty
            // field.
            OutlinedTextField(
                selectedAuthor.value?.authorName ?: "", {}, Modifier.fillMaxWidth(), readOnly = true,
                label = StoryScreenSingletons.chooseAuthor, trailingIcon = { TopicDropdown(Icons.Filled.ArrowDropDown, authorMenu, 2) }
            )
            DropdownMenu(authorMenu.value, AdminStateToggle(authorMenu, 5)) {
                (authors.value as List<Author>).forEach { author ->
                    DropdownMenuItem({ Text(author.authorName ?: "") }, { selectedAuthor.value = author; authorMenu.value = false })
                }
            }
            // Tapping opens the picker filtered to image MIME types. The preview shows
            // imageUri.value, the same state handed to the launcher's UriSelectedCallback.
            ImagePreview(Modifier.padding(top = 24.dp).size(160.dp).clickable { launcher.launch("image/*") }, imageUri.value)
        }
    }
}
