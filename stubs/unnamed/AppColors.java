// Stand-in for Compose's Color constants (ARGB in the low 32 bits; 0 = take the theme's).
package unnamed;

public final class AppColors {
    public static final long TEXT = 0L;
    public static final long ACCENT = 0xFF2E7D32L;
}
