// Stand-in for a navigation graph: a track whose children live in its reader's map.
package unnamed;

public final class TrackList extends Track {
    public final PmtReader reader = new PmtReader(this);

    public TrackListIterator iterator() {
        return new TrackListIterator((TrackMap) reader.mapping);
    }

    public TrackSet getTrack(Format format, TrackList from) {
        return reader.mergeTracks(adaptTo(format), format, true, from);
    }
}
