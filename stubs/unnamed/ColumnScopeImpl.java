// Stand-in for Compose's ColumnScopeInstance.
package unnamed;

public final class ColumnScopeImpl {
    public static final ColumnScopeImpl INSTANCE = new ColumnScopeImpl();
}
