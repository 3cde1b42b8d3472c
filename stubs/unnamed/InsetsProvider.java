// Stand-in for Compose's WindowInsets: the bottom inset in pixels for a view.
package unnamed;

import android.view.View;

public interface InsetsProvider {
    int bottom(View view);
}
