// Stand-in for Material's ColorScheme: the colours the screen reads.
package unnamed;

public final class AppColorScheme {
    public final long primary, surface, onSurface;

    public AppColorScheme(long primary, long surface, long onSurface) {
        this.primary = primary;
        this.surface = surface;
        this.onSurface = onSurface;
    }
}
