// Stand-in for media3's AC-3 audio reader: built by PmtReader, opens its track on init.
package unnamed;

public final class Ac3Reader extends StreamReaderBase {
    public Ac3Reader(boolean enhanced, String language, int roleFlags, String containerMime) {
        super(1);
    }
}
