// Stand-in for androidx ViewModelStore.
package unnamed;

import java.util.HashMap;

public final class ModelStore {
    public final HashMap<String, Object> models = new HashMap<>();
}
