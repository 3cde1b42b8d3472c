// Stand-in for Compose's panel: renders the content.
package unnamed;

public final class PanelRenderer {
    public static void render(PanelSpec spec, UiModifier modifier, TwoArgFunction content, UiComposer composer, int flags) {
        content.invoke(composer, flags);
    }
}
