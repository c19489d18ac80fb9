package app.story

import android.util.Log
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.toSize
import com.fenteren.terracetales.data.firebase.model.Author
import com.fenteren.terracetales.data.firebase.model.SubTopic
import com.fenteren.terracetales.data.firebase.model.Topic
import androidx.compose.runtime.MutableState

class AddStoryLambda(
    private val state: MutableState<Any?>,
    private val index: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // index fixes both the branch and the type value must have; a mismatched argument throws
        // ClassCastException, and any unlisted index is handled as text.
        when (index) {
            // Toggle events
            3, 7, 9, 15 -> onToggle(value as FocusState)
            // Text changes
            5, 8, 10, 13, 14, 17, 18 -> onTextChanged(value as String)
            // List loads
            1, 2, 6 -> onListLoaded(value as List<Any?>)
            // Size change
            4, 16 -> onPositioned(value as LayoutCoordinates)
            // Generic state set
            11, 12 -> onGenericChange(value as TextFieldValue)
            else -> onTextChanged(value as String)
        }
    }

    private fun onToggle(focusState: FocusState) {
        if (focusState.isFocused) {
            // state must already hold a Boolean, and it flips only when the focus state is focused.
            state.value = !(state.value as Boolean)
        }
    }

    private fun onTextChanged(value: String) {
        when (index) {
            // Edits the held object in place without replacing state.value, so state must already
            // hold a Topic.
            5, 17 -> {
                (state.value as Topic).topicName = value
            }
            8 -> {
                (state.value as SubTopic).subTopicName = value
            }
            10 -> {
                (state.value as Author).authorName = value
            }
            13, 14, 18 -> {
                state.value = value
            }
            else -> {
                state.value = value
            }
        }
    }

    private fun onListLoaded(list: List<Any?>) {
        when (index) {
            1, 2 -> {
                state.value = list
            }
            else -> {
                Log.d("AddStoryFinalScreen", "fetchSubTopics: $list")
                state.value = list
            }
        }
    }

    private fun onPositioned(coordinates: LayoutCoordinates) {
        // The stored value is rebuilt from the layout size on every positioning.
        val size: Size = coordinates.size.toSize()
        state.value = size
    }

    private fun onGenericChange(value: TextFieldValue) {
        when (index) {
            11 -> {
                state.value = value
            }
            else -> {
                state.value = value
            }
        }
    }
}
