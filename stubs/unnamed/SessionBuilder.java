// Stand-in for media3's MediaSession.Builder: the values a session is built from.
package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * Holds the builder's inputs in public fields and has no build(), unlike media3's
 * MediaSession.Builder, which builds the session.
 */
public final class SessionBuilder {

    public final Context context;
    public final PlayerApi player;
    public SessionCallback callback;
    public boolean built;
    public ImageLoader imageLoader;
    public Bundle tokenExtras;
    public Bundle sessionExtras = Bundle.EMPTY;
    public ArrayFixedList customLayout;
    public ArrayFixedList mediaButtons;
    public ArrayFixedList commandButtons;

    public SessionBuilder(Context context, PlayerApi player) {
        this.context = context;
        this.player = player;
    }
}
