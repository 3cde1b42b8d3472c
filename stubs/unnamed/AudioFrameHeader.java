// Stand-in for media3's MpegAudioUtil.Header: parses a 4-byte MPEG audio frame header.
package unnamed;

public final class AudioFrameHeader {
    static final int[][] KBPS = {
        {32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448},
        {32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384},
        {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320},
        {32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256},
        {8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160}};
    public int frameSize;
    public int samplesPerFrame;
    public int sampleRate;
    public int channelCount;
    public String mimeType;

    public boolean parse(int h) {
        int version = h >>> 19 & 3, layer = 4 - (h >>> 17 & 3), rate = h >>> 12 & 15, sr = h >>> 10 & 3;
        if ((h & 0xFFE00000) != 0xFFE00000 || version == 1 || layer == 4 || rate == 0 || rate == 15 || sr == 3) {
            return false;
        }
        boolean v1 = version == 3;
        sampleRate = new int[] {44100, 48000, 32000}[sr] >> (4 - version) / 2;
        int bps = KBPS[v1 ? layer - 1 : layer == 1 ? 3 : 4][rate - 1] * 1000, pad = h >>> 9 & 1;
        samplesPerFrame = layer == 1 ? 384 : layer == 3 && !v1 ? 576 : 1152;
        frameSize = layer == 1 ? (12 * bps / sampleRate + pad) * 4 : samplesPerFrame / 8 * bps / sampleRate + pad;
        channelCount = (h >>> 6 & 3) == 3 ? 1 : 2;
        mimeType = layer == 3 ? "audio/mpeg" : "audio/mpeg-L" + layer;
        return true;
    }
}
