// Stand-in for media3's player-internal owner of a player, as FlagSetter reaches it.
package unnamed;

public final class PlayerOwner {
    public final VolumeFadePlayer wrapper;

    public PlayerOwner(VolumeFadePlayer wrapper) {
        this.wrapper = wrapper;
    }
}
