/*
 * Robolectric tests that create the PlaybackService, connect one controller to its media session,
 * and drive it the way a client would. Custom commands go through send, play/pause goes through
 * toggle, and timed effects run by advancing the main looper's fake clock with idle. Assertions
 * then read the service, its player, its shared preferences, the system-service shadows, and the
 * extras and layout the session pushed to the controller. start runs before every test, so each
 * test begins with a fresh service whose controller is already connected. Anything posted or faded
 * over time needs an idle call before it can be asserted.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;

import com.gartelor.sleepnoise.playback.PlaybackService;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public final class PlaybackServiceTest {
    ServiceController<PlaybackService> sc;
    PlaybackService service;
    PlaybackSession session;
    ControllerInfo controller = new ControllerInfo("test", c -> null);

    @Before
    public void start() {
        sc = Robolectric.buildService(PlaybackService.class).create();
        service = sc.get();
        session = service.mediaSession;
        // Connecting is what grants the custom commands; a controller that never connects has its
        // commands refused.
        session.connect(controller);
    }

    /**
     * Only an Integer or a String value is put under key, so passing null sends empty arguments,
     * letting SET_VOLUME or EXTEND_TIMER run without a value. The action gets the app prefix,
     * get() waits on the returned future, and the result code comes back, 0 for an accepted
     * command.
     */
    int send(String action, String key, Object value) {
        Bundle args = new Bundle();
        if (value instanceof Integer) args.putInt(key, (Integer) value);
        if (value instanceof String) args.putString(key, (String) value);
        return session.sendCustomCommand(controller, new SessionCommand("com.gartelor.sleepnoise." + action, Bundle.EMPTY), args).get().resultCode;
    }

    /**
     * Player command 1 acts as play/pause here: the first call starts playback with a fade-in, and
     * the next one fades out and stops the service, as the tests below show.
     */
    void toggle() {
        session.sendPlayerCommand(controller, 1);
    }

    /**
     * Advances the fake clock by ms and runs every main-looper task due by then; idle(0) runs only
     * work already due, such as a delivered broadcast.
     */
    static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    int filter() {
        return service.getSystemService(NotificationManager.class).getCurrentInterruptionFilter();
    }

    @Test
    public void startBuildsPlayerAndSession() {
        // The service's preferences are the same instance the application's generated component
        // provides.
        assertSame(((SingletonComponentImpl) ((ComponentProvider) service.getApplication()).generatedComponent()).preferencesProvider.get(), service.preferences);
        assertNotNull(service.doNotDisturb);
        assertNotEquals(service.noise.generators.first.next(), service.noise.generators.second.next(), 0f);
        assertEquals(1, service.exoPlayer.repeatMode);
        assertEquals(1, service.exoPlayer.getTimeline().getItemCount());
        assertEquals(0.25f, service.exoPlayer.volume, 0f);
        assertTrue(PlaybackSession.SESSIONS.containsValue(session));
        // Connecting already published the default sound into the controller's extras, before any
        // command.
        assertEquals("pink", controller.extras.getString("noise"));
    }

    /**
     * Energy of the first differences over total energy, from 100000 samples with seed 9. For
     * uncorrelated samples E[(x - prev)^2] = 2 E[x^2], so white noise gives about 2. Noise
     * weighted toward low frequencies has correlated neighbours and a smaller ratio; noise
     * weighted toward high ones has a larger ratio. prev is taken before the loop so each of the
     * 100000 samples has a predecessor.
     */
    static double highToAll(NoiseType type) {
        NoiseGenerator g = SharedUtils.createGenerator(type, 9);
        double all = 0, high = 0;
        float prev = g.next();
        for (int i = 0; i < 100000; i++) {
            float x = g.next();
            all += x * x;
            high += (x - prev) * (x - prev);
            prev = x;
        }
        return high / all;
    }

    @Test
    public void noiseIsSeededAndTiltedByType() {
        assertEquals(5, NoiseType.values().length);
        assertEquals(NoiseType.PINK, NoiseType.DEFAULT);
        assertEquals(NoiseType.VIOLET, NoiseType.Companion.fromId("violet"));
        // The same type and seed give the same first sample, so the generators are deterministic.
        assertEquals(SharedUtils.createGenerator(NoiseType.BLUE, 3).next(), SharedUtils.createGenerator(NoiseType.BLUE, 3).next(), 0f);
        // Flat noise has half its power in the first difference; tilt moves that share.
        assertEquals(2.0, highToAll(NoiseType.WHITE), 0.05);
        NoiseType[] order = {NoiseType.BROWN, NoiseType.PINK, NoiseType.WHITE, NoiseType.BLUE, NoiseType.VIOLET};
        // Each type's ratio must exceed the one before it in the order brown, pink, white, blue,
        // violet; the failure message names the later type's id.
        for (int i = 1; i < order.length; i++) assertTrue(order[i].id, highToAll(order[i - 1]) < highToAll(order[i]));
    }

    @Test
    public void engineWritesPcmAtPlayerVolumeWhilePlaying() {
        List<Float> peaks = new ArrayList<>();
        // Each write to the AudioTrack is read as native-order floats and reduced to its peak
        // absolute sample, giving one entry per write.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> {
            FloatBuffer pcm = ByteBuffer.wrap(data).order(ByteOrder.nativeOrder()).asFloatBuffer();
            float peak = 0;
            while (pcm.hasRemaining()) peak = Math.max(peak, Math.abs(pcm.get()));
            peaks.add(peak);
        });
        toggle();
        idle(100);
        assertEquals(0f, peaks.get(0), 0f); // the fade starts silent
        // By the fifth write the fade has lifted the level above zero.
        assertTrue(peaks.get(4) > 0f);
        service.exoPlayer.setPlayWhenReady(false);
        int written = peaks.size();
        idle(100);
        // With playWhenReady false, no buffer is written during a further 100 ms.
        assertEquals(written, peaks.size());
        service.exoPlayer.stop();
        assertNull(service.exoPlayer.track);
    }

    @Test
    public void playFadesInAndSecondPressFadesOutAndStops() {
        // The sources are emptied first, so the toggle has to rebuild the one-item timeline.
        service.exoPlayer.setSourcesInternal(Collections.emptyList(), -1, 0, true);
        toggle();
        assertEquals(1, service.exoPlayer.getTimeline().getItemCount());
        idle(700);
        // At 700 ms the fade is partway; by 1600 ms it is at full level, so the fade-in ends
        // between those two times.
        assertTrue(service.player.fadeLevel > 0f && service.player.fadeLevel < 1f);
        idle(900);
        assertEquals(1f, service.player.fadeLevel, 0f);
        toggle();
        // The second toggle only starts the fade-out: the service is marked stopping but still
        // plays.
        assertTrue(service.stopping);
        send("NEXT_SOUND", "", null); // its pause is not the stop
        assertFalse(shadowOf(service).isStoppedBySelf());
        idle(500);
        // 500 ms later the fade-out is done: playback is paused, the stopping flag is cleared, and
        // the service has stopped itself.
        assertFalse(service.exoPlayer.isPlaying() || service.stopping);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void soundCommandsSwitchWrapAndPersist() {
        toggle();
        // Switching noise while playing is accepted and does not pause; the new type goes to the
        // second generator, and the title follows.
        assertEquals(0, send("SET_NOISE", "noise", "white"));
        assertTrue(service.exoPlayer.isPlaying());
        assertEquals(NoiseType.WHITE, service.noise.generators.second.type);
        assertEquals("White noise", service.player.getTitle());
        send("PREVIOUS_SOUND", "", null);
        // Stepping back from white gives violet, and stepping forward again gives white, which is
        // both published to the controller and saved under "sound".
        assertEquals(NoiseType.VIOLET, service.sound);
        send("NEXT_SOUND", "", null);
        assertEquals("white", controller.extras.getString("noise"));
        assertEquals("white", service.preferences.store.prefs.getString("sound", null));
    }

    @Test
    public void volumeIsClampedKeptAndPersisted() {
        // 150 is clamped to 100; the next command carries no volume and leaves 100 in place.
        send("SET_VOLUME", "volume", 150);
        send("SET_VOLUME", "", null);
        assertEquals(100, service.volume);
        // Ducking changes the player's level but not the stored volume, which stays 100.
        service.player.setDuckLevel(0.5f);
        assertEquals(0.25f, service.exoPlayer.volume, 0f);
        assertEquals(100, service.preferences.store.prefs.getInt("volume", 0));
    }

    @Test
    public void labelsAreRefreshedAndUnknownActionsRefused() {
        // A stale title is planted so each refresh path has to rewrite it from the current sound.
        service.exoPlayer.replaceMediaItem(0, "old");
        send("REFRESH_LABELS", "", null);
        assertEquals("Pink noise", service.exoPlayer.getTitle());
        service.exoPlayer.replaceMediaItem(0, "old");
        service.onConfigurationChanged(new Configuration());
        assertEquals("Pink noise", service.exoPlayer.getTitle());
        // An action without the app's prefix, called straight on the callback, is answered with
        // result code -6.
        assertEquals(-6, session.callback.onCustomCommand(session, controller, new SessionCommand("x", Bundle.EMPTY), Bundle.EMPTY).get().resultCode);
    }

    @Test
    public void taskRemovalKeepsPlayingServiceAndDestroyReleases() {
        toggle();
        // While playing, removing the task leaves the service running; once paused, the same call
        // makes it stop itself.
        service.onTaskRemoved(null);
        assertFalse(shadowOf(service).isStoppedBySelf());
        service.exoPlayer.setPlayWhenReady(false);
        service.onTaskRemoved(null);
        assertTrue(shadowOf(service).isStoppedBySelf());
        // Destroying releases the session, removes it from the session registry, stops playback
        // and detaches every player listener.
        sc.destroy();
        assertTrue(session.impl.released);
        assertFalse(PlaybackSession.SESSIONS.containsValue(session) || service.exoPlayer.isPlaying());
        assertTrue(service.exoPlayer.listeners.isEmpty());
    }

    @Test
    public void unpluggedHeadphonesAndLostFocusPauseAndReleaseFocusAndWakeLock() {
        toggle();
        ShadowAudioManager audio = shadowOf(service.getSystemService(AudioManager.class));
        // Playing requested focus gain for media usage and took a wake lock; both are checked
        // again after each interruption.
        AudioFocusRequest focus = audio.getLastAudioFocusRequest().audioFocusRequest;
        assertEquals(AudioManager.AUDIOFOCUS_GAIN, focus.getFocusGain());
        assertEquals(AudioAttributes.USAGE_MEDIA, focus.getAudioAttributes().getUsage());
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(wakeLock.isHeld());
        service.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        // idle(0) delivers the noisy-audio broadcast, which pauses, abandons that same focus
        // request and releases the wake lock.
        idle(0);
        assertFalse(service.exoPlayer.isPlaying());
        assertSame(focus, audio.getLastAbandonedAudioFocusRequest());
        assertFalse(wakeLock.isHeld());
        // The notification with id 1001 now offers Play as its second action, reflecting the
        // pause.
        Notification shown = shadowOf(service.getSystemService(NotificationManager.class)).getNotification(1001);
        assertEquals("Play", shown.actions[1].title.toString());
        toggle();
        assertTrue(service.exoPlayer.isPlaying() && wakeLock.isHeld());
        // The new request's focus listener is called directly with a loss, which pauses and drops
        // the wake lock as the broadcast did.
        audio.getLastAudioFocusRequest().audioFocusRequest.getOnAudioFocusChangeListener().onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(service.exoPlayer.isPlaying() || wakeLock.isHeld());
    }

    @Test
    public void setTimerStartsOrClearsCountdown() {
        send("SET_TIMER", "minutes", 45);
        // 45 × 60000 = 2700000 ms past the current elapsed time, since the fake clock has not
        // moved; 45 is also saved under timer_minutes.
        assertEquals(SystemClock.elapsedRealtime() + 2_700_000L, (long) service.timer.endAtMs);
        assertTrue(service.pendingJob.isActive());
        // An active timer adds a third button to the custom layout; clearing it returns to two.
        assertEquals(3, controller.customLayout.size());
        assertEquals(45, service.preferences.store.prefs.getInt("timer_minutes", 0));
        // A negative minute count clears the timer and cancels its pending job.
        send("SET_TIMER", "minutes", -5);
        assertFalse(service.timer.isActive() || service.pendingJob.isActive());
        assertEquals(2, controller.customLayout.size());
    }

    @Test
    public void countdownDucksLastMinuteThenStops() {
        toggle();
        send("SET_TIMER", "minutes", 1);
        // With a one-minute timer, 30.5 s falls in the last minute, so the duck volume is already
        // 0.25.
        idle(30_500);
        assertEquals(0.25f, service.player.duckVolume, 0f);
        // At 60.5 s the countdown has run out: playback is paused, the timer is inactive and the
        // service has stopped.
        idle(30_000);
        assertFalse(service.exoPlayer.isPlaying() || service.timer.isActive());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void extendMovesEndOrStoredRemainingAndPlays() {
        send("SET_TIMER", "minutes", 1);
        long end = service.timer.endAtMs;
        // With no minutes given, the extension is 10 minutes: 1 becomes 11, and the end moves by
        // 600000 ms. Extending also starts playback.
        send("EXTEND_TIMER", "", null);
        assertEquals(11, service.timer.minutes);
        assertEquals(end + 600_000L, (long) service.timer.endAtMs);
        assertTrue(service.exoPlayer.isPlaying());
        // With 5000 ms stored as remaining, an explicit 2 minutes adds 120000 ms, giving 125000.
        service.timer.remainingMs = 5_000L;
        send("EXTEND_TIMER", "minutes", 2);
        assertEquals(125_000L, (long) service.timer.remainingMs);
    }

    @Test
    public void doNotDisturbFollowsPlaybackWhenGranted() {
        // Without policy access, applying Do Not Disturb leaves it inactive.
        service.applyDoNotDisturb();
        assertFalse(service.doNotDisturb.active);
        shadowOf(service.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(true);
        toggle();
        send("NEXT_SOUND", "", null);
        // Once access is granted, playback sets interruption filter 2, and a sound change during
        // play keeps it.
        assertEquals(2, filter());
        toggle();
        // 500 ms covers the fade-out, after which the filter is back at 1.
        idle(500);
        assertEquals(1, filter()); // API 35 saves no filter
        assertFalse(service.doNotDisturb.active);
        // On a simulated API 34, a saved filter of 4 is put back by restoreDoNotDisturb; SDK_INT
        // returns to 35 before the assertion.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 34);
        service.doNotDisturb.store.setInterruptionFilter(4);
        service.applyDoNotDisturb();
        service.restoreDoNotDisturb();
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        assertEquals(4, filter());
    }

    @Test
    public void settingsSurviveServiceRestart() {
        send("SET_VOLUME", "volume", 80);
        send("SET_NOISE", "noise", "blue");
        service.preferences.store.prefs.edit().putBoolean("dnd_enabled", false).commit();
        // The running service sees a direct write to its preferences at once, before any restart.
        assertFalse(service.doNotDisturbEnabled);
        sc.destroy();
        // A second service instance reads back the volume, sound and Do Not Disturb setting the
        // first one stored.
        PlaybackService second = Robolectric.buildService(PlaybackService.class).create().get();
        assertEquals(80, second.volume);
        assertEquals(NoiseType.BLUE, second.sound);
        assertFalse(second.doNotDisturbEnabled);
    }

    @Test
    public void flagSetterNotifiesOnlyOnChange() {
        List<Object> events = new ArrayList<>();
        service.exoPlayer.listeners.add((TwoArgFunction) (event, payload) -> events.add(event));
        new FlagSetter(new PlayerOwner(service.player), true).run();
        new FlagSetter(new PlayerOwner(service.player), true).run();
        assertTrue(service.exoPlayer.featureEnabled);
        // Two runs with the same value set the flag and notify once, with event 23; the second run
        // changes nothing and sends nothing.
        assertEquals(List.of(23), events);
    }
}
