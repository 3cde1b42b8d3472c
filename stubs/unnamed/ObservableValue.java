// Stand-in for Compose's State: a value the composition reads.
package unnamed;

public interface ObservableValue {
    Object getValue();
}
