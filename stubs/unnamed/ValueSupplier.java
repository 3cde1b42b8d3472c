// Stand-in for Guava's Suppliers.ofInstance: the builder takes the load control through it.
package unnamed;

public final class ValueSupplier {
    public ValueSupplier(int variant, Object value) {
    }
}
