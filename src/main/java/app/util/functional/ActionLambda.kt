/*
 * Casts its argument to Owner for kind 0 or Context otherwise; a mismatched argument throws
 * ClassCastException.
 */
package app.util.functional

internal class ActionLambda(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        if (kind == 0) (o as Owner) else (o as Context)
    }

    companion object {
        val DISCARD_INSTANCE = ActionLambda(0)
        val UNIT_INSTANCE = ActionLambda(1)
    }
}
