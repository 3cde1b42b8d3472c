package unnamed

import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object Launcher {
    /** Runs [block] in a coroutine of [scope]; a null context keeps the scope's own. */
    @JvmStatic
    fun launch(scope: ServiceScope, context: CoroutineContext?, block: TaskBlock, mask: Int) =
        CancellableJob(scope.launch(context ?: EmptyCoroutineContext) { block.invokeSuspend() })
}
