/*
 * Drives a fade toward a target value and reports what is left of it. animate calls fadeWithCurve
 * with a no-op step, which calls fadeInternal to run a FadeBlock under the spec context.
 * fadeWithLimits works apart from that path, choosing between an immediate and an eased approach
 * from how far the velocity would decay.
 */
package unnamed

import kotlin.math.abs
import kotlinx.coroutines.withContext

class FadeAnimation(
    private val owner: FadeOwner,
    private val easing: Easing,
) : VolumeCurve {

    private val spec: FadeContext = defaultFadeContext

    override suspend fun animate(fadeScope: FadeScope, target: Float): Float {
        return fadeWithCurve(fadeScope, target) {}
    }

    suspend fun fadeInternal(
        fadeScope: FadeScope,
        target: Float,
        step: (Float) -> Unit
    ): FadeResult {
        val result = withContext(spec, FadeBlock(this, target, step, fadeScope))
        // Once the block returns, step gets one more call with 0f.
        step(0f)
        return result
    }

    suspend fun fadeWithCurve(
        fadeScope: FadeScope,
        target: Float,
        step: (Float) -> Unit
    ): Float {
        val result = fadeInternal(fadeScope, target, step)
        val remaining = result.remaining
        val state = result.state
        // A zero remaining throws away the state value and returns 0f.
        return if (remaining != 0f) state.value else 0f
    }

    /**
     * Returns a plain state when either value is zero; otherwise runs the immediate
     * animation if the decayed target reaches the offset, else the eased one.
     */
    suspend fun fadeWithLimits(
        fadeScope: FadeScope,
        offset: Float,
        velocity: Float,
        limits: Limits
    ): FadeState {
        if (abs(offset) == 0f || abs(velocity) == 0f) {
            return fadeStateOf(offset, velocity)
        }
        val distance = abs(offset)
        // Example: an offset of -30 gives a distance of 30, and if decaying the velocity from 0
        // travels at least 30, the immediate approach is used.
        val animation = if (abs(targetAfterDecay(defaultFadeSpec, 0f, velocity)) >= distance) {
            ImmediateApproach()
        } else {
            EasingApproach(4, easing)
        }
        return animation.approach(fadeScope, offset, velocity, limits).state
    }

    override fun equals(other: Any?): Boolean {
        // The owner is compared by identity and the easing by equality.
        return other is FadeAnimation &&
                other.easing == easing &&
                other.owner === owner
    }

    override fun hashCode(): Int {
        var result = easing.hashCode()
        // defaultFadeSpec is the same for every instance, so mixing it in keeps hashCode
        // consistent with equals.
        result = 31 * result + defaultFadeSpec.hashCode()
        result = 31 * result + owner.hashCode()
        return result
    }
}
