// Stand-in for media3's MediaSession.Callback: the session's decisions on connects and commands.
package unnamed;

import android.os.Bundle;

public interface SessionCallback {

    ConnectionResult onConnect(PlaybackSession session, ControllerInfo controller);

    void onPlayerCommand(PlaybackSession session, ControllerInfo controller, int command);

    PendingResult onCustomCommand(PlaybackSession session, ControllerInfo controller, SessionCommand command, Bundle args);
}
