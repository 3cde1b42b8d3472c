package unnamed;

import java.util.Set;

// Builds a KeyedState from the given context and the captured values.
public final class ClassifierFactory implements OneArgFunction {
    public final Set keys;
    public final NoArgFunction defaultValue;
    public final OneArgFunction mapper;
    public final boolean noise;

    public ClassifierFactory(Set keys, NoArgFunction defaultValue, NoArgFunction ready, OneArgFunction mapper, boolean noise) {
        this.keys = keys;
        this.defaultValue = defaultValue;
        this.mapper = mapper;
        this.noise = noise;
    }

    @Override
    public final Object invoke(Object graphicsContext) {
        // Each call builds a new KeyedState; the argument must be a StateContext.
        StateContext context = (StateContext) graphicsContext;
        return new KeyedState(keys, defaultValue, context, mapper, noise);
    }
}
