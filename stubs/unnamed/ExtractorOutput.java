// Stand-in for media3's ExtractorOutput: hands out one output per track, plus the end-of-tracks call.
package unnamed;

public interface ExtractorOutput {
    SampleSink track(int id, int type);

    void finish();
}
