// Stand-in for media3's MpegAudioUtil.Header: parses a 4-byte MPEG audio frame header.
package unnamed;

/**
 * Unlike media3's MpegAudioUtil.Header, which also keeps the bitrate as a public field, this stub
 * computes the bitrate only as a local inside parse.
 */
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

    public boolean parse(int header) {
        int version = header >>> 19 & 3, layer = 4 - (header >>> 17 & 3), bitrateIndex = header >>> 12 & 15, sampleRateIndex = header >>> 10 & 3;
        if ((header & 0xFFE00000) != 0xFFE00000 || version == 1 || layer == 4 || bitrateIndex == 0 || bitrateIndex == 15 || sampleRateIndex == 3) {
            return false;
        }
        boolean v1 = version == 3;
        sampleRate = new int[] {44100, 48000, 32000}[sampleRateIndex] >> (4 - version) / 2;
        int bitrate = KBPS[v1 ? layer - 1 : layer == 1 ? 3 : 4][bitrateIndex - 1] * 1000, pad = header >>> 9 & 1;
        samplesPerFrame = layer == 1 ? 384 : layer == 3 && !v1 ? 576 : 1152;
        frameSize = layer == 1 ? (12 * bitrate / sampleRate + pad) * 4 : samplesPerFrame / 8 * bitrate / sampleRate + pad;
        channelCount = (header >>> 6 & 3) == 3 ? 1 : 2;
        mimeType = layer == 3 ? "audio/mpeg" : "audio/mpeg-L" + layer;
        return true;
    }
}
