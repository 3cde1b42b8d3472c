// Stand-in for Compose's scrolling logic: scrolls a vertical position within [0, max].
package unnamed;

public final class ScrollController {
    public final FloatAccumulator position = new FloatAccumulator();
    public final boolean reversed;
    public final float max;

    public ScrollController(boolean reversed, float max) {
        this.reversed = reversed;
        this.max = max;
    }

    // An offset packs x into the high and y into the low 32 bits.
    public long toOffset(float y) {
        return Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }

    public float toFloat(long offset) {
        return Float.intBitsToFloat((int) offset);
    }

    public float reverseDelta(float delta) {
        return reversed ? -delta : delta;
    }

    // Returns the offset consumed.
    public long dispatchScroll(FloatAccumulator position, long delta, int source) {
        float old = position.value;
        position.value = Math.max(0f, Math.min(max, old + toFloat(delta)));
        return toOffset(position.value - old);
    }
}
