// Stand-in for Compose's effect host: its key, whether attached, how often launched.
package unnamed;

public final class EffectHost {
    public final EffectKey key;
    public boolean attached;
    public int launches;

    public EffectHost(EffectKey key) {
        this.key = key;
    }
}
