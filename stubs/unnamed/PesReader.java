// Stand-in for media3's PesReader: wraps a stream reader and opens its tracks on init.
package unnamed;

public final class PesReader implements TsPayloadReader {
    public final ElementaryStreamReader reader;

    public PesReader(ElementaryStreamReader reader) {
        this.reader = reader;
    }

    @Override
    public void init(TimestampAdjuster timestampAdjuster, ExtractorOutput output, TrackIdGenerator ids) {
        reader.createTracks(output, ids);
    }
}
