// Stand-in for media3's MediaSessionImpl: the session's id, connected controllers and published state.
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.function.Supplier;

public final class SessionImpl {

    public static final Supplier<Integer> maxBitmapSize = () -> 1024;

    public final String id = "";
    public final ArrayList<ControllerInfo> controllers = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Bundle extras;
    public boolean released;

    public SessionImpl(Bundle extras) {
        this.extras = extras;
    }

    public void post(PostedAction action) {
        HandlerUtils.postOrRun(handler, action);
    }

    // A released session has no controllers left to publish to.
    public void release() {
        released = true;
        controllers.clear();
    }
}
