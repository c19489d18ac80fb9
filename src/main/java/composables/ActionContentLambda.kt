package composables

import android.content.Context
import android.util.Log
import androidx.compose.foundation.layout.FillElement
import app.navigation.ToastResultCallback
import app.sync.StoryViewModel
import app.sync.UpdateStoryCoroutine
import com.fenteren.terracetales.data.firebase.model.Topic
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * Shared lambda body: variants 0 and 1 render content, variant 2 adds a sub-topic,
 * any other variant reads a zip extended-timestamp extra field.
 */
class ActionContentLambda(
    private val bottomSheetContent: Any?,
    private val state: Any?,
    private val textState: Any?,
    private val searchState: Any?,
    private val variant: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Variant 0 builds a box. Any other variant, only 1 when reached from invoke, builds a column
     * of two fields, whatever the class doc says.
     */
    @Suppress("UNCHECKED_CAST")
    fun renderContent(composer: K.o_2, changed: Int) {
        when (variant) {
            0 -> {
                // Variant 0 tests bits 0-1 of changed; the column branch below tests mask 0xb.
                if ((changed and 3) == 2) {
                    val skipComposer = composer as K.s_2
                    if (skipComposer.y()) {
                        skipComposer.N()
                        return
                    }
                }
                // IconSlotPadding is added on a side only when that side's lambda (state or
                // textState) is non-null; otherwise that side gets 0.
                val modifier = androidx.compose.foundation.layout.b_2.o(
                    app.ui.compose.X_2.a(bottomSheetContent as app.ui.compose.X_2),
                    if ((state as Function2<*, *, *>?) != null) IconSlotPadding else 0f,
                    0.0f,
                    if ((textState as Function2<*, *, *>?) != null) IconSlotPadding else 0f,
                    0.0f,
                    10,
                )
                // In this variant searchState holds the box content. The meaning of each
                // constructor field depends on variant, so a mismatched type fails at the cast.
                val content = searchState as Function2<K.o_2, Int, Unit>
                val boxComposer = composer as K.s_2
                boxComposer.T(733328855)
                // Unlike the "Container" variant of ContainerContentLambda, min constraints are
                // never propagated here.
                val measurePolicy = x.n_2.f(W.b_2.a, false, boxComposer, 0)
                boxComposer.T(-1323940314)
                val compositeKeyHash = boxComposer.P
                val localMap = boxComposer.n()
                val nodeConstructor = u0.k_2.b
                val skippableContent = androidx.compose.ui.layout.a_2.i(modifier)
                if (boxComposer.a !is K.f_2) {
                    h5.a_2.d0()
                }
                boxComposer.W()
                if (boxComposer.O) {
                    boxComposer.m(nodeConstructor)
                } else {
                    boxComposer.f0()
                }
                h5.a_2.w0(boxComposer, measurePolicy, u0.k_2.e)
                h5.a_2.w0(boxComposer, localMap, u0.k_2.d)
                val setCompositeKeyHash = u0.k_2.f
                if (boxComposer.O || boxComposer.I() != compositeKeyHash) {
                    h.c_2.q(compositeKeyHash, boxComposer, compositeKeyHash, setCompositeKeyHash)
                }
                skippableContent.e(K.U0_2(boxComposer), boxComposer, 0)
                boxComposer.T(2058660585)
                content.invoke(boxComposer, 0)
                boxComposer.q(false)
                boxComposer.q(true)
                boxComposer.q(false)
                boxComposer.q(false)
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composer as K.s_2
                    if (skipComposer.y()) {
                        skipComposer.N()
                        return
                    }
                }
                val backgroundModifier = androidx.compose.foundation.a_2.i(
                    androidx.compose.foundation.layout.c_2.b,
                    bottomSheetContent as t.G0_2,
                )
                val sidePadding = 12f
                val paddedModifier =
                    androidx.compose.foundation.layout.b_2.o(backgroundModifier, sidePadding, 0.0f, sidePadding, 0.0f, 10)
                // In the column variant state is the shared field modifier, and textState and
                // searchState hold the two field values.
                val itemModifier = state as W.r_2
                val topFieldState = textState as K.o0_2<Any?>
                val bottomFieldState = searchState as K.o0_2<Any?>
                val columnPolicy = x.u_2.a(W.b_2.J, composer, 0)
                val columnComposer = composer as K.s_2
                val compositeKeyHash = columnComposer.P
                val localMap = columnComposer.n()
                // Materialized before the node is created, then applied after the key hash.
                val materializedModifier = h5.a_2.l0(composer, paddedModifier)
                val nodeConstructor = u0.k_2.b
                if (columnComposer.a !is K.f_2) {
                    h5.a_2.d0()
                }
                columnComposer.W()
                if (columnComposer.O) {
                    columnComposer.m(nodeConstructor)
                } else {
                    columnComposer.f0()
                }
                h5.a_2.w0(composer, columnPolicy, u0.k_2.e)
                h5.a_2.w0(composer, localMap, u0.k_2.d)
                val setCompositeKeyHash = u0.k_2.f
                if (columnComposer.O || columnComposer.I() != compositeKeyHash) {
                    h.c_2.q(compositeKeyHash, columnComposer, compositeKeyHash, setCompositeKeyHash)
                }
                h5.a_2.w0(composer, materializedModifier, u0.k_2.c)
                val fillWidth: FillElement = androidx.compose.foundation.layout.c_2.a
                // The top field gets 0.1F and the bottom 0.9F in the same call, so keep the two
                // values in step.
                val topModifier = x.w_2.a(itemModifier.h(fillWidth), 0.1F)
                val topValue = topFieldState.value as J0.E_2
                val topChanged = columnComposer.g(topFieldState)
                var onTopValueChange: Any? = columnComposer.I()
                val emptyMarker = K.n_2.a
                // The cached callback is rebuilt and stored with c0 only when topFieldState
                // changed or the slot holds the K.n_2.a marker, so the same object is reused
                // otherwise.
                if (topChanged || onTopValueChange === emptyMarker) {
                    // 11 here and 12 for the bottom field pick different callbacks on the same
                    // constructor.
                    onTopValueChange = v0.d0_2(topFieldState, 11)
                    columnComposer.c0(onTopValueChange)
                }
                com.bumptech.glide.c_2.l(topModifier, topValue, onTopValueChange as Function1<Any?, Unit>, composer, 0)
                val verticalPadding = 10f
                val bottomModifier = x.w_2.a(
                    androidx.compose.foundation.layout.b_2.o(itemModifier.h(fillWidth), 0.0F, verticalPadding, 0.0F, verticalPadding, 5),
                    0.9F,
                )
                val bottomValue = bottomFieldState.value as J0.E_2
                val bottomChanged = columnComposer.g(bottomFieldState)
                var onBottomValueChange: Any? = columnComposer.I()
                if (bottomChanged || onBottomValueChange === emptyMarker) {
                    onBottomValueChange = v0.d0_2(bottomFieldState, 12)
                    columnComposer.c0(onBottomValueChange)
                }
                com.bumptech.glide.c_2.k(bottomModifier, bottomValue, onBottomValueChange as Function1<Any?, Unit>, composer, 0)
                columnComposer.q(true)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        when (variant) {
            // Both values go to renderContent, where 1 lands in the column branch.
            0, 1 -> renderContent(first as K.o_2, (second as Number).toInt())
            2 -> {
                val topic = first as Topic
                val subTopic = second as String
                val viewModel = bottomSheetContent as StoryViewModel
                val topicId = topic.topicId
                // The trimmed string is sent to the update; the log below prints the raw subTopic.
                val subTopicName = t8.i_2.a0(subTopic).toString()
                val context = state as Context
                // 6 and 7 select distinct success and failure behaviour on the same callback type.
                val onSuccess = ToastResultCallback(context, 6)
                val onFailure = ToastResultCallback(context, 7)
                // textState and searchState are reset right after this call, without waiting on
                // onSuccess or onFailure.
                M7.I_2.B(
                    androidx.lifecycle.W_2.f(viewModel),
                    null,
                    null,
                    UpdateStoryCoroutine(viewModel, topicId, subTopicName, onSuccess, onFailure, null),
                    3,
                )
                (textState as K.o0_2<Any?>).value = Z7.t_2.a
                (searchState as K.o0_2<Any?>).value = false
                Log.d(
                    "AdminScreen",
                    "showAddSubTopicBottomSheet: Add subTopic topic " + topic + " subTopic " + subTopic
                )
            }
            else -> {
                // For other variants first is the extra-field header id and second its data size.
                val headerId = (first as Number).toInt()
                val dataSize = (second as Number).toLong()
                // 0x5455: extended timestamp extra field
                if (headerId == 21589) {
                    // The flags byte alone needs one byte.
                    if (dataSize < 1L) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    val source = bottomSheetContent as G8.k_2
                    // Bit 1 marks modified, bit 2 access and bit 4 created time, each 4 bytes,
                    // read in that order.
                    val flags = source.readByte().toInt()
                    val hasModifiedTime = (flags and 1) == 1
                    val hasAccessTime = (flags and 2) == 2
                    val hasCreatedTime = (flags and 4) == 4
                    // Worked size: flags 1 needs 5 bytes; flags 7 needs 5 + 4 + 4 = 13.
                    var requiredSize = if (hasModifiedTime) 5L else 1L
                    if (hasAccessTime) {
                        requiredSize += 4L
                    }
                    // Fails before any time is read, so a truncated field sets none of the refs.
                    if (dataSize < (if (hasCreatedTime) requiredSize + 4L else requiredSize)) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    // Times scale by 1000 (seconds to milliseconds), e.g. 1700 becomes 1700000.
                    // Absent times leave their ref untouched.
                    if (hasModifiedTime) {
                        (state as Ref.ObjectRef<Long?>).element = source.U() * 1000L
                    }
                    if (hasAccessTime) {
                        (textState as Ref.ObjectRef<Long?>).element = source.U() * 1000L
                    }
                    if (hasCreatedTime) {
                        (searchState as Ref.ObjectRef<Long?>).element = source.U() * 1000L
                    }
                }
            }
        }
        // Every variant returns Unit.
        return Unit
    }
}
