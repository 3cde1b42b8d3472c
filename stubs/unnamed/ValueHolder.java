// Stand-in for Kotlin's Pair/Ref: two plain values.
package unnamed;

public final class ValueHolder {
    public Object value;
    public Object second;

    public ValueHolder(Object value, Object second) {
        this.value = value;
        this.second = second;
    }
}
