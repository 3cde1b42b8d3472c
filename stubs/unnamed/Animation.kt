// Stand-in for Compose's animation parts: easing, fling approaches, decay and anchored scale.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun interface Easing { fun transform(fraction: Float): Float }

interface VolumeCurve { suspend fun animate(fadeScope: FadeScope, target: Float): Float }

open class FadeOwner

class Limits(@JvmField val min: Float, @JvmField val max: Float)

/** A level moved within limits; [velocity] picks the approach. */
class FadeScope(@JvmField var level: Float, @JvmField val limits: Limits, @JvmField val velocity: Float) {
    fun moveBy(delta: Float, l: Limits): Float {
        val old = level
        level = (level + delta).coerceIn(l.min, l.max)
        return level - old
    }
}

/** [value] is the offset still to move. */
class FadeState(val value: Float, val velocity: Float)

class FadeResult(val remaining: Float, val state: FadeState)

typealias FadeContext = CoroutineContext

val defaultFadeContext: FadeContext = EmptyCoroutineContext

/** Decay friction. */
val defaultFadeSpec = 2f

fun fadeStateOf(value: Float, velocity: Float) = FadeState(value, velocity)

fun targetAfterDecay(friction: Float, start: Float, velocity: Float) = start + velocity / friction

/** Moves the offset in [steps] frames along [easing]. */
open class FadeApproach(private val steps: Int, private val easing: Easing) {
    suspend fun approach(fadeScope: FadeScope, offset: Float, velocity: Float, limits: Limits): FadeResult {
        var moved = 0f
        for (i in 1..steps) {
            // Fixed 16 ms delays stand in for frames here, whereas Compose animations wait on the
            // frame clock.
            if (i > 1) delay(16)
            moved += fadeScope.moveBy(offset * easing.transform(i.toFloat() / steps) - moved, limits)
        }
        val left = offset - moved
        return FadeResult(left, FadeState(left, if (left == 0f) 0f else velocity))
    }
}

class ImmediateApproach : FadeApproach(1, Easing { it })

class EasingApproach(steps: Int, easing: Easing) : FadeApproach(steps, easing)

class FadeBlock(
    private val anim: FadeAnimation,
    private val target: Float,
    private val step: (Float) -> Unit,
    private val fadeScope: FadeScope,
) : suspend (CoroutineScope) -> FadeResult {
    override suspend fun invoke(scope: CoroutineScope): FadeResult {
        step(target)
        val state = anim.fadeWithLimits(fadeScope, target, fadeScope.velocity, fadeScope.limits)
        step(state.value)
        return FadeResult(state.value, state)
    }
}

fun interface FloatHolder { fun floatValue(): Float }

fun interface ScaleScope { fun scaleTo(value: Float) }

class ScaleAnchors(@JvmField val positions: Map<Any?, Float>)

class AnimationOwner(@JvmField val valueHolder: Any) {
    @JvmField var target: Any? = null
}

/** Animates from [from] to the anchor of [target] in 8 frames. */
suspend fun animateScale(owner: AnimationOwner, from: Float, scope: ScaleScope, anchors: ScaleAnchors, target: Any?, easing: Easing) {
    val to = anchors.positions[target] ?: return
    owner.target = target
    // This always takes eight frames whatever the distance, whereas Compose's anchored animation
    // runs for its animation spec's duration.
    for (i in 1..8) {
        delay(16)
        scope.scaleTo(from + (to - from) * easing.transform(i / 8f))
    }
}

interface ScopeEmitter { suspend fun emit(value: Any) }

open class EmitScope

class EmitterState(@JvmField val scope: EmitScope)

class PositionTarget {
    @JvmField var primaryScope: EmitScope? = null
    @JvmField var secondaryScope: EmitScope? = null
}

const val pressDelay = 100L
