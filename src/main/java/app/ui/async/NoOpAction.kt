/*
 * Stateless singleton whose invoke does nothing, usable wherever a callback is required.
 */
package app.ui.async

object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
