// Stand-in for Compose's Updater helpers and Kotlin's coerceIn.
package unnamed;

public final class ComposeHelpers {
    private static UiNode top(UiComposer c) { return c.nodes.get(c.nodes.size() - 1); }

    // Runs the setter when inserting or when the value differs from the remembered one.
    public static void set(NodeUpdater updater, UiComposer c, Object value) {
        if (c.changed(value) || c.inserting) updater.apply(top(c), value);
    }

    // The node's setters before the modifier have run: it may now be rendered.
    public static void initNode(UiComposer c) { top(c).ready = true; }

    // Opens a layout node as Compose's Layout does; the caller closes it with end(true).
    public static UiNode emit(UiComposer c, Object policy, UiModifier mod) {
        c.startReusableNode();
        if (c.inserting) c.createNode(NodeFactories.LAYOUT_NODE); else c.useNode();
        set(LayoutConstants.SET_MEASURE_POLICY, c, policy);
        set(LayoutConstants.SET_LOCALS, c, c.currentLocalMap());
        set(LayoutConstants.SET_COMPOSITE_KEY, c, Long.hashCode(c.compoundKeyHash));
        initNode(c);
        set(LayoutConstants.SET_MODIFIER, c, mod);
        return top(c);
    }

    public static float clampFloat(float v, float min, float max) { return Math.max(min, Math.min(max, v)); }

    public static int clampInt(int v, int min, int max) { return Math.max(min, Math.min(max, v)); }
}
