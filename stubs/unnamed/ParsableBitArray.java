// Stand-in for media3's ParsableBitArray: big-endian bit reads over a byte array.
package unnamed;

public final class ParsableBitArray {
    public final byte[] data;
    int bit;

    public ParsableBitArray(byte[] data, int limit) {
        this.data = data;
    }

    public void setPosition(int position) {
        bit = position;
    }

    public void skipBits(int n) {
        bit += n;
    }

    public int readBits(int n) {
        int v = 0;
        for (; n > 0; n--, bit++) {
            v = v << 1 | data[bit >> 3] >> 7 - (bit & 7) & 1;
        }
        return v;
    }
}
