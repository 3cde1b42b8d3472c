// Stand-in for Guava's BiMap: a uid map with a reverse view.
package unnamed;

public class UidBiMap extends UidMapBase {
}
