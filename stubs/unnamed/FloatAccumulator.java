// Stand-in for Kotlin's Ref.FloatRef: one mutable float.
package unnamed;

public final class FloatAccumulator {
    public float value;
}
