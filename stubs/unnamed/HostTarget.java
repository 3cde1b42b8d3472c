// Stand-in for Compose's popup/host target: a marker type.
package unnamed;

public class HostTarget {
}
