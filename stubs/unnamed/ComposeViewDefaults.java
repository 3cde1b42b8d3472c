// Stand-in for activity-compose's default content layout parameters.
package unnamed;

import android.view.ViewGroup;

public final class ComposeViewDefaults {
    public static final ViewGroup.LayoutParams defaultLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
}
