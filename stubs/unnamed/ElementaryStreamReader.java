// Stand-in for media3's elementary stream reader: the PES payload reader interface.
package unnamed;

public interface ElementaryStreamReader {
    void seek();

    void consume(ByteParser data);

    void packetStarted(int firstSampleIndex, long timeUs);

    void createTracks(ExtractorOutput output, TrackIdGenerator ids);
}
