// Stand-in for androidx's SparseArray extensions: get by int key.
package unnamed;

public final class TrackMaps {
    public static Object get(TrackMap map, int id) {
        return map.get(id);
    }
}
