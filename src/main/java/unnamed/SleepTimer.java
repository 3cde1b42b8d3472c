/*
 * A paused remainder wins over the end time, which is read against the injected clock; with
 * neither set, remaining is zero.
 */
package unnamed;

// Runs to endAtMs; a stored remainingMs means paused.
public final class SleepTimer {
    public int minutes;
    public Long endAtMs;
    public Long remainingMs;
    public final ClockFunction clock;

    public SleepTimer(ClockFunction clock) {
        this.clock = clock;
    }

    public boolean isActive() {
        return endAtMs != null || remainingMs != null;
    }

    public long remaining() {
        long left = remainingMs != null ? remainingMs : endAtMs != null ? endAtMs - ((Number) clock.invoke()).longValue() : 0L;
        // An overdue end, e.g. 5000 at clock 6000, gives 0.
        return Math.max(0L, left);
    }
}
