// Stand-in for Kotlin's error().
package unnamed;

public final class StateErrors {
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
