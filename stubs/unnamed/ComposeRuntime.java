// Stand-in for Compose's composableLambda and LaunchedEffect.
package unnamed;

public final class ComposeRuntime {
    // The lambda object is remembered; a new body replaces the remembered one's.
    public static ComposableContent composableLambda(int key, TwoArgFunction body, UiComposer c) {
        Object v = c.rememberedValue();
        if (v == ComposerConstants.EMPTY) {
            v = new ComposableContent(key, body);
            c.updateRememberedValue(v);
        }
        ((ComposableContent) v).body = body;
        return (ComposableContent) v;
    }

    // Launches the block in the composition's scope; a new key cancels the old job and relaunches.
    public static void launchedEffect(TwoArgFunction block, UiComposer c, EffectKey key) {
        boolean changed = c.changed(key);
        Object job = c.rememberedValue();
        if (changed) {
            if (job instanceof CancellableJob) ((CancellableJob) job).cancel(null);
            c.updateRememberedValue(Launcher.launch(c.scope, null, (TaskBlock) block, 0));
        }
    }
}
