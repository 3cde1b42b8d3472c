// Stand-in for Guava's Preconditions: argument checks.
package unnamed;

public final class Preconditions {
    public static void checkArgument(boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException();
        }
    }
}
