// Stand-in for Compose's Modifier.clickable.
package unnamed;

public final class ClickModifiers {
    public static UiModifier clickable(UiModifier mod, NoArgFunction onClick) { return Modifiers.then(mod, onClick); }
}
