// Stand-in for media3's TsPayloadReader.TrackIdGenerator: track ids first, first+step, ...
package unnamed;

public class TrackIdGenerator {
    final String prefix;
    final int first, step;
    public int trackId = Integer.MIN_VALUE;
    public String formatId;

    public TrackIdGenerator(int programNumber, int first, int step) {
        // Unlike media3, the prefix is added even when the program number is unset.
        prefix = programNumber + "/";
        this.first = first;
        this.step = step;
    }

    public void generateNewId() {
        trackId = trackId == Integer.MIN_VALUE ? first : trackId + step;
        formatId = prefix + trackId;
    }

    public void ensureInitialized() {
        Asserts.checkState(trackId != Integer.MIN_VALUE);
    }
}
