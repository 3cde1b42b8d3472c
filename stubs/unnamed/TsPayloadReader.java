// Stand-in for media3's TsPayloadReader: a reader set up for one PID.
package unnamed;

public interface TsPayloadReader {
    void init(TimestampAdjuster timestampAdjuster, ExtractorOutput output, TrackIdGenerator ids);
}
