/*
 * Answers controller requests for a playback service. It decides which commands a connecting
 * controller may use, handles one player command, and handles a set of named custom actions that
 * change the sound, volume and sleep timer. Each handler reads and writes the service's fields
 * directly, and several end with updateSessionState so that controllers see the new values. Custom
 * actions are matched by string hash and then by equals. A handled action completes at once with
 * result code 0, and an unmatched one with -6. A service field that was never set makes the
 * handler throw instead of continuing.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;

import com.gartelor.sleepnoise.playback.PlaybackService;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class PlaybackSessionCallback implements SessionCallback {

    public final PlaybackService service;

    public PlaybackSessionCallback(PlaybackService service) {
        this.service = service;
    }

    /**
     * Maps a format to a capability value. A format without an image MIME type gets all zeros, the
     * listed image types get 4 in the first position, and other image types get 1.
     */
    public static int getFormatSupport(TrackFormat format) {
        String mimeType = format.sampleMimeType;
        if (mimeType == null || !MimeTypeUtils.isImage(mimeType)) {
            return Capabilities.create(0, 0, 0, 0);
        }
        switch (mimeType) {
            case "image/avif":
                // AVIF decoding is only available from API 34 on
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    return Capabilities.create(4, 0, 0, 0);
                }
                return Capabilities.create(1, 0, 0, 0);
            case "image/heic":
            case "image/heif":
            case "image/jpeg":
            case "image/webp":
            case "image/bmp":
            case "image/png":
                return Capabilities.create(4, 0, 0, 0);
            default:
                return Capabilities.create(1, 0, 0, 0);
        }
    }

    @Override
    public ConnectionResult onConnect(PlaybackSession session, ControllerInfo controller) {
        SessionCommands sessionCommands;
        session.getClass();
        SessionCommands defaultCommands = ConnectionResult.DEFAULT_SESSION_COMMANDS;
        // Works on a new HashSet built from the default session commands, so the shared default
        // set itself is not altered.
        HashSet commands = new HashSet(defaultCommands.commands);
        Iterator iterator = commands.iterator();
        while (true) {
            if (iterator.hasNext()) {
                SessionCommand sessionCommand = (SessionCommand) iterator.next();
                // Only the first command with this code is removed. The loop breaks right after
                // the set's own remove, so the iterator is never advanced after the set changed,
                // which would risk a ConcurrentModificationException.
                if (sessionCommand.commandCode == 40010) {
                    commands.remove(sessionCommand);
                    break;
                }
            } else {
                break;
            }
        }
        // Every command in CustomCommands.ALL is added, so controllers are allowed to send them.
        Iterator customIterator = CustomCommands.ALL.iterator();
        while (customIterator.hasNext()) {
            SessionCommand customCommand = (SessionCommand) customIterator.next();
            commands.add(customCommand);
        }
        PlayerCommands playerCommands = ConnectionResult.DEFAULT_PLAYER_COMMANDS;
        sessionCommands = new SessionCommands(commands);
        PlayerCommandsBuilder commandsBuilder = new PlayerCommandsBuilder(playerCommands);
        FlagSetBuilder flagSetBuilder = commandsBuilder.flags;
        // Player commands start as a copy of the defaults, and a fixed list of command codes is
        // removed before the result is built.
        flagSetBuilder.remove(7);
        flagSetBuilder.remove(6);
        flagSetBuilder.remove(9);
        flagSetBuilder.remove(8);
        flagSetBuilder.remove(11);
        flagSetBuilder.remove(12);
        flagSetBuilder.remove(5);
        flagSetBuilder.remove(10);
        flagSetBuilder.remove(4);
        flagSetBuilder.remove(14);
        flagSetBuilder.remove(15);
        flagSetBuilder.remove(13);
        flagSetBuilder.remove(31);
        flagSetBuilder.remove(20);
        // The connection is accepted, with the service's custom layout built at connect time and
        // passed through FixedList.copyOf.
        return new ConnectionResult(true, sessionCommands, commandsBuilder.build(), null, FixedList.copyOf(service.buildCustomLayout()), null);
    }

    @Override
    public void onPlayerCommand(PlaybackSession session, ControllerInfo controller, int command) {
        session.getClass();
        controller.getClass();
        // Only command 1 is handled here. When the player is idle, it loads and prepares a noise
        // source if nothing is loaded yet, and otherwise does nothing. When the player is playing,
        // it only marks the service as stopping.
        if (command == 1) {
            PlaybackService playbackService = this.service;
            VolumeFadePlayer player = playbackService.player;
            if (player == null) {
                // Throws for a field that was never set; the throw null after it stops the method
                // even if the helper returns.
                Checks.throwUninitialized("player");
                throw null;
            }
            if (!player.delegate.isPlaying()) {
                PlayerEngine mediaEngine = playbackService.exoPlayer;
                if (mediaEngine == null) {
                    Checks.throwUninitialized("exoPlayer");
                    throw null;
                }
                // An empty timeline means nothing is loaded, so a source is built from the current
                // sound and noise generator.
                if (mediaEngine.getTimeline().getItemCount() == 0) {
                    NoiseType sound = playbackService.sound;
                    NoiseSynth noiseSource = playbackService.noise;
                    if (noiseSource == null) {
                        Checks.throwUninitialized("noise");
                        throw null;
                    }
                    NoiseMediaSource playlistItem = SharedUtils.buildMediaSource(sound, noiseSource, playbackService);
                    mediaEngine.verifyThread();
                    List<NoiseMediaSource> sources = Collections.singletonList(playlistItem);
                    mediaEngine.verifyThread();
                    mediaEngine.verifyThread();
                    // Installs the one-item list with start index -1, the same unset-time value
                    // and true as the last argument, then prepares the engine.
                    mediaEngine.setSourcesInternal(sources, -1, -9223372036854775807L, true);
                    mediaEngine.prepare();
                    return;
                }
                return;
            }
            // Only the flag is set here; this method does not pause the player.
            playbackService.stopping = true;
        }
    }

    @Override
    public PendingResult onCustomCommand(PlaybackSession session, ControllerInfo controller, SessionCommand sessionCommand, Bundle bundle) {
        final PlaybackService playbackService = this.service;
        final ServiceScope serviceScope = playbackService.scope;
        final SleepTimer sleepTimer = playbackService.timer;
        session.getClass();
        controller.getClass();
        // These getClass calls throw a NullPointerException for a null session, controller or
        // bundle before any action runs.
        bundle.getClass();
        String action = sessionCommand.customAction;
        List entries = NoiseType.getEntries();
        // Each case matched by hash still checks equals, so a different string with the same hash
        // falls through to the -6 result.
        switch (action.hashCode()) {
            case 872812813:
                if (action.equals("com.gartelor.sleepnoise.SET_NOISE")) {
                    String noiseId = bundle.getString("noise");
                    NoiseType selectedSound = NoiseType.Companion.fromId(noiseId);
                    playbackService.setSound(selectedSound);
                    return FutureResults.immediate(new CommandResult(0));
                }
                break;
            case 878178616:
                if (action.equals("com.gartelor.sleepnoise.SET_TIMER")) {
                    int minutes = bundle.getInt("minutes", 0);
                    // Negative minutes are clamped to 0, and 0 clears the timer entirely. The task
                    // launched below receives the value as sent, before clamping.
                    int clampedMinutes = minutes >= 0 ? minutes : 0;
                    sleepTimer.minutes = clampedMinutes;
                    if (clampedMinutes == 0) {
                        sleepTimer.endAtMs = null;
                        sleepTimer.remainingMs = null;
                        sleepTimer.minutes = 0;
                    } else {
                        sleepTimer.remainingMs = null;
                        long now = ((Number) sleepTimer.clock.invoke()).longValue();
                        // Example: 30 minutes sets endAtMs to now plus 1,800,000 ms. remainingMs
                        // is cleared, so the end time is what counts.
                        sleepTimer.endAtMs = Long.valueOf((sleepTimer.minutes * 60000L) + now);
                    }
                    VolumeFadePlayer player = playbackService.player;
                    if (player == null) {
                        Checks.throwUninitialized("player");
                        throw null;
                    }
                    // The duck level is reset to 0.0 before the timer change task is launched.
                    player.setDuckLevel(0.0f);
                    Launcher.launch(serviceScope, null, new TimerChangeTask(playbackService, minutes, null, 1), 3);
                    // An active timer starts the countdown; otherwise any pending job is
                    // cancelled.
                    if (sleepTimer.isActive()) {
                        playbackService.startTimerCountdown();
                    } else {
                        CancellableJob pendingJob = playbackService.pendingJob;
                        if (pendingJob != null) {
                            pendingJob.cancel(null);
                        }
                    }
                    playbackService.updateSessionState();
                    return FutureResults.immediate(new CommandResult(0));
                }
                break;
            case 1516518247:
                if (action.equals("com.gartelor.sleepnoise.SET_VOLUME")) {
                    // A missing volume key keeps the current volume. The value is then clamped to
                    // 0..100, so 150 becomes 100.
                    playbackService.volume = ComposeHelpers.clampInt(bundle.getInt("volume", playbackService.volume), 0, 100);
                    VolumeFadePlayer player = playbackService.player;
                    if (player == null) {
                        Checks.throwUninitialized("player");
                        throw null;
                    }
                    player.setUserVolume(playbackService.volume);
                    Launcher.launch(serviceScope, null, new PlaybackFadeCoroutine(playbackService, null, 0), 3);
                    playbackService.updateSessionState();
                    return FutureResults.immediate(new CommandResult(0));
                }
                break;
            case -2147463312:
                if (action.equals("com.gartelor.sleepnoise.EXTEND_TIMER")) {
                    // Defaults to 10 minutes, which adds 600,000 ms, when the bundle has no value.
                    int minutes = bundle.getInt("minutes", 10);
                    // Only an active timer is extended. A stored remainder grows if one is
                    // present; otherwise the end time grows, measured from now when no end time is
                    // set. An inactive timer is left unchanged, but the rest of this branch still
                    // runs.
                    if (sleepTimer.isActive()) {
                        sleepTimer.minutes += minutes;
                        Long remaining = sleepTimer.remainingMs;
                        if (remaining != null) {
                            sleepTimer.remainingMs = Long.valueOf((minutes * 60000L) + remaining.longValue());
                        } else {
                            Long endAt = sleepTimer.endAtMs;
                            long base = endAt == null ? ((Number) sleepTimer.clock.invoke()).longValue() : endAt.longValue();
                            sleepTimer.endAtMs = Long.valueOf((minutes * 60000L) + base);
                        }
                    }
                    VolumeFadePlayer player = playbackService.player;
                    if (player == null) {
                        Checks.throwUninitialized("player");
                        throw null;
                    }
                    player.setDuckLevel(0.0f);
                    // A stopped player resumes with a fade-in, and the countdown is restarted
                    // whatever the timer state.
                    if (!player.delegate.isPlaying()) {
                        player.fadeIn();
                    }
                    playbackService.startTimerCountdown();
                    playbackService.updateSessionState();
                    return FutureResults.immediate(new CommandResult(0));
                }
                break;
            case -30767533:
                if (action.equals("com.gartelor.sleepnoise.NEXT_SOUND")) {
                    // Steps forward through the sound list and wraps around; with 5 entries,
                    // ordinal 4 goes to 0.
                    playbackService.setSound((NoiseType) entries.get((playbackService.sound.ordinal() + 1) % entries.size()));
                    return FutureResults.immediate(new CommandResult(0));
                }
                break;
            case 2015687603:
                if (action.equals("com.gartelor.sleepnoise.REFRESH_LABELS")) {
                    PlayerEngine mediaEngine = playbackService.exoPlayer;
                    if (mediaEngine == null) {
                        Checks.throwUninitialized("exoPlayer");
                        throw null;
                    }
                    // Replaces item 0 with an item freshly built for the current sound; the sound
                    // itself does not change.
                    mediaEngine.replaceMediaItem(0, SharedUtils.buildMediaItem(playbackService.sound, playbackService));
                    playbackService.updateSessionState();
                    return FutureResults.immediate(new CommandResult(0));
                }
                break;
            case -1977990313:
                if (action.equals("com.gartelor.sleepnoise.PREVIOUS_SOUND")) {
                    int ordinal = playbackService.sound.ordinal();
                    // Adding the size before subtracting keeps the operand non-negative: with 5
                    // entries, ordinal 0 gives (5 + 0 - 1) % 5 = 4.
                    playbackService.setSound((NoiseType) entries.get((entries.size() + ordinal - 1) % entries.size()));
                    return FutureResults.immediate(new CommandResult(0));
                }
                break;
        }
        return FutureResults.immediate(new CommandResult(-6));
    }
}
