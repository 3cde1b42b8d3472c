// Stand-in for media3's LATM AAC audio reader: built by PmtReader for stream type 0x11, opens its track on init.
package unnamed;

public final class LatmReader extends StreamReaderBase {
    public LatmReader(String language, int roleFlags) {
        super(1);
    }
}
