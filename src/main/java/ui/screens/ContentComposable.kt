/*
 * Renders composable content held in a State, either directly (mode 0 and any mode other than 1)
 * or, in mode 1, inside a content layout carrying dialog semantics. invoke unpacks the composer
 * and the changed flags and forwards them to render. Each branch first tries to skip: when changed
 * masked with 3 equals 2 and the composer reports it can skip, it jumps to the group end without
 * reading contentState.
 */
package ui.screens

import kotlin.jvm.internal.Lambda
import layouts.ContentLayouts
import modifiers.BaseModifier
import runtime.Composer
import runtime.ComposerImpl
import runtime.State
import semantics.SemanticsModifiers
import ui.compose.ComposableLambdas

class ContentComposable(
    @JvmField val contentState: State<(Composer, Int) -> Unit>,
    @JvmField val mode: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    fun render(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // For example, changed = 6 gives 6 and 3 = 2, so skipping is tried; changed = 1
                // gives 1 and 3 = 1, so the content always renders.
                if ((changed and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Reading contentState.value yields the current lambda, which is called with 0 as
                // its changed flags.
                contentState.value.invoke(composer, 0)
            }
            // The inner mode-0 instance is remembered through composableLambda under a fixed key,
            // so recompositions reuse the same ComposableLambdaImpl and only replace its block.
            // ValueLambda.zeroValue marks the semantics as a dialog.
            1 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Content wrapped in a semantics modifier, rendered through a mode-0 instance
                ContentLayouts.contentLayout(
                    SemanticsModifiers.semantics(BaseModifier.INSTANCE, false, ValueLambda.zeroValue),
                    ComposableLambdas.composableLambda(-533674951, ContentComposable(contentState, 0), composer),
                    composer,
                    48,
                    0
                )
            }
            else -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                contentState.value.invoke(composer, 0)
            }
        }
    }

    /**
     * All three modes forward the same way. arg2 must be a Number, and its Int value becomes the
     * changed flags.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (mode) {
            0 -> render(arg1 as Composer, (arg2 as Number).toInt())
            1 -> render(arg1 as Composer, (arg2 as Number).toInt())
            else -> render(arg1 as Composer, (arg2 as Number).toInt())
        }
        return Unit
    }
}
