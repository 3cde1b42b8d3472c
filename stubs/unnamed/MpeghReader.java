// Stand-in for media3's MPEG-H audio reader: built by PmtReader, opens its track on init.
package unnamed;

public final class MpeghReader extends StreamReaderBase {
    public MpeghReader() {
        super(1);
    }
}
