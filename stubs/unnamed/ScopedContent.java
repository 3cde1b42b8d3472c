// Stand-in for Compose's scoped surface content: renders the content.
package unnamed;

public final class ScopedContent {
    public static void render(SurfaceScope scope, ScopeStyle style, ComposableContent content, UiComposer composer, int flags) {
        content.invoke(composer, flags);
    }
}
