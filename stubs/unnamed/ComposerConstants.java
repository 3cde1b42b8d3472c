// Stand-in for Compose's Composer.Companion: the empty slot marker.
package unnamed;

public final class ComposerConstants {
    public static final MarkerObject EMPTY = new MarkerObject();
}
