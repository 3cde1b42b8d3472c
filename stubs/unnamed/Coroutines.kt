// Stand-in for the flattened kotlinx.coroutines glue: launch blocks, jobs, scopes and dispatchers.
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/** A launched block: captured values plus a case index, run by [Launcher.launch]. */
interface TaskBlock {
    suspend fun invokeSuspend()
}

class CancellableJob(@JvmField val job: Job) {
    fun cancel(cause: CancellationException?) = job.cancel(cause)
    fun isActive(): Boolean = job.isActive
}

class SupervisorJobImpl {
    @JvmField val job: CompletableJob = SupervisorJob()
}

/**
 * Unlike the standard library's CombinedContext, which joins two contexts, this one only delegates
 * to a single given context.
 */
class CombinedContext(context: CoroutineContext) : CoroutineContext by context

open class ServiceScope(context: CoroutineContext) : CoroutineScope {
    override val coroutineContext: CoroutineContext = context
}

object Jobs {
    @JvmStatic fun supervisorJob() = SupervisorJobImpl()
}

object IoDispatchers {
    @JvmField val io: CoroutineContext = Dispatchers.IO
}

object MainDispatcherLoader {
    class MainDispatcher {
        @JvmField val immediate: CoroutineContext = Dispatchers.Main.immediate
    }

    @JvmField val dispatcher = MainDispatcher()
}

object Scopes {
    @JvmStatic fun scopeOf(context: CombinedContext) = ServiceScope(context)
    @JvmStatic fun cancel(scope: ServiceScope, cause: CancellationException?) = scope.cancel(cause)
}
