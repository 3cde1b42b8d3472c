// Stand-in for media3's metadata reader: built by PmtReader, opens its track on init.
package unnamed;

public final class MetadataReader extends StreamReaderBase {
    public MetadataReader(String language, int roleFlags) {
        super(5);
    }
}
