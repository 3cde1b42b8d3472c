// Stand-in for media3's MPEG-4 video reader: built by PmtReader for stream type 0x10, opens its track on init.
package unnamed;

public final class H263Reader extends StreamReaderBase {
    public H263Reader(PesDescriptors descriptors) {
        super(2);
    }
}
