// Stand-in for media3's AC-3/AC-4 audio reader: built by PmtReader, opens its track on init.
package unnamed;

public final class Ac3Reader extends StreamReaderBase {
    public Ac3Reader(int roleFlags, int kind, String language, String containerMime) {
        super(1);
    }
}
