package app.authoring

import I.X1_2

import K.o0_2

import android.content.Context

import app.sync.StoryViewModel

class ContentScaffold(
    val modifier: W.r_2,
    val topicState: o0_2,
    val onAddStory: l8.a_2,
    val index: Int,
    val authorState: o0_2,
    val viewModel: StoryViewModel,
    val subTopicState: o0_2,
    val storyState: o0_2,
    val context: Context
) : kotlin.jvm.internal.Lambda<Any?>(3), l8.f_2 {

    override fun e(o: Any?, o1: Any?, o2: Any?): Any? {
        val innerPadding = o as app.ui.compose.O_2
        val composer = o1 as K.o_2
        val changed = (o2 as Number).toInt()
        // If the 0xe bits are unset, 4 is added when g(innerPadding) reports a change, otherwise
        // 2. For example, changed 0 becomes 4 or 2.
        val dirty = if ((changed and 0xe) == 0) {
            changed or (if ((composer as K.s_2).g(innerPadding)) 4 else 2)
        } else {
            changed
        }
        // Skips only when (dirty and 0x5b) equals 18 and y() allows it, so a new innerPadding
        // forces a rerun.
        if ((dirty and 0x5b) == 18 && (composer as K.s_2).y()) {
            (composer as K.s_2).N()
        } else {
            val paddedModifier = androidx.compose.foundation.layout.b_2.j(modifier, innerPadding)
            X1_2.a(
                paddedModifier, null, 0L, 0L, 0f, 0f, null,
                S.c_2.b(
                    composer, 888605161,
                    AddContentButtons(
                        topicState, onAddStory, index, authorState, viewModel, subTopicState, storyState, context
                    )
                ),
                composer, 12582912, 126
            )
        }
        return Y7.n_2.a
    }
}
