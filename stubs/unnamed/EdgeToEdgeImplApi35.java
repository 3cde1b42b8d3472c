// Stand-in for androidx EdgeToEdgeApi35.
package unnamed;

import android.view.Window;
import android.view.WindowManager;

/**
 * This only sets the cutout mode, while androidx's version also lays the window out behind the
 * system bars.
 */
public final class EdgeToEdgeImplApi35 extends EdgeToEdgeImpl {
    @Override
    public void applyWindowFlags(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
