// Stand-in for media3's TrackIdGenerator as a TS reader gets it: program number, PID, step.
package unnamed;

public final class TsSectionContext extends TrackIdGenerator {
    public TsSectionContext(int programNumber, int pid, int step) {
        super(programNumber, pid, step);
    }
}
