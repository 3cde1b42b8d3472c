// Stand-in for media3's Timeline.Window: its uid.
package unnamed;

public final class WindowInfo {
    public Object uid;
}
