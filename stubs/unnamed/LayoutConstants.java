// Stand-in for Compose's ComposeUiNode setters and alignments.
package unnamed;

import android.view.Gravity;

public final class LayoutConstants {
    public static final NodeUpdater SET_MODIFIER = (n, v) -> n.modifier = (UiModifier) v;
    public static final NodeUpdater SET_COMPOSITE_KEY = (n, v) -> n.keyHash = (Integer) v;
    public static final NodeUpdater SET_LOCALS = (n, v) -> n.locals = (LocalMap) v;
    public static final NodeUpdater SET_MEASURE_POLICY = (n, v) -> n.policy = v;
    public static final int COLUMN_ALIGNMENT = Gravity.START;
    public static final VerticalAlignment ROW_ALIGNMENT = new VerticalAlignment(Gravity.CENTER_VERTICAL);
}
