// Stand-in for Kotlin's Array.asList(): a list view of an array.
package unnamed;

public final class ArrayUtils {
    public static java.util.List<Object> toList(Object[] array) {
        return java.util.Arrays.asList(array);
    }
}
