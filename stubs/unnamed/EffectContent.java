// Stand-in for Compose's effect-hosted content: renders the content.
package unnamed;

public class EffectContent {
    public void render(EffectKey key, ComposableContent content, UiComposer composer, int flags) {
        content.invoke(composer, flags);
    }
}
