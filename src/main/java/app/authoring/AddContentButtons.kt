package app.authoring

import K.o0_2
import K.z0_2

import android.content.Context

import androidx.compose.foundation.layout.FillElement

import components.ActionButtons
import app.sync.StoryViewModel

class AddContentButtons(
    val topicState: o0_2,
    val onAddStory: l8.a_2,
    index: Int,
    val authorState: o0_2,
    val viewModel: StoryViewModel,
    val subTopicState: o0_2,
    val storyState: o0_2,
    val context: Context
) : kotlin.jvm.internal.Lambda<Any?>(2), l8.e_2 {

    override fun invoke(o1: Any?, o2: Any?): Any? {
        val composer = o1 as K.o_2
        // The box, column and all four buttons are skipped together when the masked flags equal 2
        // and y() allows it.
        if (((o2 as Number).toInt() and 0xb) == 2 && (composer as K.s_2).y()) {
            (composer as K.s_2).N()
        } else {
            val contentAlignment = W.b_2.e
            val emptyModifier = W.o_2.b
            val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.b
            val boxPolicy = x.n_2.e(contentAlignment, false)
            val composerImpl = composer as K.s_2
            val boxKeyHash = composerImpl.P
            val boxLocals: z0_2 = composerImpl.n()
            val boxModifier = h5.a_2.l0(composer, fillModifier)
            val nodeConstructor = u0.k_2.b
            // The applier type is checked once and reused for both nodes. Each node still throws
            // before emission when it is not a K.f_2.
            val hasValidApplier = composerImpl.a is K.f_2
            if (!hasValidApplier) {
                h5.a_2.d0()
                throw NullPointerException()
            }
            // Emit the full-size box node
            composerImpl.W()
            if (composerImpl.O) {
                composerImpl.m(nodeConstructor)
            } else {
                composerImpl.f0()
            }
            val setMeasurePolicy = u0.k_2.e
            h5.a_2.w0(composer, boxPolicy, setMeasurePolicy)
            val setLocals = u0.k_2.d
            h5.a_2.w0(composer, boxLocals, setLocals)
            val setCompositeKeyHash = u0.k_2.f
            // Each node writes its own key hash, captured before it was emitted, and only when O
            // is set or the stored value differs.
            if (composerImpl.O || composerImpl.I() != boxKeyHash) {
                h.c_2.q(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
            }
            val setModifier = u0.k_2.c
            h5.a_2.w0(composer, boxModifier, setModifier)
            // Gives 24 of padding on all four sides of the button column.
            val columnPadding = androidx.compose.foundation.layout.b_2.k(emptyModifier, 24f)
            val horizontalAlignment = W.b_2.K
            val verticalArrangement = x.j_2.a
            val columnPolicy = x.u_2.a(horizontalAlignment, composer, 48)
            val columnKeyHash = composerImpl.P
            val columnLocals: z0_2 = composerImpl.n()
            val columnModifier = h5.a_2.l0(composer, columnPadding)
            if (!hasValidApplier) {
                h5.a_2.d0()
                throw NullPointerException()
            }
            // Emit the padded column node inside the box
            composerImpl.W()
            if (composerImpl.O) {
                composerImpl.m(nodeConstructor)
            } else {
                composerImpl.f0()
            }
            h5.a_2.w0(composer, columnPolicy, setMeasurePolicy)
            h5.a_2.w0(composer, columnLocals, setLocals)
            if (composerImpl.O || composerImpl.I() != columnKeyHash) {
                h.c_2.q(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
            }
            h5.a_2.w0(composer, columnModifier, setModifier)
            val topicState = this.topicState
            val topicChanged = composerImpl.g(topicState)
            var onAddTopic = composerImpl.I()
            val empty = K.n_2.a
            // The Add Topic callback is stored and rebuilt only when topicState changed or the
            // slot holds K.n_2.a. Add Story and Add Author follow the same rule with their own
            // keys.
            if (topicChanged || onAddTopic === empty) {
                onAddTopic = MutableStateLambda(topicState, 8)
                composerImpl.c0(onAddTopic)
            }
            ActionButtons.ActionButton(null, "Add Topic", onAddTopic as l8.a_2, composer, 48, 1)
            val subTopicState = this.subTopicState
            val viewModel = this.viewModel
            val storyState = this.storyState
            val context = this.context
            // Unlike the other three buttons, this callback is built anew on every recomposition.
            ActionButtons.ActionButton(
                null, "Add SubTopic", s.Q_2(viewModel, subTopicState, storyState, context, 6), composer, 48, 1
            )
            val onAddStory = this.onAddStory
            val storyChanged = composerImpl.g(onAddStory)
            var onStoryClick = composerImpl.I()
            if (storyChanged || onStoryClick === empty) {
                onStoryClick = G1.e_2(onAddStory, 5)
                composerImpl.c0(onStoryClick)
            }
            ActionButtons.ActionButton(null, "Add Story", onStoryClick as l8.a_2, composer, 48, 1)
            val authorState = this.authorState
            val authorChanged = composerImpl.g(authorState)
            var onAddAuthor = composerImpl.I()
            if (authorChanged || onAddAuthor === empty) {
                onAddAuthor = MutableStateLambda(authorState, 9)
                composerImpl.c0(onAddAuthor)
            }
            ActionButtons.ActionButton(null, "Add Author", onAddAuthor as l8.a_2, composer, 48, 1)
            // Two W() calls opened the box and then the column, and they are closed here by two
            // q(true) calls.
            composerImpl.q(true)
            composerImpl.q(true)
        }
        return Y7.n_2.a
    }
}
