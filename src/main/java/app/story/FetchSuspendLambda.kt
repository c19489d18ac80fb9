/*
 * Builds a session from the owner's service and its platform, stores it in service.b, then stays
 * suspended until cancelled, which runs a CancellationHandler given the scope and owner.
 */
package app.story

import handlers.CancellationHandler
import kotlinx.coroutines.suspendCancellableCoroutine

class FetchSuspendLambda(
    private val owner: ServiceHolder
) : suspend (SessionScope) -> Nothing {

    override suspend fun invoke(scope: SessionScope): Nothing {
        // Never resumes normally; only cancellation ends it, running the handler
        suspendCancellableCoroutine<Nothing> { cont ->
            val service = owner.service
            val platform = service.a
            // b() runs before M_2, so the session is built from the platform after that call.
            platform.b()
            val session = J0.M_2(service, platform)
            service.b.set(session)

            cont.invokeOnCancellation(CancellationHandler(22, scope, owner))
        }
    }
}
