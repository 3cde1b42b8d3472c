package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.gartelor.sleepnoise.MainActivity
import com.gartelor.sleepnoise.playback.PlaybackService
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay

/**
 * MainActivity's start task: binds to the playback service as a media controller does (the
 * system creates it, or reuses a running one), connects the screen's state holder once the session
 * exists, and unbinds when the activity's scope ends.
 */
class ActivityTask(private val activity: MainActivity, continuation: Any?, caseIndex: Int) : TaskBlock {
    override suspend fun invokeSuspend() {
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {}
            override fun onServiceDisconnected(name: ComponentName?) {}
        }
        val request = Intent("androidx.media3.session.MediaSessionService").setClass(activity, PlaybackService::class.java)
        activity.bindService(request, connection, Context.BIND_AUTO_CREATE)
        try {
            while (PlaybackSession.SESSIONS.isEmpty()) delay(50)
            OptionHandler.of(activity).connect(PlaybackSession.SESSIONS.values.first())
            awaitCancellation()
        } finally {
            activity.unbindService(connection)
        }
    }
}
