// Stand-in for androidx's default creation extras lookup.
package unnamed;

public final class ExtrasHelper {
    public static ViewModelExtras defaultExtras(StoreOwner owner) {
        return ((BaseActivity) owner).getDefaultExtras();
    }
}
