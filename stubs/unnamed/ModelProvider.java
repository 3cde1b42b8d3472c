// Stand-in for androidx ViewModelProvider: find in the store or create and keep.
package unnamed;

public final class ModelProvider {
    public final ModelStore store;
    public final ViewModelFactory factory;
    public final ViewModelExtras extras;

    public ModelProvider(ModelStore store, ViewModelFactory factory, ViewModelExtras extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }

    public Object get(ClassRef type, String key) {
        // Any stored model is returned; androidx recreates one of another class.
        Object model = store.models.get(key);
        if (model == null) {
            model = factory.create(type.getJavaClass(), extras);
            store.models.put(key, model);
        }
        return model;
    }
}
