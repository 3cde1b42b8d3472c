// Stand-in for Compose's Modifier.Node: the base node type.
package unnamed;

public class ValueNode {
}
