/*
 * Keeps one holder per owner in a weak map, so an entry goes once its owner is collected. connect
 * links the controller to a session; before that, send returns null without sending. The
 * controller's callback runs update, which rebuilds the settings snapshot and the ring level from
 * the published extras, then calls ComposeHostView.recomposeAll.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;
import java.util.WeakHashMap;

// The screen's state holder: a controller of the app's session, keeping what its extras publish.
public final class OptionHandler implements ObservableValue {
    private static final Map<Object, OptionHandler> HOLDERS = new WeakHashMap<>();
    public final VolumeRingState ring = new VolumeRingState();
    public final ControllerInfo controller = new ControllerInfo("com.gartelor.sleepnoise", c -> update());
    public PlaybackSession session;
    private SettingsData settings = new SettingsData("");

    public static OptionHandler of(Object owner) {
        return HOLDERS.computeIfAbsent(owner, o -> new OptionHandler());
    }

    public void connect(PlaybackSession s) {
        session = s;
        s.connect(controller);
        // Reads the extras now rather than waiting for the controller's next callback.
        update();
    }

    private Object update() {
        Bundle extras = controller.extras;
        settings = new SettingsData(extras.getString("noise", ""));
        // Volume arrives as a whole percent, e.g. 50 becomes 0.5; when absent it counts as 100.
        ring.level = extras.getInt("volume", 100) / 100f;
        ComposeHostView.recomposeAll();
        return UnitResult.INSTANCE;
    }

    @Override
    public Object getValue() { return settings; }

    public void select(String id) {
        Bundle b = new Bundle();
        b.putString("noise", id);
        send("SET_NOISE", b);
    }

    public Object setVolume(Object level) {
        Bundle b = new Bundle();
        // Back to a whole percent, e.g. 0.456 rounds to 46.
        b.putInt("volume", Math.round((Float) level * 100));
        return send("SET_VOLUME", b);
    }

    // Until the session is connected, the screen's taps do nothing.
    public Object toggle() {
        if (session != null) session.sendPlayerCommand(controller, 1);
        return UnitResult.INSTANCE;
    }

    private PendingResult send(String action, Bundle args) {
        return session == null ? null : session.sendCustomCommand(controller, CustomCommands.command(action), args);
    }
}
