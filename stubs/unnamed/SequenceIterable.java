// Stand-in for Kotlin's Sequence: hands out an iterator.
package unnamed;

public interface SequenceIterable {
    java.util.Iterator<?> iterator();
}
