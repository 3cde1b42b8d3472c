// Stand-in for media3's MediaSessionService: hosts the session and posts its notification while it plays.
package androidx.media3.session;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.Arrays;

import unnamed.ControllerInfo;
import unnamed.FixedList;
import unnamed.NotificationManagerWrapper;
import unnamed.PlaybackNotificationProvider;
import unnamed.PlaybackSession;
import unnamed.SessionCommand;

public abstract class MediaSessionService extends Service {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public PlaybackNotificationProvider notificationProvider;
    public ControllerInfo notificationController;
    private FixedList shownLayout;

    public abstract PlaybackSession onGetSession(ControllerInfo controller);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    // Called as a session on this service is built: the notification follows the player's playing
    // state and, through the service's own controller, each newly published layout.
    public void addSession(PlaybackSession session) {
        notificationController = new ControllerInfo(getPackageName(), c -> {
            if (notificationController.customLayout != shownLayout) {
                updateNotification();
            }
            return null;
        });
        session.connect(notificationController);
        session.getPlayer().addListener(playing -> updateNotification());
    }

    // A notification button's intent: the media button is play/pause (player command 1, as the
    // screen's ring sends it); any other action is the custom command, its extras the arguments.
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PlaybackSession session = onGetSession(notificationController);
        if (session == null || intent == null || intent.getAction() == null) {
            return START_STICKY;
        }
        if (Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            session.sendPlayerCommand(notificationController, 1);
        } else {
            session.sendCustomCommand(notificationController, new SessionCommand(intent.getAction(), Bundle.EMPTY), intent.getExtras());
        }
        return START_STICKY;
    }

    // While playing it is the foreground notification; a pause that leaves it shown turns its centre
    // button to Play. Removing it on stop is the service's own stopPlayback.
    void updateNotification() {
        PlaybackSession session = onGetSession(notificationController);
        if (session == null || notificationProvider == null) {
            return;
        }
        boolean playing = session.getPlayer().isPlaying();
        NotificationManager manager = new NotificationManagerWrapper(this).manager;
        if (playing || Arrays.stream(manager.getActiveNotifications()).anyMatch(n -> n.getId() == PlaybackNotificationProvider.NOTIFICATION_ID)) {
            shownLayout = notificationController.customLayout;
            Notification notification = notificationProvider.build(session, shownLayout);
            if (playing) {
                startForeground(PlaybackNotificationProvider.NOTIFICATION_ID, notification);
            } else {
                manager.notify(PlaybackNotificationProvider.NOTIFICATION_ID, notification);
            }
        }
    }
}
