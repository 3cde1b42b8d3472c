// Stand-in for androidx's SparseArrayCompat.valueIterator(): walks a track map's values.
package unnamed;

public final class TrackIteratorSource extends TrackListIterator {
    public TrackIteratorSource(int kind, TrackMap map) {
        super(map);
    }
}
