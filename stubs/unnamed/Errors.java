// Stand-in for Kotlin's error helpers: an unreachable state.
package unnamed;

public final class Errors {
    public static void illegalState() {
        throw new IllegalStateException();
    }
}
