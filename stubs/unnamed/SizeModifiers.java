// Stand-in for Compose's size modifiers: {width, height} in dp, 0 keeps, -1 fills.
package unnamed;

public final class SizeModifiers {
    public static final UiModifier FILL_MAX_WIDTH = Modifiers.then(ModifierRoot.INSTANCE, new float[] {-1, 0});

    public static UiModifier height(UiModifier mod, float h) { return Modifiers.then(mod, new float[] {0, h}); }

    public static UiModifier size(UiModifier mod, float s) { return Modifiers.then(mod, new float[] {s, s}); }
}
