/*
 * Returns layoutResult.f(index), computed afresh on each call.
 */
package app.bridge

class LineStartLambda(
    private val layout: Layout,
    private val index: Int,
) : () -> Int {
    override fun invoke(): Int {
        return layout.layoutResult.f(index)
    }
}
