// Stand-in for Material's SheetState: hidden, partly or fully expanded.
package unnamed;

public final class SheetState {
    public static final int HIDDEN = 0, PARTIAL = 1, EXPANDED = 2;
    public int value;

    public void set(int v) {
        value = v;
        ComposeHostView.recomposeAll();
    }
}
