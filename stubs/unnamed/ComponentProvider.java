// Stand-in for Hilt's GeneratedComponentManager.
package unnamed;

public interface ComponentProvider {
    Object generatedComponent();
}
