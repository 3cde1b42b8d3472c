// Stand-in for a navigation deep-link match: the track that matched.
package unnamed;

public final class TrackSet {
    public final Track track;

    public TrackSet(Track track) {
        this.track = track;
    }
}
