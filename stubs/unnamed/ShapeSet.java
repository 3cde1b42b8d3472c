// Stand-in for Material's Shapes.
package unnamed;

public final class ShapeSet {
}
