// Stand-in for Compose's rowMeasurePolicy.
package unnamed;

public final class RowLayouts {
    public static RowMeasurePolicy measurePolicy(int arrangement, VerticalAlignment alignment, UiComposer c, int flags) {
        return new RowMeasurePolicy(arrangement | alignment.gravity);
    }
}
