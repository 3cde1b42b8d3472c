// Stand-in for Material's Typography: bits of the mask mark styles left at their defaults.
package unnamed;

public final class TypographySet {
    public final TextStyleSpec body;

    public TypographySet(TextStyleSpec display, TextStyleSpec headline, TextStyleSpec title, TextStyleSpec body,
            TextStyleSpec label, TextStyleSpec caption, int defaults) {
        this.body = (defaults & 8) != 0 ? new TextStyleSpec(16) : body;
    }
}
