// Stand-in for Compose's windowInsetsPadding.
package unnamed;

public final class InsetsModifiers {
    public static UiModifier withInsets(UiModifier mod, InsetsProvider insets) { return Modifiers.then(mod, insets); }
}
