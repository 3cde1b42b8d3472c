// Stand-in for media3's payload reader factory: splits ES info into descriptors.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DescriptorReader {
    public List<Descriptor> readDescriptors(EsInfo info) {
        ArrayList<Descriptor> list = new ArrayList<>();
        byte[] d = info.rawData;
        for (int i = 0; i + 1 < d.length; i += 2 + (d[i + 1] & 255)) {
            // The tag's decimal number becomes the language, where media3 reads a three-letter ISO
            // 639 code.
            list.add(new Descriptor(Integer.toString(d[i] & 255), Arrays.copyOfRange(d, i + 2, Math.min(d.length, i + 2 + (d[i + 1] & 255)))));
        }
        return list;
    }
}
