package app.util.functional

internal object ConditionalRunner : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as GroupComposer
        // Skips the rest of the group only when nothing changed and skipping is allowed
        if (((p2 as Number).toInt() and 3) == 2) {
            val impl = composer as GroupComposerImpl
            if (impl.isSkipping()) {
                impl.skipToEnd()
            }
        }
    }
}
