// Stand-in for Compose's surface scope: a marker type.
package unnamed;

public class SurfaceScope {
}
