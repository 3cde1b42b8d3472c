// Stand-in for media3's Format.Builder: the fields a reader sets before building a format.
package unnamed;

public final class FormatBuilder {
    public String id;
    public String containerMimeType;
    public String sampleMimeType;
    public String language;
    public int maxInputSize;
    public int channelCount;
    public int sampleRate;
    public int roleFlags;
}
