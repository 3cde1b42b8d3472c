// Stand-in for a Sonic-style time stretcher: its per-sample-format operations.
package unnamed;

import java.nio.ByteBuffer;

public interface SampleFormatOps {
    void queueInput(int byteCount, ByteBuffer input);

    void ensureOutputCapacity(int frames);

    boolean usePreviousPeriod();

    void writeOutput(int frames, ByteBuffer output);

    void interpolateFrame(int index, long inputEnd, long outputCount);

    void clearInput(int index, int frames);

    void flush();

    Object getPitchBuffer();

    void overlapAdd(int frames, int channels, int out, int rampDown, int rampUp);

    void downsample(int position, int skip);

    int findPitchPeriodInInput(int position, int minPeriod, int maxPeriod);

    void ensurePitchCapacity(int frames);

    int getBytesPerSample();

    void ensureInputCapacity(int frames);

    void storePreviousDiff();

    Object getInputBuffer();

    Object getOutputBuffer();

    int findPitchPeriodInDownsampled(int minPeriod, int maxPeriod);
}
