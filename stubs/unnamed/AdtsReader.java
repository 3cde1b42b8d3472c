// Stand-in for media3's ADTS audio reader: built by PmtReader, opens its track on init.
package unnamed;

public final class AdtsReader extends StreamReaderBase {
    public AdtsReader(boolean exposeId3, String language, int roleFlags, String containerMime) {
        super(1);
    }
}
