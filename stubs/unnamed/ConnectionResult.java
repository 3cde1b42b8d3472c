// Stand-in for media3's MediaSession.ConnectionResult: what a connecting controller is granted.
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import java.util.BitSet;
import java.util.HashSet;
import java.util.List;

public final class ConnectionResult {

    public static final SessionCommands DEFAULT_SESSION_COMMANDS = new SessionCommands(new HashSet<>(List.of(new SessionCommand(40010))));
    public static final PlayerCommands DEFAULT_PLAYER_COMMANDS;

    static {
        BitSet all = new BitSet();
        all.set(1, 36);
        DEFAULT_PLAYER_COMMANDS = new PlayerCommands(all);
    }

    public final boolean accepted;
    public final SessionCommands sessionCommands;
    public final PlayerCommands playerCommands;
    public final FixedList customLayout;

    /**
     * The session extras and session activity are dropped here, whereas media3 keeps both on the
     * result.
     */
    public ConnectionResult(boolean accepted, SessionCommands sessionCommands, PlayerCommands playerCommands, Bundle sessionExtras, FixedList customLayout, PendingIntent sessionActivity) {
        this.accepted = accepted;
        this.sessionCommands = sessionCommands;
        this.playerCommands = playerCommands;
        this.customLayout = customLayout;
    }
}
