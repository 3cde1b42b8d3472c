// Stand-in for Compose's painterResource.
package unnamed;

public final class PainterLoader {
    public static IconPainter painterResource(int resId, UiComposer c) { return new IconPainter(resId); }
}
