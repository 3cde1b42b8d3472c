package unnamed

import com.gartelor.sleepnoise.MainActivity
import kotlinx.coroutines.delay

/** MainActivity's start task (case 6): connects the screen's state holder once the session exists. */
class ActivityTask(private val activity: MainActivity, continuation: Any?, private val caseIndex: Int) : TaskBlock {
    override suspend fun invokeSuspend() {
        while (PlaybackSession.SESSIONS.isEmpty()) delay(50)
        OptionHandler.of(activity).connect(PlaybackSession.SESSIONS.values.first())
    }
}
