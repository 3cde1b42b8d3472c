// Stand-in for Guava's HashBiMap: keeps the inverse map in step.
package unnamed;

public final class UidBiMapImpl extends UidBiMap {
    public final java.util.HashMap<Object, Object> inverse = new java.util.HashMap<>();

    @Override
    public Object put(Object key, Object value) {
        inverse.put(value, key);
        return super.put(key, value);
    }
}
