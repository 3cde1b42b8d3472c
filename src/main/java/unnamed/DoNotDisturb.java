/*
 * Wraps the system NotificationManager in a StateStore and keeps an active flag that starts false.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

public final class DoNotDisturb {
    public final StateStore store;
    public boolean active;

    public DoNotDisturb(Context context) {
        this.store = new StateStore(context.getSystemService(NotificationManager.class));
    }
}
