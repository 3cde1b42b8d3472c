package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.Arrays;

/**
 * Float implementation of the time-stretch sample operations: 4 bytes per sample. Buffers are
 * interleaved and sized in frames times channelCount.
 */
public final class PitchPeriodProcessor implements SampleFormatOps {
    public final float[] averagedSamples;
    public final TimeStretchState config;
    public double maxAverageDiff;
    public double minAverageDiff;
    public double prevMinAverageDiff;
    public float[] inputBuffer;
    public float[] outputBuffer;
    public float[] pitchBuffer;

    public PitchPeriodProcessor(TimeStretchState config) {
        this.config = config;
        int maxRequired = config.maxRequiredFrameCount;
        this.averagedSamples = new float[maxRequired];
        int size = maxRequired * config.channelCount;
        this.inputBuffer = new float[size];
        this.outputBuffer = new float[size];
        this.pitchBuffer = new float[size];
    }

    /**
     * Positions are in frames. The same array is returned while it fits; otherwise the copy holds
     * 1.5 times the current frames plus the extra. Example: 100 frames, 2 channels, need 20 more
     * at 90 gives (20 + 150) * 2 = 340 floats. Callers must keep the returned array.
     */
    public final float[] growBuffer(float[] buffer, int position, int requiredExtraFrames) {
        int length = buffer.length / this.config.channelCount;
        if (position + requiredExtraFrames <= length) {
            return buffer;
        }
        return Arrays.copyOf(buffer, (requiredExtraFrames + (length * 3) / 2) * this.config.channelCount);
    }

    @Override
    public void queueInput(int byteCount, ByteBuffer inputBuffer) {
        FloatBuffer floatBuffer = inputBuffer.asFloatBuffer();
        // Appends after the queued frames. The float view does not move the byte buffer, so its
        // position is advanced by hand.
        floatBuffer.get(this.inputBuffer, this.config.inputFrameCount * this.config.channelCount, byteCount / 4);
        ((Buffer) inputBuffer).position(inputBuffer.position() + byteCount);
    }

    @Override
    public void ensureOutputCapacity(int requiredExtraFrames) {
        float[] fArr = this.outputBuffer;
        TimeStretchState state = this.config;
        this.outputBuffer = growBuffer(fArr, state.outputFrameCount, requiredExtraFrames);
    }

    @Override
    public boolean usePreviousPeriod() {
        double d = this.minAverageDiff;
        // Reuses the previous period only when there is a previous period, the minimum diff is
        // nonzero, the maximum is at most 3 times the minimum, and twice the minimum exceeds 3
        // times the previous minimum.
        return (d == 0.0d || this.config.prevPeriod == 0 || this.maxAverageDiff > 3.0d * d || d * 2.0d <= 3.0d * this.prevMinAverageDiff) ? false : true;
    }

    @Override
    public void writeOutput(int sampleCount, ByteBuffer outputBuffer) {
        outputBuffer.asFloatBuffer().put(this.outputBuffer, 0, this.config.channelCount * sampleCount);
        ((Buffer) outputBuffer).position(outputBuffer.position() + (sampleCount * 4 * this.config.channelCount));
    }

    @Override
    public void interpolateFrame(int outputSampleIndex, long inputEndFrameCount, long outputFrameCount) {
        int i = this.config.channelCount;
        for (int i2 = 0; i2 < i; i2++) {
            float[] fArr = this.outputBuffer;
            int i3 = (this.config.outputFrameCount * i) + i2;
            float[] fArr2 = this.pitchBuffer;
            int i4 = (outputSampleIndex * i) + i2;
            float f = fArr2[i4];
            float f2 = fArr2[i4 + i];
            long j = this.config.oldSampleRate * inputEndFrameCount;
            int i5 = this.config.oldRatePosition;
            long j2 = outputFrameCount * (i5 + 1);
            long j3 = j2 - j;
            long j4 = j2 - (outputFrameCount * i5);
            fArr[i3] = ((((float) (j4 - j3)) * f2) + (((float) j3) * f)) / ((float) j4);
        }
    }

    @Override
    public void clearInput(int index, int frameCount) {
        int i = this.config.channelCount * frameCount;
        for (int i2 = 0; i2 < i; i2++) {
            this.inputBuffer[index + i2] = 0.0f;
        }
    }

    @Override
    public void flush() {
        this.prevMinAverageDiff = 0.0d;
        this.minAverageDiff = 0.0d;
        this.maxAverageDiff = 0.0d;
    }

    @Override
    public Object getPitchBuffer() {
        return this.pitchBuffer;
    }

    @Override
    public void overlapAdd(int frameCount, int channelCount, int outputPosition, int rampDownPosition, int rampUpPosition) {
        float[] fArr = this.outputBuffer;
        float[] fArr2 = this.inputBuffer;
        for (int i = 0; i < channelCount; i++) {
            int i2 = (outputPosition * channelCount) + i;
            int i3 = (rampUpPosition * channelCount) + i;
            int i4 = (rampDownPosition * channelCount) + i;
            for (int i5 = 0; i5 < frameCount; i5++) {
                float f = fArr2[i4] * (frameCount - i5);
                fArr[i2] = ((fArr2[i3] * i5) + f) / frameCount;
                i2 += channelCount;
                i4 += channelCount;
                i3 += channelCount;
            }
        }
    }

    @Override
    public void downsample(int position, int skip) {
        // Each value is the mean of skip frames across all channels. Example: 960 frames, skip 4,
        // stereo gives 240 values, each averaging 8 samples.
        int sampleCount = this.config.maxRequiredFrameCount / skip;
        int samplesPerValue = skip * this.config.channelCount;
        int offset = position * this.config.channelCount;
        for (int index = 0; index < sampleCount; index++) {
            double d = 0.0d;
            for (int i = 0; i < samplesPerValue; i++) {
                d += this.inputBuffer[(index * samplesPerValue) + offset + i];
            }
            this.averagedSamples[index] = (float) (d / samplesPerValue);
        }
    }

    @Override
    public int findPitchPeriodInInput(int position, int minPeriod, int maxPeriod) {
        return findPitchPeriod(this.inputBuffer, position, minPeriod, maxPeriod);
    }

    @Override
    public void ensurePitchCapacity(int requiredExtraFrames) {
        float[] fArr = this.pitchBuffer;
        TimeStretchState state = this.config;
        this.pitchBuffer = growBuffer(fArr, state.pitchFrameCount, requiredExtraFrames);
    }

    @Override
    public int getBytesPerSample() {
        return 4;
    }

    @Override
    public void ensureInputCapacity(int requiredExtraFrames) {
        float[] fArr = this.inputBuffer;
        TimeStretchState state = this.config;
        this.inputBuffer = growBuffer(fArr, state.inputFrameCount, requiredExtraFrames);
    }

    @Override
    public void storePreviousDiff() {
        this.prevMinAverageDiff = this.minAverageDiff;
    }

    @Override
    public Object getInputBuffer() {
        return this.inputBuffer;
    }

    @Override
    public Object getOutputBuffer() {
        return this.outputBuffer;
    }

    @Override
    public int findPitchPeriodInDownsampled(int minPeriod, int maxPeriod) {
        return findPitchPeriod(this.averagedSamples, 0, minPeriod, maxPeriod);
    }

    /**
     * Scores each candidate period by its summed absolute difference. Per-period averages are
     * compared by cross-multiplying, which avoids division. The zero start makes the first
     * candidate the best, and a zero diff makes any candidate the worst so far. If minPeriod
     * exceeds maxPeriod, 0 is returned and the minimum diff becomes infinite.
     */
    public final int findPitchPeriod(float[] buffer, int position, int minPeriod, int maxPeriod) {
        double d = 1.0d;
        int i = 0;
        double d2 = 0.0d;
        int i3 = 255;
        for (int i4 = minPeriod; i4 <= maxPeriod; i4++) {
            double d3 = 0.0d;
            for (int i5 = 0; i5 < i4; i5++) {
                d3 += Math.abs(buffer[(this.config.channelCount * position) + i5] - buffer[(this.config.channelCount * position) + i4 + i5]);
            }
            if (i * d3 < i4 * d) {
                i = i4;
                d = d3;
            }
            if (i3 * d3 > i4 * d2) {
                d2 = d3;
                i3 = i4;
            }
        }
        this.minAverageDiff = d / i;
        this.maxAverageDiff = d2 / i3;
        return i;
    }
}
