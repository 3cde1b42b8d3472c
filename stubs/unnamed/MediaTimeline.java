// Stand-in for media3's Timeline: windows and periods by index.
package unnamed;

/**
 * The window index methods have no default bodies here, unlike media3's Timeline.
 */
public abstract class MediaTimeline {
    public abstract int getLastWindowIndex(boolean shuffle);

    public abstract int getFirstWindowIndex(boolean shuffle);

    public abstract int getWindowCount();

    public abstract int getPeriodCount();

    public abstract Object getUidOfPeriod(int index);

    public abstract PeriodInfo getPeriod(int index, PeriodInfo period, boolean setIds);

    public abstract WindowInfo getWindow(int index, WindowInfo window, long projectionUs);

    public abstract int getNextWindowIndex(int index, int repeatMode, boolean shuffle);

    public abstract int getPreviousWindowIndex(int index, int repeatMode, boolean shuffle);

    public abstract int getIndexOfPeriod(Object uid);
}
