// Stand-in for androidx EdgeToEdge's implementation.
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;

public class EdgeToEdgeImpl implements EdgeToEdgeBase {
    public void setUp(BarStyle status, BarStyle navigation, Window window, boolean statusDark, boolean navigationDark) {
        window.setDecorFitsSystemWindows(false);
        window.setStatusBarColor(statusDark ? status.darkScrim : status.lightScrim);
        window.setNavigationBarColor(navigationDark ? navigation.darkScrim : navigation.lightScrim);
        window.setStatusBarContrastEnforced(false);
        // androidx keeps navigation bar contrast enforced for an automatic bar style, but here it
        // is switched off for every style.
        window.setNavigationBarContrastEnforced(false);
        // Dark icons on light bars.
        int lightStatus = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        int lightNavigation = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
        window.getInsetsController().setSystemBarsAppearance((statusDark ? 0 : lightStatus) | (navigationDark ? 0 : lightNavigation), lightStatus | lightNavigation);
    }

    public void applyWindowFlags(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
