// Stand-in for Hilt's SavedStateHandleHolder.
package unnamed;

public final class StateHandleHolder {
    public ViewModelExtras extras;
    public final boolean componentActivity;

    public StateHandleHolder(ViewModelExtras extras) {
        this.extras = extras;
        componentActivity = extras != null;
    }
}
