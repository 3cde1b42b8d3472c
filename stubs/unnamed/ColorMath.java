// Stand-in for Compose's Color(red, green, blue): opaque ARGB.
package unnamed;

public final class ColorMath {
    public static long rgb(int r, int g, int b) { return 0xFF000000L | r << 16 | g << 8 | b; }
}
