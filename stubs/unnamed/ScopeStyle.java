// Stand-in for Compose's scope style: a marker type.
package unnamed;

public class ScopeStyle {
}
