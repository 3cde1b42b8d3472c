// Stand-in for media3's DTS audio reader: built by PmtReader, opens its track on init.
package unnamed;

public final class DtsSectionReader extends StreamReaderBase {
    public DtsSectionReader(PesDescriptors descriptors, boolean a, boolean b) {
        super(1);
    }
}
