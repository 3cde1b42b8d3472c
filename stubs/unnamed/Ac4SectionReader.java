// Stand-in for media3's AC-4 audio reader: built by PmtReader, opens its track on init.
package unnamed;

public final class Ac4SectionReader extends StreamReaderBase {
    public Ac4SectionReader(PesDescriptors descriptors) {
        super(1);
    }
}
