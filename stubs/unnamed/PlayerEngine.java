// Stand-in for media3's ExoPlayer: a playlist of noise sources written to an AudioTrack while playing.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class PlayerEngine implements PlayerApi {
    public static final int SAMPLE_RATE = 48000;
    public static final int TICK_MS = 20;

    // isPlaying listeners get event 7 (isPlaying changed); TwoArgFunction listeners get every event.
    public static final class Listeners extends CopyOnWriteArraySet<Object> {
        public void sendEvent(int event, Object payload) {
            for (Object listener : this) {
                if (listener instanceof TwoArgFunction) {
                    ((TwoArgFunction) listener).invoke(event, payload);
                } else if (event == 7) {
                    ((ValueListener) listener).onValueChanged((Boolean) payload);
                }
            }
        }
    }

    public final class Timeline {
        public int getItemCount() {
            return sources.size();
        }
    }

    public final Listeners listeners = new Listeners();
    private final Context context;
    private final AudioAttributes audioAttributes;
    private final AudioFocusRequest focusRequest;
    private final BroadcastReceiver noisyReceiver;
    private final PowerManager.WakeLock wakeLock;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::writeChunk;
    private final ByteBuffer buffer = ByteBuffer.allocateDirect(SAMPLE_RATE * TICK_MS / 1000 * 8).order(ByteOrder.nativeOrder());
    public List<NoiseMediaSource> sources = new ArrayList<>();
    private boolean playWhenReady;
    private boolean ready;
    private boolean playing;
    public boolean featureEnabled;
    public int repeatMode;
    public float volume = 1.0f;
    public AudioTrack track;

    // As the builder asks: audio focus while playing (a loss pauses), a pause when headphones are
    // unplugged, and with wake mode 1 a partial wake lock while playing.
    public PlayerEngine(PlayerBuilder builder) {
        this.context = builder.context;
        this.audioAttributes = new AudioAttributes.Builder().setUsage(builder.audioAttributes.usage).setContentType(builder.audioAttributes.contentType).build();
        this.focusRequest = !builder.handleAudioFocus ? null : new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(audioAttributes)
                .setOnAudioFocusChangeListener(change -> {
                    // Transient loss clears playWhenReady here and regaining focus never resumes;
                    // ExoPlayer only suppresses playback on a transient loss, resumes on gain and
                    // ducks on a can-duck loss.
                    if (change == AudioManager.AUDIOFOCUS_LOSS || change == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                        setPlayWhenReady(false);
                    }
                }, handler)
                .build();
        this.noisyReceiver = !builder.handleAudioBecomingNoisy ? null : new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                setPlayWhenReady(false);
            }
        };
        this.wakeLock = !(builder.wakeModeSet && builder.wakeMode == 1) ? null
                : context.getSystemService(PowerManager.class).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "sleepnoise:playback");
    }

    public void verifyThread() {
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public void setRepeatMode(int repeatMode) {
        // Only stored; ExoPlayer also notifies listeners when the repeat mode changes.
        this.repeatMode = repeatMode;
    }

    public void setSourcesInternal(List sources, int startIndex, long startPositionMs, boolean resetPosition) {
        // Start index, position and reset flag are ignored, and the player drops out of ready
        // until prepare or play; ExoPlayer seeks to the given start and stays prepared with the
        // new sources.
        this.sources = new ArrayList<>(sources);
        ready = false;
        update();
    }

    public void replaceMediaItem(int index, String title) {
        sources.get(index).title = title;
    }

    public Timeline getTimeline() {
        return new Timeline();
    }

    public void prepare() {
        ready = !sources.isEmpty();
        update();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        update();
    }

    // Playing prepares an idle player first, as a session's play command does.
    public void setPlaying(boolean play) {
        if (play) {
            ready = !sources.isEmpty();
        }
        setPlayWhenReady(play);
    }

    public void setVolume(float volume) {
        // Not clamped here; ExoPlayer constrains the volume to 0..1 and notifies listeners.
        this.volume = volume;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void fadeIn() {
        setPlaying(true);
    }

    public void fadeOut() {
        setPlaying(false);
    }

    public String getTitle() {
        return sources.isEmpty() ? null : sources.get(0).title;
    }

    public void addListener(ValueListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ValueListener listener) {
        listeners.remove(listener);
    }

    public void stop() {
        ready = false;
        update();
        if (track != null) {
            track.release();
            track = null;
        }
    }

    public void release() {
        stop();
        listeners.clear();
    }

    private void update() {
        boolean now = playWhenReady && ready;
        if (now == playing) {
            return;
        }
        playing = now;
        if (now) {
            if (track == null) {
                track = new AudioTrack.Builder()
                        .setAudioAttributes(audioAttributes)
                        .setAudioFormat(new AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_FLOAT).setSampleRate(SAMPLE_RATE).setChannelMask(AudioFormat.CHANNEL_OUT_STEREO).build())
                        .build();
            }
            track.play();
            handler.post(tick);
            if (focusRequest != null) {
                context.getSystemService(AudioManager.class).requestAudioFocus(focusRequest);
            }
            if (noisyReceiver != null) {
                context.registerReceiver(noisyReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
            }
            if (wakeLock != null) {
                wakeLock.acquire();
            }
        } else {
            handler.removeCallbacks(tick);
            track.pause();
            if (focusRequest != null) {
                context.getSystemService(AudioManager.class).abandonAudioFocusRequest(focusRequest);
            }
            if (noisyReceiver != null) {
                context.unregisterReceiver(noisyReceiver);
            }
            if (wakeLock != null) {
                wakeLock.release();
            }
        }
        // Only the isPlaying event is sent; ExoPlayer also reports play-when-ready and playback
        // state changes.
        listeners.sendEvent(7, now);
    }

    // One tick's frames from the current source, as float stereo at the player volume.
    private void writeChunk() {
        // Source 0 is read on every tick, so repeat mode and later playlist items have no effect,
        // unlike ExoPlayer.
        float[] frames = sources.get(0).read(SAMPLE_RATE * TICK_MS / 1000);
        buffer.clear();
        for (float sample : frames) {
            buffer.putFloat(sample * volume);
        }
        buffer.flip();
        track.write(buffer, buffer.remaining(), AudioTrack.WRITE_NON_BLOCKING);
        handler.postDelayed(tick, TICK_MS);
    }
}
