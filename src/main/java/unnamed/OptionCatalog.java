package unnamed;

import java.util.ArrayList;
import java.util.List;

// The sheet's options: each noise id with its label.
public final class OptionCatalog {
    public static final List<PairValue> OPTIONS = new ArrayList<>();

    static {
        for (NoiseType t : NoiseType.values()) OPTIONS.add(new PairValue(t.id, t.label));
    }
}
