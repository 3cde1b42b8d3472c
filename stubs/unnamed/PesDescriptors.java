// Stand-in for media3's SeiReader/UserDataReader input: a kind and its descriptors.
package unnamed;

import java.util.List;

public final class PesDescriptors {
    public final int kind;
    public final List<Descriptor> descriptors;

    public PesDescriptors(int kind, List<Descriptor> descriptors) {
        this.kind = kind;
        this.descriptors = descriptors;
    }
}
