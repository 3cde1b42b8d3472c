/*
 * Reads the owner's current float value and animates the scale from it toward the target with the
 * given curve.
 */
package unnamed

class ScaleAnimationCoroutine(
    private val owner: AnimationOwner,
    private val curve: Easing,
) {

    suspend fun invokeSuspend(scope: ScaleScope, anchors: ScaleAnchors, target: Any?) {
        val current = (owner.valueHolder as FloatHolder).floatValue()
        animateScale(owner, current, scope, anchors, target, curve)
    }
}
