// Stand-in for Hilt's ActivityRetainedComponentViewModel.
package unnamed;

public final class RetainedComponentViewModel {
    public final StateHandleHolder stateHandleHolder;

    public RetainedComponentViewModel(StateHandleHolder stateHandleHolder) {
        this.stateHandleHolder = stateHandleHolder;
    }
}
