package unnamed

import com.gartelor.sleepnoise.playback.PlaybackService
import kotlinx.coroutines.delay

class PlaybackFadeCoroutine(
    private val service: PlaybackService,
    unused: Any?,
    private val caseIndex: Int,
) : TaskBlock {
    override suspend fun invokeSuspend() {
        when (caseIndex) {
            0 -> {
                val preferences = service.loadPreferences()
                val volume = service.volume
                preferences.store.edit(IntPreferenceEdit(volume, 4))
            }

            1 -> {
                val preferences = service.loadPreferences()
                preferences.store.edit(BooleanPreferenceEdit(2, true))
            }

            2 -> {
                val updates = service.loadPreferences().updates
                val flow = settingChanges(DoNotDisturbSetting(2, updates))

                flow.collect(DoNotDisturbSettingCollector(4, service))
            }

            3 -> {
                val preferences = service.loadPreferences()
                preferences.store.edit(BooleanPreferenceEdit(2, false))
            }

            else -> {
                // Lowers the level during the last minute of the timer and stops playback once it runs out.
                val timer = service.timer
                // Keeps looping only while the timer is active and not paused; otherwise it
                // exits without stopping playback.
                while (true) {
                    if (timer.isActive() && timer.remainingMs == null) {
                        val player = service.player
                        val duckLevel = if (timer.isActive() && timer.remainingMs == null) {
                            val remaining = timer.remaining()
                            // Ducking ramps linearly over the last minute, for example 15000 ms
                            // left gives 1 - 0.25 = 0.75, and 60000 ms or more gives 0.
                            if (remaining < 60000L) 1.0f - remaining / 60_000.0f else 0.0f
                        } else {
                            0.0f
                        }
                        player.setDuckLevel(duckLevel)
                        // Playback stops only when the timer is still active, not paused and
                        // exactly zero remains; otherwise the loop ticks once per second.
                        if (!timer.isActive() || timer.remainingMs != null || timer.remaining() != 0L) {
                            service.updateSessionState()
                            delay(1000L)
                        } else {
                            LogTree.debug()
                            val stoppedPlayer = service.player
                            stoppedPlayer.fadeJob?.cancel(null)
                            stoppedPlayer.player.setPlaying(false)
                            stoppedPlayer.fadeLevel = 0.0f
                            stoppedPlayer.applyVolume()
                            service.stopPlayback()
                            break
                        }
                    } else {
                        break
                    }
                }
            }
        }
    }
}
