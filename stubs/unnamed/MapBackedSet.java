// Stand-in for Guava's ImmutableMap key set.
package unnamed;

import java.util.HashSet;

public final class MapBackedSet extends HashSet<Object> {
    public MapBackedSet(CompactMap map) {
        super(map.keySet());
    }
}
