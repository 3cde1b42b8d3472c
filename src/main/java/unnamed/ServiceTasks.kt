package unnamed

import com.gartelor.sleepnoise.playback.PlaybackService
import kotlinx.coroutines.delay

// Case 19 restores the saved sound and volume; case 18 saves the chosen sound.
class ServiceTask(
    private val service: PlaybackService,
    private val sound: NoiseType?,
    unused: Any?,
    private val caseIndex: Int,
) : TaskBlock {
    constructor(service: PlaybackService, unused: Any?, caseIndex: Int) : this(service, null, unused, caseIndex)

    override suspend fun invokeSuspend() {
        val store = service.loadPreferences().store
        if (caseIndex == 18) {
            store.edit { it.putString(PREF_KEYS[0], sound!!.id) }
            return
        }
        service.setSound(NoiseType.fromId(store.prefs.getString(PREF_KEYS[0], null)))
        service.volume = store.prefs.getInt(PREF_KEYS[4], service.volume)
        service.player.setUserVolume(service.volume)
        service.updateSessionState()
    }
}

// Saves the timer minutes.
class TimerChangeTask(private val service: PlaybackService, private val minutes: Int, unused: Any?, caseIndex: Int) : TaskBlock {
    override suspend fun invokeSuspend() {
        service.loadPreferences().store.edit { it.putInt(PREF_KEYS[1], minutes.coerceAtLeast(0)) }
    }
}

// Moves the fade level from one value to another over durationMs in steps of about 20 ms, then runs onDone.
class VolumeFadeTask(
    private val durationMs: Long,
    private val player: VolumeFadePlayer,
    private val from: Float,
    private val to: Float,
    private val onDone: NoArgFunction,
    unused: Any?,
) : TaskBlock {
    override suspend fun invokeSuspend() {
        val steps = (durationMs / 20).coerceAtLeast(1)
        for (i in 1..steps) {
            delay(durationMs / steps)
            player.fadeLevel = from + (to - from) * i / steps
            player.applyVolume()
        }
        onDone.invoke()
    }
}
