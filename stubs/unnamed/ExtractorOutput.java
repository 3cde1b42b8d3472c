// Stand-in for media3's ExtractorOutput: track outputs plus the end-of-tracks call.
package unnamed;

public interface ExtractorOutput extends TrackOutputProvider {
    void finish();
}
