// Stand-in for androidx SystemBarStyle.
package unnamed;

/**
 * Unlike SystemBarStyle, this stub keeps no night mode.
 */
public final class BarStyle {
    public final int lightScrim;
    public final int darkScrim;
    public final DetectDarkMode detectDarkMode;

    public BarStyle(int lightScrim, int darkScrim, DetectDarkMode detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.detectDarkMode = detectDarkMode;
    }
}
