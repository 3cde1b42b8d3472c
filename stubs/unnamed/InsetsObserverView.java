// Stand-in for androidx EdgeToEdge's hidden view: re-applies on a configuration change.
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

public final class InsetsObserverView extends View {
    public final Runnable applier;

    public InsetsObserverView(EdgeToEdgeApplier applier, Context context) {
        super(context);
        this.applier = applier;
    }

    @Override
    protected void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        applier.run();
    }
}
