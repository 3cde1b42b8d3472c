// Stand-in for Compose's marker objects (Composer.Empty).
package unnamed;

public final class MarkerObject {
}
