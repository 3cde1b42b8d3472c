// Stand-in for Guava's RegularImmutableList: an immutable list over an array.
package unnamed;

public final class ArrayFixedList extends FixedList {

    private final Object[] items;

    public ArrayFixedList(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
