// Stand-in for Compose's Modifier.then.
package unnamed;

public final class Modifiers {
    public static UiModifier then(UiModifier mod, Object element) { return new UiModifier(mod, element); }
}
