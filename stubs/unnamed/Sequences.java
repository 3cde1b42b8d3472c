// Stand-in for Kotlin's Iterator.asSequence(): wraps an iterator.
package unnamed;

import java.util.Iterator;

public final class Sequences {
    public static SequenceIterable asSequence(Object iterator) {
        return () -> (Iterator<?>) iterator;
    }
}
