package unnamed;

// The volume ring's level, 0 to 1.
public final class VolumeRingState {
    public float level;
}
