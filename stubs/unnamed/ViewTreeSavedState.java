// Stand-in for androidx ViewTreeSavedStateRegistryOwner.
package unnamed;

import android.view.View;
import com.gartelor.sleepnoise.R;

public final class ViewTreeSavedState {
    public static Object get(View view) {
        return ViewTreeLifecycle.find(view, R.id.view_tree_saved_state_registry_owner);
    }
}
