/*
 * Fills the left and right buffers from the first and second entries of its generators; setType
 * retypes both entries together.
 */
package unnamed;

// Renders stereo noise from a left and a right generator into its two buffers.
public final class NoiseSynth {
    public StateStore generators;
    public NoiseType type;
    public float[] leftBuffer;
    public float[] rightBuffer;

    /**
     * Leaves generators and both buffers null; assign them before render or setType.
     */
    public NoiseSynth(int variant) {
    }

    public void setType(NoiseType type) {
        this.type = type;
        generators.first.type = type;
        generators.second.type = type;
    }

    public void render(int frames) {
        // Buffers only grow, so after a smaller request the entries past frames hold older
        // samples.
        if (leftBuffer.length < frames) {
            leftBuffer = new float[frames];
            rightBuffer = new float[frames];
        }
        for (int i = 0; i < frames; i++) {
            leftBuffer[i] = generators.first.next();
            rightBuffer[i] = generators.second.next();
        }
    }
}
