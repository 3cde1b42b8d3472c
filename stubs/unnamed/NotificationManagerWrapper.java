// Stand-in for androidx's NotificationManagerCompat: the system notification manager.
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationManagerWrapper {

    public final NotificationManager manager;

    public NotificationManagerWrapper(Context context) {
        this.manager = context.getSystemService(NotificationManager.class);
    }
}
