// Stand-in for Compose's Text: a leaf node with text, colour and size.
package unnamed;

public final class TextComposable {
    public static void text(String text, UiComposer c) {
        text(text, null, AppColors.TEXT, 0, 0, null, 0, 0, true, 0, 0, ((ThemeValues) c.consume(AppTheme.LOCAL_THEME)).typography.body, c, 0, 0, 0);
    }

    /**
     * Only the text, modifier, colour and style font size are used; the other arguments are
     * ignored.
     */
    public static void text(String text, UiModifier mod, long color, long fontSize, long letterSpacing, Object decoration,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyleSpec style,
            UiComposer c, int flags, int flags1, int defaults) {
        UiNode n = ComposeHelpers.emit(c, null, mod == null ? ModifierRoot.INSTANCE : mod);
        n.text = text;
        n.color = color != 0 ? color : ((ThemeValues) c.consume(AppTheme.LOCAL_THEME)).colors.onSurface;
        n.textSize = style.fontSize;
        c.end(true);
    }
}
