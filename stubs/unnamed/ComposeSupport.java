// Stand-in for Compose's stringResource and a volume ring: a node with its level, label and centre content.
package unnamed;

import android.view.Gravity;

public final class ComposeSupport {
    public static String stringResource(int id, UiComposer c) { return c.context.getString(id); }

    public static void volumeControl(float level, OneArgFunction onChange, String label, float start, float sweep,
            ComposableContent centre, UiComposer c, int flags) {
        UiNode n = ComposeHelpers.emit(c, new ColumnMeasurePolicy(Gravity.CENTER_HORIZONTAL), ModifierRoot.INSTANCE);
        n.level = level;
        n.onLevel = onChange;
        n.label = label;
        centre.invoke(c, 0);
        c.end(true);
    }
}
