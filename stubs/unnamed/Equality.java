// Stand-in for Kotlin's Intrinsics.areEqual: null-safe equals.
package unnamed;

public final class Equality {
    public static boolean equal(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
