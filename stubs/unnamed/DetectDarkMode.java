// Stand-in for androidx SystemBarStyle's dark-mode check.
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

public final class DetectDarkMode {
    /**
     * The kind is ignored, so every instance checks night mode, which androidx does only for its
     * automatic style.
     */
    public DetectDarkMode(int kind) {
    }

    public boolean isDark(Resources resources) {
        return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
