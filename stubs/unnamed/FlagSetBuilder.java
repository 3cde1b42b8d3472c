// Stand-in for media3's FlagSet.Builder: removes flags from a set of ints.
package unnamed;

import java.util.BitSet;

public final class FlagSetBuilder {

    public final BitSet bits;

    public FlagSetBuilder(BitSet bits) {
        this.bits = bits;
    }

    public FlagSetBuilder remove(int flag) {
        bits.clear(flag);
        return this;
    }
}
