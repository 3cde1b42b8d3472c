// Stand-in for media3's DefaultLoadControl: buffer durations are checked, not used.
package unnamed;

import java.util.HashMap;

public final class BufferLoadControl {
    /**
     * Ignores its arguments, whereas DefaultLoadControl's constructor checks them with
     * assertGreaterOrEqual.
     */
    public BufferLoadControl(BufferAllocator allocator, int minBufferMs, int maxBufferMs, int maxBufferMs2, int playbackMs, int playbackMs2, int rebufferMs, int rebufferMs2, boolean prioritizeTime, HashMap sizes) {
    }

    public static void assertGreaterOrEqual(int value, int min, String name, String minName) {
        if (value < min) {
            throw new IllegalArgumentException(name + " cannot be less than " + minName);
        }
    }
}
