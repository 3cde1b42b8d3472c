// Stand-in for androidx ComponentActivity.
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import java.util.ArrayList;
import kotlin.Lazy;
import kotlin.LazyKt;

public class BaseActivity extends Activity implements StoreOwner {
    public final SavedStateController savedStateController = new SavedStateController();
    public final LifecycleImpl lifecycleRegistry = new LifecycleImpl();
    /**
     * Only no-argument constructors work here; ComponentActivity's default factory also fills
     * Application and SavedStateHandle parameters.
     */
    public final Lazy<ViewModelFactory> defaultFactory = LazyKt.lazy(() -> (type, extras) -> {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create an instance of " + type, e);
        }
    });
    public final ArrayList<ContextListener> contextListeners = new ArrayList<>();
    public ModelStore store;

    public void addContextListener(ContextListener listener) {
        contextListeners.add(listener);
    }

    public ViewModelFactory getDefaultViewModelFactory() {
        return defaultFactory.getValue();
    }

    public MutableViewModelExtras getDefaultExtras() {
        return new MutableViewModelExtras();
    }

    /**
     * Unlike ComponentActivity, nothing here rejects a call made before the activity has an
     * application.
     */
    @Override
    public ModelStore getStore() {
        // A recreated activity gets back the store its predecessor retained.
        if (store == null) {
            store = (ModelStore) getLastNonConfigurationInstance();
            if (store == null) {
                store = new ModelStore();
            }
        }
        return store;
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return getStore();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        for (ContextListener listener : contextListeners) {
            listener.onContextAvailable();
        }
        super.onCreate(bundle);
        lifecycleRegistry.setState(2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        lifecycleRegistry.setState(0);
    }
}
