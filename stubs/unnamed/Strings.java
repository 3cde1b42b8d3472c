// Stand-in for Kotlin's String.isBlank(): empty or whitespace only.
package unnamed;

public final class Strings {
    public static boolean isBlank(String s) {
        return s.isBlank();
    }
}
