// Stand-in for Kotlin's firstOrNull: first non-null value of a list.
package unnamed;

public final class Lists {
    public static Object first(java.util.List<?> list) {
        for (Object o : list) {
            if (o != null) {
                return o;
            }
        }
        return null;
    }
}
