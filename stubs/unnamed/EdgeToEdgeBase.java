// Stand-in for androidx EdgeToEdgeBase.
package unnamed;

public interface EdgeToEdgeBase {
}
