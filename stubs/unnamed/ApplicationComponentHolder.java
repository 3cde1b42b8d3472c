// Stand-in for Hilt's ApplicationComponentManager.
package unnamed;

public final class ApplicationComponentHolder implements ComponentProvider {
    public final ApplicationComponentFactory factory;
    public Object component;

    public ApplicationComponentHolder(ApplicationComponentFactory factory) {
        this.factory = factory;
    }

    @Override
    public synchronized Object generatedComponent() {
        if (component == null) {
            component = factory.get();
        }
        return component;
    }
}
