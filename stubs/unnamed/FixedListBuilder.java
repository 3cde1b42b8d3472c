// Stand-in for Guava's ImmutableList.Builder.
package unnamed;

import java.util.ArrayList;

public final class FixedListBuilder {

    private final ArrayList<Object> items = new ArrayList<>();

    /**
     * Null is accepted here, whereas Guava's builder throws NullPointerException.
     */
    public FixedListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public ArrayFixedList build() {
        return new ArrayFixedList(items.toArray());
    }
}
