// Stand-in for Compose's Arrangement.Top/Start as gravities.
package unnamed;

import android.view.Gravity;

public final class Arrangements {
    public static final int COLUMN_ARRANGEMENT = Gravity.TOP;
    public static final int ROW_ARRANGEMENT = Gravity.START;
}
