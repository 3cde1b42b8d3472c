// Stand-in for Compose's node holding one value.
package unnamed;

public final class ValueNodeImpl extends ValueNode {
    public ValueHolder value;
}
