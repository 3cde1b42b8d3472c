// Stand-in for Compose's node setter functions (ComposeUiNode.Set*).
package unnamed;

public interface NodeUpdater {
    void apply(UiNode node, Object value);
}
