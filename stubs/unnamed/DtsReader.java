// Stand-in for media3's DTS audio reader: built by PmtReader for stream types 0x88, 0x8A and 0x8B, opens its track on init.
package unnamed;

public final class DtsReader extends StreamReaderBase {
    public DtsReader(int roleFlags, int maxHeaderSize, String language) {
        super(1);
    }
}
