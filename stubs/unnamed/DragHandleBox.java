// Stand-in for Compose's Box holding a sheet's drag handle.
package unnamed;

import android.view.Gravity;

public final class DragHandleBox {
    public static void layout(UiModifier mod, TwoArgFunction content, UiComposer c, int flags) {
        ComposeHelpers.emit(c, new ColumnMeasurePolicy(Gravity.CENTER_HORIZONTAL), mod);
        content.invoke(c, 0);
        c.end(true);
    }
}
