// Stand-in for Compose's row measure policy: children side by side with a gravity.
package unnamed;

public final class RowMeasurePolicy {
    public final int gravity;

    public RowMeasurePolicy(int gravity) { this.gravity = gravity; }
}
