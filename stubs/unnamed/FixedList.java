// Stand-in for Guava's ImmutableList: a list that cannot change once built.
package unnamed;

import java.util.AbstractList;

public abstract class FixedList extends AbstractList<Object> {

    public static FixedListBuilder builder() {
        return new FixedListBuilder();
    }

    public static FixedList copyOf(ArrayFixedList list) {
        return list; // already immutable
    }
}
