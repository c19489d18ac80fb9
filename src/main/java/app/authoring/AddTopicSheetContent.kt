package app.authoring

import I.P0_2
import I.S1_2
import I.o2_2
import K.o0_2
import K.t1_2
import K.z0_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import theme.AppTypography
import app.story.d0_2

class AddTopicSheetContent(
    val topicText: o0_2,
    val onDismiss: l8.a_2,
    val scope: v8.E_2,
    val sheetState: S1_2,
    val onSubmit: l8.c_2
) : kotlin.jvm.internal.Lambda<Any?>(3), l8.f_2 {

    override fun e(o1: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as K.o_2
        val changed = (o3 as Number).toInt()
        // The body is skipped only when the masked flags equal 16 and y() allows it; otherwise the
        // whole sheet is emitted again.
        if ((changed and 0x51) == 16 && (composer as K.s_2).y()) {
            (composer as K.s_2).N()
        } else {
            val emptyModifier = W.o_2.b
            // The same 24 is used as the column's left and right padding and as the text field's
            // bottom padding. The column also gets 84 at the bottom.
            val horizontalPadding = 24f
            val columnModifier = androidx.compose.foundation.layout.b_2.o(
                emptyModifier, horizontalPadding, 0f, horizontalPadding, 84f, 2
            )
            val horizontalAlignment = W.b_2.K
            val verticalArrangement = x.j_2.a
            val measurePolicy = x.u_2.a(horizontalAlignment, composer, 48)
            val composerImpl = composer as K.s_2
            val compositeKeyHash = composerImpl.P
            val localMap: z0_2 = composerImpl.n()
            val materializedModifier = h5.a_2.l0(composer, columnModifier)
            val nodeConstructor = u0.k_2.b
            // The applier must be a K.f_2; otherwise d0 runs and a NullPointerException is thrown
            // before any node is emitted.
            if (composerImpl.a !is K.f_2) {
                h5.a_2.d0()
                throw NullPointerException()
            }
            // Emit the column's layout node
            composerImpl.W()
            if (composerImpl.O) {
                composerImpl.m(nodeConstructor)
            } else {
                composerImpl.f0()
            }
            h5.a_2.w0(composer, measurePolicy, u0.k_2.e)
            h5.a_2.w0(composer, localMap, u0.k_2.d)
            val setCompositeKeyHash = u0.k_2.f
            // The hash is written only when O is set or the stored value differs from
            // compositeKeyHash.
            if (composerImpl.O || composerImpl.I() != compositeKeyHash) {
                h.c_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            h5.a_2.w0(composer, materializedModifier, u0.k_2.c)
            val scope = this.scope
            val sheetState = this.sheetState
            val iconClick = P0_2(onDismiss, scope, sheetState, 4)
            val startAlignment = W.b_2.L
            com.bumptech.glide.d_2.g(
                iconClick, HorizontalAlignElement(startAlignment), false, null, null,
                AdminScreenSingletons.sheetIcon, composer, 196608, 28
            )
            val titleStyle = AppTypography.typography.h
            val titleAlignment = W.b_2.J
            o2_2.b(
                "Add Topic", HorizontalAlignElement(titleAlignment), 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, titleStyle, composer, 6, 0, 65532
            )
            val topicText = this.topicText
            val value = topicText.value as String
            val fieldModifier = androidx.compose.foundation.layout.b_2.o(
                androidx.compose.foundation.layout.c_2.a, 0f, 4f, 0f, horizontalPadding, 5
            )
            // A new onValueChange is built only when topicText changed or the slot still holds
            // K.n_2.a. Otherwise the stored instance is reused across recompositions.
            val textChanged = composerImpl.g(topicText)
            var onValueChange = composerImpl.I()
            if (textChanged || onValueChange === K.n_2.a) {
                onValueChange = d0_2(topicText, 19)
                composerImpl.c0(onValueChange)
            }
            val label = AdminScreenSingletons.topicLabel
            val textState: t1_2 = topicText
            I.t1_2.b(
                value, onValueChange as l8.c_2, fieldModifier, false, false, null, label, null, null, null, null, null,
                null, false, null, null, null, true, 0, 0, null, null, null, composer, 1572864, 12582912, 0, 8257464
            )
            // Submit is enabled only for non-empty text. "" disables it, while " " (length 1)
            // enables it.
            kotlin.jvm.internal.k_2.b(
                s.Q_2(onSubmit, scope, textState, sheetState, 5), null, (textState.value as String).length > 0,
                null, null, null, null, null, null, AdminScreenSingletons.submitLabel, composer, 805306368, 506
            )
            composerImpl.q(true)
        }
        return Y7.n_2.a
    }
}
