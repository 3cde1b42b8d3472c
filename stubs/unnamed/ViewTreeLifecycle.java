// Stand-in for androidx ViewTreeLifecycleOwner: the nearest tagged owner.
package unnamed;

import android.view.View;
import com.gartelor.sleepnoise.R;

public final class ViewTreeLifecycle {
    public static Object get(View view) {
        return find(view, R.id.view_tree_lifecycle_owner);
    }

    static Object find(View view, int key) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            Object owner = ((View) v).getTag(key);
            if (owner != null) {
                return owner;
            }
        }
        return null;
    }
}
