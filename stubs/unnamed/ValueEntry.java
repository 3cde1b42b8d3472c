// Stand-in for an entry-array element: compared by identity.
package unnamed;

public final class ValueEntry {
}
