// Stand-in for the media3 stream readers PmtReader only builds: each opens its track on init.
package unnamed;

public class StreamReaderBase implements ElementaryStreamReader {
    public final int trackType;
    public SampleSink output;

    public StreamReaderBase(int trackType) {
        this.trackType = trackType;
    }

    public void seek() {
    }

    public void consume(ByteParser data) {
    }

    public void packetStarted(int firstSampleIndex, long timeUs) {
    }

    public void createTracks(ExtractorOutput out, TrackIdGenerator ids) {
        ids.generateNewId();
        output = out.track(ids.trackId, trackType);
    }
}
