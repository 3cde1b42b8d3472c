// Stand-in for a track-entry array element: compared by identity.
package unnamed;

public final class TrackEntry {
}
