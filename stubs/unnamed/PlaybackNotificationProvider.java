// Stand-in for media3's DefaultMediaNotificationProvider: the playback notification with play/pause and the layout's buttons.
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;

import com.gartelor.sleepnoise.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class PlaybackNotificationProvider {

    public static final int NOTIFICATION_ID = 1001;

    public final Context context;
    public final String channelId;
    public final int icon;

    public PlaybackNotificationProvider(NotificationProviderBuilder builder) {
        this.context = builder.context;
        this.channelId = builder.channelId;
        this.icon = builder.iconProvider.icon;
        // The channel is created as soon as the provider is built; media3's provider creates it
        // lazily when it first builds a notification.
        new NotificationManagerWrapper(context).manager.createNotificationChannel(
                new NotificationChannel(channelId, context.getString(builder.channelNameRes), NotificationManager.IMPORTANCE_LOW));
    }

    // Buttons go by their slots (1 centre, 2 back, 3 forward, 4 and 5 secondary, 6 overflow): back,
    // then the session's play/pause in the centre, then forward and the rest. Play/pause is a media
    // button intent; every other button's intent carries its custom action and extras.
    public Notification build(PlaybackSession session, FixedList layout) {
        // No media style or session token is set on the notification, unlike media3's provider,
        // which uses a media style.
        Notification.Builder notification = new Notification.Builder(context, channelId)
                .setSmallIcon(icon)
                .setContentTitle(session.getPlayer().getTitle());
        boolean playing = session.getPlayer().isPlaying();
        List<CommandButton> buttons = new ArrayList<>();
        for (Object item : layout) {
            buttons.add((CommandButton) item);
        }
        buttons.add(new CommandButton(null, context.getString(playing ? R.string.notification_pause : R.string.notification_play), 1));
        buttons.sort(Comparator.comparingInt(button -> button.slot == 2 ? 0 : button.slot));
        for (CommandButton button : buttons) {
            SessionCommand command = button.sessionCommand;
            Intent intent = new Intent(context, context.getClass());
            int buttonIcon = icon;
            if (command == null) {
                intent.setAction(Intent.ACTION_MEDIA_BUTTON);
                buttonIcon = playing ? R.drawable.ic_pause : R.drawable.ic_play;
            } else {
                intent.setAction(command.customAction).putExtras(command.customExtras);
            }
            PendingIntent pending = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            notification.addAction(new Notification.Action.Builder(Icon.createWithResource(context, buttonIcon), button.displayName, pending).build());
        }
        return notification.build();
    }
}
