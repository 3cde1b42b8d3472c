// Stand-in for androidx ViewModelProvider.Factory.
package unnamed;

public interface ViewModelFactory {
    Object create(Class<?> type, ViewModelExtras extras);
}
