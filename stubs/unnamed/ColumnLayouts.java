// Stand-in for Compose's columnMeasurePolicy.
package unnamed;

/**
 * Unlike Compose's columnMeasurePolicy, this ignores the composer and remembers nothing, so each
 * call builds a new policy.
 */
public final class ColumnLayouts {
    public static ColumnMeasurePolicy measurePolicy(int arrangement, int alignment, UiComposer c, int flags) {
        return new ColumnMeasurePolicy(arrangement | alignment);
    }
}
