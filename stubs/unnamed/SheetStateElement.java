// Stand-in for Compose's sheet anchoring modifier element.
package unnamed;

public final class SheetStateElement {
    public final SheetState state;

    public SheetStateElement(SheetState state, int orientation) { this.state = state; }
}
