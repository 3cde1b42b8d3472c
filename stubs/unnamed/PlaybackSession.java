// Stand-in for media3's MediaSession: connects controllers and routes their commands to the callback.
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.media3.session.MediaSessionService;

import java.util.LinkedHashMap;

public final class PlaybackSession {

    public static final Object LOCK = new Object();
    public static final LinkedHashMap<String, PlaybackSession> SESSIONS = new LinkedHashMap<>();

    public final SessionImpl impl;
    public final PlayerApi player;
    public final SessionCallback callback;
    public final ImageLoader imageLoader;

    public PlaybackSession(Context context, PlayerApi player, ArrayFixedList customLayout, ArrayFixedList mediaButtons, ArrayFixedList commandButtons, SessionCallback callback, Bundle sessionExtras, Bundle tokenExtras, ImageLoader imageLoader) {
        this.impl = new SessionImpl(sessionExtras);
        this.player = player;
        this.callback = callback;
        this.imageLoader = imageLoader;
        synchronized (LOCK) {
            // A repeated id silently replaces the earlier session here; media3 throws an
            // IllegalStateException when a session id is not unique.
            SESSIONS.put(impl.id, this);
        }
        // The session joins the service as it is built; in media3 a session joins when
        // onGetSession returns it or addSession is called.
        if (context instanceof MediaSessionService) {
            ((MediaSessionService) context).addSession(this);
        }
    }

    public PlayerApi getPlayer() {
        return player;
    }

    public ConnectionResult connect(ControllerInfo controller) {
        ConnectionResult result = callback.onConnect(this, controller);
        if (result.accepted) {
            controller.sessionCommands = result.sessionCommands;
            controller.playerCommands = result.playerCommands;
            controller.customLayout = result.customLayout;
            controller.extras = impl.extras;
            impl.controllers.add(controller);
        }
        return result;
    }

    public PendingResult sendCustomCommand(ControllerInfo controller, SessionCommand command, Bundle args) {
        if (!impl.controllers.contains(controller) || !controller.sessionCommands.commands.contains(command)) {
            return FutureResults.immediate(new CommandResult(-4)); // permission denied
        }
        return callback.onCustomCommand(this, controller, command, args);
    }

    public void sendPlayerCommand(ControllerInfo controller, int command) {
        if (!impl.controllers.contains(controller) || !controller.playerCommands.flags.get(command)) {
            return;
        }
        callback.onPlayerCommand(this, controller, command);
        if (command == 1) {
            if (player.isPlaying()) {
                player.fadeOut();
            } else {
                player.fadeIn();
            }
        }
    }
}
