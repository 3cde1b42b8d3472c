// Stand-in for Material's theme as its composition local holds it.
package unnamed;

public final class ThemeValues {
    public final AppColorScheme colors;
    public final TypographySet typography;

    public ThemeValues(AppColorScheme colors, TypographySet typography) {
        this.colors = colors;
        this.typography = typography;
    }
}
