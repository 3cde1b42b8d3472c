// Stand-in for Compose's Modifier: a chain of elements, outermost first.
package unnamed;

public class UiModifier {
    public final UiModifier outer;
    public final Object element;

    public UiModifier(UiModifier outer, Object element) {
        this.outer = outer;
        this.element = element;
    }
}
