/*
 * Builds both objects eagerly in the constructor; each supplier returns that same instance on
 * every call, typed as Object so callers cast.
 */
package unnamed;

import android.content.Context;
import java.util.function.Supplier;

// The application-wide component: one preferences store and one do-not-disturb controller.
public final class SingletonComponentImpl implements ApplicationInjector {
    public final Supplier<Object> preferencesProvider;
    public final Supplier<Object> doNotDisturbProvider;

    public SingletonComponentImpl(Context context) {
        AppPreferences preferences = new AppPreferences(context);
        DoNotDisturb doNotDisturb = new DoNotDisturb(context);
        // The lambdas capture the locals, so get never builds another instance.
        preferencesProvider = () -> preferences;
        doNotDisturbProvider = () -> doNotDisturb;
    }
}
