// Stand-in for Compose's panel spec: a marker type.
package unnamed;

public class PanelSpec {
}
