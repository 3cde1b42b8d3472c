// Stand-in for media3's ParsableByteArray: big-endian reads from a byte array.
package unnamed;

import java.nio.charset.Charset;

public final class ByteParser {
    public final byte[] data;
    public int position;
    public int limit;

    public ByteParser(int size) {
        data = new byte[size];
        limit = size;
    }

    public int bytesLeft() {
        return limit - position;
    }

    /**
     * No bounds check, unlike ParsableByteArray, which rejects a position below 0 or past the
     * limit.
     */
    public void setPosition(int p) {
        position = p;
    }

    public void skipBytes(int n) {
        position += n;
    }

    public void readBytes(byte[] out, int offset, int n) {
        System.arraycopy(data, position, out, offset, n);
        position += n;
    }

    public int readUnsignedByte() {
        return data[position++] & 255;
    }

    public int readUnsignedShort() {
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    public int readInt() {
        return readUnsignedShort() << 16 | readUnsignedShort();
    }

    public long readUnsignedInt() {
        return readInt() & 0xFFFFFFFFL;
    }

    public String readString(int n, Charset charset) {
        position += n;
        return new String(data, position - n, n, charset);
    }
}
