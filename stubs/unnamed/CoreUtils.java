// Stand-in for coroutine-context plus and Hilt's EntryPoints.get.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CoreUtils {
    public static CombinedContext combineContext(SupervisorJobImpl job, CoroutineContext context) {
        return new CombinedContext(job.job.plus(context));
    }

    /**
     * Hilt throws IllegalStateException for an owner that is neither a component nor a provider;
     * here the cast fails instead.
     */
    public static Object entryPoint(Object owner, Class<?> type) {
        return type.cast(owner instanceof ComponentProvider ? ((ComponentProvider) owner).generatedComponent() : owner);
    }
}
