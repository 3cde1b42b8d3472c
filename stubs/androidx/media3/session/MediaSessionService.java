// Stand-in for media3's MediaSessionService: hosts the session and posts its notification while it plays.
package androidx.media3.session;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import unnamed.ControllerInfo;
import unnamed.FixedList;
import unnamed.PlaybackNotificationProvider;
import unnamed.PlaybackSession;
import unnamed.SessionCommand;

public abstract class MediaSessionService extends Service {

    public final Handler j = new Handler(Looper.getMainLooper());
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

    // A notification button's intent: its action is the custom command, its extras the arguments.
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PlaybackSession session = onGetSession(notificationController);
        if (session != null && intent != null && intent.getAction() != null) {
            session.sendCustomCommand(notificationController, new SessionCommand(intent.getAction(), Bundle.EMPTY), intent.getExtras());
        }
        return START_STICKY;
    }

    void updateNotification() {
        PlaybackSession session = onGetSession(notificationController);
        // Removing it on stop is the service's own stopPlayback.
        if (session != null && notificationProvider != null && session.getPlayer().isPlaying()) {
            shownLayout = notificationController.customLayout;
            startForeground(PlaybackNotificationProvider.NOTIFICATION_ID, notificationProvider.build(session, notificationController.customLayout));
        }
    }
}
