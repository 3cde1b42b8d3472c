// Stand-in for media3's H.264 video reader: built by PmtReader for stream type 0x1B, opens its track on init.
package unnamed;

public final class DtsSectionReader extends StreamReaderBase {
    public DtsSectionReader(PesDescriptors descriptors, boolean a, boolean b) {
        super(2);
    }
}
