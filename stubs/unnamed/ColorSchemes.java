// Stand-in for Material's lightColorScheme.
package unnamed;

public final class ColorSchemes {
    public static final ColorSchemeDefaults DEFAULTS = new ColorSchemeDefaults();

    public static AppColorScheme create(long primary, long secondary, long tertiary, long error, int defaults) {
        // Drops secondary, tertiary and error, which lightColorScheme keeps.
        return new AppColorScheme(primary, DEFAULTS.surface, DEFAULTS.onSurface);
    }
}
