// Stand-in for Compose's materializeModifier (no composed elements exist here, so the chain is kept).
package unnamed;

public final class ModifierMaterializer {
    public static UiModifier materialize(UiComposer c, UiModifier mod) { return mod; }
}
