/*
 * Handles two callbacks for a draw owner. Kind 0 marks the owner dirty and requests invalidation
 * when a node changes. Any other kind draws the root scaled by scaleX and scaleY inside a saved
 * canvas state.
 */
package graphics

import drawing.PathMeasureScope
import kotlin.jvm.internal.Lambda

class DrawStateLambda(private val owner: DrawOwner, private val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                p1 as VectorNode
                owner.isDirty = true
                owner.invalidateCallback.invoke()
            }
            else -> {
                val scope = p1 as PathMeasureScope
                val painter = owner.root
                val paint = owner.scaleX
                val path = owner.scaleY
                val channels = scope.context()
                val size = channels.size()
                channels.canvas().save()
                // The finally block restores the canvas and the size even if drawing throws, so
                // the scale cannot leak into later drawing.
                try {
                    channels.transform.scale(paint, path, 0L)
                    painter.draw(scope)
                }
                finally {
                    channels.canvas().restore()
                    channels.setSize(size)
                }
            }
        }
    }
}
