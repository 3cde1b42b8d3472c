// Stand-in for media3's TimestampAdjuster: a TS program's shared state.
package unnamed;

public final class TimestampAdjuster {
}
