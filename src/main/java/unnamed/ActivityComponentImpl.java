/*
 * Ties an activity's component to the application-wide singleton component, which ContextListener
 * reads preferences from, and to a retained component object.
 */
package unnamed;

public final class ActivityComponentImpl implements ActivityEntryPoint {
    public final SingletonComponentImpl singletonComponent;
    public final Object retainedComponent;

    public ActivityComponentImpl(SingletonComponentImpl singletonComponent, Object retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }
}
