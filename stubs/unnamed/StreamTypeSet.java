// Stand-in for a stream-type set: held by PmtReader's entry role.
package unnamed;

public final class StreamTypeSet {
}
