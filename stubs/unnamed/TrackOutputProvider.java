// Stand-in for media3's ExtractorOutput (track part): hands out one output per track.
package unnamed;

public interface TrackOutputProvider {
    SampleSink track(int id, int type);
}
