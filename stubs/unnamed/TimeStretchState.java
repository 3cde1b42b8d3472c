// Stand-in for a Sonic-style time stretcher: its frame counters.
package unnamed;

public final class TimeStretchState {
    public int maxRequiredFrameCount, channelCount, inputFrameCount, outputFrameCount, pitchFrameCount;
    public int prevPeriod, oldSampleRate, oldRatePosition;
}
