// Stand-in for androidx MutableCreationExtras.
package unnamed;

public final class MutableViewModelExtras extends ViewModelExtras {
}
