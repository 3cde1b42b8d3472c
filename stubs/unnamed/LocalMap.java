// Stand-in for Compose's CompositionLocalMap: a persistent chain of key/value pairs.
package unnamed;

public final class LocalMap {
    public final LocalMap parent;
    public final Object key;
    public final Object value;

    public LocalMap(LocalMap parent, Object key, Object value) {
        this.parent = parent;
        this.key = key;
        this.value = value;
    }

    public Object get(Object k) {
        for (LocalMap m = this; m != null; m = m.parent) if (m.key == k) return m.value;
        return null;
    }
}
