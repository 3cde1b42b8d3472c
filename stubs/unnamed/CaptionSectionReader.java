// Stand-in for media3's captions reader: built by PmtReader, opens its track on init.
package unnamed;

public final class CaptionSectionReader extends StreamReaderBase {
    public CaptionSectionReader(PesDescriptors descriptors) {
        super(3);
    }
}
