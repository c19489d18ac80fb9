/*
 * Serves two roles chosen by variant. renderContent lays out a box whose side padding depends on
 * which optional lambdas are present and draws the searchState content inside it. invoke parses
 * one zip extra field into three ObjectRef results. The constructor fields change meaning with
 * variant, so each variant must be paired with the matching types. renderContent acts only for
 * variant 0.
 */
package composables

import java.io.IOException
import kotlin.jvm.internal.Ref

// ActionContentLambda variant 0 and the last variant, moved here: a material3 text-field icon box
// and okio's zip extended-timestamp reader, not the app's.
private class ActionContentLambdaLibrary(
    private val bottomSheetContent: Any?,
    private val state: Any?,
    private val textState: Any?,
    private val searchState: Any?,
    private val variant: Int,
) {
    /**
     * Generic type arguments are erased at runtime, so a lambda with other parameter types passes
     * the Function2 cast and fails only when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    fun renderContent(composer: K.o_2, changed: Int) {
        when (variant) {
            0 -> {
                // Variant 0 tests bits 0-1 of changed; the column branch below tests mask 0xb.
                if ((changed and 3) == 2) {
                    // Worked example: changed 6 gives 6 and 3 = 2, so this early-return path is
                    // checked, while changed 3 or 1 goes straight to building the layout.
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
                // The content lambda, like skippableContent above, always receives 0 as its
                // changed argument, never the changed value given to renderContent.
                content.invoke(boxComposer, 0)
                boxComposer.q(false)
                boxComposer.q(true)
                boxComposer.q(false)
                boxComposer.q(false)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun invoke(first: Any?, second: Any?): Any? {
        // The when has only an else branch, so the parse below runs for every variant, including
        // 0.
        when (variant) {
            else -> {
                // For other variants first is the extra-field header id and second its data size.
                val headerId = (first as Number).toInt()
                // A null or non-numeric argument makes one of these casts throw before anything is
                // read.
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
                    // Only the low three bits are tested. A signed byte still works: 0x81 becomes
                    // -127, yet -127 and 1 = 1. A higher bit alone, e.g. flags 8, needs just the
                    // flags byte and reads no time.
                    val hasModifiedTime = (flags and 1) == 1
                    val hasAccessTime = (flags and 2) == 2
                    val hasCreatedTime = (flags and 4) == 4
                    // Worked size: flags 1 needs 5 bytes; flags 7 needs 5 + 4 + 4 = 13.
                    var requiredSize = if (hasModifiedTime) 5L else 1L
                    if (hasAccessTime) {
                        // Example: flags 2 alone needs 1 + 4 = 5 bytes.
                        requiredSize += 4L
                    }
                    // Fails before any time is read, so a truncated field sets none of the refs.
                    if (dataSize < (if (hasCreatedTime) requiredSize + 4L else requiredSize)) {
                        // The created time is added only in this comparison, not to requiredSize,
                        // so flags 4 with dataSize 4 throws because it needs 5.
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    // Times scale by 1000 (seconds to milliseconds), e.g. 1700 becomes 1700000.
                    // Absent times leave their ref untouched.
                    if (hasModifiedTime) {
                        (state as Ref.ObjectRef<Long?>).element = source.U() * 1000L
                    }
                    // The refs fill in the fixed order modified, access, created. A missing bit
                    // leaves its ref alone without moving later values into other refs, and only
                    // the flags byte and one U() per set bit are read.
                    if (hasAccessTime) {
                        (textState as Ref.ObjectRef<Long?>).element = source.U() * 1000L
                    }
                    if (hasCreatedTime) {
                        (searchState as Ref.ObjectRef<Long?>).element = source.U() * 1000L
                    }
                }
            }
        }
        // Results leave only through the refs; the return value is Unit whenever nothing throws.
        return Unit
    }
}
