// Stand-in for Compose's ComposableLambda: a body run inside its own group.
package unnamed;

public final class ComposableContent implements TwoArgFunction {
    public final int key;
    public TwoArgFunction body;

    public ComposableContent(int key, TwoArgFunction body) {
        this.key = key;
        this.body = body;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        UiComposer c = (UiComposer) composer;
        c.startReplaceGroup(key);
        body.invoke(c, flags);
        c.end(false);
        return UnitResult.INSTANCE;
    }
}
