/*
 * Robolectric tests of the media session as a controller sees it. They check which commands a
 * connection grants and what state is published into the controller's extras and custom layout.
 * They also cover the foreground notification with the intents behind its buttons, and the
 * image-format support and bitmap loaders set on the session. The controller counts its change
 * callbacks in changes, which lets a test detect a late publish. send always carries both a
 * minutes argument and a volume of 80, so each command reads only the one it needs.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;

import com.gartelor.sleepnoise.playback.PlaybackService;

import java.time.Duration;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public final class SessionTest {
    static final String ACTION_PREFIX = "com.gartelor.sleepnoise.";
    ServiceController<PlaybackService> sc;
    PlaybackService service;
    PlaybackSession session;
    int changes;
    ControllerInfo controller = new ControllerInfo("test", c -> changes++);

    @Before
    public void start() {
        sc = Robolectric.buildService(PlaybackService.class).create();
        service = sc.get();
        // The session is obtained through onGetSession, as the system would ask for it, then
        // connected.
        session = service.onGetSession(controller);
        session.connect(controller);
    }

    int send(ControllerInfo c, String action, int minutes) {
        Bundle args = new Bundle();
        args.putInt("minutes", minutes);
        args.putInt("volume", 80);
        return session.sendCustomCommand(c, new SessionCommand(ACTION_PREFIX + action, Bundle.EMPTY), args).get().resultCode;
    }

    static String[] labels(Notification n) {
        String[] s = new String[n.actions.length];
        for (int i = 0; i < s.length; i++) s[i] = n.actions[i].title.toString();
        return s;
    }

    @Test
    public void connectGrantsCustomCommandsAndRefusesOthers() {
        HashSet<SessionCommand> expected = new HashSet<>();
        for (String n : "SET_NOISE SET_TIMER SET_VOLUME EXTEND_TIMER NEXT_SOUND PREVIOUS_SOUND REFRESH_LABELS".split(" ")) {
            expected.add(new SessionCommand(ACTION_PREFIX + n, Bundle.EMPTY));
        }
        assertEquals(expected, new HashSet<>(controller.sessionCommands.commands));
        for (int i = 1; i <= 35; i++) {
            // Of player commands 1 to 35, all are granted except 4 to 15, 20 and 31.
            assertEquals("command " + i, !(i >= 4 && i <= 15 || i == 20 || i == 31), controller.playerCommands.flags.get(i));
        }
        assertEquals(2, controller.customLayout.size());
        // Not connected, so not granted: refused before the callback or the player sees it.
        ControllerInfo other = new ControllerInfo("other", c -> null);
        assertNotEquals(0, send(other, "SET_VOLUME", 0));
        // Neither the custom command nor the player command from the unconnected controller
        // changes volume or playback.
        session.sendPlayerCommand(other, 1);
        assertEquals(50, service.volume);
        assertFalse(service.player.isPlaying());
        // An action outside the granted set is refused with -4; SET_VOLUME from the connected
        // controller succeeds and takes the 80 carried by send.
        assertEquals(-4, send(controller, "STOP", 0));
        assertEquals(0, send(controller, "SET_VOLUME", 0));
        assertEquals(80, service.volume);
    }

    @Test
    public void publishesStateUntilTheSessionIsGone() throws Exception {
        assertEquals(0, send(controller, "SET_TIMER", 30));
        assertEquals("pink", controller.extras.getString("noise"));
        // SET_TIMER left the volume at its default 50 even though send carried 80.
        assertEquals(50, controller.extras.getInt("volume"));
        assertEquals(30, controller.extras.getInt("timer_minutes"));
        // The fake clock has not moved, so the remaining time is 30 × 60000 = 1800000 ms.
        assertEquals(1_800_000L, controller.extras.getLong("timer_remaining_ms"));
        // The third button, present while a timer runs, is the extension button.
        assertEquals("+10 min", ((CommandButton) controller.customLayout.get(2)).displayName);
        assertEquals(0, send(controller, "SET_TIMER", 0));
        assertEquals(2, controller.customLayout.size());
        // A publish posted from another thread finds the session released.
        int before = changes;
        // join makes sure the publish is posted before destroy; idle then runs it after release,
        // and the counter must not move.
        Thread t = new Thread(service::updateSessionState);
        t.start();
        t.join();
        sc.destroy();
        shadowOf(getMainLooper()).idle();
        assertEquals(before, changes);
    }

    @Test
    public void notificationFollowsPlaybackAndItsButtonsRunCommands() {
        session.sendPlayerCommand(controller, 1);
        Notification n = shadowOf(service).getLastForegroundNotification();
        // Playback starts the foreground notification with id 1001 on the "playback" channel,
        // titled with the current sound.
        assertEquals(1001, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("playback", n.getChannelId());
        assertEquals("Playback", service.getSystemService(NotificationManager.class).getNotificationChannel("playback").getName());
        assertEquals(com.gartelor.sleepnoise.R.drawable.ic_notification, n.getSmallIcon().getResId());
        assertEquals("Pink noise", n.extras.getString(Notification.EXTRA_TITLE));
        assertArrayEquals(new String[] {"Previous", "Pause", "Next"}, labels(n));
        send(controller, "SET_TIMER", 30);
        n = shadowOf(service).getLastForegroundNotification();
        // A running timer adds the extension button as a fourth action.
        assertArrayEquals(new String[] {"Previous", "Pause", "Next", "+10 min"}, labels(n));
        // Each saved intent is fed back through startCommand with a rising start id, as a button
        // press would arrive.
        sc.withIntent(shadowOf(n.actions[2].actionIntent).getSavedIntent()).startCommand(0, 1);
        assertEquals(NoiseType.BROWN, service.sound);
        assertEquals("Brown noise", shadowOf(service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE));
        sc.withIntent(shadowOf(n.actions[3].actionIntent).getSavedIntent()).startCommand(0, 2);
        // 30 minutes plus the 10-minute extension gives 40.
        assertEquals(40, service.timer.minutes);
        // Pause reaches the session as player command 1: fade out, pause, stop the service.
        sc.withIntent(shadowOf(n.actions[1].actionIntent).getSavedIntent()).startCommand(0, 3);
        assertTrue(service.stopping);
        // One second covers the fade-out, after which the service leaves the foreground, stops
        // itself and removes its notifications.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(service.exoPlayer.isPlaying());
        assertTrue(shadowOf(service).isForegroundStopped() && shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(service.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    }

    @Test
    public void imageFormatSupportAndBitmapLoaders() {
        String[] level4 = {"image/jpeg", "image/png", "image/webp", "image/bmp", "image/heic", "image/heif", "image/avif"};
        // Each listed image type reports level 4, GIF reports 1, and a non-image or null type
        // reports 0.
        for (String mime : level4) assertEquals(mime, 4, support(mime));
        assertEquals(1, support("image/gif"));
        assertEquals(0, support("audio/mpeg"));
        assertEquals(0, support(null));
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 33);
        int below34 = support("image/avif");
        // SDK_INT is put back before asserting, so a failure cannot leave 33 behind; below API 34,
        // AVIF drops to 1.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        assertEquals(1, below34);
        // The session's loader wraps a caching loader: a 1024 bitmap size outside, a 2047 maximum
        // dimension inside.
        ImageLoaderConfig wrapped = ((WrappedImageLoader) session.imageLoader).config;
        assertEquals(1024, wrapped.bitmapSize);
        assertEquals(2047, ((CachingImageLoader) wrapped.loader).config.maxDimension);
    }

    /**
     * Builds a format with only the sample MIME type set and asks the callback's static check for
     * its support level.
     */
    static int support(String mime) {
        FormatBuilder b = new FormatBuilder();
        b.sampleMimeType = mime;
        return PlaybackSessionCallback.getFormatSupport(new TrackFormat(b));
    }
}
