// Stand-in for media3's SectionPayloadReader: a TS reader fed whole sections.
package unnamed;

public interface SectionPayloadReader extends TsPayloadReader {
    void consume(ByteParser data);
}
