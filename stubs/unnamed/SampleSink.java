// Stand-in for media3's TrackOutput: receives a track's format, sample bytes and sample metadata.
package unnamed;

public interface SampleSink {
    void format(TrackFormat format);

    void sampleData(int length, ByteParser data);

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
