// Stand-in for media3's DefaultAllocator: the engine reads from its source, so nothing is allocated.
package unnamed;

public final class BufferAllocator {
    public BufferAllocator(int variant, boolean trimOnReset) {
    }
}
