// Stand-in for androidx SavedStateRegistryController.
package unnamed;

public final class SavedStateController {
    public final StateStore registry = new StateStore();
}
