/*
 * Applies one of three updates, chosen by kind, to a Host and the holder's session. Kind 0 sets
 * the session's parent context, and kind 1 registers a SessionMeasurePolicy built from the session
 * and a block. Any other kind gives the host a Session, stores it in the holder, starts it and
 * resets its phase to Default.
 */
package app.util.functional

internal class StateUpdater(private val holder: StateHolder, private val kind: Int) :
    (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val host = p1 as Host
                holder.session().parentContext = p2 as CompositionParent
                return
            }

            1 -> {
                val host = p1 as Host
                val block = p2 as Function2<*, *, *>
                val session = holder.session()
                host.register(
                    SessionMeasurePolicy(
                        session, block,
                        session.errorMessage
                    )
                )
            }

            else -> {
                val host = p1 as Host
                val holder1 = p2 as StateHolder
                var base = host.subcompositions
                val phase: Phase = Phase.Default
                // A host's Session is created on the first call and reused on later calls.
                if (base == null) {
                    base = Session(host)
                    host.subcompositions = base
                }
                holder.session2 = base
                holder.session().start()
                val session = holder.session()
                if (session.phase != phase) {
                    session.phase = phase
                    session.update(false)
                    Host.refresh(session.root, false, 7)
                }
            }
        }
    }
}
