package unnamed;

// The playlist item: the synth's output as interleaved stereo frames, with a title.
public final class NoiseMediaSource {
    public final NoiseSynth synth;
    public String title;

    public NoiseMediaSource(NoiseSynth synth, String title) {
        this.synth = synth;
        this.title = title;
    }

    public float[] read(int frames) {
        synth.render(frames);
        float[] out = new float[frames * 2];
        for (int i = 0; i < frames; i++) {
            out[2 * i] = synth.leftBuffer[i];
            out[2 * i + 1] = synth.rightBuffer[i];
        }
        return out;
    }
}
