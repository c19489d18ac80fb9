package ui.compose

import kotlin.jvm.internal.Lambda
import runtime.Composer
import runtime.ComposerImpl
import runtime.RecomposeScope
import runtime.RecomposeScopeImpl
import runtime.SlotMarker

/**
 * Factory helpers that keep composable lambda instances in the composer's slot table, so one
 * instance survives recomposition and picks up each new block.
 */
object ComposableLambdas {
    /**
     * Returns the lambda remembered in its own group keyed by [key]. It is created on first
     * composition; afterwards the remembered instance gets the new [block].
     */
    @JvmStatic
    fun rememberLambda(composer: Composer, key: Int, block: Lambda<*>): ComposableLambdaImpl {
        // The group key is the caller's key rotated one bit left, e.g. 5 becomes 10, and a set top
        // bit wraps into bit 0.
        val groupKey = key.rotateLeft(1)
        val composerImpl = composer as ComposerImpl
        // The remembered slot is read inside this group, so it must start before rememberedValue
        // and end after the slot is written.
        composerImpl.startGroup(marker, groupKey, 0, null)
        val slot = composerImpl.rememberedValue()
        val result: ComposableLambdaImpl
        if (slot === SlotMarker.EMPTY) {
            result = ComposableLambdaImpl(key, block, true /* tracked */)
            composerImpl.updateRememberedValue(result)
        } else {
            result = slot as ComposableLambdaImpl
            result.update(block)
        }
        composerImpl.endGroup(false)
        return result
    }

    /**
     * Unlike rememberLambda, this opens no group and uses the next remembered slot at the
     * composer's current position.
     */
    @JvmStatic
    fun composableLambda(key: Int, block: Lambda<*>, composer: Composer): ComposableLambdaImpl {
        val composerImpl = composer as ComposerImpl
        var slot = composerImpl.rememberedValue()
        if (slot === SlotMarker.EMPTY) {
            slot = ComposableLambdaImpl(key, block, true /* tracked */)
            composerImpl.updateRememberedValue(slot)
        }
        val result = slot as ComposableLambdaImpl
        // The block is replaced on every call, so the remembered instance always runs the latest
        // captured values.
        result.update(block)
        return result
    }

    @JvmStatic
    fun shiftBy(n: Int, m: Int): Int {
        // For m from 0 to 9 the shift is 1 to 28; e.g. m = 12 gives s = 7, so n is shifted left by
        // 7. Kotlin masks shl counts to their low five bits, so a negative m yields a shift
        // between 0 and 31.
        val s = 3 * (m % 10) + 1
        return n shl s
    }

    /** Object key of the groups started by [rememberLambda]. */
    @JvmField
    val marker = Any()

    /**
     * Whether [previous] may be replaced by [current]: true when there is no previous scope,
     * when it is no longer valid, or when it equals [current] or shares its anchor.
     */
    @JvmStatic
    fun hasChanged(previous: RecomposeScope?, current: RecomposeScopeImpl): Boolean {
        if (previous == null) return true
        if (previous is RecomposeScopeImpl) {
            if (!previous.isValid()
                || previous == current
                || previous.anchor == current.anchor
            ) {
                return true
            }
        }
        // A previous scope that is not a RecomposeScopeImpl is never treated as replaceable.
        return false
    }
}
