/*
 * Computes the offset a selection end moves to. It unpacks a start and end from
 * layoutResult.l(offset), clamps both to the lazily computed line, and maps one of them through
 * layout.mapOffset.
 */
package app.bridge

class CursorOffsetLambda(
    private val layout: Layout,
    private val offset: Int,
    private val targetOffset: Int,
    private val selection: SelectionInfo,
    private val lazyLine: Lazy<Int>,
) : () -> Int {
    override fun invoke(): Int {
        val line = lazyLine.value
        val isRtl = selection.isRtl
        val cursorAnchor = selection.anchor()
        val paragraph = layout.layoutResult

        val cursorRect = paragraph.l(offset)
        // The packed Long holds the start in its high 32 bits and the end in its low 32 bits,
        // which are read into wordEnd.
        val wordStart = (cursorRect shr 32).toInt()

        val textLayout = layout.layoutResult

        // clamp both bounds of the range to the given line
        val startOffset = if (textLayout.f(wordStart) != line) {
            val count = textLayout.b.f
            if (line >= count) textLayout.i(count - 1) else textLayout.i(line)
        } else {
            wordStart
        }

        val wordEnd = (cursorRect and 0xffffffffL).toInt()

        val endOffset = if (textLayout.f(wordEnd) != line) {
            val count = textLayout.b.f

            textLayout.e(
                if (line >= count) count - 1 else line,
                false
            )
        } else {
            wordEnd
        }

        // If targetOffset equals one end, the other end is mapped: start 3, end 8 and target 3
        // give mapOffset(8). Otherwise, when exactly one of isRtl and anchor == 1 holds, endOffset
        // is picked only if offset is past it. In the other case, endOffset is picked if offset is
        // at or after startOffset.
        val resultOffset = when (targetOffset) {
            startOffset -> layout.mapOffset(endOffset)
            endOffset -> layout.mapOffset(startOffset)
            else -> {
                val target =
                    if (if (isRtl xor (cursorAnchor == 1)) offset > endOffset else offset >= startOffset) {
                        endOffset
                    } else {
                        startOffset
                    }
                layout.mapOffset(target)
            }
        }

        return resultOffset
    }
}
