/*
 * Bundles several composable bodies behind one two-argument function, and kind, fixed at
 * construction, chooses which body runs and how first and second are read. Kind 1 is the measuring
 * entry: invoke wraps the content in a new kind-0 instance with a ConstraintsScope, subcomposes
 * it, and measures the result with the captured MeasurePolicy. Every other kind goes through
 * render, which reads its arguments as a Composer and a changed-flags integer. Every render branch
 * except kind 3 first tests those flags and jumps to the group end when the composer is skipping.
 */
package app.ui.compose

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import kotlin.jvm.internal.Lambda

/**
 * Merged lambda for several composable bodies, selected by [kind]:
 * - 0: runs the content inside its [ConstraintsScope].
 * - 1: subcomposes the content and measures it with the captured policy.
 * - 2: always fails, the captured value never has the expected type.
 * - 3: hosts content that is reused while the node state is active.
 * - 4: lays out the captured layout's content.
 * - 5: shows a dialog destination's content.
 * - other: shows a navigation destination's content.
 */
class ComposeLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * Stores the content in first and the policy in second, matching the order in which invoke's
     * kind-1 branch reads them.
     */
    constructor(measurePolicy: MeasurePolicy, content: Function3<*, *, *, *>) : this(1, content, measurePolicy)

    @Suppress("UNCHECKED_CAST")
    fun render(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                (first as Function3<ConstraintsScope, Composer, Int, Unit>).invoke(second as ConstraintsScope, composer, 0)
            }
            2 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                if (first != null) {
                    throw ClassCastException()
                }
                throw NullPointerException()
            }
            3 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val active = (first as s0.y_2).f.value as Boolean
                val content = second as Function2<Composer, Int, Unit>
                // The reusable group carries active as its data key, so Compose can keep or reuse
                // the slots below when the state flips.
                composer.startReusableGroup(207, active)
                val activeChanged = composer.changed(active)
                composer.startReplaceableGroup(-869707859)
                // When inactive, the content is not composed, and deactivateToEndGroup is told
                // through activeChanged whether the state just changed.
                if (active) {
                    content(composer, 0)
                } else {
                    composer.deactivateToEndGroup(activeChanged)
                }
                composer.endReplaceableGroup()
                composer.endReusableGroup()
            }
            4 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val semanticsModifier = Modifier.semantics(false, S0.b_2.e)
                val layout = first as S0.u_2
                val layoutChanged = composer.changed(layout)
                // The position callback is remembered and rebuilt only on first composition, when
                // the slot holds Composer.Empty, or when the layout object changes.
                var positionCallback = composer.rememberedValue()
                if (layoutChanged || positionCallback === Composer.Empty) {
                    positionCallback = S0.j_2(layout, 1)
                    composer.updateRememberedValue(positionCallback)
                }
                val modifier = androidx.compose.ui.draw.a_2.a(
                    androidx.compose.ui.layout.a_2.k(semanticsModifier, positionCallback as Function1<*, *>),
                    if (layout.canCalculatePosition) 1.0f else 0.0f,
                )
                val content = S.c_2.c(606497925, S0.c_2(second as K.t1_2, 2), composer)
                val measurePolicy = S0.e_2.c
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val factory = ComposeUiNode.Constructor
                // The steps below build the layout node in a fixed order: check the applier, start
                // a reusable node, create it on insertion or reuse it otherwise, then set the
                // measure policy, locals, key hash and modifier.
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                // The key hash is written only when inserting or when it differs from the
                // remembered value, so unchanged nodes are not updated again.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // Composing the content before endNode makes its layouts children of this node.
                content.invoke(composer, 6)
                composer.endNode()
            }
            5 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                (first as Y1.l_2).H.invoke(second as NavBackStackEntry, composer, 8)
            }
            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val entry = first as NavBackStackEntry
                // The cast requires the entry's destination to come from ComposeNavigator. Any
                // other destination type throws ClassCastException.
                val destination = entry.destination as ComposeNavigator.Destination
                destination.content.invoke(second as r.n_2, entry, composer, 72)
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            1 -> {
                // In this branch the arguments are a measure scope and constraints rather than a
                // Composer and flags, so kind 1 is handled only here and never in render.
                val scope = p1 as SubcomposeMeasureScope
                val constraints = p2 as Constraints
                val constraintsScope = ConstraintsScope(scope, constraints)
                val content = ComposeLambda(0, first as Function3<*, *, *, *>, constraintsScope)
                // Unit is the slot id, so every measure pass subcomposes into the same slot and
                // reuses its composition.
                val measurables = scope.subcompose(Unit, S.b_2(-1945019079, content, true))
                // The measurables from the subcomposition go to the captured policy, which
                // produces the measure result for these constraints.
                return (second as MeasurePolicy).measure(scope, measurables, constraints)
            }
            else -> {
                // Every kind other than 1 reads p2 as a Number holding the changed flags.
                render(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
        }
    }
}
