// Stand-in for androidx SparseArrayCompat: tracks by int id.
package unnamed;

public final class TrackMap extends java.util.HashMap<Integer, Object> {
    public TrackMap(int capacity) {
        super(capacity);
    }
}
