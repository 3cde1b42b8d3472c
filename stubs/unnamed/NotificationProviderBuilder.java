// Stand-in for media3's DefaultMediaNotificationProvider.Builder.
package unnamed;

import android.content.Context;

public final class NotificationProviderBuilder {

    public final Context context;
    /**
     * Null until set, while media3's builder starts with a default channel id.
     */
    public String channelId;
    public int channelNameRes;
    public NotificationIcon iconProvider;
    public boolean built;

    public NotificationProviderBuilder(Context context, int kind) {
        this.context = context;
    }
}
