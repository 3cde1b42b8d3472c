// Stand-in for media3's DVB/DTS subtitles reader: built by PmtReader, opens its track on init.
package unnamed;

public final class DvbSubtitleReader extends StreamReaderBase {
    public DvbSubtitleReader(int roleFlags, int pageSize, String language) {
        super(3);
    }
}
