// Stand-in for androidx.activity's back handler registration: an enabled flag.
package unnamed;

public final class BackHandler extends BackCallback {
    public BackHandler(BackGestureController controller, OnBackOwner owner) {
    }
}
