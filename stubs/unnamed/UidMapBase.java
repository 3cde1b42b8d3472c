// Stand-in for Guava's ImmutableMap: a uid lookup.
package unnamed;

public class UidMapBase extends java.util.HashMap<Object, Object> {
}
