/*
 * On each call it casts its argument to a StateContext and returns a new KeyedState built from
 * that context and the keys, default supplier, mapper and flag fixed at construction.
 */
package unnamed;

import java.util.Set;

// Builds a KeyedState from the given context and the captured values.
public final class ClassifierFactory implements OneArgFunction {
    public final Set keys;
    public final NoArgFunction defaultValue;
    public final OneArgFunction mapper;
    public final boolean flag;

    public ClassifierFactory(Set keys, NoArgFunction defaultValue, NoArgFunction ready, OneArgFunction mapper, boolean flag) {
        this.keys = keys;
        this.defaultValue = defaultValue;
        this.mapper = mapper;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object input) {
        // An argument of any other type throws ClassCastException.
        StateContext context = (StateContext) input;
        return new KeyedState(keys, defaultValue, context, mapper, flag);
    }
}
