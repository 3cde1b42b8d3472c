// Stand-in for media3's MPEG video reader: built by PmtReader, opens its track on init.
package unnamed;

public final class MpegVideoReader extends StreamReaderBase {
    public MpegVideoReader(PesDescriptors descriptors, String containerMime) {
        super(2);
    }
}
