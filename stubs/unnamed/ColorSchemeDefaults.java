// Stand-in for Material's light colour tokens used when a scheme leaves a colour out.
package unnamed;

public final class ColorSchemeDefaults {
    public final long surface = 0xFFFEF7FFL;
    public final long onSurface = 0xFF1D1B20L;
}
