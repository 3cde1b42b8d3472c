package unnamed;

import java.util.Random;

// Seeded noise: white is flat; pink falls 3 dB and brown 6 dB per octave; blue and violet, the first
// differences of pink and white, rise 3 and 6 dB per octave.
public final class NoiseGenerator {
    public NoiseType type;
    private final Random random;
    private float b0;
    private float b1;
    private float b2;
    private float last;

    public NoiseGenerator(NoiseType type, long seed) {
        this.type = type;
        this.random = new Random(seed);
    }

    public float next() {
        float white = random.nextFloat() * 2.0f - 1.0f;
        switch (type) {
            case WHITE:
                return white * 0.5f;
            case BROWN:
                b0 = (b0 + 0.02f * white) / 1.02f;
                return b0 * 1.75f;
            case VIOLET:
                float rise = white - last;
                last = white;
                return rise * 0.25f;
            default:
                // Paul Kellet's economy pink filter.
                b0 = 0.99765f * b0 + white * 0.099046f;
                b1 = 0.963f * b1 + white * 0.2965164f;
                b2 = 0.57f * b2 + white * 1.0526913f;
                float pink = (b0 + b1 + b2 + white * 0.1848f) * 0.055f;
                if (type == NoiseType.PINK) {
                    return pink;
                }
                float blue = pink - last;
                last = pink;
                return blue * 2.0f;
        }
    }
}
