// Stand-in for media3's PassthroughSectionPayloadReader: one metadata track of a fixed format.
package unnamed;

public final class PassthroughPayloadReader implements TsPayloadReader {
    public final Format format;

    public PassthroughPayloadReader(Format format) {
        this.format = format;
    }

    /**
     * Unlike media3, keeps neither the timestamp adjuster nor the track output.
     */
    @Override
    public void init(TimestampAdjuster timestampAdjuster, ExtractorOutput output, TrackIdGenerator ids) {
        ids.generateNewId();
        FormatBuilder b = new FormatBuilder();
        b.sampleMimeType = format.mimeType;
        output.track(ids.trackId, 5).format(new TrackFormat(b));
    }
}
