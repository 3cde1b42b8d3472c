/*
 * Provides the float-sample operations for a pitch-period time-stretch engine whose frame counters
 * live in the shared config. This covers interleaved input, output and pitch buffers, buffer
 * growth, copying to and from byte buffers, cross-fading, linear interpolation between frames, and
 * period search. Samples are 32-bit floats of four bytes each with channels interleaved, so every
 * frame index is multiplied by channelCount before indexing. The period search records the
 * smallest and largest per-sample difference it found. usePreviousPeriod compares these with the
 * value kept by storePreviousDiff, and flush clears all three.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.Arrays;

public final class PitchPeriodProcessor implements SampleFormatOps {
    /**
     * Holds one averaged value per downsampled slot, sized by maxRequiredFrameCount. It is filled
     * by downsample and searched by findPitchPeriodInDownsampled.
     */
    public final float[] averagedSamples;
    public final TimeStretchState config;
    /**
     * Average per-sample differences from the latest findPitchPeriod call: the worst period's
     * value here and the best period's in minAverageDiff. prevMinAverageDiff holds the best value
     * from an earlier search.
     */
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
     * Works in frames. It returns the same array when position plus the extra frames still fits.
     * Otherwise it returns a copy sized to the extra frames plus one and a half times the current
     * frame count, keeping existing samples and zeroing the new tail. Example: a stereo array of
     * 200 floats holds 100 frames; position 90 with 20 extra frames needs 110, so the copy holds
     * (20 + 150) * 2 = 340 floats.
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
        // The float view keeps its own position, so the byte buffer is advanced by hand after the
        // copy. byteCount / 4 floats land after the inputFrameCount frames already stored, and
        // inputFrameCount itself is not changed here.
        FloatBuffer floatBuffer = inputBuffer.asFloatBuffer();
        floatBuffer.get(this.inputBuffer, this.config.inputFrameCount * this.config.channelCount, byteCount / 4);
        inputBuffer.position(inputBuffer.position() + byteCount);
    }

    @Override
    public void ensureOutputCapacity(int requiredExtraFrames) {
        this.outputBuffer = growBuffer(this.outputBuffer, this.config.outputFrameCount, requiredExtraFrames);
    }

    @Override
    public boolean usePreviousPeriod() {
        double minDiff = this.minAverageDiff;
        // True only when all of these hold: the last search found a nonzero best difference, a
        // previous period exists, the worst difference is at most three times the best, and twice
        // the best exceeds three times the earlier best. Example: best 1.0, worst 2.5 and earlier
        // best 0.5 give 2.0 > 1.5, so the result is true.
        return !(minDiff == 0.0d || this.config.prevPeriod == 0 || this.maxAverageDiff > 3.0d * minDiff || minDiff * 2.0d <= 3.0d * this.prevMinAverageDiff);
    }

    @Override
    public void writeOutput(int sampleCount, ByteBuffer outputBuffer) {
        // sampleCount counts frames. channelCount times that many floats are copied from the start
        // of the output array, and the byte position moves four bytes for each float.
        outputBuffer.asFloatBuffer().put(this.outputBuffer, 0, this.config.channelCount * sampleCount);
        outputBuffer.position(outputBuffer.position() + (sampleCount * 4 * this.config.channelCount));
    }

    @Override
    public void interpolateFrame(int outputSampleIndex, long inputEndFrameCount, long outputFrameCount) {
        int channelCount = this.config.channelCount;
        for (int channel = 0; channel < channelCount; channel++) {
            int outputIndex = (this.config.outputFrameCount * channelCount) + channel;
            float[] pitch = this.pitchBuffer;
            int pitchIndex = (outputSampleIndex * channelCount) + channel;
            float left = pitch[pitchIndex];
            float right = pitch[pitchIndex + channelCount];
            // Interpolates linearly between pitch frame outputSampleIndex and the next frame.
            // width works out to outputFrameCount, and ratio is the weight of the left frame.
            // Example: width 4 and ratio 1 give three quarters of the right sample plus one
            // quarter of the left. Only the one frame at config.outputFrameCount is written.
            long position = this.config.oldSampleRate * inputEndFrameCount;
            int oldRatePosition = this.config.oldRatePosition;
            long rightPosition = outputFrameCount * (oldRatePosition + 1);
            long ratio = rightPosition - position;
            long width = rightPosition - (outputFrameCount * oldRatePosition);
            this.outputBuffer[outputIndex] = ((((float) (width - ratio)) * right) + (((float) ratio) * left)) / ((float) width);
        }
    }

    @Override
    public void clearInput(int index, int frameCount) {
        int sampleCount = this.config.channelCount * frameCount;
        for (int i = 0; i < sampleCount; i++) {
            this.inputBuffer[index + i] = 0.0f;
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
        float[] output = this.outputBuffer;
        float[] input = this.inputBuffer;
        for (int channel = 0; channel < channelCount; channel++) {
            int outputIndex = (outputPosition * channelCount) + channel;
            int rampUpIndex = (rampUpPosition * channelCount) + channel;
            int rampDownIndex = (rampDownPosition * channelCount) + channel;
            // Cross-fade: frame 0 takes the ramp-down input alone, and each later frame shifts
            // 1/frameCount of the weight toward the ramp-up input. With frameCount 0 the loop
            // never runs, so no division by zero happens.
            for (int frame = 0; frame < frameCount; frame++) {
                float rampDown = input[rampDownIndex] * (frameCount - frame);
                output[outputIndex] = ((input[rampUpIndex] * frame) + rampDown) / frameCount;
                outputIndex += channelCount;
                rampDownIndex += channelCount;
                rampUpIndex += channelCount;
            }
        }
    }

    @Override
    public void downsample(int position, int skip) {
        // Averages skip frames of all channels into one value, so stereo with skip 4 folds 8
        // floats into each value. The slots are filled from frame position onward.
        int sampleCount = this.config.maxRequiredFrameCount / skip;
        int samplesPerValue = skip * this.config.channelCount;
        int offset = position * this.config.channelCount;
        for (int index = 0; index < sampleCount; index++) {
            double sum = 0.0d;
            for (int i = 0; i < samplesPerValue; i++) {
                sum += this.inputBuffer[(index * samplesPerValue) + offset + i];
            }
            this.averagedSamples[index] = (float) (sum / samplesPerValue);
        }
    }

    @Override
    public int findPitchPeriodInInput(int position, int minPeriod, int maxPeriod) {
        return findPitchPeriod(this.inputBuffer, position, minPeriod, maxPeriod);
    }

    @Override
    public void ensurePitchCapacity(int requiredExtraFrames) {
        this.pitchBuffer = growBuffer(this.pitchBuffer, this.config.pitchFrameCount, requiredExtraFrames);
    }

    @Override
    public int getBytesPerSample() {
        return 4;
    }

    @Override
    public void ensureInputCapacity(int requiredExtraFrames) {
        this.inputBuffer = growBuffer(this.inputBuffer, this.config.inputFrameCount, requiredExtraFrames);
    }

    @Override
    public void storePreviousDiff() {
        // Saves the best difference so that the next usePreviousPeriod call can compare against
        // it.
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

    public final int findPitchPeriod(float[] buffer, int position, int minPeriod, int maxPeriod) {
        double minDiff = 1.0d;
        int bestPeriod = 0;
        double maxDiff = 0.0d;
        int worstPeriod = 255;
        for (int period = minPeriod; period <= maxPeriod; period++) {
            double diff = 0.0d;
            for (int i = 0; i < period; i++) {
                diff += Math.abs(buffer[(this.config.channelCount * position) + i] - buffer[(this.config.channelCount * position) + period + i]);
            }
            // Cross-multiplied form of diff / period < minDiff / bestPeriod, so no division is
            // needed. While bestPeriod is 0 the left side is 0, so the first period tried always
            // wins.
            if (bestPeriod * diff < period * minDiff) {
                bestPeriod = period;
                minDiff = diff;
            }
            // The same cross-multiplied test for the largest per-sample difference. Any positive
            // diff beats the starting maxDiff of 0.
            if (worstPeriod * diff > period * maxDiff) {
                maxDiff = diff;
                worstPeriod = period;
            }
        }
        // If minPeriod exceeds maxPeriod, no period is tried and bestPeriod stays 0. Double
        // division then makes minAverageDiff infinite, and 0 is returned.
        this.minAverageDiff = minDiff / bestPeriod;
        this.maxAverageDiff = maxDiff / worstPeriod;
        return bestPeriod;
    }
}
