// Stand-in for androidx LifecycleCoroutineScopeImpl.register's block.
package unnamed

import kotlinx.coroutines.cancel

class LifecycleRegisterTask(private val scope: LifecycleScope, completion: Any?, caseIndex: Int) : TaskBlock {
    override suspend fun invokeSuspend() {
        val lifecycle = scope.lifecycle
        if (lifecycle.state > 0) lifecycle.observers.add(scope) else scope.cancel()
    }
}
