// Stand-in for Compose's state creation context: a marker type.
package unnamed;

public class StateContext {
}
