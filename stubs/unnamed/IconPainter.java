// Stand-in for Compose's Painter: a drawable resource.
package unnamed;

public final class IconPainter {
    public final int resId;

    public IconPainter(int resId) { this.resId = resId; }
}
