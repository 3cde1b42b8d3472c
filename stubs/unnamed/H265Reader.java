// Stand-in for media3's H.265 video reader: built by PmtReader for stream type 0x24, opens its track on init.
package unnamed;

public final class H265Reader extends StreamReaderBase {
    public H265Reader(PesDescriptors descriptors) {
        super(2);
    }
}
