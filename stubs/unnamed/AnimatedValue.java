// Stand-in for Compose's Animatable: a float moved by animations.
package unnamed;

public final class AnimatedValue {
    public float value;
}
