// Stand-in for androidx.activity's OnBackPressedCallback: an enabled flag.
package unnamed;

public class BackCallback {
    public boolean enabled;

    BackCallback() {
    }

    public BackCallback(int selector, BackGestureController controller) {
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
