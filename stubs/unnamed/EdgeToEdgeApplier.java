// Stand-in for androidx EdgeToEdge.enable's body.
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

public final class EdgeToEdgeApplier implements Runnable {
    public final EdgeToEdgeImpl impl;
    public final BarStyle status;
    public final BarStyle navigation;
    public final Activity activity;
    public final View view;

    public EdgeToEdgeApplier(EdgeToEdgeImpl impl, BarStyle status, BarStyle navigation, Activity activity, View view, int kind) {
        this.impl = impl;
        this.status = status;
        this.navigation = navigation;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        // Unlike androidx's enable, which also adjusts the display cutout mode, this never calls
        // applyWindowFlags.
        Resources resources = view.getResources();
        impl.setUp(status, navigation, activity.getWindow(), status.detectDarkMode.isDark(resources), navigation.detectDarkMode.isDark(resources));
    }
}
