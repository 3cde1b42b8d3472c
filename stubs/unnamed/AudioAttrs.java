// Stand-in for media3's AudioAttributes: content type and usage for the audio track.
package unnamed;

public final class AudioAttrs {
    public final int contentType;
    public final int usage;

    public AudioAttrs(int contentType, int flags, int usage, int capturePolicy, int spatialization, boolean a, boolean b) {
        this.contentType = contentType;
        this.usage = usage;
    }
}
