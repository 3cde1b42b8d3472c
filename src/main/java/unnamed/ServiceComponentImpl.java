/*
 * Gives service-level code a link to the shared singleton component.
 */
package unnamed;

public final class ServiceComponentImpl {
    public final SingletonComponentImpl singletonComponent;

    public ServiceComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
