// Stand-in for media3's TsPayloadReader: a reader set up for one PID.
package unnamed;

public interface TsPayloadReader {
    void init(ProgramInfo programInfo, OutputInfo output, TsSectionContext ids);
}
