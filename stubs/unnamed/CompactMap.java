// Stand-in for Guava's RegularImmutableMap.
package unnamed;

import java.util.HashMap;

/**
 * Unlike Guava's immutable map, this map stays open to later changes.
 */
public final class CompactMap extends HashMap<Object, Object> {
    public static CompactMap create(int size, Object[] keysAndValues, Object builder) {
        CompactMap map = new CompactMap();
        for (int i = 0; i < size; i++) {
            map.put(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        }
        return map;
    }
}
