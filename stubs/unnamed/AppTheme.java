// Stand-in for MaterialTheme: provides the theme to the rest of the composition.
package unnamed;

public final class AppTheme {
    public static final Object LOCAL_THEME = new Object();

    public static void apply(AppColorScheme colors, ThemeDefaults defaults, ShapeSet shapes, TypographySet typography, UiComposer c, int flags) {
        c.provide(LOCAL_THEME, new ThemeValues(colors, typography));
    }
}
