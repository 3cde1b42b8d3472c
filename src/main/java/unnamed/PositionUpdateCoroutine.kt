/*
 * Waits pressDelay, emits the scope to the flow, then stores it on the target, as primaryScope for
 * case 0 and as secondaryScope for any other case.
 */
package unnamed

import kotlinx.coroutines.delay

class PositionUpdateCoroutine(
    private val flow: ScopeEmitter,
    private val scope: EmitScope,
    private val target: PositionTarget,
    private val caseIndex: Int
) {

    suspend fun invokeSuspend() {
        when (caseIndex) {
            0 -> {
                delay(pressDelay)
                flow.emit(scope)
                target.primaryScope = scope
            }
            else -> {
                delay(pressDelay)
                flow.emit(scope)
                target.secondaryScope = scope
            }
        }
    }
}
