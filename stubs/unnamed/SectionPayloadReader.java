// Stand-in for media3's PesReader: wraps a stream reader and opens its tracks on init.
package unnamed;

public final class SectionPayloadReader implements TsPayloadReader {
    public final ElementaryStreamReader reader;

    public SectionPayloadReader(ElementaryStreamReader reader) {
        this.reader = reader;
    }

    @Override
    public void init(ProgramInfo programInfo, OutputInfo output, TsSectionContext ids) {
        reader.createTracks(output, ids);
    }
}
