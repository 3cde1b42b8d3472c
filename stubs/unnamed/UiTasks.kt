// Stand-in for Compose's and androidx.activity's launched blocks, and kotlinx channels as the flattened code calls them.
package unnamed

import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel as KChannel
import kotlinx.coroutines.channels.BufferOverflow as KOverflow
import java.util.concurrent.CancellationException

enum class BufferOverflow { SUSPEND }

class Channel(@JvmField val channel: KChannel<Any?>) {
    fun closeOrCancel(cause: Throwable?, cancel: Boolean) {
        if (cancel) channel.cancel(cause as CancellationException?) else channel.close(cause)
    }
}

object Channels {
    @JvmStatic fun create(capacity: Int, overflow: BufferOverflow, mask: Int) =
        Channel(KChannel(capacity, KOverflow.valueOf(overflow.name)))
}

/** Reads the back events of the channel opened with it into the controller's state. */
class BackGestureCoroutine(private val controller: BackGestureController, c: Any?, caseIndex: Int) : TaskBlock {
    private val events = controller.pendingChannel.channel

    override suspend fun invokeSuspend() {
        for (e in events) controller.state = e as BackState
    }
}

/** Animates the value to the target in 8 frames. */
class AnimateTask(private val target: Float, private val anim: AnimatedValue, scope: SurfaceScope?, c: Any?) : TaskBlock {
    override suspend fun invokeSuspend() {
        val from = anim.value
        for (i in 1..8) {
            delay(16)
            anim.value = from + (target - from) * i / 8
        }
    }
}

/** Case 0 keeps the host attached while running; case 1 counts launches. */
class HostEffectTask(private val host: EffectHost, c: Any?, private val caseIndex: Int) : TaskBlock, TwoArgFunction {
    override fun invoke(a: Any?, b: Any?): Any? = HostEffectTask(host, b, caseIndex)

    override suspend fun invokeSuspend() {
        if (caseIndex == 1) {
            host.launches++
            return
        }
        host.attached = true
        try {
            awaitCancellation()
        } finally {
            host.attached = false
        }
    }
}
