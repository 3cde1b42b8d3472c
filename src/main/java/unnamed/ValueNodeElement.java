/*
 * Wraps a ValueHolder as a modifier element: create builds a ValueNodeImpl holding it, and update
 * points an existing node at the current value.
 */
package unnamed;

final class ValueNodeElement extends ModifierNodeElement {
    public final ValueHolder value;

    public ValueNodeElement(ValueHolder value) {
        super();
        this.value = value;
    }

    @Override  // unnamed.ModifierNodeElement
    public final ValueNode create() {
        ValueNodeImpl node = new ValueNodeImpl();
        node.value = this.value;
        return node;
    }

    @Override  // unnamed.ModifierNodeElement
    public final void update(ValueNode node) {
        ((ValueNodeImpl)node).value = this.value;
    }

    /**
     * Equality and hashCode depend only on the held value, so two elements with equal values count
     * as the same element.
     */
    @Override  // unnamed.ModifierNodeElement
    public final boolean equals(Object other) {
        boolean result = true;
        if(!(other instanceof ValueNodeElement)) {
            result = false;
        }
        else if(!Equality.equal(this.value, ((ValueNodeElement)other).value)) {
            result = false;
        }

        return result;
    }

    @Override  // unnamed.ModifierNodeElement
    public final int hashCode() {
        return this.value.hashCode();
    }
}
