// Stand-in for Timber: a static debug log through android.util.Log.
package unnamed

import android.util.Log

class LogTree {
    companion object {
        @JvmStatic fun debug(vararg args: Any?) {
            Log.d("SleepNoise", args.contentToString())
        }
    }
}
