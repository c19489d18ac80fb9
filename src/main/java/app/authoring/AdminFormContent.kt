/*
 * Draws three admin pieces from one class: the post-story button in the final screen's top bar,
 * the add-author sheet and the add-sub-topic sheet. Each constructor writes its arguments into the
 * same ten untyped slots and sets mode, and invoke and sheetContent cast the slots back according
 * to mode. In mode 0, invoke draws the button itself; otherwise it treats its receiver as the
 * sheet's ColumnScope and calls sheetContent. Field edits go through MutableState objects owned by
 * the caller, and the object is rebuilt each time its call site composes.
 */
package app.authoring

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import app.image.ImagePreview
import app.sync.StoryViewModel
import app.ui.theme.AppTypography.appTypography as Typography
import com.fenteren.terracetales.data.firebase.model.Author
import com.fenteren.terracetales.data.firebase.model.ParcelStory
import com.fenteren.terracetales.data.firebase.model.SubTopic
import com.fenteren.terracetales.data.firebase.model.Topic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared content for the topic screen: the top bar action (mode 0),
 * the add-author sheet (mode 1) and the add-subtopic sheet (mode 2).
 * The captured values are interpreted per mode.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
class AdminFormContent {

    /**
     * Each slot holds a different type depending on mode, and the casts in sheetContent and invoke
     * must match what each constructor stores. For example, owner is a CoroutineScope in mode 2, a
     * Modifier in mode 1 and a Context in mode 0. Moving an argument to another slot without
     * changing the matching cast makes the cast fail during composition.
     */
    val mode: Int
    /**
     * Holds the menu-expanded flag in mode 2, the author name in mode 1 and the submitting flag in
     * mode 0.
     */
    val primaryState: MutableState<*>
    /**
     * Holds the measured text-field size in mode 2, the description in mode 1 and the selected
     * topic in mode 0.
     */
    val secondaryState: MutableState<*>
    /**
     * Holds the selected topic in mode 2, the picked image Uri in mode 1 and the selected
     * sub-topic in mode 0.
     */
    val selectionState: MutableState<*>
    /**
     * Holds the sub-topic name in mode 2, the file name in mode 1 and the image Uri in mode 0.
     */
    val inputState: MutableState<*>
    /**
     * Mode 0 stores onComplete here, so the post button's action gets the screen's completion
     * callback.
     */
    val onDismiss: () -> Unit
    val owner: Any
    /**
     * Holds the sheet state in mode 2, the coroutine scope in mode 1 and the view model in mode 0.
     */
    val handle: Any
    /**
     * Holds the dropdown icon in mode 2, the sheet state in mode 1 and the video path state in
     * mode 0.
     */
    val holder: Any
    /**
     * Holds the topic list in mode 2, the picker launcher in mode 1 and the selected author in
     * mode 0.
     */
    val source: Any
    /**
     * Holds the (Topic, String) sub-topic action in mode 2, the four-argument author action in
     * mode 1 and the draft story State in mode 0.
     */
    val callback: Any

    /**
     * Each argument lands in the slot that sheetContent's else branch casts back, in the same
     * order as that branch's local declarations.
     */
    constructor(
        expanded: MutableState<*>,
        textFieldSize: MutableState<*>,
        selectedTopic: MutableState<*>,
        subTopicName: MutableState<*>,
        onDismiss: () -> Unit,
        scope: CoroutineScope,
        sheetState: SheetState,
        icon: ImageVector,
        topics: List<*>,
        onAddSubTopic: Function2<*, *, *>
    ) {
        // Subtopic sheet. This mode reaches the else branch of sheetContent, which handles every
        // mode except 1.
        mode = 2
        primaryState = expanded
        secondaryState = textFieldSize
        selectionState = selectedTopic
        inputState = subTopicName
        this.onDismiss = onDismiss
        owner = scope
        handle = sheetState
        holder = icon
        source = topics
        callback = onAddSubTopic
    }

    /**
     * The slot layout differs from mode 2: for example, the scope goes to handle here but to owner
     * there.
     */
    constructor(
        name: MutableState<*>,
        description: MutableState<*>,
        imageModifier: Modifier,
        onDismiss: () -> Unit,
        scope: CoroutineScope,
        sheetState: SheetState,
        launcher: ManagedActivityResultLauncher<*, *>,
        imageUri: MutableState<*>,
        onAddAuthor: Function4<*, *, *, *, *>,
        fileName: MutableState<*>
    ) {
        // Author sheet. Here fileName fills inputState and is passed only to SubmitFormAction.
        mode = 1
        primaryState = name
        secondaryState = description
        owner = imageModifier
        this.onDismiss = onDismiss
        handle = scope
        holder = sheetState
        source = launcher
        selectionState = imageUri
        callback = onAddAuthor
        inputState = fileName
    }

    /**
     * Every argument except context and viewModel is a state the screen also reads, so the submit
     * action and the fields see the same values.
     */
    constructor(
        context: Context,
        viewModel: StoryViewModel,
        isSubmitting: MutableState<*>,
        selectedTopic: MutableState<*>,
        selectedSubTopic: MutableState<*>,
        story: State<*>,
        imageUri: MutableState<*>,
        videoFilePath: MutableState<*>,
        selectedAuthor: MutableState<*>,
        onComplete: () -> Unit
    ) {
        // Top bar action. callback holds a read-only State here, not a function, and is cast back
        // to State in invoke.
        mode = 0
        owner = context
        handle = viewModel
        primaryState = isSubmitting
        secondaryState = selectedTopic
        selectionState = selectedSubTopic
        callback = story
        inputState = imageUri
        holder = videoFilePath
        source = selectedAuthor
        this.onDismiss = onComplete
    }

    /**
     * Takes the ColumnScope as a parameter rather than as a receiver, so invoke can pass on
     * whatever receiver it got. The inner Column provides its own scope for weight and align.
     */
    @Composable
    fun sheetContent(scope: ColumnScope) {
        // Only mode 1 draws the author sheet. Every other value falls through to the subtopic
        // layout.
        when (mode) {
            1 -> {
                // Generic type arguments are erased, so these casts check only the raw
                // MutableState type. A state holding another value type fails only when its value
                // is read.
                val name = primaryState as MutableState<String>
                val description = secondaryState as MutableState<String>
                val imageUri = selectionState as MutableState<Uri?>
                // Carries the caller's sizing. The chain below appends width, weight and the click
                // that opens the picker.
                val imageModifier = owner as Modifier
                val coroutineScope = handle as CoroutineScope
                val sheetState = holder as SheetState
                // Cast with a String input so launch can be called with a MIME filter.
                val launcher = source as ManagedActivityResultLauncher<String, Uri?>
                val onAddAuthor = callback as Function4<*, *, *, *, *>
                Column(
                    modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 84.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    IconButton(
                        onClick = {
                            coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                                // onDismiss runs only after the hide coroutine completes and the
                                // sheet is no longer visible. A cancelled or unfinished hide
                                // leaves the sheet in place and skips the dismiss.
                                if (!sheetState.isVisible) onDismiss()
                            }
                        },
                        modifier = Modifier.align(Alignment.End),
                        content = AdminSheetSingletons.authorCloseIcon
                    )
                    Text(
                        text = "Add Author",
                        modifier = Modifier.align(Alignment.Start),
                        style = Typography.titleMedium
                    )
                    // Each keystroke writes back to name. Reading name.value here also makes the
                    // Add button's enabled check recompute.
                    OutlinedTextField(
                        value = name.value,
                        onValueChange = { name.value = it },
                        modifier = Modifier.fillMaxWidth().padding(top = 4.dp, bottom = 24.dp),
                        label = AdminSheetSingletons.authorNameLabel,
                        singleLine = true
                    )
                    // Writes back to description, the second condition of the Add button's enabled
                    // check.
                    OutlinedTextField(
                        value = description.value,
                        onValueChange = { description.value = it },
                        modifier = Modifier.fillMaxWidth().height(150.dp).padding(top = 4.dp, bottom = 24.dp),
                        label = AdminSheetSingletons.descriptionLabel,
                        singleLine = true
                    )
                    // Tapping the preview opens the image picker
                    ImagePreview(
                        imageModifier.width(100.dp).weight(0.2f).clickable { launcher.launch("image/*") },
                        imageUri.value
                    )
                    // Disabled while either the name or the description is empty.
                    Button(
                        onClick = SubmitFormAction(
                            onAddAuthor as (String?, String?, String?, Uri?) -> Unit, coroutineScope, name, description,
                            inputState as MutableState<String?>, imageUri, sheetState
                        ),
                        enabled = name.value.isNotEmpty() && description.value.isNotEmpty(),
                        content = AdminSheetSingletons.addAuthorButtonContent
                    )
                }
            }
            else -> {
                // These read the slots in the order the mode 2 constructor filled them.
                val expanded = primaryState as MutableState<Boolean>
                val textFieldSize = secondaryState as MutableState<Size>
                val selectedTopic = selectionState as MutableState<Topic>
                val subTopicName = inputState as MutableState<String>
                val coroutineScope = owner as CoroutineScope
                val sheetState = handle as SheetState
                val icon = holder as ImageVector
                // Both casts are checked only as List and Function2. Elements and arguments of the
                // wrong type fail later, at topic.topicName or when the callback is invoked.
                val topics = source as List<Topic>
                val onAddSubTopic = callback as (Topic, String) -> Unit
                Column(
                    modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 84.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    IconButton(
                        onClick = {
                            coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                                // Dismiss waits for the hide animation to finish, the same as in
                                // the author sheet.
                                if (!sheetState.isVisible) onDismiss()
                            }
                        },
                        modifier = Modifier.align(Alignment.End),
                        content = AdminSheetSingletons.subTopicCloseIcon
                    )
                    Text(
                        text = "Add SubTopic",
                        modifier = Modifier.align(Alignment.Start),
                        style = Typography.titleMedium
                    )
                    // The field is read-only, so the value changes through the dropdown or the
                    // copy in onValueChange, not by typing.
                    val topicName = selectedTopic.value.topicName
                    // Read-only field that opens the topic dropdown; its width sizes the menu
                    OutlinedTextField(
                        value = topicName,
                        onValueChange = { selectedTopic.value = selectedTopic.value.copy(topicName = it) },
                        modifier = Modifier.fillMaxWidth()
                            .onFocusChanged { expanded.value = it.isFocused }
                            .onGloballyPositioned { textFieldSize.value = it.size.toSize() },
                        readOnly = true,
                        label = AdminSheetSingletons.topicLabel,
                        trailingIcon = {
                            Icon(
                                imageVector = icon,
                                contentDescription = null,
                                modifier = Modifier.clickable { expanded.value = !expanded.value }
                            )
                        }
                    )
                    // The menu takes the text field's measured width, converted from pixels to dp
                    // by the current density; for example, 1080 px at density 3.0 gives 360 dp.
                    // Until the field is first positioned, the width comes from the size state's
                    // starting value.
                    DropdownMenu(
                        expanded = expanded.value,
                        onDismissRequest = { expanded.value = false },
                        modifier = Modifier.width(with(LocalDensity.current) { textFieldSize.value.width.toDp() })
                    ) {
                        // An empty topics list opens an empty menu, and the Add button then stays
                        // disabled unless selectedTopic already has a name.
                        topics.forEach { topic ->
                            DropdownMenuItem(
                                text = { Text(text = topic.topicName) },
                                onClick = {
                                    selectedTopic.value = topic
                                    expanded.value = false
                                }
                            )
                        }
                    }
                    // Free text. Together with a topic name, it enables the Add button.
                    OutlinedTextField(
                        value = subTopicName.value,
                        onValueChange = { subTopicName.value = it },
                        modifier = Modifier.fillMaxWidth().padding(top = 4.dp, bottom = 24.dp),
                        label = AdminSheetSingletons.subTopicLabel,
                        singleLine = true
                    )
                    // The subtopic is passed on before the sheet starts hiding. This button hides
                    // the sheet but does not call onDismiss itself.
                    Button(
                        onClick = {
                            onAddSubTopic(selectedTopic.value, subTopicName.value)
                            coroutineScope.launch { sheetState.hide() }
                        },
                        enabled = selectedTopic.value.topicName.isNotEmpty() && subTopicName.value.isNotEmpty(),
                        content = AdminSheetSingletons.addSubTopicButtonContent
                    )
                }
            }
        }
    }

    /**
     * receiver is Any so one entry point serves both the top bar's RowScope and the sheets'
     * ColumnScope. Only the sheet modes cast it, so a sheet mode given a receiver that is not a
     * ColumnScope fails with a ClassCastException.
     */
    @Composable
    operator fun invoke(receiver: Any) {
        when (mode) {
            // Ignores the receiver and draws a rounded button whose click runs SubmitStoryAction.
            0 -> {
                val context = owner as Context
                val viewModel = handle as StoryViewModel
                val story = callback as State<*>
                val videoFilePath = holder as MutableState<*>
                val selectedAuthor = source as MutableState<*>
                // The click handler gets every state the top bar shares, so the same state objects
                // it changes are the ones the sheets read.
                Button(
                    onClick = SubmitStoryAction(
                        context,
                        viewModel,
                        primaryState as MutableState<Boolean>,
                        secondaryState as MutableState<Topic>,
                        selectionState as MutableState<SubTopic>,
                        story as State<ParcelStory?>,
                        inputState as MutableState<Uri?>,
                        videoFilePath as MutableState<String?>,
                        selectedAuthor as MutableState<Author?>,
                        onDismiss
                    ),
                    shape = RoundedCornerShape(23.dp),
                    content = TopBarSingletons.actionButtonContent
                )
            }
            // Mode 1 and every other value both go to sheetContent, which splits on mode again.
            1 -> sheetContent(receiver as ColumnScope)
            else -> sheetContent(receiver as ColumnScope)
        }
    }
}
