// Stand-in for Compose's Modifier.semantics: the block fills a map of accessibility actions.
package unnamed;

public final class SemanticsModifiers {
    public static UiModifier semantics(UiModifier mod, boolean merge, OneArgFunction block) { return Modifiers.then(mod, block); }
}
