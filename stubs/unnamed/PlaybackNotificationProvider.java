// Stand-in for media3's DefaultMediaNotificationProvider: the playback notification with the layout's buttons.
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;

public final class PlaybackNotificationProvider {

    public static final int NOTIFICATION_ID = 1001;

    public final Context context;
    public final String channelId;
    public final int icon;

    public PlaybackNotificationProvider(NotificationProviderBuilder builder) {
        this.context = builder.context;
        this.channelId = builder.channelId;
        this.icon = builder.iconProvider.icon;
        new NotificationManagerWrapper(context).manager.createNotificationChannel(
                new NotificationChannel(channelId, context.getString(builder.channelNameRes), NotificationManager.IMPORTANCE_LOW));
    }

    // Each button's intent goes to the service with the button's custom action and extras.
    public Notification build(PlaybackSession session, FixedList layout) {
        Notification.Builder notification = new Notification.Builder(context, channelId)
                .setSmallIcon(icon)
                .setContentTitle(session.getPlayer().getTitle());
        for (Object item : layout) {
            SessionCommand command = ((CommandButton) item).sessionCommand;
            Intent intent = new Intent(context, context.getClass()).setAction(command.customAction).putExtras(command.customExtras);
            PendingIntent pending = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            notification.addAction(new Notification.Action.Builder(Icon.createWithResource(context, icon), ((CommandButton) item).displayName, pending).build());
        }
        return notification.build();
    }
}
