// Stand-in for Kotlin's Function3.
package unnamed;

public interface Lambda3 {
    Object invoke(Object a, Object b, Object c);
}
