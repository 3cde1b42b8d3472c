// Stand-in for Hilt's ServiceComponentManager.
package unnamed;

import android.app.Service;

public final class ServiceComponentHolder implements ComponentProvider {
    public final Service service;

    public ServiceComponentHolder(Service service) {
        this.service = service;
    }

    @Override
    public Object generatedComponent() {
        // Unlike Hilt, which caches its component, this builds a new component on every call.
        return new ServiceComponentImpl((SingletonComponentImpl) ((ComponentProvider) service.getApplication()).generatedComponent());
    }
}
