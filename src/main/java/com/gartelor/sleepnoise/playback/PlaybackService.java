/*
 * Runs noise playback as a media session service. onCreate builds a two-channel noise synth, a
 * player engine fed by it, a volume-fading wrapper, and a media session whose callback and
 * notification provider expose that wrapper to controllers. Sound, volume and sleep-timer state
 * live in fields and are published to the session by updateSessionState after creation,
 * configuration changes, sound switches and stopping. setSound swaps the engine's source while
 * keeping its play state, stopPlayback tears playback down and stops the service, and the Do Not
 * Disturb helpers save and restore the interruption filter. inject must run first, since
 * preferences and the DND helper come from it.
 */
package com.gartelor.sleepnoise.playback;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import androidx.media3.session.MediaSessionService;

import com.gartelor.sleepnoise.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.ArrayFixedList;
import unnamed.Asserts;
import unnamed.AudioAttrs;
import unnamed.BufferAllocator;
import unnamed.BufferLoadControl;
import unnamed.CachingImageLoader;
import unnamed.CancellableJob;
import unnamed.Checks;
import unnamed.ClockSupplier;
import unnamed.CommandButtonBuilder;
import unnamed.ComponentProvider;
import unnamed.CoreUtils;
import unnamed.SessionCommand;
import unnamed.DoNotDisturb;
import unnamed.Failure;
import unnamed.FixedList;
import unnamed.FixedListBuilder;
import unnamed.ForwardingPlayerBase;
import unnamed.HandlerUtils;
import unnamed.ImageLoader;
import unnamed.ImageLoaderConfig;
import unnamed.IoDispatchers;
import unnamed.Jobs;
import unnamed.Launcher;
import unnamed.LogTree;
import unnamed.MainDispatcherLoader;
import unnamed.NoiseGenerator;
import unnamed.NoiseMediaSource;
import unnamed.NoiseSynth;
import unnamed.NoiseType;
import unnamed.NotificationIcon;
import unnamed.NotificationManagerWrapper;
import unnamed.NotificationProviderBuilder;
import unnamed.PlaybackFadeCoroutine;
import unnamed.PlaybackNotificationProvider;
import unnamed.PlaybackSession;
import unnamed.PlaybackSessionCallback;
import unnamed.PlayerBuilder;
import unnamed.PlayerEngine;
import unnamed.PlayerEventListener;
import unnamed.PlayerApi;
import unnamed.PlayerIdentity;
import unnamed.PostedAction;
import unnamed.Scopes;
import unnamed.ServiceComponentHolder;
import unnamed.ServiceComponentImpl;
import unnamed.ServiceScope;
import unnamed.ServiceTask;
import unnamed.SessionBuilder;
import unnamed.SessionCallback;
import unnamed.ControllerInfo;
import unnamed.SessionImpl;
import unnamed.SharedUtils;
import unnamed.SingletonComponentImpl;
import unnamed.SleepTimer;
import unnamed.StateStore;
import unnamed.SupervisorJobImpl;
import unnamed.ValueSupplier;
import unnamed.VolumeFadePlayer;
import unnamed.WrappedImageLoader;

/**
 * Foreground media service built on MediaSessionService.
 * Hosts the player engine and the VolumeFadePlayer wrapping it, and
 * publishes playback state and custom commands through the media session.
 */
public final class PlaybackService extends MediaSessionService implements ComponentProvider {

    /**
     * Sleep-timer countdown job. startTimerCountdown replaces it, and stop and destroy cancel it.
     * It is null until a countdown is first launched.
     */
    public CancellableJob pendingJob;
    public boolean stopping;
    /**
     * True only while setSound replaces the engine's source.
     */
    public boolean switchingSound;
    /**
     * Volatile so that the double-checked locking in generatedComponent hands other threads a
     * fully built holder.
     */
    public volatile ServiceComponentHolder componentCache;
    public AppPreferences preferences;
    public DoNotDisturb doNotDisturb;
    public PlaybackSession mediaSession;
    /**
     * The raw engine. player wraps it, and the wrapper is what the session exposes.
     */
    public PlayerEngine exoPlayer;
    public VolumeFadePlayer player;
    public NoiseSynth noise;
    public final Object lock = new Object();
    public boolean injected = false;
    /**
     * Sleep-timer state. stopPlayback resets it field by field, and whether it is active decides
     * if buildCustomLayout adds the extend button.
     */
    public final SleepTimer timer = new SleepTimer(new ClockSupplier(3));
    public final ServiceScope scope;
    public final ServiceScope dndScope;
    public boolean doNotDisturbEnabled;
    public int volume;
    public NoiseType sound;
    /**
     * One instance, so the listener added in onCreate is the same one removed in onDestroy.
     */
    public final PlayerEventListener playerListener;

    public PlaybackService() {
        // scope runs playback and timer coroutines on the main dispatcher, and dndScope runs Do
        // Not Disturb tasks on IO. Supervisor jobs keep one failing child from cancelling its
        // siblings.
        SupervisorJobImpl job = Jobs.supervisorJob();
        scope = Scopes.scopeOf(CoreUtils.combineContext(job, MainDispatcherLoader.dispatcher.immediate));
        dndScope = Scopes.scopeOf(CoreUtils.combineContext(Jobs.supervisorJob(), IoDispatchers.io));
        doNotDisturbEnabled = true;
        // Default user volume, passed to the fading player in onCreate.
        volume = 50;
        sound = NoiseType.DEFAULT;
        playerListener = new PlayerEventListener(this);
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentCache == null) {
            synchronized (this.lock) {
                if (this.componentCache == null) {
                    this.componentCache = new ServiceComponentHolder(this);
                }
            }
        }
        return this.componentCache.generatedComponent();
    }

    @Override
    public final PlaybackSession onGetSession(ControllerInfo controllerInfo) {
        // Every controller gets the same session. This is null before onCreate assigns it and
        // after onDestroy.
        return this.mediaSession;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        configuration.getClass();
        super.onConfigurationChanged(configuration);
        // Replaces item 0 with one rebuilt from the current sound and this context, then
        // republishes state. It fails as uninitialized if onCreate has not built the engine.
        PlayerEngine engine = this.exoPlayer;
        if (engine == null) {
            Checks.throwUninitialized("exoPlayer");
            throw null;
        }
        engine.replaceMediaItem(0, SharedUtils.buildMediaItem(this.sound, this));
        this.updateSessionState();
    }

    @Override
    public final void onCreate() {
        // Runs first so that preferences and doNotDisturb exist. It also performs super.onCreate.
        this.inject();
        NoiseType noiseType = this.sound;
        NoiseSynth synth = new NoiseSynth(0);
        // The left and right generators get different fixed seeds, so the two channels are not
        // seeded alike.
        NoiseGenerator leftGenerator = SharedUtils.createGenerator(noiseType, 6840213491689717761L);
        NoiseGenerator rightGenerator = SharedUtils.createGenerator(noiseType, -205815762696635370L);
        synth.generators = new StateStore(leftGenerator, rightGenerator);
        synth.type = noiseType;
        synth.leftBuffer = new float[0];
        synth.rightBuffer = new float[0];
        this.noise = synth;
        PlayerBuilder builder = new PlayerBuilder(this);
        // Per-player buffer size keyed by the unset player name, handed to the load control.
        HashMap bufferSizes = new HashMap<>();
        bufferSizes.put(PlayerIdentity.UNSET.name, 144179200);
        // Validate the buffer durations passed to the load control below
        BufferLoadControl.assertGreaterOrEqual(200, 0, "bufferForPlaybackMs", "0");
        BufferLoadControl.assertGreaterOrEqual(500, 0, "bufferForPlaybackAfterRebufferMs", "0");
        BufferLoadControl.assertGreaterOrEqual(1000, 200, "minBufferMs", "bufferForPlaybackMs");
        BufferLoadControl.assertGreaterOrEqual(1000, 500, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
        BufferLoadControl.assertGreaterOrEqual(1500, 1000, "maxBufferMs", "minBufferMs");
        BufferLoadControl.assertGreaterOrEqual(0, 0, "backBufferDurationMs", "0");
        BufferAllocator allocator = new BufferAllocator(2, false);
        // Short buffers: 1000 ms minimum, 1500 ms maximum, and playback starting at 200 ms
        // buffered or 500 ms after a rebuffer. The checks above hold each start threshold at or
        // below the minimum, and the minimum at or below the maximum.
        BufferLoadControl loadControl = new BufferLoadControl(allocator, 1000, 1500, 1500, 200, 200, 500, 500, false, bufferSizes);
        // Each setter is guarded by checkState(!built), so configuring after built is set fails.
        // built is set just before the engine is constructed.
        Asserts.checkState(!builder.built);
        builder.loadControlSupplier = new ValueSupplier(2, loadControl);
        AudioAttrs audioAttrs = new AudioAttrs(2, 0, 1, 1, 0, false, true);
        Asserts.checkState(!builder.built);
        builder.audioAttributes = audioAttrs;
        builder.handleAudioFocus = true;
        Asserts.checkState(!builder.built);
        builder.handleAudioBecomingNoisy = true;
        Asserts.checkState(!builder.built);
        builder.wakeMode = 1;
        builder.wakeModeSet = true;
        Asserts.checkState(!builder.built);
        builder.built = true;
        PlayerEngine engine = new PlayerEngine(builder);
        engine.setRepeatMode(1);
        NoiseMediaSource dataSource = SharedUtils.buildMediaSource(noiseType, synth, this);
        engine.verifyThread();
        List sources = Collections.singletonList(dataSource);
        engine.verifyThread();
        engine.verifyThread();
        // Sets the single noise source and then prepares. setSound repeats this same sequence when
        // the sound changes.
        engine.setSourcesInternal(sources, -1, -9223372036854775807L, true);
        engine.prepare();
        this.exoPlayer = engine;
        ServiceScope serviceScope = this.scope;
        (this.player = new VolumeFadePlayer(engine, serviceScope)).setUserVolume(this.volume);
        this.player.addListener(this.playerListener);
        NotificationProviderBuilder providerBuilder = new NotificationProviderBuilder(this, 1);
        providerBuilder.channelId = "playback";
        providerBuilder.channelNameRes = R.string.notification_channel_name;
        providerBuilder.iconProvider = new NotificationIcon(22);
        Asserts.checkState(!providerBuilder.built);
        PlaybackNotificationProvider provider = new PlaybackNotificationProvider(providerBuilder);
        providerBuilder.built = true;
        PostedAction setProvider = new PostedAction(29, this, provider);
        // The notification provider is installed through the main handler, running at once when
        // already on that thread.
        HandlerUtils.postOrRun(this.mainHandler, setProvider);
        SessionBuilder sessionBuilder = new SessionBuilder(this, this.player);
        sessionBuilder.callback = new PlaybackSessionCallback(this);
        Asserts.checkState(!sessionBuilder.built);
        sessionBuilder.built = true;
        // With no loader supplied, a caching loader is created whose maximum dimension is twice
        // the bitmap size minus one: a size of 512 gives 1023. The result is then wrapped together
        // with the bitmap size.
        int bitmapSize = SessionImpl.maxBitmapSize.get();
        ImageLoader imageLoader = sessionBuilder.imageLoader;
        Context context = sessionBuilder.context;
        if (imageLoader == null) {
            ImageLoaderConfig config = new ImageLoaderConfig(context, 2);
            config.maxDimension = bitmapSize * 2 - 1;
            imageLoader = sessionBuilder.imageLoader = new CachingImageLoader(config);
        }
        ImageLoaderConfig wrapped = new ImageLoaderConfig(bitmapSize, 8, imageLoader);
        sessionBuilder.imageLoader = new WrappedImageLoader(7, wrapped);
        SessionCallback callback = sessionBuilder.callback;
        Bundle tokenExtras = sessionBuilder.tokenExtras;
        ImageLoader finalLoader = sessionBuilder.imageLoader;
        PlayerApi sessionPlayerApi = sessionBuilder.player;
        ArrayFixedList customLayout = sessionBuilder.customLayout;
        ArrayFixedList mediaButtons = sessionBuilder.mediaButtons;
        ArrayFixedList commandButtons = sessionBuilder.commandButtons;
        Bundle sessionExtras = sessionBuilder.sessionExtras;
        // The session gets the fading wrapper rather than the raw engine, so controller commands
        // pass through the fade layer.
        this.mediaSession = new PlaybackSession(context, sessionPlayerApi, customLayout, mediaButtons, commandButtons, callback, sessionExtras, tokenExtras, finalLoader);
        // Publishes the initial extras and button layout before the two long-running tasks start.
        this.updateSessionState();
        Launcher.launch(serviceScope, null, new ServiceTask(this, null, 19), 3);
        Launcher.launch(serviceScope, null, new PlaybackFadeCoroutine(this, null, 2), 3);
    }

    @Override
    public final void onDestroy() {
        // Restores the user's interruption filter before any release step runs.
        this.restoreDoNotDisturb();
        CancellableJob pendingJob = this.pendingJob;
        if (pendingJob != null) {
            pendingJob.cancel(null);
        }
        VolumeFadePlayer player = this.player;
        if (player == null) {
            Checks.throwUninitialized("player");
            throw null;
        }
        // The fade job, the countdown and then the whole main scope are cancelled before the
        // player is released, so no coroutine from them is left to act on it.
        CancellableJob fadeJob = player.fadeJob;
        if (fadeJob != null) {
            fadeJob.cancel(null);
        }
        Scopes.cancel(this.scope, null);
        PlaybackSession mediaSession = this.mediaSession;
        if (mediaSession != null) {
            // The listener is detached before release so the player being torn down sends it no
            // events.
            mediaSession.getPlayer().removeListener(this.playerListener);
            mediaSession.getPlayer().release();
            try {
                // The session leaves the shared registry under its lock and is then released.
                // Exceptions from either step are swallowed so that super.onDestroy still runs.
                synchronized (PlaybackSession.LOCK) {
                    PlaybackSession.SESSIONS.remove(mediaSession.impl.id);
                }
                mediaSession.impl.release();
            } catch (Exception e) {
                // failures while releasing the session are ignored
            }
        }
        this.mediaSession = null;
        super.onDestroy();
    }

    @Override
    public final void onTaskRemoved(Intent intent) {
        // When the task is removed, the service stops itself only if nothing is playing. Active
        // playback keeps it running.
        ForwardingPlayerBase player = this.player;
        if (player == null) {
            Checks.throwUninitialized("player");
            throw null;
        }
        if (!player.delegate.isPlaying()) {
            this.stopSelf();
        }
    }

    public final void setSound(NoiseType newSound) {
        // Selecting the current sound is a no-op, so playback is not reloaded.
        if (newSound == this.sound) {
            return;
        }
        this.sound = newSound;
        ServiceTask task = new ServiceTask(this, newSound, null, 18);
        Launcher.launch(this.scope, null, task, 3);
        PlayerEngine engine = this.exoPlayer;
        if (engine == null) {
            Checks.throwUninitialized("exoPlayer");
            throw null;
        }
        // Play state is read before the swap, so playWhenReady is set again only if the engine was
        // playing.
        boolean isPlaying = engine.isPlaying();
        // Stays true only between here and the reset after prepare.
        this.switchingSound = true;
        NoiseSynth noise = this.noise;
        if (noise == null) {
            Checks.throwUninitialized("noise");
            throw null;
        }
        noise.setType(newSound);
        NoiseMediaSource source = SharedUtils.buildMediaSource(newSound, noise, this);
        engine.verifyThread();
        List sources = Collections.singletonList(source);
        engine.verifyThread();
        engine.verifyThread();
        engine.setSourcesInternal(sources, -1, -9223372036854775807L, true);
        engine.prepare();
        if (isPlaying) {
            engine.setPlayWhenReady(true);
        }
        this.switchingSound = false;
        ForwardingPlayerBase player = this.player;
        if (player == null) {
            Checks.throwUninitialized("player");
            throw null;
        }
        // Updates the item on the wrapper the session sees, then republishes extras and layout.
        player.replaceMediaItem(0, SharedUtils.buildMediaItem(newSound, this));
        this.updateSessionState();
    }

    public final void stopPlayback() {
        LogTree.debug();
        // Order: restore DND, clear the timer, cancel the countdown, reset ducking, stop the
        // engine, publish state, then leave the foreground and cancel the notification before
        // stopping the service.
        this.stopping = false;
        this.restoreDoNotDisturb();
        SleepTimer timer = this.timer;
        // Resets the timer fields, so the extras published below report 0 timer minutes.
        timer.remainingMs = null;
        timer.endAtMs = null;
        timer.minutes = 0;
        CancellableJob pendingJob = this.pendingJob;
        if (pendingJob != null) {
            pendingJob.cancel(null);
        }
        VolumeFadePlayer player = this.player;
        if (player == null) {
            Checks.throwUninitialized("player");
            throw null;
        }
        player.setDuckLevel(0.0F);
        PlayerEngine exoPlayer = this.exoPlayer;
        if (exoPlayer == null) {
            Checks.throwUninitialized("exoPlayer");
            throw null;
        }
        exoPlayer.stop();
        this.updateSessionState();
        // Leaves the foreground with its notification removed. The explicit cancel by notification
        // ID also clears the playback notification.
        this.stopForeground(STOP_FOREGROUND_REMOVE);
        new NotificationManagerWrapper(this).manager.cancel(null, PlaybackNotificationProvider.NOTIFICATION_ID);
        this.stopSelf();
    }

    /**
     * Returns the injected preferences, failing as uninitialized if inject has not run.
     */
    public final AppPreferences loadPreferences() {
        AppPreferences preferences = this.preferences;
        if (preferences == null) {
            Checks.throwUninitialized("preferences");
            throw null;
        }
        return preferences;
    }

    /**
     * Does nothing when the feature is disabled. If DND is not yet active and policy access is
     * granted, it saves the current filter and switches to priority only. The follow-up task on
     * the IO scope launches whenever DND was already active or has just been set. Without access
     * the method returns before launching it.
     */
    public final void applyDoNotDisturb() {
        if (this.doNotDisturbEnabled) {
            DoNotDisturb dnd = this.doNotDisturb;
            if (dnd == null) {
                Checks.throwUninitialized("doNotDisturb");
                throw null;
            }
            StateStore store = dnd.store;
            if (!dnd.active) {
                NotificationManager nm = (NotificationManager) store.notificationManager;
                Object granted;
                // Errors are wrapped as Failure rather than thrown. A failed access check counts
                // as not granted.
                try {
                    granted = nm.isNotificationPolicyAccessGranted();
                } catch (Throwable e) {
                    granted = new Failure(e);
                }
                Boolean fallback = Boolean.FALSE;
                if (!(Boolean) (granted instanceof Failure ? fallback : granted)) {
                    return;
                }
                Integer currentFilter;
                // Below API 35 the current filter is saved. From API 35 savedFilter stays null, so
                // the restore falls back to INTERRUPTION_FILTER_ALL.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    Object filter;
                    try {
                        filter = nm.getCurrentInterruptionFilter();
                    } catch (Throwable e) {
                        filter = new Failure(e);
                    }
                    currentFilter = (Integer) (filter instanceof Failure ? null : filter);
                } else {
                    currentFilter = null;
                }
                store.savedFilter = currentFilter;
                store.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_PRIORITY);
                dnd.active = true;
            }
            PlaybackFadeCoroutine task = new PlaybackFadeCoroutine(this, null, 1);
            Launcher.launch(this.dndScope, null, task, 3);
        }
    }

    /**
     * Previous and next buttons are always present. The extend-timer button, whose label is
     * formatted with 10, is added only while the timer is active.
     */
    public final ArrayFixedList buildCustomLayout() {
        FixedListBuilder buttons = FixedList.builder();
        CommandButtonBuilder previous = new CommandButtonBuilder(57413);
        Bundle bundle = Bundle.EMPTY;
        previous.setSessionCommand(new SessionCommand("com.gartelor.sleepnoise.PREVIOUS_SOUND", bundle));
        previous.displayName = getString(R.string.notification_previous_sound);
        previous.setSlots(2, 6);
        buttons.add(previous.build());
        CommandButtonBuilder next = new CommandButtonBuilder(57412);
        next.setSessionCommand(new SessionCommand("com.gartelor.sleepnoise.NEXT_SOUND", bundle));
        next.displayName = getString(R.string.notification_next_sound);
        next.setSlots(3, 6);
        buttons.add(next.build());
        if (this.timer.isActive()) {
            CommandButtonBuilder extend = new CommandButtonBuilder(57669);
            SessionCommand command = new SessionCommand("com.gartelor.sleepnoise.EXTEND_TIMER", bundle);
            extend.setSessionCommand(command);
            extend.displayName = getString(R.string.timer_extend, Integer.valueOf(10));
            extend.setSlots(5, 6);
            buttons.add(extend.build());
        }
        return buttons.build();
    }

    /**
     * Pulls preferences and the DND helper from the singleton component once. super.onCreate runs
     * on each call, which is why onCreate is the caller.
     */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            SingletonComponentImpl component = ((ServiceComponentImpl) this.generatedComponent()).singletonComponent;
            this.preferences = (AppPreferences) component.preferencesProvider.get();
            this.doNotDisturb = (DoNotDisturb) component.doNotDisturbProvider.get();
        }
        super.onCreate();
    }

    /**
     * Posts the sound id, volume, timer minutes and remaining milliseconds as session extras, then
     * posts a copy of the current button layout. Both steps are skipped while mediaSession is
     * null.
     */
    public final void updateSessionState() {
        Bundle extras = new Bundle();
        extras.putString("noise", this.sound.id);
        extras.putInt("volume", this.volume);
        SleepTimer timer = this.timer;
        extras.putInt("timer_minutes", timer.minutes);
        extras.putLong("timer_remaining_ms", timer.remaining());
        PlaybackSession session = this.mediaSession;
        if (session != null) {
            SessionImpl impl = session.impl;
            Bundle extrasCopy = new Bundle(extras);
            impl.post(new PostedAction(25, impl, extrasCopy));
        }
        PlaybackSession session1 = this.mediaSession;
        if (session1 != null) {
            ArrayFixedList buttons = this.buildCustomLayout();
            SessionImpl impl = session1.impl;
            FixedList layout = FixedList.copyOf(buttons);
            impl.post(new PostedAction(23, impl, layout));
        }
    }

    /**
     * Returns at once when DND is not active, launching nothing. Otherwise it clears the flag and
     * restores the saved filter, or INTERRUPTION_FILTER_ALL when none was saved. It then clears
     * savedFilter and launches the follow-up task on the IO scope.
     */
    public final void restoreDoNotDisturb() {
        DoNotDisturb dnd = this.doNotDisturb;
        if (dnd == null) {
            Checks.throwUninitialized("doNotDisturb");
            throw null;
        }
        boolean active = dnd.active;
        if (!active) {
            return;
        }
        if (dnd == null) {
            Checks.throwUninitialized("doNotDisturb");
            throw null;
        }
        if (active) {
            dnd.active = false;
            StateStore store = dnd.store;
            Integer saved = (Integer) store.savedFilter;
            store.setInterruptionFilter(saved != null ? saved.intValue() : NotificationManager.INTERRUPTION_FILTER_ALL);
            store.savedFilter = null;
        }
        PlaybackFadeCoroutine task = new PlaybackFadeCoroutine(this, null, 3);
        Launcher.launch(this.dndScope, null, task, 3);
    }

    /**
     * Cancels any earlier countdown first so that at most one runs. A new one starts on the main
     * scope only while the timer is active, and its job is kept for later cancellation.
     */
    public final void startTimerCountdown() {
        CancellableJob pendingJob = this.pendingJob;
        if (pendingJob != null) {
            pendingJob.cancel(null);
        }
        if (!this.timer.isActive()) {
            return;
        }
        PlaybackFadeCoroutine task = new PlaybackFadeCoroutine(this, null, 4);
        this.pendingJob = Launcher.launch(this.scope, null, task, 3);
    }
}
