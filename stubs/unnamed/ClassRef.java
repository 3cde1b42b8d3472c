// Stand-in for Kotlin's KClass.
package unnamed;

public interface ClassRef {
    String getQualifiedName();

    Class<?> getJavaClass();
}
