package unnamed;

import com.gartelor.sleepnoise.MainActivity;

// Runs before the activity's super.onCreate: 0 is appcompat's delegate setup (nothing to install
// here), 1 injects the activity's fields once.
public final class ContextListener {
    public final MainActivity activity;
    public final int kind;

    public ContextListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void onContextAvailable() {
        if (kind == 1 && !activity.injected) {
            activity.injected = true;
            activity.preferences = (AppPreferences) ((ActivityComponentImpl) activity.generatedComponent()).singletonComponent.preferencesProvider.get();
        }
    }
}
