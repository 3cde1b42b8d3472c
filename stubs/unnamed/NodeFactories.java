// Stand-in for Compose's node constructors.
package unnamed;

public final class NodeFactories {
    public static final NoArgFunction LAYOUT_NODE = UiNode::new;
}
