// Stand-in for Compose's content host: renders the content.
package unnamed;

public final class ContentHost {
    public static void render(HostTarget target, MarkerObject marker, ComposableContent content, UiComposer composer, int flags) {
        content.invoke(composer, flags);
    }
}
