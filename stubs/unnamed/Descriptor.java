// Stand-in for media3's DvbSubtitleInfo: a named descriptor entry and its bytes.
package unnamed;

public final class Descriptor {
    public final String language;
    public final byte[] data;

    public Descriptor(String language, byte[] data) {
        this.language = language;
        this.data = data;
    }
}
