// Stand-in for androidx's SparseArray value iterator: walks a track map's values.
package unnamed;

import java.util.Iterator;

public class TrackListIterator implements Iterator<Object> {
    final Iterator<Object> values;

    public TrackListIterator(TrackMap map) {
        values = map.values().iterator();
    }

    public boolean hasNext() {
        return values.hasNext();
    }

    public Object next() {
        return values.next();
    }
}
