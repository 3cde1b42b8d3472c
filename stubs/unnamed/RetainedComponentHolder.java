// Stand-in for Hilt's ActivityRetainedComponentManager: the component kept in the view-model store.
package unnamed;

import com.gartelor.sleepnoise.MainActivity;

public final class RetainedComponentHolder implements ComponentProvider {
    public final StoreOwner owner;
    public final MainActivity activity;

    public RetainedComponentHolder(MainActivity activity) {
        owner = activity;
        this.activity = activity;
    }

    @Override
    public Object generatedComponent() {
        ModelProvider provider = new ModelProvider(owner.getStore(), new RetainedFactory(0, activity), ExtrasHelper.defaultExtras(owner));
        // Unlike Hilt, nothing is cached and the view model itself is returned, not its component.
        return provider.get(ClassRefs.of(RetainedComponentViewModel.class), "androidx.lifecycle.ViewModelProvider.DefaultKey:" + RetainedComponentViewModel.class.getCanonicalName());
    }
}
