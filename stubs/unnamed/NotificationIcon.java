// Stand-in for media3's notification small-icon provider: the app's notification icon.
package unnamed;

import com.gartelor.sleepnoise.R;

public final class NotificationIcon {

    public final int icon = R.drawable.ic_notification;

    public NotificationIcon(int kind) {
    }
}
