// Stand-in for Compose's Icon: a leaf node with a tinted drawable.
package unnamed;

public final class IconComposable {
    public static void icon(IconPainter painter, String description, UiModifier mod, long tint, UiComposer c, int flags) {
        UiNode n = ComposeHelpers.emit(c, null, mod);
        n.icon = painter.resId;
        n.label = description;
        n.color = tint;
        c.end(true);
    }
}
