// Stand-in for Compose's ModifierNodeElement: creates a node and updates a reused one.
package unnamed;

public abstract class ModifierNodeElement {
    public abstract ValueNode create();

    public abstract void update(ValueNode node);
}
