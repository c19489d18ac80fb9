package app.story

import android.content.res.Configuration
import android.util.Log
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import b0.s_2
import b0.t_2
import c0.f_2
import com.fenteren.terracetales.data.firebase.model.Author
import com.fenteren.terracetales.data.firebase.model.SubTopic
import com.fenteren.terracetales.data.firebase.model.Topic
import D0.v_2
import K.o0_2 as MutableState

class AddStoryLambda(
    private val state: MutableState<Any?>,
    private val index: Int
) : (Any?) -> Unit {

    override fun invoke(p: Any?) {
        // index fixes both the branch and the type p must have; a mismatched argument throws
        // ClassCastException, and any unlisted index is handled as text.
        when (index) {
            // 0 -> Configuration case
            0 -> onConfiguration(p as Configuration)
            // Toggle events
            3, 7, 9, 15 -> onToggle(p as s_2)
            // Text changes
            5, 8, 10, 13, 14, 17, 18 -> onTextChanged(p as String)
            // List loads
            1, 2, 6 -> onListLoaded(p as List<Any?>)
            // Location change
            4, 16 -> onLocationChanged(p as s0.t_2)
            // Generic state set
            11, 12 -> onGenericChange(p as J0.E_2)
            else -> onTextChanged(p as String)
        }
    }

    private fun onConfiguration(cfg: Configuration) {
        // Stores a copy, so later changes to the passed Configuration do not alter the stored
        // value.
        val copy = Configuration(cfg)
        // Touches the static composition-local field before the copy is stored
        AndroidCompositionLocals_androidKt.a
        state.value = copy
    }

    private fun onToggle(s: s_2) {
        if ((s as t_2).a()) {
            // state must already hold a Boolean, and it flips only when a() reports true.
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

    private fun onLocationChanged(t: s0.t_2) {
        // The stored value is rebuilt from t.o() on every location change.
        val location = v_2.T(t.o())
        state.value = f_2(location)
    }

    private fun onGenericChange(value: J0.E_2) {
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
