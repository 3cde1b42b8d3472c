// Stand-in for Compose's LayoutNode: what the host view renders.
package unnamed;

public final class UiNode {
    public Object policy;
    public LocalMap locals;
    public int keyHash;
    public UiModifier modifier = ModifierRoot.INSTANCE;
    public boolean ready;
    public String text;
    public long color;
    public float textSize;
    public int icon;
    public String label;
    public float level;
    public OneArgFunction onLevel;
}
