// Stand-in for Hilt's ActivityComponentManager.
package unnamed;

import com.gartelor.sleepnoise.MainActivity;

public final class ActivityComponentHolder implements ComponentProvider {
    public final MainActivity activity;
    public final RetainedComponentHolder retainedHolder;
    public StateHandleHolder stateHandleHolder;
    public Object component;

    public ActivityComponentHolder(MainActivity activity) {
        this.activity = activity;
        retainedHolder = new RetainedComponentHolder(activity);
    }

    @Override
    public Object generatedComponent() {
        // This runs without a lock, unlike Hilt's double-checked creation under a lock.
        if (component == null) {
            component = new ActivityComponentImpl((SingletonComponentImpl) ((ComponentProvider) activity.getApplication()).generatedComponent(), retainedHolder.generatedComponent());
        }
        return component;
    }
}
