// Stand-in for Compose's column measure policy: children stacked vertically with a gravity.
package unnamed;

public final class ColumnMeasurePolicy {
    public final int gravity;

    public ColumnMeasurePolicy(int gravity) { this.gravity = gravity; }
}
