// Stand-in for media3's ADTS/AC-4 audio reader: built by PmtReader, opens its track on init.
package unnamed;

public final class AdtsStreamReader extends StreamReaderBase {
    public AdtsStreamReader(int roleFlags, int kind, String language, String containerMime) {
        super(1);
    }
}
