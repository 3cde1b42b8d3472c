/*
 * Wraps the app's "settings" SharedPreferences: edits go through PreferenceStore with keys chosen
 * by index into PREF_KEYS, and updates turns the change listener into a flow of full snapshots.
 * The do-not-disturb setting is read from those snapshots, deduplicated by settingChanges, and
 * written onto the service by its collector.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.gartelor.sleepnoise.playback.PlaybackService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

// Preference keys by the index the edits name.
val PREF_KEYS = arrayOf("sound", "timer_minutes", "dnd_applied", "dnd_enabled", "volume")

class PreferenceStore(@JvmField val prefs: SharedPreferences) {
    suspend fun edit(change: (SharedPreferences.Editor) -> Unit) {
        // apply updates memory at once and writes to disk in the background, so later reads see
        // the change immediately.
        prefs.edit().also(change).apply()
    }
}

class AppPreferences(context: Context) {
    @JvmField val store = PreferenceStore(context.getSharedPreferences("settings", Context.MODE_PRIVATE))

    // The stored values now and after each change, whoever writes them.
    @JvmField val updates = callbackFlow<Map<String, *>> {
        val prefs = store.prefs
        // Ignores which key changed and resends the whole map each time.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { changed, _ -> trySend(changed.all) }
        // Sends the current values first, so a collector starts with a snapshot before any change.
        trySend(prefs.all)
        prefs.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}

class IntPreferenceEdit(private val value: Int, private val key: Int) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        // key is an index, e.g. 4 writes "volume".
        editor.putInt(PREF_KEYS[key], value)
    }
}

class BooleanPreferenceEdit(private val key: Int, private val value: Boolean) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putBoolean(PREF_KEYS[key], value)
    }
}

// The do-not-disturb setting, on by default.
class DoNotDisturbSetting(caseIndex: Int, source: Flow<Map<String, *>>) {
    /**
     * An unset key reads as null and so maps to true.
     */
    @JvmField val flow = source.map { it[PREF_KEYS[3]] as Boolean? ?: true }
}

fun settingChanges(setting: DoNotDisturbSetting) = setting.flow.distinctUntilChanged()

// Applies the setting to the service.
class DoNotDisturbSettingCollector(caseIndex: Int, private val service: PlaybackService) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        service.doNotDisturbEnabled = value
    }
}
