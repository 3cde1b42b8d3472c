// Stand-in for Compose's AlignmentLine: a marker type.
package unnamed;

public class AlignmentKey {
}
