/*
 * Emits into the flow according to caseIndex: case 0 wraps the scope in an EmitterState, and every
 * other case emits the scope itself.
 */
package unnamed

class FlowEmitCoroutine(
    private val scope: EmitScope,
    private val flow: ScopeEmitter,
    private val caseIndex: Int = 0
) {

    suspend fun invokeSuspend() {
        when (caseIndex) {
            0 -> {
                flow.emit(EmitterState(scope))
            }

            1 -> {
                flow.emit(scope)
            }

            else -> {
                flow.emit(scope)
            }
        }
    }
}
