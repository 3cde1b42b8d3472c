// Stand-in for media3's H.264 video reader: built by PmtReader for stream type 0x1B, opens its track on init.
package unnamed;

public final class H264Reader extends StreamReaderBase {
    public H264Reader(PesDescriptors descriptors, boolean allowNonIdrKeyframes, boolean detectAccessUnits) {
        super(2);
    }
}
