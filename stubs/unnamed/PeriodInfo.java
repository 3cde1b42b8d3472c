// Stand-in for media3's Timeline.Period: its id and uid.
package unnamed;

public final class PeriodInfo {
    public Object id, uid;
}
