// Stand-in for media3's H.265 video reader: built by PmtReader for stream type 0x24, opens its track on init.
package unnamed;

public final class Ac4SectionReader extends StreamReaderBase {
    public Ac4SectionReader(PesDescriptors descriptors) {
        super(2);
    }
}
