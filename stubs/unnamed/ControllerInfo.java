// Stand-in for media3's MediaSession.ControllerInfo: one connected controller and what it was given.
package unnamed;

import android.os.Bundle;

public final class ControllerInfo {

    public final String packageName;
    public final OneArgFunction onChange;
    public SessionCommands sessionCommands;
    public PlayerCommands playerCommands;
    public Bundle extras;
    public FixedList customLayout;

    public ControllerInfo(String packageName, OneArgFunction onChange) {
        this.packageName = packageName;
        this.onChange = onChange;
    }
}
