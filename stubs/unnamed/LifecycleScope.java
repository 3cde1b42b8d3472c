// Stand-in for androidx LifecycleCoroutineScopeImpl: cancelled when the lifecycle is destroyed.
package unnamed;

public final class LifecycleScope extends ServiceScope {
    public final LifecycleImpl lifecycle;

    public LifecycleScope(LifecycleImpl lifecycle, CombinedContext context) {
        super(context);
        this.lifecycle = lifecycle;
    }
}
