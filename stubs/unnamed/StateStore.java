// Stand-in for three flattened library roles: androidx's SavedStateRegistry, Kotlin's Pair (of noise
// generators) and the do-not-disturb filter store over NotificationManager.
package unnamed;

import android.app.NotificationManager;

import java.util.HashMap;

public final class StateStore {
    public final HashMap<String, AppCompatStateProvider> providers = new HashMap<>();
    public NoiseGenerator first;
    public NoiseGenerator second;
    public NotificationManager notificationManager;
    public Integer savedFilter;

    public StateStore() {
    }

    public StateStore(NoiseGenerator first, NoiseGenerator second) {
        this.first = first;
        this.second = second;
    }

    public StateStore(NotificationManager notificationManager) {
        this.notificationManager = notificationManager;
    }

    public void registerProvider(String key, AppCompatStateProvider provider) {
        providers.put(key, provider);
    }

    public void setInterruptionFilter(int filter) {
        notificationManager.setInterruptionFilter(filter);
    }
}
