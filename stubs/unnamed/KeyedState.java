// Stand-in for Compose's keyed state: the keys, default, context, mapper and flag it was built with.
package unnamed;

import java.util.Set;

public final class KeyedState {
    public final Set keys;
    public final NoArgFunction defaultValue;
    public final StateContext context;
    public final OneArgFunction mapper;
    public final boolean flag;

    public KeyedState(Set keys, NoArgFunction defaultValue, StateContext context, OneArgFunction mapper, boolean flag) {
        this.keys = keys;
        this.defaultValue = defaultValue;
        this.context = context;
        this.mapper = mapper;
        this.flag = flag;
    }
}
