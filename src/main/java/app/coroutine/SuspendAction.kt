package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll

// Suspending block that hands the flow to the owner's operation and returns its result.
class SuspendAction(
    val owner: Owner,
    val flow: Flow<*>,
) {
    /**
     * The scope argument is not consulted; the result is returned untyped, so callers cast it.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? = owner.scrollUtils.emitAll(flow)
}
