// Stand-in for media3's Util.DEVICE_DEBUG_INFO: a one-line device description.
package unnamed;

import android.os.Build;

public final class DeviceInfo {
    public static final String DESCRIPTION = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;
}
