// Stand-in for Kotlin's Reflection.getOrCreateKotlinClass.
package unnamed;

public final class ClassRefs {
    public static ClassRef of(Class<?> type) {
        return new ClassRef() {
            @Override
            public String getQualifiedName() {
                // Gives Java names, whereas Kotlin gives mapped types as kotlin.String.
                return type.getCanonicalName();
            }

            @Override
            public Class<?> getJavaClass() {
                return type;
            }
        };
    }
}
