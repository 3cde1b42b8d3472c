package unnamed;

import android.content.Context;

// Builds the singleton component for the application.
public final class ApplicationComponentFactory {
    public final Context context;

    public ApplicationComponentFactory(Context context) {
        this.context = context;
    }

    public Object get() {
        return new SingletonComponentImpl(context);
    }
}
