// Stand-in for media3's TsPayloadReader.EsInfo: one stream's descriptor data.
package unnamed;

import java.util.List;

public final class EsInfo {
    public int audioType;
    public List<?> descriptors;
    public byte[] rawData;

    // ISO 639 audio type 2 (hearing impaired) and 3 (visual impaired commentary) as role flags.
    public int getRoleFlags() {
        return audioType == 2 ? 1024 : audioType == 3 ? 512 : 0;
    }
}
