// Stand-in for Hilt's HiltViewModelFactory.
package unnamed;

import java.util.Set;

public final class InjectingModelFactory implements ViewModelFactory {
    public final ViewModelFactory delegate;

    // The app declares no injected view models, so the keys and components are not needed.
    public InjectingModelFactory(Set<?> keys, ViewModelFactory delegate, ValueHolder components) {
        this.delegate = delegate;
    }

    @Override
    public Object create(Class<?> type, ViewModelExtras extras) {
        return delegate.create(type, extras);
    }
}
