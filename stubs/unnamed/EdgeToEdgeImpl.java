// Stand-in for androidx EdgeToEdge's implementation.
package unnamed;

import android.view.Window;
import android.view.WindowManager;

public class EdgeToEdgeImpl implements EdgeToEdgeBase {
    public void setUp(BarStyle status, BarStyle navigation, Window window, boolean statusDark, boolean navigationDark) {
        window.setDecorFitsSystemWindows(false);
        window.setStatusBarColor(statusDark ? status.darkScrim : status.lightScrim);
        window.setNavigationBarColor(navigationDark ? navigation.darkScrim : navigation.lightScrim);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(false);
        // Dark icons on light bars: APPEARANCE_LIGHT_STATUS_BARS 8, APPEARANCE_LIGHT_NAVIGATION_BARS 16.
        window.getInsetsController().setSystemBarsAppearance((statusDark ? 0 : 8) | (navigationDark ? 0 : 16), 24);
    }

    public void applyWindowFlags(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
