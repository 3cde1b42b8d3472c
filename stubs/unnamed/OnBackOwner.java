// Stand-in for androidx.activity's OnBackPressedDispatcherOwner: the back dispatcher's owner.
package unnamed;

public interface OnBackOwner {
}
